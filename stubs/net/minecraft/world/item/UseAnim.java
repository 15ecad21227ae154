// Stand-in for Minecraft's UseAnim (stubs/).
package net.minecraft.world.item;

public enum UseAnim {
    SPEAR
}
