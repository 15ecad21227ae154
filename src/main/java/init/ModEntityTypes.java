/*
 * Registers one entity type per spear tier. All four are built by the shared helper with identical
 * settings and differ only in name and entity constructor. ModItems and SpearRenderer reach these
 * types through the returned registry objects.
 */
package init;

import com.zenvonia.SpearsMod;

import entity.DiamondSpearEntity;
import entity.GoldenSpearEntity;
import entity.IronSpearEntity;
import entity.NetheriteSpearEntity;
import entity.SpearEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, SpearsMod.MODID);

    public static final RegistryObject<EntityType<IronSpearEntity>> IRON_SPEAR = register("iron_spear", IronSpearEntity::new);
    public static final RegistryObject<EntityType<GoldenSpearEntity>> GOLDEN_SPEAR = register("golden_spear", GoldenSpearEntity::new);
    public static final RegistryObject<EntityType<DiamondSpearEntity>> DIAMOND_SPEAR = register("diamond_spear", DiamondSpearEntity::new);
    public static final RegistryObject<EntityType<NetheriteSpearEntity>> NETHERITE_SPEAR = register("netherite_spear", NetheriteSpearEntity::new);

    /**
     * The builder runs lazily inside the supplier at registry time, and m_20712_ gets the same
     * name as the registry key.
     */
    private static <T extends SpearEntity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        // Sized and tracked like a thrown trident.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC)
                .m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_(name));
    }
}
