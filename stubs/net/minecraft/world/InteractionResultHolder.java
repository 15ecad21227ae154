// Stand-in for Minecraft's InteractionResultHolder (stubs/): the result of using an item.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Keeps no object, unlike Minecraft's holder.
     */
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(); }
}
