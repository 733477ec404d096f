// Stand-in of the host (Minecraft 1.20.1), not the host: named values of NBT types: Byte (1),
// Integer (3), String (8), ListTag (9) and CompoundTag (10).
package net.minecraft.nbt;

import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public final class CompoundTag {
    private final Map<String, Object> values = new TreeMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** contains */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** contains a tag of the type; 99 is any number */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        return value != null && (type == 99 ? value instanceof Number : typeOf(value) == type);
    }

    /** getList: the list, or an empty one when absent or of other elements */
    public ListTag m_128437_(String key, int elementType) {
        Object value = values.get(key);
        if (value instanceof ListTag list && list.elementType() == elementType) {
            return list;
        }
        return new ListTag();
    }

    /** getString, or "" */
    public String m_128461_(String key) {
        return values.get(key) instanceof String text ? text : "";
    }

    /** getInt, or 0 */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    /** getBoolean: the byte is not 0 */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number number && number.byteValue() != 0;
    }

    static int typeOf(Object value) {
        return value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8
                : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0;
    }

    static String text(Object value) {
        return value instanceof String ? new JsonPrimitive((String) value).toString()
                : value instanceof Byte ? value + "b" : String.valueOf(value);
    }

    /** The whole tag as text, keys sorted, so equal tags print equal text. */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        values.forEach((key, value) -> joiner.add(key + ":" + text(value)));
        return joiner.toString();
    }
}
