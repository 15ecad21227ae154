// Stand-in for Minecraft's Model (stubs/): its render type names the texture.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    /**
     * Always entity_solid here; Minecraft's model uses the render type function it was built with.
     */
    public RenderType m_103119_(ResourceLocation texture) { return new RenderType("entity_solid", texture); }

    public abstract void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha);
}
