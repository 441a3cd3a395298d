package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;
// Stand-in for Minecraft's Component.
public interface Component extends FormattedText {
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text); }
    static MutableComponent m_237119_() { return m_237113_(""); }
    MutableComponent m_6881_();
    Style m_7383_();
    /**
     * Keeps only the plain text, while Minecraft's sequence carries each part's style.
     */
    default FormattedCharSequence m_7532_() { return this::getString; }
}
