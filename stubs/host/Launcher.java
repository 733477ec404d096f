// Stand-in of the host (Minecraft 1.20.1 with Forge), not the host: loads the mod as the loader
// does and drives it as the client would, from commands read one a line (see the README).
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import org.lwjgl.glfw.GLFW;

public final class Launcher {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]*)\"");
    private static final PrintStream NOWHERE = new PrintStream(OutputStream.nullOutputStream());

    private final PrintStream out;
    private final Minecraft client = new Minecraft();
    private final Map<Bus, List<Method>> buses = new EnumMap<>(Bus.class);
    private final Map<String, String> translations;
    private double mouseX;
    private double mouseY;

    /** Loads the mod from the class path, registers its client subscribers and makes a player. */
    public Launcher(PrintStream out) throws Exception {
        this.out = out;
        ClassLoader loader = Launcher.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        Set<String> modIds = modIds(toml);
        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            // Forge finds subscribers by reading the mod file's annotations. Here every class
            // under the folder that holds META-INF is loaded by reflection, without being
            // initialized.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && modIds.contains(c.getAnnotation(Mod.class).value()))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class has a modId of mods.toml: " + modIds));
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getDeclaredConstructor().newInstance();
        out.println("Loaded mod " + modId + " (" + modClass.getName() + ")");

        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId)
                    || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                continue;
            }
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    buses.computeIfAbsent(subscriber.bus(), bus -> new ArrayList<>()).add(method);
                    out.println("Registered " + type.getSimpleName() + "." + method.getName() + " on the " + subscriber.bus() + " bus");
                }
            }
        }
        translations = translations(loader, "assets/" + modId + "/lang/en_us.json");
        post(Bus.MOD, new RegisterKeyMappingsEvent(client.keyMappings));
        client.f_91074_ = new LocalPlayer();
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            launcher.run(line);
        }
    }

    /** Runs one command and says on the output what happened. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (line.isBlank() || words[0].startsWith("#")) {
            return;
        }
        out.println("> " + line.trim());
        try {
            switch (words[0]) {
                case "hold" -> hold(words[1], words[2]);
                case "key" -> key(words[1]);
                case "ctrl" -> {
                    client.controlDown = switch (words[1]) {
                        case "on" -> true;
                        case "off" -> false;
                        default -> throw new IllegalArgumentException("ctrl takes on or off");
                    };
                    out.println("Control " + (client.controlDown ? "held" : "released"));
                }
                case "move" -> {
                    moveMouse(words);
                    out.println("Mouse at " + words[1] + "," + words[2]);
                }
                case "click" -> {
                    moveMouse(words);
                    mouseInput("Click", screen -> screen.m_6375_(mouseX, mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT));
                }
                case "scroll" -> {
                    double delta = Double.parseDouble(words[3]);
                    moveMouse(words);
                    mouseInput("Scroll by " + words[3], screen -> screen.m_6050_(mouseX, mouseY, delta));
                }
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "render" -> render();
                case "size" -> {
                    client.guiWidth = Integer.parseInt(words[1]);
                    client.guiHeight = Integer.parseInt(words[2]);
                    if (client.f_91080_ != null) {
                        client.m_91152_(client.f_91080_);
                    }
                    out.println("Window " + client.guiWidth + "x" + client.guiHeight);
                }
                case "controls" -> {
                    for (KeyMapping mapping : client.keyMappings) {
                        out.println(translate(mapping.getCategory()) + ": " + translate(mapping.getName())
                                + " = key " + mapping.getKey().code());
                    }
                }
                case "screen" -> out.println("Screen: " + screenName());
                default -> out.println("Unknown command: " + words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IllegalStateException | JsonParseException
                 | IOException e) {
            out.println("Bad argument: " + e);
        }
    }

    private void hold(String hand, String file) throws IOException {
        ItemStack stack = ItemStack.EMPTY;
        if (!file.equals("none")) {
            // The book's NBT: strings, numbers as ints, booleans as bytes and lists of strings.
            CompoundTag tag = new CompoundTag();
            JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject()
                    .entrySet().forEach(entry -> tag.put(entry.getKey(), nbt(entry.getValue())));
            stack = new ItemStack(Items.f_42615_, tag);
        }
        switch (hand) {
            case "main" -> client.f_91074_.mainHand = stack;
            case "off" -> client.f_91074_.offHand = stack;
            default -> throw new IllegalArgumentException("hold takes main or off");
        }
        out.println("Holding " + (stack.m_41619_() ? "nothing" : stack.m_41720_() + " from " + file) + " in the " + hand + " hand");
    }

    private static Object nbt(JsonElement value) {
        if (value.isJsonArray()) {
            ListTag list = new ListTag();
            value.getAsJsonArray().forEach(element -> list.add(element.getAsString()));
            return list;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return (byte) (primitive.getAsBoolean() ? 1 : 0);
        }
        if (primitive.isNumber()) {
            return primitive.getAsInt();
        }
        return primitive.getAsString();
    }

    private void key(String name) {
        int code = name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name);
        Screen screen = client.f_91080_;
        if (screen != null) {
            // The scan code is always 0 here, unlike the real keyboard handler, which passes the
            // code the keyboard reports.
            boolean handled = screen.m_7933_(code, 0, client.controlDown ? GLFW.GLFW_MOD_CONTROL : 0);
            out.println("Key " + code + (handled ? " handled" : " not handled") + "; screen: " + screenName());
            return;
        }
        // With no screen open, the keyboard clicks the key mappings bound to the key.
        InputConstants.Key key = InputConstants.m_84827_(code, 0);
        List<String> clicked = client.keyMappings.stream().filter(mapping -> mapping.click(key))
                .map(KeyMapping::getName).toList();
        out.println("Key " + code + " clicks " + (clicked.isEmpty() ? "no key mapping" : String.join(", ", clicked)));
    }

    private void moveMouse(String[] words) {
        mouseX = Double.parseDouble(words[1]);
        mouseY = Double.parseDouble(words[2]);
    }

    private void mouseInput(String what, Predicate<Screen> handler) {
        Screen screen = client.f_91080_;
        if (screen == null) {
            out.println(what + ": no screen open");
            return;
        }
        // The client draws a frame between inputs, unseen here.
        screen.m_88315_(new GuiGraphics(NOWHERE), (int) mouseX, (int) mouseY, 0.0F);
        out.println(what + (handler.test(screen) ? " handled" : " not handled") + " at " + (int) mouseX + "," + (int) mouseY);
    }

    private void tick(int count) {
        for (int index = 0; index < count; index++) {
            post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            if (client.f_91080_ != null) {
                client.f_91080_.m_86600_();
            }
            post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        out.println("Ticked " + count + "; screen: " + screenName());
    }

    private void render() {
        Screen screen = client.f_91080_;
        if (screen == null) {
            out.println("No screen open");
            return;
        }
        out.println("Frame of " + screenName() + " at " + screen.f_96543_ + "x" + screen.f_96544_
                + ", mouse at " + (int) mouseX + "," + (int) mouseY);
        // The partial tick is always 0.0F here, where the client passes the fraction of the
        // current tick that has passed.
        screen.m_88315_(new GuiGraphics(out), (int) mouseX, (int) mouseY, 0.0F);
        out.println("End of frame");
    }

    private String screenName() {
        Screen screen = client.f_91080_;
        return screen == null ? "none" : screen.getClass().getSimpleName()
                + (screen.m_7043_() ? " (pauses the game)" : " (the game runs on)");
    }

    private void post(Bus bus, Object event) {
        for (Method method : buses.getOrDefault(bus, List.of())) {
            // Handlers are matched only by their single parameter type and run in reflection
            // order. Forge's event bus also applies priority and cancellation, which this loop
            // ignores.
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Handler " + method + " failed", e.getCause());
                }
            }
        }
    }

    private String translate(String key) {
        return translations.getOrDefault(key, key);
    }

    private static Set<String> modIds(URL toml) throws IOException {
        Set<String> ids = new HashSet<>();
        boolean inMods = false;
        try (InputStream in = toml.openStream()) {
            // Unlike Forge's TOML parser, this scan finds a mod id only when modId = "..." starts
            // a trimmed line under a header written exactly as [[mods]].
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String text = line.trim();
                Matcher matcher = MOD_ID.matcher(text);
                if (text.startsWith("[")) {
                    inMods = text.equals("[[mods]]");
                } else if (inMods && matcher.lookingAt()) {
                    ids.add(matcher.group(1));
                }
            }
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> translations(ClassLoader loader, String path) throws IOException {
        try (InputStream in = loader.getResourceAsStream(path)) {
            return in == null ? Map.of()
                    : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        }
    }
}
