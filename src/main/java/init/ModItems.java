/*
 * Registers the four spear items. Each is a SpearItem tied to its tier's entity type and entity
 * constructor, so releasing it spawns the matching entity. The type is passed as a registry
 * object, which is a supplier, so it is resolved only when a spear is thrown, after both registers
 * have run.
 */
package init;

import com.zenvonia.SpearsMod;

import entity.DiamondSpearEntity;
import entity.GoldenSpearEntity;
import entity.IronSpearEntity;
import entity.NetheriteSpearEntity;

import item.SpearItem;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SpearsMod.MODID);

    public static final RegistryObject<Item> IRON_SPEAR = register("iron_spear", ModEntityTypes.IRON_SPEAR, IronSpearEntity::new);
    public static final RegistryObject<Item> GOLDEN_SPEAR = register("golden_spear", ModEntityTypes.GOLDEN_SPEAR, GoldenSpearEntity::new);
    public static final RegistryObject<Item> DIAMOND_SPEAR = register("diamond_spear", ModEntityTypes.DIAMOND_SPEAR, DiamondSpearEntity::new);
    public static final RegistryObject<Item> NETHERITE_SPEAR = register("netherite_spear", ModEntityTypes.NETHERITE_SPEAR, NetheriteSpearEntity::new);

    private static RegistryObject<Item> register(String name, Supplier<? extends EntityType<? extends AbstractArrow>> spearType, SpearItem.SpearFactory spearFactory) {
        // All four share the same properties and differ only in the type and factory passed in.
        return ITEMS.register(name, () -> new SpearItem(new Item.Properties().m_41487_(1), spearType, spearFactory));
    }
}
