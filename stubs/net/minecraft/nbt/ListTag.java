// Stand-in of the host (Minecraft 1.20.1), not the host: a list of NBT values of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public final class ListTag {
    private final List<Object> values = new ArrayList<>();

    public void add(Object value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    /** getString: the string at the index, or "" */
    public String m_128778_(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof String text ? text : "";
    }

    int elementType() {
        return values.isEmpty() ? 0 : CompoundTag.typeOf(values.get(0));
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        values.forEach(value -> joiner.add(CompoundTag.text(value)));
        return joiner.toString();
    }
}
