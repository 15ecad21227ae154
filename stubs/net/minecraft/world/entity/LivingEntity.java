// Stand-in for Minecraft's LivingEntity (stubs/): health that hurt lowers, a main hand and the item in use.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public MobType m_6336_() { return MobType.f_21640_; }

    public float m_21223_() { return health; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        // Every hit takes the full amount; Minecraft applies armor and a hurt cooldown.
        health -= amount;
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public ItemStack m_21120_(InteractionHand hand) { return mainHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); }

    /** Stand-in: lets go of the item in use after holding it for the given ticks. */
    public void releaseUsingItem(int ticksHeld) {
        if (!useItem.m_41619_()) {
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItem.m_41720_().m_8105_(useItem) - ticksHeld);
        }
        useItem = ItemStack.f_41583_;
    }
}
