// Stand-in for Minecraft's ModelPart (stubs/).
package net.minecraft.client.model.geom;

public class ModelPart {
}
