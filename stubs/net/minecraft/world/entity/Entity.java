// Stand-in for Minecraft's Entity (stubs/): position, movement, rotation, fire, removal and synced data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public double f_19791_;
    public float f_19860_;
    public float f_19859_;
    private float xRot;
    private float yRot;
    private int remainingFireTicks;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected void m_8097_() {}

    /**
     * Only the previous height and rotations are saved here, and the fire timer never counts down;
     * Minecraft's base tick lowers it each tick.
     */
    public void m_8119_() {
        this.f_19791_ = position.f_82480_;
        this.f_19860_ = xRot;
        this.f_19859_ = yRot;
    }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public Vec3 m_20182_() { return position; }

    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20186_() + type.height * 0.85, m_20189_()); }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public float m_20205_() { return type.width; }

    public float m_20206_() { return type.height; }

    public void m_20343_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 movement) { deltaMovement = movement; }

    public float m_146909_() { return xRot; }

    public float m_146908_() { return yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    /**
     * The sound is recorded in the level with volume and pitch ignored, instead of being played.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.sounds.add(sound); }

    public void m_146870_() { removed = true; }

    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_6084_() { return !removed; }

    public boolean m_5833_() { return false; }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean m_6060_() { return remainingFireTicks > 0; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public DamageSources m_269291_() { return new DamageSources(); }

    public void m_6123_(Player player) {}

    /**
     * Always true here; Minecraft decides from the distance to the camera.
     */
    public boolean m_6000_(double x, double y, double z) { return true; }

    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { m_7378_(tag); }

    protected void m_7378_(CompoundTag tag) {}

    protected void m_7380_(CompoundTag tag) {}
}
