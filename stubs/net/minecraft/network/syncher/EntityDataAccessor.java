// Stand-in for Minecraft's EntityDataAccessor (stubs/): the key of one synced value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
