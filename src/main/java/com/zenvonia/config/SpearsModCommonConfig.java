/*
 * Builds a Forge config spec in a static initializer: one boolean option, off by default,
 * registered inside a named section.
 */
package com.zenvonia.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class SpearsModCommonConfig
{

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue CROSS_MODEL;

    static
    {
        BUILDER.push("Configs For Simple Spears");

        CROSS_MODEL = BUILDER.comment("if true, enables alternate model for spear").define("Cross Model Enabled", false);

        // pop must close the section opened by push before build turns the builder into SPEC.
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
