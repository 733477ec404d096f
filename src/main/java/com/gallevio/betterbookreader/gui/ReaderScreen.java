/*
 * Shows one book as a zoomable two-page spread and turns mouse, scroll and key input into page,
 * bookmark and zoom actions. A BookSession built from the BookData holds the reading state, and
 * ReaderLayout maps between screen units and canvas units. Each frame draws the background in
 * screen units, then the book, pages, overlay, status and buttons inside the scaled pose, then
 * tooltips. Results from session navigation are returned as the handled flag, so a refused action
 * is reported as unhandled.
 */
package com.gallevio.betterbookreader.gui;

import com.gallevio.betterbookreader.book.BookData;
import com.gallevio.betterbookreader.book.BookSession;
import com.gallevio.betterbookreader.client.BBRKeyMappings;
import com.gallevio.betterbookreader.renderer.BackgroundRenderer;
import com.gallevio.betterbookreader.renderer.BookRenderer;
import com.gallevio.betterbookreader.renderer.ButtonRenderer;
import com.gallevio.betterbookreader.renderer.OverlayRenderer;
import com.gallevio.betterbookreader.renderer.PageRenderer;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public final class ReaderScreen extends Screen {
    private final BookSession session;
    private final ReaderLayout layout = new ReaderLayout();

    private final BackgroundRenderer backgroundRenderer = new BackgroundRenderer();
    private final BookRenderer bookRenderer = new BookRenderer();
    private final PageRenderer pageRenderer = new PageRenderer();
    private final OverlayRenderer overlayRenderer = new OverlayRenderer();
    private final ButtonRenderer buttonRenderer = new ButtonRenderer();

    public ReaderScreen(BookData book) {
        super(Component.m_237113_("Better Book Reader"));
        this.session = new BookSession(book);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        session.tick();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Must run before any toLocalX, toLocalY or push call in this frame, since they read the
        // origin and zoom it sets.
        layout.update(this.f_96543_, this.f_96544_);
        backgroundRenderer.render(graphics, this.f_96543_, this.f_96544_);

        int localMouseX = layout.toLocalX(mouseX);
        int localMouseY = layout.toLocalY(mouseY);
        // Progress is full, 1.0, when no page turn is running.
        float animationProgress = session.isAnimating() ? session.getAnimator().getSmoothProgress() : 1.0F;

        layout.push(graphics);
        bookRenderer.render(graphics);
        pageRenderer.renderHeader(graphics, this.f_96547_, session.getTitle(), session.getAuthor());
        pageRenderer.renderPages(graphics, this.f_96547_, session.getLeftPage(), session.getRightPage());
        overlayRenderer.render(graphics, session.hasBookmark(), animationProgress);
        pageRenderer.renderPageStatus(graphics, this.f_96547_, session.getLeftPageIndex(), session.getRightPageIndex(), session.getTotalPages());
        // Both page buttons show as disabled while an animation runs, even when a page exists in
        // that direction.
        buttonRenderer.render(graphics, this.f_96547_, session.hasPrevious() && !session.isAnimating(), session.hasNext() && !session.isAnimating(), localMouseX, localMouseY);
        layout.pop(graphics);

        // Drawn after pop, so the tooltip sits in unscaled screen units at the real mouse
        // position.
        renderControlTooltip(graphics, mouseX, mouseY, localMouseX, localMouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        int localMouseX = layout.toLocalX(mouseX);
        int localMouseY = layout.toLocalY(mouseY);

        // Earlier checks win where hit areas overlap. The bookmark comes first, then page buttons,
        // then zoom, then the book halves. A click on the bookmark toggles it, with or without one.
        if (overlayRenderer.isBookmarkHovered(localMouseX, localMouseY)) {
            session.toggleBookmark();
            return true;
        }

        // The page buttons return the session result, so a refused turn is reported as unhandled.
        if (buttonRenderer.isPreviousHovered(localMouseX, localMouseY)) {
            return session.previous();
        }

        if (buttonRenderer.isNextHovered(localMouseX, localMouseY)) {
            return session.next();
        }

        if (buttonRenderer.isZoomOutHovered(localMouseX, localMouseY)) {
            // Each step is 0.10, and ReaderLayout clamps it to 0.60 through 1.35. The shown zoom
            // can still be lower on a small screen.
            layout.changeZoom(-0.10F);
            return true;
        }

        if (buttonRenderer.isZoomInHovered(localMouseX, localMouseY)) {
            layout.changeZoom(0.10F);
            return true;
        }

        // Clicking the left half of the book turns back, the right half forward
        if (layout.isInsideBook(mouseX, mouseY)) {
            // isInsideBook takes screen coordinates and converts them itself. With BOOK_WIDTH 344
            // the split is at 172, so local x 0 to 171 turns back and 172 to 343 turns forward.
            if (localMouseX < ReaderLayout.BOOK_WIDTH / 2) {
                return session.previous();
            }
            return session.next();
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // While Screen.m_96637_ is true, the wheel zooms: any positive delta is one 0.10 step in
        // and any negative delta one step out, whatever its size.
        if (Screen.m_96637_()) {
            layout.changeZoom(delta > 0 ? 0.10F : -0.10F);
            return true;
        }

        // Otherwise a positive delta turns back and a negative one turns forward, one turn per
        // event.
        if (delta > 0) {
            return session.previous();
        }
        if (delta < 0) {
            return session.next();
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape is tested before any mapping, so it calls m_7379_ even if a reader key is bound
        // to it.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }

        InputConstants.Key key = InputConstants.m_84827_(keyCode, scanCode);

        // Checks run in this order and the first match wins, so if two mappings share a key only
        // the earlier action happens.
        if (BBRKeyMappings.NEXT_PAGE.isActiveAndMatches(key)) {
            return session.next();
        }

        if (BBRKeyMappings.PREVIOUS_PAGE.isActiveAndMatches(key)) {
            return session.previous();
        }

        if (BBRKeyMappings.FIRST_PAGE.isActiveAndMatches(key)) {
            session.firstPage();
            return true;
        }

        if (BBRKeyMappings.LAST_PAGE.isActiveAndMatches(key)) {
            session.lastPage();
            return true;
        }

        if (BBRKeyMappings.TOGGLE_BOOKMARK.isActiveAndMatches(key)) {
            session.toggleBookmark();
            return true;
        }

        if (BBRKeyMappings.NEXT_BOOKMARK.isActiveAndMatches(key)) {
            return session.jumpToNextBookmark();
        }

        if (BBRKeyMappings.ZOOM_IN.isActiveAndMatches(key)) {
            layout.changeZoom(0.10F);
            return true;
        }

        if (BBRKeyMappings.ZOOM_OUT.isActiveAndMatches(key)) {
            layout.changeZoom(-0.10F);
            return true;
        }

        if (BBRKeyMappings.RESET_ZOOM.isActiveAndMatches(key)) {
            layout.resetZoom();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Hit tests use canvas units and placement uses screen units. The order matches the click
     * handler, so the tooltip names the action a click would take, and the page buttons and book
     * halves get none.
     */
    private void renderControlTooltip(GuiGraphics graphics, int mouseX, int mouseY, int localMouseX, int localMouseY) {
        if (overlayRenderer.isBookmarkHovered(localMouseX, localMouseY)) {
            graphics.m_280557_(this.f_96547_, Component.m_237113_(session.hasBookmark() ? "Remove bookmark" : "Add bookmark"), mouseX, mouseY);
        } else if (buttonRenderer.isZoomOutHovered(localMouseX, localMouseY)) {
            graphics.m_280557_(this.f_96547_, Component.m_237113_("Zoom out"), mouseX, mouseY);
        } else if (buttonRenderer.isZoomInHovered(localMouseX, localMouseY)) {
            graphics.m_280557_(this.f_96547_, Component.m_237113_("Zoom in"), mouseX, mouseY);
        }
    }
}
