/*
 * Turns each change in the visible range of the additional materials recycler into an
 * AdditionalMaterialsItemsVisibleScreenEvent fired on the content screen. The state and binding
 * are fixed when the listener is built.
 */
package ru.valvonex.client.screensimpl.content;

import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsItemsVisibleScreenEvent;
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;

public final class ContentScreenAdditionalMaterialsVisibleListener implements OnVisibleItemsListener {
    public final ContentScreen screen;
    public final AdditionalMaterialsState state;
    public final ContentScreenLayoutBinding binding;

    @Override
    public final void onVisibleItemsChanged(int firstVisible, int lastVisible, boolean fromScroll) {
        // The event carries the episode list from the captured state, the first and last visible
        // positions, whether the block's root view passes the scroll view's visibility check, and
        // the block title text as it reads at call time.
        screen.fireEvent(new AdditionalMaterialsItemsVisibleScreenEvent(state.episodes, firstVisible, lastVisible,
                binding.scrollView.mViewsVisibility.checkViewVisibility(binding.additionalMaterials.getRoot()),
                binding.additionalMaterials.additionalMaterialsTitle.getText().toString()));
    }

    public ContentScreenAdditionalMaterialsVisibleListener(ContentScreen screen, AdditionalMaterialsState state, ContentScreenLayoutBinding binding) {
        this.screen = screen;
        this.state = state;
        this.binding = binding;
    }
}
