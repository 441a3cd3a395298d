package net.minecraft.util;

import java.util.Random;
// Stand-in for Minecraft's RandomSource.
public interface RandomSource {
    int m_188503_(int bound);
    float m_188501_();
    static RandomSource m_216335_(long seed) { return of(new Random(seed)); }
    static RandomSource m_216327_() { return of(new Random()); }
    private static RandomSource of(Random random) {
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public float m_188501_() { return random.nextFloat(); }
        };
    }
}
