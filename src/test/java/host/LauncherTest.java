/*
 * Runs the mod end to end through the host Launcher. Each test builds a fresh Launcher that prints
 * to a byte buffer, feeds it text commands and checks the printed lines. run empties the buffer
 * first, so it returns only its own commands' output, and open holds a book, presses V and ticks
 * so that the reader is open. Books come from the sample file or from JSON written into a per-test
 * temporary folder.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallevio.betterbookreader.renderer.ReaderTextures;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the launcher loads and drives it, on the five-page sample book. */
class LauncherTest {
    /**
     * A relative path, which the Launcher reads from the working directory.
     */
    private static final String SAMPLE = "stubs/sample-book.json";

    /**
     * Holds the constructor's loading messages until the first run call resets it.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Launcher launcher;

    @TempDir
    Path folder;

    @BeforeEach
    void load() throws Exception {
        // A new Launcher per test loads the mod again and starts with no screen open.
        launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
    }

    private String run(String... commands) {
        bytes.reset();
        for (String command : commands) {
            launcher.run(command);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private String open(String file) {
        return run("hold main " + file, "key V", "tick");
    }

    private String book(String name, String json) throws IOException {
        // Writes the JSON into the temporary folder and returns its path for a hold command.
        return Files.writeString(folder.resolve(name), json).toString();
    }

    @Test
    void loadsTheModAndItsClientSubscribers() {
        // This is read before any run call, so the buffer still holds what the constructor printed
        // while loading.
        String loaded = bytes.toString(StandardCharsets.UTF_8);
        assertTrue(loaded.contains("Loaded mod betterbookreader (com.gallevio.betterbookreader.BetterBookReader)"));
        assertTrue(loaded.contains("Registered ReaderClientSetup.registerKeys on the MOD bus"));
        assertTrue(loaded.contains("Registered ReaderClientEvents.clientTick on the FORGE bus"));
    }

    @Test
    void registersTheTenKeyMappingsWithTheirNames() {
        // The first line echoes the command and is skipped. Each remaining line ends with the
        // mapping's key code.
        List<String> lines = run("controls").lines().skip(1).toList();
        // 86 and 77 are the letters V and M, and 46, 61, 45 and 48 are the characters . = - 0, as
        // key commands send them. The tests below use 262 and 263 to turn forward and back and 268
        // and 269 to jump to the first and last spread.
        assertEquals(List.of("86", "262", "263", "268", "269", "77", "46", "61", "45", "48"),
                lines.stream().map(line -> line.substring(line.lastIndexOf(' ') + 1)).toList());
        assertTrue(lines.stream().allMatch(Pattern.compile("Better Book Reader: [A-Z][a-z ]+ = key \\d+").asMatchPredicate()));
    }

    @Test
    void vOpensTheReaderOnAHeldWrittenBook() throws IOException {
        // With nothing held, V opens no screen, but a book in the off hand is enough.
        assertTrue(run("key V", "tick").endsWith("screen: none\n"));
        assertTrue(run("hold off " + SAMPLE, "key V", "tick").endsWith("screen: ReaderScreen (the game runs on)\n"));

        // Key 256 closes the sample first, so that V opens the main-hand book with its own title.
        run("key 256", "hold main " + book("main.json", "{\"title\":\"Main hand\",\"pages\":[\"x\"]}"), "key V", "tick");
        assertTrue(run("render").contains("text \"Main hand\""));
    }

    @Test
    void drawsTheReader() throws Exception {
        open(SAMPLE);
        String frame = run("render");
        // Expected lines at the default 854x480 window and zoom 1. Page text starts 11 pixels
        // right of and 14 below each page's corner. The buttons texture has 20-pixel rows: the
        // previous button is drawn from row 40 on the first spread and the next button from row 0.
        for (String line : List.of(
                "blit betterbookreader:textures/gui/background.png (1254x1254) at 0,0 size 854x480",
                "fill at 0,0 size 854x480 #3A000000",
                "blit betterbookreader:textures/gui/shadow.png (344x212) at 255,127 size 344x212",
                "blit betterbookreader:textures/gui/frame.png (344x212) at 255,127 size 344x212",
                "blit betterbookreader:textures/gui/spine.png (10x178) at 422,145",
                "blit betterbookreader:textures/gui/left_page.png (148x178) at 267,145",
                "blit betterbookreader:textures/gui/right_page.png (148x178) at 439,145",
                "text \"A Field Guide to the Overworld\" at 337,103",
                "text \"by Steve\"",
                "text \"Chapter one. Birch\" at 278,159",
                "text \"Chapter two. Deserts\" at 450,159",
                "text \"Pages 1-2 / 5\"",
                "blit betterbookreader:textures/gui/buttons.png (72x60) at 303,359 size 72x20 from 0,40",
                "blit betterbookreader:textures/gui/buttons.png (72x60) at 479,359 size 72x20 from 0,0")) {
            assertTrue(frame.contains(line), line);
        }
        // Hovering over the next button switches it to row 20.
        assertTrue(run("move 500 369", "render").contains("at 479,359 size 72x20 from 0,20"));
        assertTrue(run("move 575 365", "render").contains("tooltip \"Zoom in\" at 575,365"));
        // Three ticks into a turn, the frame includes a 320x178 fill over the pages, whose color
        // is not checked.
        assertTrue(run("click 500 200", "tick 3", "render").contains("fill at 267,133 size 320x178 #"));
        // Key 269 goes to the last spread at once, which with five pages holds page 5 alone.
        assertTrue(run("key 269", "render").contains("text \"Page 5 / 5\""));

        // Every public static ResourceLocation in ReaderTextures must exist as a resource on the
        // test class path.
        for (Field field : ReaderTextures.class.getFields()) {
            if (field.get(null) instanceof ResourceLocation texture) {
                assertNotNull(getClass().getClassLoader().getResource(texture.assetPath()), texture.toString());
            }
        }

        run("key 256");
        // A 50-character title is drawn cut to 39 characters, and an empty pages list shows No
        // pages.
        open(book("long.json", "{\"title\":\"" + "t".repeat(50) + "\",\"pages\":[]}"));
        frame = run("render");
        assertTrue(frame.contains("text \"" + "t".repeat(39) + "\""));
        assertTrue(frame.contains("text \"No pages\""));
        run("key 256");
        // A blank title falls back to Untitled Book. The 80 words on one stored page come out as
        // 15 drawn lines starting with word.
        open(book("untitled.json", "{\"title\":\" \",\"pages\":[\"" + "word ".repeat(80) + "\"]}"));
        frame = run("render");
        assertTrue(frame.contains("text \"Untitled Book\""));
        assertEquals(15, frame.lines().filter(line -> line.startsWith("text \"word")).count());
    }

    @Test
    void turnsPagesFromClicksKeysAndTheWheel() {
        open(SAMPLE);
        // A click on the right page starts a turn. A second click during that turn is refused.
        assertTrue(run("click 500 200").contains("Click handled"));
        assertTrue(run("click 500 200").contains("Click not handled"));
        // After five ticks the reader still shows 1-2, and the sixth brings 3-4.
        assertTrue(run("tick 5", "render").contains("Pages 1-2 / 5"));
        assertTrue(run("tick", "render").contains("Pages 3-4 / 5"));
        assertTrue(run("key 262", "tick 6", "render").contains("Page 5 / 5"));
        assertTrue(run("key 262").contains("not handled"));
        // Wheel delta 1 turns back and -1 turns forward. A click on the left page turns back, and
        // the buttons at x 500 and x 330 near y 369 turn forward and back.
        assertTrue(run("scroll 427 240 1", "tick 6", "render").contains("Pages 3-4 / 5"));
        assertTrue(run("click 300 200", "tick 6", "render").contains("Pages 1-2 / 5"));
        assertTrue(run("click 500 369", "tick 6", "render").contains("Pages 3-4 / 5"));
        assertTrue(run("click 330 369", "tick 6", "render").contains("Pages 1-2 / 5"));
        assertTrue(run("scroll 427 240 -1", "tick 6", "render").contains("Pages 3-4 / 5"));
        assertTrue(run("key 263", "tick 6", "render").contains("Pages 1-2 / 5"));
    }

    @Test
    void homeAndEndJumpToTheEnds() {
        open(SAMPLE);
        assertTrue(run("key 269", "render").contains("Page 5 / 5"));
        assertTrue(run("key 268", "render").contains("Pages 1-2 / 5"));
        // End during a running turn jumps at once, and the six later ticks leave the reader on the
        // last spread.
        assertTrue(run("click 500 200", "key 269", "tick 6", "render").contains("Page 5 / 5"));
    }

    @Test
    void bookmarksAreToggledFollowedAndKept() {
        open(SAMPLE);
        // M bookmarks spread 1-2, and on 3-4 no bookmark is drawn. The period key then jumps back
        // to the bookmark.
        run("key M", "key 262", "tick 6");
        assertFalse(run("render").contains("bookmark.png"));
        assertTrue(run("key .", "render").contains("Pages 1-2 / 5"));
        run("key 256");
        open(SAMPLE);
        // After closing and reopening the same file, the bookmark is still drawn at 567,129.
        assertTrue(run("render").contains("blit betterbookreader:textures/gui/bookmark.png (16x48) at 567,129"));
        // Clicking the ribbon removes the bookmark, and clicking again puts it back.
        assertTrue(run("click 570 135").contains("Click handled"));
        assertFalse(run("render").contains("bookmark.png"));
        assertTrue(run("click 570 135", "render").contains("bookmark.png (16x48) at 567,129"));
    }

    @Test
    void zoomsWithinItsRangeAndTheWindow() {
        open(SAMPLE);
        // Four presses of = stop at the 1.35 limit: 344 and 212 times 1.35 round to 464x286.
        assertTrue(run("key =", "key =", "key =", "key =", "render").contains("frame.png (344x212) at 195,88 size 464x286"));
        // This button lowers the zoom one 0.1 step to 1.25, giving 430x265.
        assertTrue(run("click 225 410", "render").contains("frame.png (344x212) at 212,99 size 430x265"));
        assertTrue(run("key 0", "render").contains("frame.png (344x212) at 255,127 size 344x212"));
        // With Control held the wheel zooms instead of turning pages: one step up from 1.0 gives
        // 1.1, which is 378x233.
        assertTrue(run("ctrl on", "scroll 427 240 1", "ctrl off", "render").contains("size 378x233"));
        // Six presses of - from 1.1 stop at the 0.60 floor, which is 206x127.
        assertTrue(run("key -", "key -", "key -", "key -", "key -", "key -", "render").contains("size 206x127"));
        // After the reset, a 400x300 window shrinks the zoom to 300/306, which is 337x208.
        assertTrue(run("key 0", "size 400 300", "render").contains("size 337x208"));
    }

    @Test
    void escapeClosesTheReader() {
        // The reader does not pause the game, and key 256 closes it.
        assertTrue(open(SAMPLE).endsWith("screen: ReaderScreen (the game runs on)\n"));
        assertTrue(run("key 256").endsWith("screen: none\n"));
    }
}
