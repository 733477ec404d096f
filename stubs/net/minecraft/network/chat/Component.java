// Stand-in of the host (Minecraft 1.20.1), not the host: text components, literal text with
// children, read from and written to JSON through gson.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class Component implements FormattedText {
    private final String text;
    private final List<Component> children;

    private Component(String text, List<Component> children) {
        this.text = text;
        this.children = children;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text, List.of());
    }

    /** empty */
    public static Component m_237119_() {
        return m_237113_("");
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        for (Component child : children) {
            builder.append(child.getString());
        }
        return builder.toString();
    }

    public static final class Serializer {
        private static final TypeAdapter<JsonElement> JSON = new Gson().getAdapter(JsonElement.class);

        private Serializer() {
        }

        /** fromJson: strict JSON; malformed input or an object without text throws. */
        public static Component m_130701_(String json) {
            try {
                JsonReader reader = new JsonReader(new StringReader(json));
                reader.setLenient(false);
                JsonElement element = JSON.read(reader);
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonParseException("Text after the JSON value: " + json);
                }
                return fromElement(element);
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
        }

        /** toJson */
        public static String m_130703_(Component component) {
            return toElement(component).toString();
        }

        private static Component fromElement(JsonElement element) {
            if (element.isJsonPrimitive()) {
                return m_237113_(element.getAsString());
            }
            if (element.isJsonArray() && !element.getAsJsonArray().isEmpty()) {
                // The first element carries the rest as its children.
                JsonArray array = element.getAsJsonArray();
                Component first = fromElement(array.get(0));
                List<Component> children = new ArrayList<>(first.children);
                for (int index = 1; index < array.size(); index++) {
                    children.add(fromElement(array.get(index)));
                }
                return new Component(first.text, children);
            }
            // Only an object with a "text" key is read here, and its style keys such as color or
            // bold are ignored; the game's deserializer also reads translate, score, selector,
            // keybind and nbt components and their style, which this stub rejects with a
            // JsonParseException.
            if (element.isJsonObject() && element.getAsJsonObject().has("text")) {
                JsonObject object = element.getAsJsonObject();
                List<Component> children = new ArrayList<>();
                if (object.has("extra")) {
                    for (JsonElement child : object.getAsJsonArray("extra")) {
                        children.add(fromElement(child));
                    }
                }
                return new Component(object.get("text").getAsString(), children);
            }
            throw new JsonParseException("Not a text component: " + element);
        }

        private static JsonObject toElement(Component component) {
            JsonObject object = new JsonObject();
            object.addProperty("text", component.text);
            if (!component.children.isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component child : component.children) {
                    extra.add(toElement(child));
                }
                object.add("extra", extra);
            }
            return object;
        }
    }
}
