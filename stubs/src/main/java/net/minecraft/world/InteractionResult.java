package net.minecraft.world;

// Stand-in for Minecraft's InteractionResult.
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;
    public static InteractionResult m_19078_(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }
}
