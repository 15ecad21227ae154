/*
 * Exercises the spear entities through SpearWorld on server and client levels. It covers tier
 * damage with Spiraling and Enchantments.f_44981_, one hit per throw, the enderman case, loyal
 * return or drop, pickup only by the owner, save and load, and fire from a shooter's held stack.
 * Each check builds a fresh world, so spears and targets never carry over; the mod loads once for
 * the class.
 */
package entity;

import static entity.SpearWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import enchantment.ModEnchantments;
import init.ModEntityTypes;
import java.util.Collections;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpearEntityTest {
    /**
     * Expected damage per tier, measured as 20 minus the target's health after one hit; golden is
     * lowest at 6 and netherite highest at 14.
     */
    private static final Map<String, Float> BASE_DAMAGE = Map.of("golden_spear", 6F, "iron_spear", 10F, "diamond_spear", 12F, "netherite_spear", 14F);
    /**
     * Enchantments.f_44955_ at level 1, which these tests rely on to make a spear return.
     */
    private static final Map<Enchantment, Integer> LOYALTY = Map.of(Enchantments.f_44955_, 1);

    @BeforeAll
    static void loadMod() throws Exception {
        // Every test needs the registries filled, so loading runs once before all of them.
        SpearWorld.loadMod();
    }

    /** The target 6 blocks ahead, after a throw of the stack at it. */
    private static LivingEntity hit(String tier, Map<Enchantment, Integer> enchantments) {
        // A server-side level, because SpearItem spawns nothing on the client.
        SpearWorld world = new SpearWorld(false);
        LivingEntity target = world.target(6);
        world.throwSpear(stack(tier, enchantments), 20);
        // Ten ticks give the spear time to reach a target 6 ahead.
        world.tick(10);
        return target;
    }

    @Test
    void aHitDealsTheTierDamagePlusTwoASpiralingLevelUpToFiveAndFireAspectBurns() {
        Enchantment spiraling = ModEnchantments.SPIRALING.get();
        BASE_DAMAGE.forEach((tier, damage) -> {
            LivingEntity plain = hit(tier, Map.of());
            // Targets start at health 20, so the loss equals the damage; for example, iron_spear
            // leaves 20 - 10 = 10.
            assertEquals(damage, 20 - plain.m_21223_(), tier);
            assertFalse(plain.m_6060_(), tier);
            LivingEntity spiralingThree = hit(tier, Map.of(spiraling, 3, Enchantments.f_44981_, 1));
            // Spiraling 3 adds 3 x 2 = 6, so iron deals 16. The added f_44981_ must set the target
            // burning.
            assertEquals(damage + 6, 20 - spiralingThree.m_21223_(), tier);
            assertTrue(spiralingThree.m_6060_(), tier);
            assertEquals(damage + 10, 20 - hit(tier, Map.of(spiraling, 5)).m_21223_(), tier);
            // The test expects the bonus to stop at level 5, so levels 5 and 7 both add 10.
            assertEquals(damage + 10, 20 - hit(tier, Map.of(spiraling, 7)).m_21223_(), tier);
        });
    }

    @Test
    void aSpearHitsOneTargetPerThrow() {
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            LivingEntity first = world.target(6);
            SpearEntity spear = world.throwSpear(stack(tier, Map.of()), 20);
            // Three ticks are enough for the first target to be hit.
            world.tick(3);
            assertTrue(first.m_21223_() < 20, tier);
            // Placed where the spear is at that moment, so only the one-hit-per-throw rule keeps
            // this target at 20.
            LivingEntity second = world.target(spear.m_20189_());
            world.tick(5);
            assertEquals(20, second.m_21223_(), tier);
        }
    }

    @Test
    void aHitOnAnEndermanEndsWithoutTheBounceAndTheHitSound() {
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            // EntityType.f_20566_ is spawned 6 ahead in place of the plain target.
            LivingEntity enderman = world.add(EntityType.f_20566_.m_20615_(world.level), 6);
            SpearEntity spear = world.throwSpear(stack(tier, Map.of()), 20);
            world.tick(3);
            assertTrue(enderman.m_21223_() < 20, tier);
            // The test takes a z value above 2 after the hit, with no SoundEvents.f_12514_, as
            // proof the spear did not bounce back.
            assertTrue(spear.m_20184_().f_82481_ > 2, tier);
            assertFalse(world.level.sounds.contains(SoundEvents.f_12514_), tier);
        }
    }

    @Test
    void aLoyalSpearFliesBackToItsOwnerOrDropsOnTheServerWhenTheOwnerIsDead() {
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            world.target(6);
            ItemStack stack = stack(tier, LOYALTY);
            SpearEntity spear = world.throwSpear(stack, 20);
            // A hundred ticks cover the flight, the hit and the return. The spear must then be
            // gone and the same item back in hand.
            world.tick(100);
            assertFalse(spear.m_6084_(), tier);
            assertSame(stack.m_41720_(), world.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), tier);
            // A count of exactly 1 means the return sound plays once per return, not on every tick
            // of the way back.
            assertEquals(1, Collections.frequency(world.level.sounds, SoundEvents.f_12516_), tier);

            SpearWorld server = new SpearWorld(false);
            SpearEntity orphan = server.throwSpear(stack(tier, LOYALTY), 20);
            // The owner is removed with m_146870_ before any tick, so the loyal spear has no one
            // to return to; on a server level it must leave an ItemEntity of the same item.
            server.player.m_146870_();
            server.tick(100);
            assertFalse(orphan.m_6084_(), tier);
            assertTrue(server.level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == stack.m_41720_()), tier);
        }

        // On a client level the spear is added by hand, since SpearItem spawns nothing there. With
        // the owner gone it must vanish without a drop; isEmpty also requires the removed player
        // to be gone.
        SpearWorld client = new SpearWorld(true);
        SpearEntity spear = new IronSpearEntity(ModEntityTypes.IRON_SPEAR.get(), client.level, client.player, stack("iron_spear", LOYALTY));
        client.level.m_7967_(spear);
        client.player.m_146870_();
        client.tick(100);
        assertFalse(spear.m_6084_());
        assertTrue(client.level.entities.isEmpty());
    }

    @Test
    void anotherPlayerCannotTakeAnOwnedSpearFromTheGroundButItsOwnerCan() {
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            // A second player 10 behind the thrower, out of the flight path.
            ServerPlayer stranger = world.add(new ServerPlayer(world.level), -10);
            SpearEntity spear = world.throwSpear(stack(tier, Map.of()), 20);
            // Forty ticks let the spear come to rest. The stranger then stands on its x and z for
            // one tick and must not collect it.
            world.tick(40);
            stranger.m_20343_(spear.m_20185_(), 0, spear.m_20189_());
            world.tick(1);
            assertTrue(spear.m_6084_(), tier);
            // The owner on the same spot collects it, so the main-hand stack stops passing
            // m_41619_.
            world.player.m_20343_(spear.m_20185_(), 0, spear.m_20189_());
            world.tick(1);
            assertFalse(spear.m_6084_(), tier);
            assertFalse(world.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_(), tier);
        }
    }

    @Test
    void saveAndLoadBringBackTheStackAndDealtDamageAndRecomputeLoyalty() {
        Enchantment spiraling = ModEnchantments.SPIRALING.get();
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            world.target(6);
            // Level 2 of f_44955_ plus Spiraling 1. Three ticks let the spear hit the target
            // before it is saved.
            SpearEntity thrown = world.throwSpear(stack(tier, Map.of(Enchantments.f_44955_, 2, spiraling, 1)), 20);
            world.tick(3);
            // A fresh entity of the same type, loaded from the thrown one's saved tag, must carry
            // the same stack enchantments.
            SpearEntity loaded = (SpearEntity) thrown.m_6095_().m_20615_(world.level);
            loaded.m_20258_(thrown.m_20240_(new CompoundTag()));
            assertEquals(1, EnchantmentHelper.m_44843_(spiraling, loaded.m_7941_()), tier);
            // Loyal and done with its hit, it starts back to its owner.
            loaded.m_5602_(world.player);
            // One tick after m_5602_ gives back the owner must start the return, so both loyalty
            // and the finished-hit state have to come back from the tag.
            loaded.m_8119_();
            assertTrue(loaded.m_36797_(), tier);

            // An empty tag must still leave a stack of this spear's item, not some other default.
            SpearEntity blank = (SpearEntity) thrown.m_6095_().m_20615_(world.level);
            blank.m_20258_(new CompoundTag());
            assertSame(thrown.m_7941_().m_41720_(), blank.m_7941_().m_41720_(), tier);
        }
    }

    @Test
    void aShooterWithFireAspectInHandSetsTheSpearOnFire() {
        for (String tier : SpearWorld.TIERS) {
            SpearWorld world = new SpearWorld(false);
            SpearEntity spear = world.throwSpear(stack(tier, Map.of()), 20);
            // The shooter stands 3 behind the thrower.
            LivingEntity shooter = world.target(-3);
            // With an empty hand, m_36745_ must leave the spear unlit; the same call lights it
            // once the shooter holds a stack with f_44981_.
            spear.m_36745_(shooter, 1.0F);
            assertFalse(spear.m_6060_(), tier);
            shooter.m_21008_(InteractionHand.MAIN_HAND, stack(tier, Map.of(Enchantments.f_44981_, 1)));
            spear.m_36745_(shooter, 1.0F);
            assertTrue(spear.m_6060_(), tier);
        }
    }
}
