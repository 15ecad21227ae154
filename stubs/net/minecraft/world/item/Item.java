// Stand-in for Minecraft's Item (stubs/): the use hooks that the host calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {}

    public int m_8105_(ItemStack stack) { return 0; }

    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {}

    public static class Properties {
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
