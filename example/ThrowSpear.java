/*
 * Runs the spear mod end to end outside a game. It loads the mod and posts a renderer-registration
 * event to the mod bus it gets back. It builds an enchanted stack from the command line, has a
 * player use and release it toward a target, and ticks the level until the spear is gone or 100
 * ticks pass. The renderers, the level's entity list and its sound list are then read back to
 * print the texture, glint, target health, where the spear ended up and the sounds.
 */
import com.zenvonia.SpearsMod;
import item.SpearItem;
import java.util.List;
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
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the host's part: loads the mod, has a player throw the spear named by the first argument,
 * enchanted as the others say (id=level), at a target 6 blocks ahead, and prints what happened.
 */
public class ThrowSpear {
    public static void main(String[] args) throws Exception {
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        // Posting after loading lets the mod's subscribed registerRenderers fill the event with
        // one renderer per spear entity type; renderers.render later draws through those.
        FMLJavaModLoadingContext.load(SpearsMod.class).post(renderers);
        // A missing first argument goes through the same lookup as any unknown name.
        String name = args.length == 0 ? "" : args[0];
        // The pattern test rejects names outside the registry, a null lookup result and non-spear
        // items alike, and binds spearItem for the throw.
        if (!(ForgeRegistries.ITEMS.getValue(new ResourceLocation(SpearsMod.MODID, name)) instanceof SpearItem spearItem)) {
            System.out.println("Unknown spear: '" + name + "'; one of iron_spear, golden_spear, diamond_spear, netherite_spear");
            return;
        }
        ItemStack stack = new ItemStack(spearItem);
        for (int i = 1; i < args.length; i++) {
            // Each further argument is id=level; for example minecraft:loyalty=3 gives level 3. A
            // bare id without a namespace resolves in the minecraft namespace.
            String[] enchant = args[i].split("=");
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchant[0]));
            // An unknown id stops the run before any level is built.
            if (enchantment == null) {
                System.out.println("Unknown enchantment: " + enchant[0]);
                return;
            }
            // With no '=' the level is 1. With extra '=' parts only the second is used. A
            // non-numeric level makes Integer.parseInt throw, which ends main.
            stack.m_41663_(enchantment, enchant.length > 1 ? Integer.parseInt(enchant[1]) : 1);
        }

        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        // The target type comes from an unregistered builder with the same arguments as
        // SpearWorld's TARGET.
        LivingEntity target = EntityType.Builder.m_20704_(LivingEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("target").m_20615_(level);
        target.m_20343_(0, 0, 6);
        level.m_7967_(target);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Read before the throw so the printout can show the change.
        float healthBefore = target.m_21223_();
        spearItem.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // A 20-tick hold clears SpearItem's 10-tick minimum, so a spear is spawned on release.
        player.releaseUsingItem(20);
        // The spear is taken as the newest entity, which is what SpearItem adds on release.
        Entity spear = level.entities.get(level.entities.size() - 1);

        // The client renders the spear once.
        List<RenderType> drawn = renderers.render(spear);
        // The last render type carries the model texture. The glint type comes ahead of it only
        // when the stack is enchanted, as SpearRendererTest checks.
        System.out.println("Rendered with " + drawn.get(drawn.size() - 1).texture() + ", glint: " + drawn.contains(RenderType.ENTITY_GLINT_DIRECT));
        // Stops early once spear.m_6084_() turns false, for example after a loyal spear returns,
        // and is capped at 100 ticks.
        for (int tick = 0; tick < 100 && spear.m_6084_(); tick++) {
            level.tick();
        }
        System.out.println("Target health: " + healthBefore + " -> " + target.m_21223_() + (target.m_6060_() ? " (burning)" : ""));
        // A spear still passing m_6084_ is reported by position; otherwise the hand is checked for
        // the spear item that a return puts back.
        System.out.println(spear.m_6084_()
                ? String.format("Spear lies at x=%.2f y=%.2f z=%.2f", spear.m_20185_(), spear.m_20186_(), spear.m_20189_())
                : "Spear is back in hand: " + (player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == spearItem));
        // The sounds are listed in the order they played, starting with the throw.
        System.out.println("Sounds: " + level.sounds);
    }
}
