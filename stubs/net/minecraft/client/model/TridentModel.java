// Stand-in for Minecraft's TridentModel (stubs/): no geometry to draw.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;

public class TridentModel extends Model {
    public TridentModel(ModelPart root) {}

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {}
}
