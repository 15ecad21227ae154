/*
 * Checks, for each tier, what a thrown spear's renderer draws. A stack with Enchantments.f_44955_
 * gives the glint type first and then the tier's entity_solid type; a plain stack gives only the
 * latter. The texture file must also exist on the classpath.
 */
package client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.SpearWorld;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class SpearRendererTest {
    @Test
    void aThrownSpearRendersInItsTierTextureWithTheGlintOnlyWhenEnchanted() throws Exception {
        SpearWorld.loadMod();
        for (String spear : SpearWorld.TIERS) {
            String texture = "textures/entity/" + spear + ".png";
            // The expected type, built with the name and texture the renderer should yield.
            RenderType model = new RenderType("entity_solid", new ResourceLocation("spearsmod", texture));
            // One world holds both throws; each throwSpear returns its own spear.
            SpearWorld world = new SpearWorld(false);
            assertEquals(List.of(RenderType.ENTITY_GLINT_DIRECT, model),
                    SpearWorld.render(world.throwSpear(SpearWorld.stack(spear, Map.of(Enchantments.f_44955_, 1)), 20)));
            assertEquals(List.of(model), SpearWorld.render(world.throwSpear(SpearWorld.stack(spear, Map.of()), 20)));
            assertTrue(getClass().getResource("/assets/spearsmod/" + texture) != null, texture);
        }
    }
}
