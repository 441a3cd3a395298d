package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;
// Stand-in for Minecraft's GuiGraphics: keeps a list of what was drawn. A texture that is not on
// the classpath under assets/<ns>/<path> throws, as a missing resource would show in the game.
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }
    public PoseStack m_280168_() { return pose; }
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blit(texture, x, y, width, height); }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { blit(texture, x, y, width, height); }
    private void blit(ResourceLocation texture, int x, int y, int width, int height) {
        if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null) { throw new IllegalStateException("Missing texture " + texture); }
        drawn.add("blit " + texture + " @" + x + "," + y + " " + width + "x" + height);
    }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill @%d,%d %dx%d #%08X", x1, y1, x2 - x1, y2 - y1, color)); }
    public void m_280480_(ItemStack stack, int x, int y) { drawn.add("item " + stack + " @" + x + "," + y); }
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return font.m_272191_(() -> text, x, y, color, shadow, new Matrix4f(), null, Font.DisplayMode.NORMAL, 0, 15728880); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }
    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        lines.forEach(line -> drawn.add("tooltip " + line.getString()));
        image.ifPresent(data -> drawn.add("tooltip " + data));
    }
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        stack.m_41651_(minecraft.f_91074_).forEach(line -> elements.add(Either.left(line)));
        stack.m_150921_().ifPresent(image -> elements.add(1, Either.right(image)));
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        // There is no positioner offset or background here, while the game shifts the tooltip from
        // the cursor and draws its box.
        int lineY = y;
        // Text and images are drawn in one pass in list order, while the game draws every text
        // line and then every image.
        for (Either<FormattedText, TooltipComponent> element : elements) {
            if (element.left().isPresent()) {
                drawn.add("tooltip " + element.left().get().getString());
                font.m_272191_(element.left().get()::getString, x, lineY, 0xFFFFFF, true, new Matrix4f(), null, Font.DisplayMode.NORMAL, 0, 15728880);
                // There is no 2-pixel gap after the first line, which the game adds.
                lineY += 10;
            } else {
                ClientTooltipComponent component = ClientTooltipComponent.m_169950_(element.right().get());
                drawn.add("tooltip " + component.getClass().getSimpleName() + " " + component.m_142069_(font) + "x" + component.m_142103_());
                component.m_142440_(font, x, lineY, new Matrix4f(), new MultiBufferSource.BufferSource());
                component.m_183452_(font, x, lineY, this);
                lineY += component.m_142103_();
            }
        }
    }
}
