// Stand-in for Minecraft's EnchantmentHelper (stubs/): levels read from the stack; an entity's are its main hand's.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return stack.getEnchantmentLevel(enchantment); }

    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        // Only the main hand; Minecraft takes the highest level over the enchantment's slots.
        return m_44843_(enchantment, entity.m_21120_(InteractionHand.MAIN_HAND));
    }

    public static int m_44928_(ItemStack stack) { return m_44843_(Enchantments.f_44955_, stack); }

    public static float m_44833_(ItemStack stack, MobType mobType) {
        float bonus = 0;
        for (Map.Entry<Enchantment, Integer> entry : stack.getAllEnchantments().entrySet()) {
            bonus += entry.getKey().m_7335_(entry.getValue(), mobType);
        }
        return bonus;
    }

    /** No stand-in enchantment has an effect after a hit. */
    public static void m_44823_(LivingEntity target, Entity attacker) {}

    /** No stand-in enchantment has an effect after a hit. */
    public static void m_44896_(LivingEntity attacker, Entity target) {}
}
