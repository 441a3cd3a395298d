package net.minecraft.core;

import java.util.*;
// Stand-in for Minecraft's NonNullList.
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E fill;
    private NonNullList(List<E> list, E fill) {
        this.list = list;
        this.fill = fill;
    }
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }
    public static <E> NonNullList<E> m_122780_(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)), fill); }
    public E get(int index) { return list.get(index); }
    /**
     * Null is accepted here and in add, while the game's NonNullList throws on a null value.
     */
    public E set(int index, E value) { return list.set(index, value); }
    public void add(int index, E value) { list.add(index, value); }
    public E remove(int index) { return list.remove(index); }
    public int size() { return list.size(); }
    public void clear() {
        if (fill == null) {
            list.clear();
        } else {
            Collections.fill(list, fill);
        }
    }
}
