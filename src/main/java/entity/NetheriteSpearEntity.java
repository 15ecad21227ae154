/*
 * Gives the netherite spear the same thrown and returning behaviour as IronSpearEntity, with a
 * base hit damage of 14 and the "Netherite Spear" save key. The thrown stack is kept in
 * netheriteSpearItem, and its loyalty and foil flag go into synced data that the update method and
 * isFoil read. A hit sets dealtDamage, which disables further entity detection in m_6351_ and,
 * with loyalty, starts the pull back toward the owner in m_8119_. The same stack is dropped when
 * the owner is unfit, is offered on pickup, and is written and read by the save methods.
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

public class NetheriteSpearEntity extends SpearEntity {
    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(NetheriteSpearEntity.class,
            EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(NetheriteSpearEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Default stack for entities built without a thrown stack; overwritten by the four-argument
     * constructor or by a saved entry on load.
     */
    private ItemStack netheriteSpearItem = new ItemStack(ModItems.NETHERITE_SPEAR.get());
    private boolean dealtDamage;
    /**
     * Incremented on every update that steers toward the owner; the return sound plays only when
     * it reads zero.
     */
    public int clientSideReturnNetheriteSpearTickCount;

   public NetheriteSpearEntity(EntityType<NetheriteSpearEntity> type, Level level) {
      super(type, level);
   }

   /**
    * Loyalty comes from m_44928_ of the given stack and is cast to a byte for the synced entry;
    * the foil flag comes from m_41790_.
    */
   public NetheriteSpearEntity(EntityType<? extends AbstractArrow> type, Level world, LivingEntity owner, ItemStack stack) {
      super(type, owner, world);
      this.netheriteSpearItem = stack.m_41777_();
      this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(stack));
      this.f_19804_.m_135381_(ID_FOIL, stack.m_41790_());
   }

   public void m_8119_() {
      // Passing 4 on f_36704_ marks the spear as having dealt damage even without a hit, enabling
      // the return and stopping entity hits.
      if (this.f_36704_ > 4) {
         this.dealtDamage = true;
      }

      Entity owner = this.m_19749_();
      int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
      // All three conditions must hold: positive loyalty, a non-null owner, and dealtDamage or
      // m_36797_().
      if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
         if (!this.isAcceptibleReturnOwner()) {
            // An unfit owner means a stack is dropped at offset 0.1 when f_46443_ is false and
            // pickup is ALLOWED, and then the entity is removed regardless.
            if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
               this.m_5552_(this.m_7941_(), 0.1F);
            }

            this.m_146870_();
         } else {
            this.m_36790_(true);
            Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
            // Vertical correction is the owner's y offset × 0.015 × loyalty; loyalty 2 with the
            // owner 10 blocks lower moves y down 0.3.
            this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015 * loyalty, this.m_20189_());
            if (this.m_9236_().f_46443_) {
               this.f_19791_ = this.m_20186_();
            }

            // Velocity keeps 95% of its old value and gains 0.05 per loyalty level toward the
            // owner; loyalty 2 adds 0.1 along the unit direction each update.
            double speed = 0.05 * loyalty;
            this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(toOwner.m_82541_().m_82490_(speed)));
            if (this.clientSideReturnNetheriteSpearTickCount == 0) {
               this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
            }

            ++this.clientSideReturnNetheriteSpearTickCount;
         }
      }

      // The superclass update runs after the steering, so it works from the adjusted position and
      // velocity.
      super.m_8119_();
   }

   /**
    * Rejects a missing owner or one failing m_6084_(), and a ServerPlayer for whom m_5833_() is
    * true.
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
      // Returning null once dealtDamage is set keeps the spear from hitting a second entity.
      return this.dealtDamage ? null : super.m_6351_(start, end);
   }

   protected void m_5790_(EntityHitResult hitResult) {
      Entity target = hitResult.m_82443_();
      // Damage starts at 14, adds m_44833_ for the target's m_6336_(), then 2 per Spiraling level
      // capped at five levels; Spiraling 3 gives 20 before the m_44833_ bonus.
      float damage = 14.0F;
      if (target instanceof LivingEntity livingTarget) {
         damage += EnchantmentHelper.m_44833_(this.netheriteSpearItem, livingTarget.m_6336_());

         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.netheriteSpearItem) > 0) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.netheriteSpearItem) > 1) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.netheriteSpearItem) > 2) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.netheriteSpearItem) > 3) {
            damage += 2;
         }
         if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.netheriteSpearItem) > 4) {
            damage += 2;
         }
      }

      // m_20254_(5) goes to the target whenever the stored stack has Enchantments.f_44981_,
      // whatever kind of entity it is.
      if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, this.netheriteSpearItem) > 0) {
         target.m_20254_(5);
      }

      Entity owner = this.m_19749_();
      // The spear stands in as the second source entity when it has no owner.
      DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
      // Marked before m_6469_, so a hit that deals no damage still ends entity detection.
      this.dealtDamage = true;
      if (target.m_6469_(damageSource, damage)) {
         // An f_20566_ target that accepted the damage returns here, skipping the velocity change
         // and sound.
         if (target.m_6095_() == EntityType.f_20566_) {
            return;
         }

         if (target instanceof LivingEntity livingTarget) {
            // Enchantment callbacks run only for a living owner, while m_7761_ runs for every
            // living target that took damage.
            if (owner instanceof LivingEntity) {
               EnchantmentHelper.m_44823_(livingTarget, owner);
               EnchantmentHelper.m_44896_((LivingEntity)owner, livingTarget);
            }

            this.m_7761_(livingTarget);
         }
      }

      // Flips and shrinks velocity: x and z by -0.01, y by -0.1, so (0.0, -3.0, 2.0) becomes (0.0,
      // 0.3, -0.02).
      this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
      this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
   }

   /**
    * Either the superclass accepts the pickup, or m_36797_() holds, the player passes m_150171_
    * and the inventory's m_36054_ accepts the stack.
    */
   protected boolean m_142470_(Player player) {
      return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player)
            && player.m_150109_().m_36054_(this.m_7941_());
   }

   /**
    * Defines the loyalty and foil entries, defaulting to zero and false, before the constructor or
    * m_7378_ writes them.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
      this.f_19804_.m_135372_(ID_FOIL, false);
   }

   /**
    * Hands out m_41777_ of netheriteSpearItem instead of the field.
    */
   protected ItemStack m_7941_() {
      return this.netheriteSpearItem.m_41777_();
   }

   protected SoundEvent m_7239_() {
      return SoundEvents.f_12515_;
   }

   /**
    * Players failing m_150171_ are ignored unless the spear has no owner.
    */
   public void m_6123_(Player player) {
      if (this.m_150171_(player) || this.m_19749_() == null) {
         super.m_6123_(player);
      }
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Only an entry of type 10 under the key replaces the stack; loyalty is then taken again
      // from whichever stack is kept, because the synced value is not among the saved keys.
      if (tag.m_128425_("Netherite Spear", 10)) {
         this.netheriteSpearItem = ItemStack.m_41712_(tag.m_128469_("Netherite Spear"));
      }

      this.dealtDamage = tag.m_128471_("DealtDamage");
      this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.netheriteSpearItem));
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128365_("Netherite Spear", this.netheriteSpearItem.m_41739_(new CompoundTag()));
      tag.m_128379_("DealtDamage", this.dealtDamage);
   }

   /**
    * Only a shooter carrying Enchantments.f_44981_ causes m_20254_(100) on the spear itself,
    * whereas a struck target gets m_20254_(5) in m_5790_.
    */
   public void m_36745_(LivingEntity shooter, float power) {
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
