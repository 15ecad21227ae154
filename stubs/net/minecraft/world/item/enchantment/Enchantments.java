// Stand-in for Minecraft's Enchantments (stubs/): the vanilla ones that the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    public static final Enchantment f_44981_ = new Enchantment(Enchantment.Rarity.RARE, null, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    public static final Enchantment f_44955_ = new Enchantment(Enchantment.Rarity.RARE, null, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
}
