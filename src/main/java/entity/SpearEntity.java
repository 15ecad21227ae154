/*
 * Shared AbstractArrow base for the iron and netherite spears. It reads a foil flag from its own
 * synced accessor, fixes m_6882_ at 0.99F, returns true from m_6000_ for every position, and
 * returns null from m_7941_. Both subclasses override each of these and register their own loyalty
 * and foil accessors.
 */
package entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class SpearEntity extends AbstractArrow {
   private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(SpearEntity.class, EntityDataSerializers.f_135027_);
   private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(SpearEntity.class, EntityDataSerializers.f_135035_);

   public SpearEntity(EntityType<? extends AbstractArrow> type, Level world) {
      super(type, world);
   }

   /**
    * Owner-taking constructor that both subclasses call from their stack-taking constructors.
    */
   public SpearEntity(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level world) {
      super(type, owner, world);
   }

    public boolean isFoil() {
      return this.f_19804_.m_135370_(ID_FOIL);
   }

    /**
     * Returns null here; each subclass returns m_41777_ of its stored stack instead.
     */
    protected ItemStack m_7941_() {
        return null;
    }

    protected float m_6882_() {
        return 0.99F;
    }

    public void m_36745_(LivingEntity shooter, float power) {
        // A shooter that carries this enchantment sets the spear on fire.
        if (EnchantmentHelper.m_44836_(Enchantments.f_44981_, shooter) > 0) {
          this.m_20254_(100);
       }
   
     }

    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

}
