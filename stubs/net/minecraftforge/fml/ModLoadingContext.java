// Stand-in for Forge's ModLoadingContext (stubs/): registering a config loads config/<modid>-<type>.toml.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    private final String modId;

    private ModLoadingContext(String modId) { this.modId = modId; }

    public static ModLoadingContext get() { return current; }

    /** Stand-in: makes the context of the mod that is being constructed current. */
    public static void begin(String modId) { current = new ModLoadingContext(modId); }

    /**
     * Unlike Forge, which loads the config later and writes a file of defaults when none exists,
     * this stub parses an existing file at once and never creates one.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                spec.setConfig(new TomlParser().parse(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
