// Stand-in for Minecraft's PoseStack (stubs/): takes the renderer's pushes, pops and rotations; the stand-in draws no geometry.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

/**
 * Keeps no pose, unlike Minecraft's stack.
 */
public class PoseStack {
    public void m_85836_() {}

    public void m_85849_() {}

    public void m_252781_(Quaternionf rotation) {}
}
