/*
 * Only logs calls; Minecraft's pushes and transforms matrices.
 */
package com.mojang.blaze3d.vertex;

import java.util.*;
// Stand-in for Mojang's pose stack.
public class PoseStack {
    public final List<String> operations = new ArrayList<>();
    public void m_85836_() { operations.add("push"); }
    public void m_85849_() { operations.add("pop"); }
    public void m_252880_(float x, float y, float z) { operations.add("translate " + x + "," + y); }
    public void m_85841_(float x, float y, float z) { operations.add("scale " + x + "," + y); }
}
