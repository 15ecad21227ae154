// Stand-in for Minecraft's Enchantment (stubs/): a max level, and no damage bonus of its own.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;

public class Enchantment {
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    public int m_6586_() { return 1; }

    public float m_7335_(int level, MobType mobType) { return 0; }

    public enum Rarity {
        RARE
    }
}
