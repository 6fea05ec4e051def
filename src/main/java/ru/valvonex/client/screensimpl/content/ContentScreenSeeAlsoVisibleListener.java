/*
 * Fires SeeAlsoItemsVisibleScreenEvent on the content screen whenever the visible item range of
 * the see-also list changes.
 */
package ru.valvonex.client.screensimpl.content;

import ru.valvonex.client.screensimpl.content.event.SeeAlsoItemsVisibleScreenEvent;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;

public final class ContentScreenSeeAlsoVisibleListener implements OnVisibleItemsListener {
    public final ContentScreen screen;

    @Override
    public final void onVisibleItemsChanged(int firstVisible, int lastVisible, boolean fromScroll) {
        final ContentScreenLayoutBinding binding = screen.getLayoutBinding();
        // The event carries the first and last visible positions, whether the see-also list passes
        // the screen's visibility check, and the current section title text. All of these are read
        // from the binding at call time.
        screen.fireEvent(new SeeAlsoItemsVisibleScreenEvent(firstVisible,
                lastVisible,
                screen.checkViewVisibility(binding.seeAlsoList),
                binding.seeAlsoTitle.getText().toString()));
    }

    public ContentScreenSeeAlsoVisibleListener(ContentScreen screen) {
        this.screen = screen;
    }
}
