// Stand-in for Forge's ModConfig (stubs/): only the config type that the mod registers.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
