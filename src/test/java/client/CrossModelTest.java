/*
 * Checks that a config file written before loading switches every tier's renderer to its cross
 * texture, and that each cross texture exists on the classpath.
 */
package client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvonia.config.SpearsModCommonConfig;
import entity.SpearWorld;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class CrossModelTest {
    @Test
    void aConfigFileThatEnablesTheCrossModelGivesTheCrossTextures() throws Exception {
        Path file = Path.of("config", "spearsmod-common.toml");
        Files.createDirectories(file.getParent());
        // The file must exist while loadMod reads the config. The finally block deletes it even if
        // loading fails, so later tests see the default.
        Files.writeString(file, "[\"Configs For Simple Spears\"]\n\"Cross Model Enabled\" = true\n");
        try {
            SpearWorld.loadMod();
        } finally {
            Files.delete(file);
        }
        // Confirms the file was actually read before the textures are checked.
        assertTrue(SpearsModCommonConfig.CROSS_MODEL.get());
        for (String spear : SpearWorld.TIERS) {
            String texture = "textures/entity/" + spear + "_cross.png";
            SpearWorld world = new SpearWorld(false);
            // get(0) is enough because an unenchanted stack draws a single render type.
            assertEquals(new ResourceLocation("spearsmod", texture), SpearWorld.render(world.throwSpear(SpearWorld.stack(spear, Map.of()), 20)).get(0).texture());
            assertTrue(getClass().getResource("/assets/spearsmod/" + texture) != null, texture);
        }
    }
}
