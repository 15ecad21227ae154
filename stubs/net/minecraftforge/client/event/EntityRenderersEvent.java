// Stand-in for Forge's EntityRenderersEvent (stubs/): collects the renderers for entity types.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderersEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            providers.put(type, provider);
        }

        /** Stand-in for the game's render dispatcher: renders the entity with the renderer registered for its type and answers the render types drawn. */
        @SuppressWarnings("unchecked")
        public List<RenderType> render(Entity entity) {
            List<RenderType> drawn = new ArrayList<>();
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) providers.get(entity.m_6095_()).create(new EntityRendererProvider.Context());
            // Fixed yaw 0, partial tick 1 and packed light 0; the game passes the entity's values.
            renderer.m_7392_(entity, 0.0F, 1.0F, new PoseStack(), type -> {
                drawn.add(type);
                return new VertexConsumer() {};
            }, 0);
            return drawn;
        }
    }
}
