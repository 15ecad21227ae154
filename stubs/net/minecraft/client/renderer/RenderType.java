// Stand-in for Minecraft's RenderType (stubs/): a named way of drawing, with the texture it draws.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, @Nullable ResourceLocation texture) {
    public static final RenderType ENTITY_GLINT_DIRECT = new RenderType("entity_glint_direct", null);
}
