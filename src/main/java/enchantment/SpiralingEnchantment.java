package enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Spiraling, for the spears. The spear entities add 2 damage for each level up to 5.
 */
public class SpiralingEnchantment extends Enchantment {
    public SpiralingEnchantment() {
        super(Enchantment.Rarity.RARE, ModEnchantments.SPEAR, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        // A stack can still carry a higher level; the entities stop counting at 5.
        return 5;
    }
}
