package com.mojang.blaze3d.systems;

// Stand-in for Mojang's render system.
public final class RenderSystem {
    private RenderSystem() {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
