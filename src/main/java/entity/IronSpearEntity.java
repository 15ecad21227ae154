/*
 * Turns a thrown spear item stack into a projectile that can fly back to its owner. A constructor
 * keeps the stack and caches its loyalty level and foil flag in synced data. The update method
 * pulls the spear toward its owner once it has hit something or m_36797_() holds. The hit handler
 * computes damage from a base of 10 plus enchantment bonuses. The dealtDamage field links these
 * parts: once set, m_6351_ finds no more entities and m_8119_ may start the return. The stored
 * stack is the one dropped, picked up, saved under the "Iron Spear" key and reloaded.
 */
package entity;

import enchantment.ModEnchantments;

import init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class IronSpearEntity extends SpearEntity {
    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(IronSpearEntity.class,
            EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(IronSpearEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Default stack for entities made by the two-argument constructor; replaced by the thrown
     * stack in the other constructor or by the saved one in m_7378_.
     */
    private ItemStack ironSpearItem = new ItemStack(ModItems.IRON_SPEAR.get());
    private boolean dealtDamage;
    /**
     * Counts updates spent pulling toward the owner; the return sound plays only while it is still
     * zero, so once per return.
     */
    public int clientSideReturnIronSpearTickCount;

   public IronSpearEntity(EntityType<IronSpearEntity> type, Level level) {
      super(type, level);
   }

   /**
    * Keeps m_41777_ of the stack as ironSpearItem, and stores m_44928_ of it (cast to a byte) and
    * its m_41790_ flag in the synced entries that m_8119_ and isFoil read.
    */
   public IronSpearEntity(EntityType<? extends AbstractArrow> type, Level world, LivingEntity owner, ItemStack stack) {
      super(type, owner, world);
      this.ironSpearItem = stack.m_41777_();
      this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(stack));
      this.f_19804_.m_135381_(ID_FOIL, stack.m_41790_());
   }

   public void m_8119_() {
      // Once f_36704_ passes 4 the spear counts as having dealt damage, which stops entity hits in
      // m_6351_ and satisfies one condition for returning.
      if (this.f_36704_ > 4) {
         this.dealtDamage = true;
      }

      Entity owner = this.m_19749_();
      int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
      // The return logic runs only with a positive loyalty, a non-null owner, and either a past
      // hit or m_36797_(); otherwise only the superclass update runs.
      if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
         if (!this.isAcceptibleReturnOwner()) {
            // When the owner cannot take the spear back, a stack is dropped at offset 0.1 only if
            // f_46443_ is false and pickup is ALLOWED, and the entity is removed either way.
            if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
               this.m_5552_(this.m_7941_(), 0.1F);
            }

            this.m_146870_();
         } else {
            this.m_36790_(true);
            Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
            // Each update shifts y by 1.5% of the owner's vertical offset per loyalty level; with
            // loyalty 3 and the owner 4 blocks higher, y rises by 4 × 0.015 × 3 = 0.18.
            this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015 * loyalty, this.m_20189_());
            if (this.m_9236_().f_46443_) {
               this.f_19791_ = this.m_20186_();
            }

            // New velocity is 95% of the old one plus a unit vector toward the owner scaled by
            // 0.05 per loyalty level, so loyalty 3 adds 0.15 per update and higher loyalty returns
            // faster.
            double speed = 0.05 * loyalty;
            this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(toOwner.m_82541_().m_82490_(speed)));
            if (this.clientSideReturnIronSpearTickCount == 0) {
               this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
            }

            ++this.clientSideReturnIronSpearTickCount;
         }
      }

      // The superclass update runs last, after any return steering has already changed position
      // and velocity.
      super.m_8119_();
   }

   /**
    * The owner must exist and pass m_6084_(); a ServerPlayer owner is also rejected while
    * m_5833_() is true, other owner types are not.
    */
   private boolean isAcceptibleReturnOwner() {
      Entity owner = this.m_19749_();
      if (owner != null && owner.m_6084_()) {
         return !(owner instanceof ServerPlayer) || !owner.m_5833_();
      } else {
         return false;
      }
   }

   @Override
   public boolean isFoil() {
      return this.f_19804_.m_135370_(ID_FOIL);
   }

   @Nullable
   protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
      // After dealtDamage is set no entity hit is reported, so the spear strikes at most once per
      // flight.
      return this.dealtDamage ? null : super.m_6351_(start, end);
   }

   protected void m_5790_(EntityHitResult hitResult) {
      Entity target = hitResult.m_82443_();
      // Damage is 10 plus m_44833_ for the target's m_6336_() plus 2 per Spiraling level up to
      // five; Spiraling 3 gives 16 before the m_44833_ bonus, and level 7 still adds only 10.
      float damage = 10.0F;
      if (target instanceof LivingEntity livingTarget) {
         damage += EnchantmentHelper.m_44833_(this.ironSpearItem, livingTarget.m_6336_());

         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.ironSpearItem) > 0) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.ironSpearItem) > 1) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.ironSpearItem) > 2) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.ironSpearItem) > 3) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.ironSpearItem) > 4) {
            damage += 2;
         }
      }

      // Applies to any target, living or not, when the stored stack carries Enchantments.f_44981_.
      if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, this.ironSpearItem) > 0) {
         target.m_20254_(5);
      }

      Entity owner = this.m_19749_();
      // Without an owner the spear itself is passed as the second source entity.
      DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
      // Set before the damage call, so even a rejected hit ends further entity hits.
      this.dealtDamage = true;
      if (target.m_6469_(damageSource, damage)) {
         // Targets of type f_20566_ that accepted the damage skip the bounce and sound below.
         if (target.m_6095_() == EntityType.f_20566_) {
            return;
         }

         if (target instanceof LivingEntity livingTarget) {
            // The two enchantment callbacks need a living owner; m_7761_ still runs for every
            // living target that took damage.
            if (owner instanceof LivingEntity) {
               EnchantmentHelper.m_44823_(livingTarget, owner);
               EnchantmentHelper.m_44896_((LivingEntity)owner, livingTarget);
            }

            this.m_7761_(livingTarget);
         }
      }

      // Reverses and damps velocity, e.g. (1.0, -2.0, 0.5) becomes (-0.01, 0.2, -0.005); this also
      // runs when the target refused the damage.
      this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
      this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
   }

   /**
    * Pickup succeeds if the superclass allows it, or when m_36797_() holds, m_150171_ accepts the
    * player and the inventory's m_36054_ takes the stack.
    */
   protected boolean m_142470_(Player player) {
      return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player)
            && player.m_150109_().m_36054_(this.m_7941_());
   }

   /**
    * The constructor and m_7378_ write these two entries, so they are defined here with defaults
    * of zero and false.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
      this.f_19804_.m_135372_(ID_FOIL, false);
   }

   /**
    * Returns m_41777_ of the stored stack rather than the field itself.
    */
   protected ItemStack m_7941_() {
      return this.ironSpearItem.m_41777_();
   }

   protected SoundEvent m_7239_() {
      return SoundEvents.f_12515_;
   }

   /**
    * Only a player passing m_150171_, or any player when there is no owner, reaches the superclass
    * handling.
    */
   public void m_6123_(Player player) {
      if (this.m_150171_(player) || this.m_19749_() == null) {
         super.m_6123_(player);
      }
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // The stack is replaced only when the key holds an entry of type 10; otherwise the default
      // iron spear stack stays. Loyalty is recomputed from it afterwards because m_7380_ saves the
      // stack and DealtDamage but not the synced loyalty.
      if (tag.m_128425_("Iron Spear", 10)) {
         this.ironSpearItem = ItemStack.m_41712_(tag.m_128469_("Iron Spear"));
      }

      this.dealtDamage = tag.m_128471_("DealtDamage");
      this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.ironSpearItem));
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128365_("Iron Spear", this.ironSpearItem.m_41739_(new CompoundTag()));
      tag.m_128379_("DealtDamage", this.dealtDamage);
   }

   public void m_36745_(LivingEntity shooter, float power) {
      // A shooter that carries this enchantment sets the spear on fire for 100 seconds.
      if (EnchantmentHelper.m_44836_(Enchantments.f_44981_, shooter) > 0) {
        this.m_20254_(100);
      }

   }

   protected float m_6882_() {
      return 0.99F;
   }

   public boolean m_6000_(double x, double y, double z) {
      return true;
   }
}
