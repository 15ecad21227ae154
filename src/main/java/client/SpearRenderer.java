/*
 * Draws the four spear entity types on the client. The static registerRenderers handler runs when
 * the mod bus posts EntityRenderersEvent.RegisterRenderers and binds each type to a SpearRenderer
 * built for its tier name. Each instance resolves the trident model layer once and derives two
 * texture paths from the tier. Every draw rotates the pose from the spear's angles, picks a
 * texture through the config flag and draws the model, adding glint when the spear reports foil.
 */
package client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenvonia.SpearsMod;
import com.zenvonia.config.SpearsModCommonConfig;

import entity.SpearEntity;

import init.ModEntityTypes;

import net.minecraft.client.model.TridentModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Draws a thrown spear with the trident model, in its tier's texture, or the tier's cross texture
 * when the config enables the alternate model.
 */
public class SpearRenderer extends EntityRenderer<SpearEntity> {
    /**
     * Built once per renderer from the context's layer, then shared by every spear of this type.
     */
    private final TridentModel model;
    private final ResourceLocation texture;
    private final ResourceLocation crossTexture;

    public SpearRenderer(EntityRendererProvider.Context context, String tier) {
        super(context);
        this.model = new TridentModel(context.m_174023_(ModelLayers.f_171255_));
        // For tier iron_spear this is spearsmod:textures/entity/iron_spear.png. The tier string
        // must name an existing texture file, which the renderer tests check.
        this.texture = new ResourceLocation(SpearsMod.MODID, "textures/entity/" + tier + ".png");
        // The same tier with _cross appended, for example
        // spearsmod:textures/entity/iron_spear_cross.png.
        this.crossTexture = new ResourceLocation(SpearsMod.MODID, "textures/entity/" + tier + "_cross.png");
    }

    /**
     * SpearsMod registers this class, not an instance, on the mod bus, so this handler has to stay
     * static to be found.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // These tier strings must equal the item and entity names, since they also name the
        // texture files.
        event.registerEntityRenderer(ModEntityTypes.IRON_SPEAR.get(), context -> new SpearRenderer(context, "iron_spear"));
        event.registerEntityRenderer(ModEntityTypes.GOLDEN_SPEAR.get(), context -> new SpearRenderer(context, "golden_spear"));
        event.registerEntityRenderer(ModEntityTypes.DIAMOND_SPEAR.get(), context -> new SpearRenderer(context, "diamond_spear"));
        event.registerEntityRenderer(ModEntityTypes.NETHERITE_SPEAR.get(), context -> new SpearRenderer(context, "netherite_spear"));
    }

    @Override
    public void m_7392_(SpearEntity spear, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // Pushed here and popped before super, so the rotations reach only the model and not what
        // the base renderer draws.
        pose.m_85836_();
        // Turns the model to the spear's flight.
        pose.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, spear.f_19859_, spear.m_146908_()) - 90.0F));
        // Each rotation passes partialTicks and two of the spear's angle values through
        // Mth.m_14179_, then adds a fixed 90-degree offset.
        pose.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, spear.f_19860_, spear.m_146909_()) + 90.0F));
        // The texture comes through m_5478_, so the config flag is checked on every frame.
        // spear.isFoil() adds the glint layer, which tests see as ENTITY_GLINT_DIRECT ahead of the
        // model type.
        VertexConsumer consumer = ItemRenderer.m_115222_(buffers, this.model.m_103119_(this.m_5478_(spear)), false, spear.isFoil());
        // Drawn untinted: all four colour factors are 1.
        this.model.m_7695_(pose, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pose.m_85849_();
        super.m_7392_(spear, yaw, partialTicks, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(SpearEntity spear) {
        // Read on each call, so no new renderer is needed when the value changes. SpearsModTest
        // shows it is false when no config file sets it.
        return SpearsModCommonConfig.CROSS_MODEL.get() ? this.crossTexture : this.texture;
    }
}
