// Stand-in for Minecraft's ModelLayers (stubs/).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171255_ = new ModelLayerLocation(new ResourceLocation("trident"), "main");
}
