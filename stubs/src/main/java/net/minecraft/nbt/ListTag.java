package net.minecraft.nbt;

import java.util.*;
// Stand-in for Minecraft's list tag (type 9).
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public byte m_7060_() { return 9; }
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
    public CompoundTag m_128728_(int index) { return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public Tag get(int index) { return list.get(index); }
    public Tag set(int index, Tag tag) { return list.set(index, tag); }
    /**
     * Any tag type is accepted, while Minecraft's ListTag throws on one unlike its elements.
     */
    public void add(int index, Tag tag) { list.add(index, tag); }
    public Tag remove(int index) { return list.remove(index); }
    public int size() { return list.size(); }
}
