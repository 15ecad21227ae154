// Stand-in for Minecraft's VertexConsumer (stubs/): a buffer that a model draws into.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
