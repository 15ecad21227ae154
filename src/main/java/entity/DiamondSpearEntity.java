/*
 * A thrown spear entity that keeps the stack it was thrown from and uses that stack's enchantments
 * for damage, fire and the loyalty return. The four-argument constructor stores the stack and
 * writes the ID_LOYALTY and ID_FOIL synched values, whose defaults m_8097_ defines. Each m_8119_
 * pass may steer the spear toward its owner before the parent logic runs. The dealtDamage flag
 * ties hitting, returning and m_6351_ together. m_7380_ and m_7378_ persist the stack and flag,
 * and loyalty is recomputed from the stack on load.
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

public class DiamondSpearEntity extends SpearEntity
{
    /**
     * Loyalty level from the stack; it scales both the return speed and the vertical pull, and
     * stays 0 for the two-argument constructor unless m_7378_ recomputes it.
     */
    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(DiamondSpearEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(DiamondSpearEntity.class, EntityDataSerializers.f_135035_);
    private ItemStack diamondSpearItem = new ItemStack(ModItems.DIAMOND_SPEAR.get());
    /**
     * Set by the first entity hit or once f_36704_ passes 4; once true, m_6351_ reports no entity
     * hits and the return can start.
     */
    private boolean dealtDamage;
    public int clientSideReturnDiamondSpearTickCount;

    public DiamondSpearEntity(EntityType<DiamondSpearEntity> type, Level level)
    {
        super(type, level);
    }

    /**
     * Writes the stack's loyalty level and its m_41790_ result into synched data, so code reading
     * the entity data never needs the stack.
     */
    public DiamondSpearEntity(EntityType<? extends AbstractArrow> type, Level world, LivingEntity owner, ItemStack stack)
    {
        super(type, owner, world);
        this.diamondSpearItem = stack.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(stack));
        this.f_19804_.m_135381_(ID_FOIL, stack.m_41790_());
    }

    public void m_8119_()
    {
        // Beyond 4, dealtDamage is forced on, so a spear that hit nothing still qualifies for the
        // return below.
        if (this.f_36704_ > 4) {
          this.dealtDamage = true;
       }

       Entity owner = m_19749_();
       int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
       // Loyalty: fly back towards the owner, or drop as an item if the owner can't take it back
       if (loyalty > 0 && (dealtDamage || m_36797_()) && owner != null) {
          // The item drops only where f_46443_ is false and pickup is ALLOWED; the spear is
          // removed either way.
          if (!isAcceptibleReturnOwner()) {
             if (!m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                m_5552_(m_7941_(), 0.1F);
             }

             m_146870_();
          } else {
             this.m_36790_(true);
             Vec3 toOwner = owner.m_146892_().m_82546_(m_20182_());
             // The vertical nudge follows the height gap: at loyalty 3 with the owner 10 higher, y
             // rises by 10 × 0.015 × 3 = 0.45.
             m_20343_(m_20185_(), m_20186_() + toOwner.f_82480_ * 0.015 * loyalty, m_20189_());
             if (m_9236_().f_46443_) {
                this.f_19791_ = m_20186_();
             }

             // Keeps 95% of the velocity and adds the unit direction to the owner times 0.05 per
             // level, so loyalty 3 adds 0.15.
             double speed = 0.05 * loyalty;
             m_20256_(m_20184_().m_82490_(0.95).m_82549_(toOwner.m_82541_().m_82490_(speed)));
             if (this.clientSideReturnDiamondSpearTickCount == 0) {
                m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
             }

             this.clientSideReturnDiamondSpearTickCount++;
          }
       }

       // Runs after the steering, so the parent works on the adjusted position and velocity.
       super.m_8119_();
    }
       /**
        * A null owner, or one whose m_6084_ is false, fails; a ServerPlayer also fails when
        * m_5833_ is true.
        */
       private boolean isAcceptibleReturnOwner() {
          Entity owner = m_19749_();
          if (owner != null && owner.m_6084_()) {
             return !(owner instanceof ServerPlayer) || !owner.m_5833_();
          } else {
             return false;
          }
       }

       public boolean isFoil() {
          return this.f_19804_.m_135370_(ID_FOIL);
       }

        @Nullable
        @Override
        protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
            // Once dealtDamage is set, this returns null, so no second entity hit comes through
            // here.
            return this.dealtDamage ? null : super.m_6351_(start, end);
        }

        @Override
        protected void m_5790_(EntityHitResult hitResult)
        {
            Entity target = hitResult.m_82443_();
            // Base damage before bonuses; for example, Spiraling 3 with no m_44833_ bonus gives 12
            // + 6 = 18.
            float damage = 12.0f;

            if (target instanceof LivingEntity livingTarget)
            {
                damage += EnchantmentHelper.m_44833_(this.diamondSpearItem, livingTarget.m_6336_());

                // Spiraling adds 2 damage per level, up to level 5
                if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.diamondSpearItem) > 0) {
                    damage += 2;
                }
                if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.diamondSpearItem) > 1) {
                    damage += 2;
                }
                if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.diamondSpearItem) > 2) {
                    damage += 2;
                }
                if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.diamondSpearItem) > 3) {
                    damage += 2;
                }
                // Each threshold is tested separately, so any level above 5 still adds only 10.
                if (EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), this.diamondSpearItem) > 4) {
                    damage += 2;
                }
            }

            // This runs for any target, living or not, and before the damage call, so it applies
            // even if m_6469_ rejects the hit.
            if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, this.diamondSpearItem) > 0) {
                target.m_20254_(5);
             }

             Entity owner = m_19749_();
             DamageSource damageSource = m_269291_().m_269525_(this, owner == null ? this : owner);
             // Set before m_6469_, so even a rejected hit blocks later entity hits and arms the
             // return.
             this.dealtDamage = true;
             if (target.m_6469_(damageSource, damage)) {
                // For this type, an accepted hit ends here, skipping the enchantment hooks,
                // m_7761_, the rebound and the sound.
                if (target.m_6095_() == EntityType.f_20566_) {
                   return;
                }

                if (target instanceof LivingEntity livingTarget) {
                   if (owner instanceof LivingEntity) {
                      EnchantmentHelper.m_44823_(livingTarget, owner);
                      EnchantmentHelper.m_44896_((LivingEntity)owner, livingTarget);
                   }

                   this.m_7761_(livingTarget);
                }
             }

             // The per-axis scaling turns (2, -1, 0.5) into (-0.02, 0.1, -0.005): a small reversal
             // with an upward kick.
             m_20256_(m_20184_().m_82542_(-0.01, -0.1, -0.01));
             m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
        }

        protected boolean m_142470_(Player player) {
            // The second path needs m_36797_ true, m_150171_ accepting the player, and m_36054_
            // taking the stack from m_7941_.
            return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_());
         }

        @Override
        protected void m_8097_() {
            super.m_8097_();
            this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
            this.f_19804_.m_135372_(ID_FOIL, false);
        }

        protected ItemStack m_7941_() {
           return this.diamondSpearItem.m_41777_();
        }

        @Override
        protected SoundEvent m_7239_() { return SoundEvents.f_12515_; }

        public void m_6123_(Player player) {
           // With an owner present, a player rejected by m_150171_ triggers nothing.
           if (this.m_150171_(player) || this.m_19749_() == null) {
              super.m_6123_(player);
           }
        }

        public void m_7378_(CompoundTag tag) {
           super.m_7378_(tag);
           if (tag.m_128425_("Diamond Spear", 10)) {
              this.diamondSpearItem = ItemStack.m_41712_(tag.m_128469_("Diamond Spear"));
           }

           this.dealtDamage = tag.m_128471_("DealtDamage");
           // Loyalty is not saved; it comes from the stack loaded just above, so that read must
           // come first.
           this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.diamondSpearItem));
        }

        public void m_7380_(CompoundTag tag) {
           super.m_7380_(tag);
           // This key must match the one m_7378_ checks, or a reload falls back to the default
           // DIAMOND_SPEAR stack.
           tag.m_128365_("Diamond Spear", this.diamondSpearItem.m_41739_(new CompoundTag()));
           tag.m_128379_("DealtDamage", this.dealtDamage);
        }

        /**
         * The power argument is unused.
         */
        public void m_36745_(LivingEntity shooter, float power) {
            // The spear catches fire for 100 seconds when its shooter has this enchantment.
            if (EnchantmentHelper.m_44836_(Enchantments.f_44981_, shooter) > 0) {
                m_20254_(100);
             }
        }

        @Override
        protected float m_6882_() { return 0.99f; }

        @Override
        public boolean m_6000_(double x, double y, double z) { return true; }
    }
