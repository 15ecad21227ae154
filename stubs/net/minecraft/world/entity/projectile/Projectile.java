// Stand-in for Minecraft's Projectile (stubs/): an owner, and a throw along a rotation (no spread).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    protected boolean m_150171_(Entity entity) { return owner != null && owner == entity; }

    /**
     * The shooter's own movement is not added to the velocity here, unlike Minecraft.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double toRadians = Math.PI / 180.0;
        Vec3 direction = new Vec3(-Math.sin(yRot * toRadians) * Math.cos(xRot * toRadians), -Math.sin((xRot + roll) * toRadians),
                Math.cos(yRot * toRadians) * Math.cos(xRot * toRadians));
        this.m_20256_(direction.m_82541_().m_82490_(speed));
        this.m_146926_(xRot);
        this.m_146922_(yRot);
    }
}
