// Stand-in for Minecraft's DamageSources (stubs/).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Ignores both entities; Minecraft's sources keep them.
     */
    public DamageSource m_269525_(Entity direct, Entity causing) { return new DamageSource(); }
}
