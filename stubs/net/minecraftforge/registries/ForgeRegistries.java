// Stand-in for Forge's ForgeRegistries (stubs/), with the vanilla enchantments that the mod names.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();

    static {
        // Only these two vanilla enchantments exist here, while the game's registry holds every
        // vanilla one.
        ENCHANTMENTS.register(new ResourceLocation("fire_aspect"), Enchantments.f_44981_);
        ENCHANTMENTS.register(new ResourceLocation("loyalty"), Enchantments.f_44955_);
    }
}
