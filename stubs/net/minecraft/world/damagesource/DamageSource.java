// Stand-in for Minecraft's DamageSource (stubs/).
package net.minecraft.world.damagesource;

public class DamageSource {
}
