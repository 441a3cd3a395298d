package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
// Stand-in for Minecraft's AttributeModifier.
public class AttributeModifier {
    private final String name;
    private final double amount;
    private final Operation operation;
    /**
     * The id is dropped, while Minecraft keeps it and compares modifiers by it.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }
    public String toString() { return name + " " + operation + " " + amount; }
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
