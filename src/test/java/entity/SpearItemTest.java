/*
 * Tests SpearItem's release handling through SpearWorld. The thrown entity keeps its own copy of
 * the held stack, and holds under 10 ticks spawn nothing. Survival versus creative decides whether
 * the hand is emptied and which pickup rule the spear gets.
 */
package entity;

import static entity.SpearWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import enchantment.ModEnchantments;
import java.util.List;
import java.util.Map;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpearItemTest {
    @BeforeAll
    static void loadMod() throws Exception {
        SpearWorld.loadMod();
    }

    @Test
    void aThrownSpearCarriesACopyOfTheStack() {
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            ItemStack stack = stack(tier, Map.of(ModEnchantments.SPIRALING.get(), 2));
            SpearEntity spear = world.throwSpear(stack, 20);
            // Raising the held stack to level 5 after the throw must leave the spear's stack at
            // level 2, so the two are separate.
            stack.m_41663_(ModEnchantments.SPIRALING.get(), 5);
            assertEquals(2, EnchantmentHelper.m_44843_(ModEnchantments.SPIRALING.get(), spear.m_7941_()), tier);
            assertSame(stack.m_41720_(), spear.m_7941_().m_41720_(), tier);
            // Each world is fresh, so the throw sound SoundEvents.f_12520_ must be the only sound
            // played.
            assertEquals(List.of(SoundEvents.f_12520_), world.level.sounds);
        }
    }

    @Test
    void aHoldUnderTenTicksThrowsNothing() {
        SpearWorld world = new SpearWorld(false);
        ItemStack stack = stack("iron_spear", Map.of());
        // A 9-tick hold is below SpearItem's 10-tick minimum, so no entity appears and the same
        // stack stays in hand.
        assertNull(world.throwSpear(stack, 9));
        assertSame(stack, world.player.m_21120_(InteractionHand.MAIN_HAND));
        // Exactly 10 ticks is enough, so the minimum is inclusive.
        assertTrue(world.throwSpear(stack, 10) != null);
    }

    @Test
    void survivalThrowsTheStackAwayWhileCreativeKeepsItAndItsSpearIsCreativeOnly() {
        SpearWorld world = new SpearWorld(false);
        SpearEntity survival = world.throwSpear(stack("iron_spear", Map.of()), 20);
        // A survival throw keeps the ALLOWED pickup rule and takes the stack out of the hand.
        assertEquals(AbstractArrow.Pickup.ALLOWED, survival.f_36705_);
        assertTrue(world.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());

        // SpearItem reads this f_35937_ flag as creative mode.
        world.player.m_150110_().f_35937_ = true;
        ItemStack stack = stack("iron_spear", Map.of());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, world.throwSpear(stack, 20).f_36705_);
        // In creative the very same stack instance stays in hand.
        assertSame(stack, world.player.m_21120_(InteractionHand.MAIN_HAND));
    }
}
