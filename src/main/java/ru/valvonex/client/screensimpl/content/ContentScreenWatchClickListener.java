/*
 * Turns clicks on the serial watch button and on the additional materials button into screen
 * events. Each event carries a title read from the captured binding at click time.
 */
package ru.valvonex.client.screensimpl.content;

import android.view.View;

import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonClickEvent;
import ru.valvonex.client.screensimpl.content.event.WatchContentClickEvent;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

public final class ContentScreenWatchClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs
    public final int $id;
    public final ContentScreen screen;

    public final ContentScreenLayoutBinding binding;

    @Override
    public final void onClick(View view) {
        switch ($id) {
            case 0: {
                // An id of 0 reports WatchContentClickEvent with the current title of
                // watchSerialButton.
                this.screen.fireEvent(new WatchContentClickEvent(this.binding.watchSerialButton.getTitle().toString()));
                break;
            }
            default: {
                // Any other id reports AdditionalMaterialsButtonClickEvent. It uses the title text
                // of the additional materials section, not the button's own text.
                this.screen.fireEvent(new AdditionalMaterialsButtonClickEvent(this.binding.additionalMaterials.additionalMaterialsTitle.getText()
                        .toString()));
                break;
            }
        }
    }

    public ContentScreenWatchClickListener(ContentScreen screen, ContentScreenLayoutBinding binding, int $id) {
        this.$id = $id;
        this.screen = screen;
        this.binding = binding;
    }
}
