/*
 * The mod entry point that Forge constructs. It attaches the item, entity type and enchantment
 * deferred registers to the mod event bus and registers the common config spec. On the client it
 * also subscribes the spear renderer class.
 */
package com.zenvonia;

import client.SpearRenderer;
import com.zenvonia.config.SpearsModCommonConfig;
import enchantment.ModEnchantments;
import init.ModEntityTypes;
import init.ModItems;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(SpearsMod.MODID)
public class SpearsMod
{
    public static final String MODID = "spearsmod";

    public SpearsMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // These calls only attach the registers. Their registry objects resolve once the bus fires
        // registration, so none may be read with get() before then.
        ModItems.ITEMS.register(modEventBus);
        ModEntityTypes.ENTITY_TYPES.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);

        // The tests show this COMMON config being read from config/spearsmod-common.toml during
        // loading.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SpearsModCommonConfig.SPEC);

        // The renderers are client classes, so a dedicated server never loads them.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            modEventBus.register(SpearRenderer.class);
        }
    }
}
