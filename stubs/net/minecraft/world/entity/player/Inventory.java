// Stand-in for Minecraft's Inventory (stubs/): the main hand is its selected slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final Player player;
    private final List<ItemStack> items = new ArrayList<>();

    public Inventory(Player player) { this.player = player; }

    /**
     * Always true here because the list has no size limit; Minecraft's returns false once the
     * inventory is full.
     */
    public boolean m_36054_(ItemStack stack) {
        if (player.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            return true;
        }
        return items.add(stack);
    }

    public void m_36057_(ItemStack stack) {
        if (player.m_21120_(InteractionHand.MAIN_HAND) == stack) {
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        items.remove(stack);
    }
}
