package item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * One item class for the four spears. It is held like a trident and, released after at least 10
 * ticks, throws its own spear entity with a copy of the held stack.
 */
public class SpearItem extends Item {
    /**
     * Resolved only inside m_5551_, so it may be created before the entity types exist.
     */
    private final Supplier<? extends EntityType<? extends AbstractArrow>> spearType;
    private final SpearFactory spearFactory;

    public SpearItem(Item.Properties properties, Supplier<? extends EntityType<? extends AbstractArrow>> spearType, SpearFactory spearFactory) {
        super(properties);
        this.spearType = spearType;
        this.spearFactory = spearFactory;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Hold time is this minus timeLeft: a timeLeft of 71980 means 20 ticks held.
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        // A hold shorter than 10 ticks throws nothing; only the server spawns the spear.
        if (!(user instanceof Player player) || this.m_8105_(stack) - timeLeft < 10 || level.f_46443_) {
            return;
        }

        // The spear gets the stack before it leaves the inventory; a later change to the held
        // stack doesn't reach it.
        AbstractArrow spear = this.spearFactory.create(this.spearType.get(), level, player, stack);
        spear.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
        boolean creative = player.m_150110_().f_35937_;
        if (creative) {
            // A creative throw keeps the stack, so its spear can only be taken back in creative.
            spear.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
        }

        level.m_7967_(spear);
        // This is the only sound a throw makes.
        level.m_6269_(null, spear, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
        if (!creative) {
            // Runs after spawning; in creative the stack stays in hand.
            player.m_150109_().m_36057_(stack);
        }
    }

    /** A spear entity's (EntityType, Level, owner, stack) constructor. */
    public interface SpearFactory {
        /**
         * Matches the spear entities' constructors, as IronSpearEntity::new.
         */
        AbstractArrow create(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner, ItemStack stack);
    }
}
