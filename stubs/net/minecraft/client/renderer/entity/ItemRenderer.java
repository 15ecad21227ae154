// Stand-in for Minecraft's ItemRenderer (stubs/): a foil buffer also asks for the glint's buffer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    public static VertexConsumer m_115222_(MultiBufferSource buffers, RenderType type, boolean isItem, boolean foil) {
        if (foil) {
            // The glint buffer is fetched and dropped; Minecraft combines it with the returned
            // buffer.
            buffers.m_6299_(RenderType.ENTITY_GLINT_DIRECT);
        }
        return buffers.m_6299_(type);
    }
}
