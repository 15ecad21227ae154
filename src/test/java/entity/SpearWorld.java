/*
 * Shared setup for the entity and client tests. loadMod must run first: it loads SpearsMod and
 * keeps its mod bus, to which render later posts a fresh renderer event, and stack looks items up
 * in the registries it filled. Each SpearWorld owns one level with its player added first at z 0,
 * and add, target, throwSpear and tick all act on that level's entity list.
 */
package entity;

import com.zenvonia.SpearsMod;
import item.SpearItem;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** A level with a player at the origin facing +z, with the mod loaded as Forge loads it. */
public class SpearWorld {
    /**
     * Tier names, used as registry paths under spearsmod and as texture file names.
     */
    public static final List<String> TIERS = List.of("golden_spear", "iron_spear", "diamond_spear", "netherite_spear");
    /**
     * One unregistered living-entity type that every world uses for its targets.
     */
    private static final EntityType<LivingEntity> TARGET = EntityType.Builder.m_20704_(LivingEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("target");
    /**
     * Static and set by loadMod; render posts to it, so loadMod must have run first.
     */
    private static IEventBus modBus;
    public final Level level;
    public final ServerPlayer player;

    public SpearWorld(boolean clientSide) {
        level = new Level(clientSide);
        // The player is always the level's first entity.
        player = add(new ServerPlayer(level), 0);
    }

    public static void loadMod() throws Exception {
        modBus = FMLJavaModLoadingContext.load(SpearsMod.class);
    }

    public static ItemStack stack(String spear, Map<Enchantment, Integer> enchantments) {
        // Callers pass only TIERS entries, since any other name resolves to no spear item.
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(SpearsMod.MODID, spear)));
        // Each map entry goes to m_41663_ as an enchantment and its level; Map.of() leaves the
        // stack plain.
        enchantments.forEach(stack::m_41663_);
        return stack;
    }

    public <T extends Entity> T add(T entity, double z) {
        // Every entity stands at x 0, y 0, so z alone sets how far ahead of the player it is; a
        // negative z is behind.
        entity.m_20343_(0, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    public LivingEntity target(double z) {
        return add(TARGET.m_20615_(level), z);
    }

    /** The player holds the stack, uses it for the given ticks and lets go; answers the spear thrown, or null. */
    public SpearEntity throwSpear(ItemStack stack, int ticksHeld) {
        // The entity count before the throw is the index where a new spear would land.
        int before = level.entities.size();
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        ((SpearItem) stack.m_41720_()).m_7203_(level, player, InteractionHand.MAIN_HAND);
        // A ticksHeld below 10 leaves the list unchanged, so null comes back.
        player.releaseUsingItem(ticksHeld);
        // Index before holds the first entity the throw added, which is the spear; the cast relies
        // on SpearItem spawning a SpearEntity.
        return level.entities.size() > before ? (SpearEntity) level.entities.get(before) : null;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** The render types that the spear's registered renderer draws, in order. */
    public static List<RenderType> render(Entity spear) throws Exception {
        // A new event on each call, posted to the stored bus so the mod's subscribed handler fills
        // it the way loading does.
        EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(event);
        return event.render(spear);
    }
}
