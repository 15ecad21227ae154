// Stand-in for Minecraft's Tag (stubs/): a value that a CompoundTag holds.
package net.minecraft.nbt;

public interface Tag {
}
