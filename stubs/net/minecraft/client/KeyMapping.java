// Stand-in of the host (Minecraft 1.20.1 with Forge), not the host: a named key binding that
// counts clicks while its conflict context is active.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public final class KeyMapping {
    private final String name;
    private final IKeyConflictContext context;
    private final InputConstants.Key key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode,
                      String category) {
        this.name = name;
        this.context = context;
        this.key = new InputConstants.Key(type, keyCode);
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    /** consumeClick: true, and one click fewer, while clicks are pending. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean isActiveAndMatches(InputConstants.Key pressed) {
        return key.equals(pressed) && context.isActive();
    }

    /** The keyboard's part: a press of the key counts one click while the context is active. */
    public boolean click(InputConstants.Key pressed) {
        if (!isActiveAndMatches(pressed)) {
            return false;
        }
        clickCount++;
        return true;
    }
}
