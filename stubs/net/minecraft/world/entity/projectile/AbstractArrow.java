// Stand-in for Minecraft's AbstractArrow (stubs/): flight with gravity and drag, entity hits, a floor at
// y = 0 that it sticks in, flight with no physics, and pickup by touch.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected int f_36704_;
    private boolean inGround;
    private boolean noPhysics;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
        this(type, level);
        this.m_20343_(owner.m_20185_(), owner.m_146892_().f_82480_ - 0.1, owner.m_20189_());
        this.m_5602_(owner);
        if (owner instanceof Player) {
            this.f_36705_ = Pickup.ALLOWED;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (noPhysics) {
            inGround = false;
        }
        if (inGround) {
            ++f_36704_;
            return;
        }
        f_36704_ = 0;
        Vec3 start = m_20182_();
        Vec3 end = start.m_82549_(m_20184_());
        EntityHitResult hit = m_6351_(start, end);
        if (hit != null) {
            m_5790_(hit);
        } else if (!noPhysics && end.f_82480_ <= 0) {
            m_20343_(end.f_82479_, 0, end.f_82481_);
            m_20256_(Vec3.f_82478_);
            inGround = true;
            m_5496_(m_7239_(), 1.0F, 1.0F);
            return;
        }
        Vec3 moved = start.m_82549_(m_20184_());
        m_20343_(moved.f_82479_, moved.f_82480_, moved.f_82481_);
        m_20256_(m_20184_().m_82490_(0.99).m_82546_(new Vec3(0, noPhysics ? 0 : 0.05, 0)));
    }

    /** The nearest living entity but the owner whose box the step from start to end crosses. */
    @Nullable
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        Entity nearest = null;
        double nearestAt = 2;
        for (Entity entity : m_9236_().entities) {
            // Only living entities that are alive and not the owner can be hit here; Minecraft's
            // check also lets non-living entities be hit, and the owner once the arrow has left
            // it.
            double at = entity instanceof LivingEntity && entity != m_19749_() && entity.m_6084_() ? crossing(start, end, entity) : -1;
            if (at >= 0 && at < nearestAt) {
                nearest = entity;
                nearestAt = at;
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }

    /** How far along the step (0 to 1) it enters the entity's box, or -1 if it misses the box. */
    private static double crossing(Vec3 start, Vec3 end, Entity entity) {
        double half = entity.m_20205_() / 2.0;
        double[] from = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] to = {end.f_82479_, end.f_82480_, end.f_82481_};
        double[] min = {entity.m_20185_() - half, entity.m_20186_(), entity.m_20189_() - half};
        double[] max = {entity.m_20185_() + half, entity.m_20186_() + entity.m_20206_(), entity.m_20189_() + half};
        double enter = 0;
        double exit = 1;
        for (int axis = 0; axis < 3; axis++) {
            double step = to[axis] - from[axis];
            if (step == 0) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return -1;
                }
            } else {
                double a = (min[axis] - from[axis]) / step;
                double b = (max[axis] - from[axis]) / step;
                enter = Math.max(enter, Math.min(a, b));
                exit = Math.min(exit, Math.max(a, b));
            }
        }
        return enter <= exit ? enter : -1;
    }

    protected void m_5790_(EntityHitResult hitResult) {}

    protected void m_7761_(LivingEntity target) {}

    protected abstract ItemStack m_7941_();

    /** The stand-in has no sound of its own for other arrows. */
    protected SoundEvent m_7239_() { return null; }

    /**
     * Never read in this stub, which has no water; Minecraft uses it as the drag while the arrow
     * is in water.
     */
    protected float m_6882_() { return 0.6F; }

    public boolean m_36797_() { return noPhysics; }

    public void m_36790_(boolean noPhysics) { this.noPhysics = noPhysics; }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    @Override
    public void m_6123_(Player player) {
        // Minecraft also waits for the shake timer to run out and calls the player's take before
        // removing the arrow; this stub does neither.
        if (!m_9236_().f_46443_ && (inGround || noPhysics) && m_142470_(player)) {
            m_146870_();
        }
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
