// Stand-in for Minecraft's Level (stubs/): a client or server level, its entities and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /**
     * Only records the sound and ignores player, volume and pitch; the game plays it to nearby
     * players.
     */
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /** Stand-in for one game tick: ticks each entity, lets each player touch what is within a block of it, drops removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) {
                entity.m_8119_();
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Player player && player.m_6084_()) {
                for (Entity other : List.copyOf(entities)) {
                    if (other != player && other.m_6084_() && withinABlock(player, other)) {
                        other.m_6123_(player);
                    }
                }
            }
        }
        entities.removeIf(entity -> !entity.m_6084_());
    }

    private static boolean withinABlock(Player player, Entity other) {
        double reach = player.m_20205_() / 2.0 + 1.0;
        double above = other.m_20186_() - player.m_20186_();
        return Math.abs(other.m_20185_() - player.m_20185_()) <= reach && Math.abs(other.m_20189_() - player.m_20189_()) <= reach
                && above >= -1.0 && above <= player.m_20206_() + 1.0;
    }
}
