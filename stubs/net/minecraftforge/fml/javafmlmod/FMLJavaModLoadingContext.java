// Stand-in for Forge's FMLJavaModLoadingContext (stubs/), with the one call that loads a mod as Forge would.
package net.minecraftforge.fml.javafmlmod;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return current; }

    public IEventBus getModEventBus() { return modEventBus; }

    /**
     * Stand-in for Forge's start of a mod: checks that META-INF/mods.toml names the class's @Mod
     * id, makes a mod bus and the loading context current, and constructs the class.
     */
    public static IEventBus load(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (Reader reader = new InputStreamReader(modClass.getResourceAsStream("/META-INF/mods.toml"), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            if (mods.stream().noneMatch(mod -> modId.equals(mod.get("modId")))) {
                throw new IllegalStateException("META-INF/mods.toml does not name the mod " + modId);
            }
        }
        current = new FMLJavaModLoadingContext();
        ModLoadingContext.begin(modId);
        modClass.getConstructor().newInstance();
        return current.modEventBus;
    }
}
