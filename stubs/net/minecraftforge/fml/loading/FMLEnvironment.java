// Stand-in for Forge's FMLEnvironment (stubs/): the stand-in host runs as a client, which also hosts a server level.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed to CLIENT; Forge sets it at launch.
     */
    public static final Dist dist = Dist.CLIENT;
}
