/*
 * Checks that loading the mod registers an item and an entity type under each tier name, Spiraling
 * with m_6586_ returning 5, and a config whose CROSS_MODEL flag is false.
 */
package com.zenvonia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.zenvonia.config.SpearsModCommonConfig;
import entity.SpearWorld;
import item.SpearItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class SpearsModTest {
    @Test
    void loadingRegistersTheSpearsSpiralingAndTheConfig() throws Exception {
        SpearWorld.loadMod();
        for (String spear : SpearWorld.TIERS) {
            // A SpearItem found under each tier name confirms that ModItems used those names as
            // keys.
            assertInstanceOf(SpearItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation(SpearsMod.MODID, spear)));
            assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(SpearsMod.MODID, spear)));
        }
        // Read through the registry rather than ModEnchantments, so the registration itself is
        // tested.
        assertEquals(5, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(SpearsMod.MODID, "spiraling")).m_6586_());
        // No config file: the default.
        assertFalse(SpearsModCommonConfig.CROSS_MODEL.get());
    }
}
