/*
 * Fires the watch click event for one of two buttons, chosen by classId. Value 0 sends
 * WatchContentClickEvent carrying watchButton's current title; any other value sends
 * WatchWithAdsContentClickEvent carrying watchWithAdsSerialButton's title. The title is read from
 * the binding at click time, so it reflects whatever the buttons consumer last set.
 */
package ru.valvonex.client.screensimpl.content;

import android.view.View;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.event.WatchContentClickEvent;
import ru.valvonex.client.screensimpl.content.event.WatchWithAdsContentClickEvent;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

public final class ContentScreenWatchTitleClickListener implements View.OnClickListener {
    public final int classId;
    public final ContentScreen screen;
    public final ContentScreenLayoutBinding binding;

    public ContentScreenWatchTitleClickListener(ContentScreen contentScreen, ContentScreenLayoutBinding contentScreenLayoutBinding, int i) {
        this.classId = i;
        this.screen = contentScreen;
        this.binding = contentScreenLayoutBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ContentScreen contentScreen = this.screen;
                ContentScreenLayoutBinding contentScreenLayoutBinding = this.binding;
                Objects.requireNonNull(contentScreen);
                // The button's title must be non-null at click time, or toString throws a
                // NullPointerException.
                contentScreen.fireEvent(new WatchContentClickEvent(contentScreenLayoutBinding.watchButton.getTitle().toString()));
                return;
            default:
                ContentScreen screen = this.screen;
                ContentScreenLayoutBinding binding = this.binding;
                Objects.requireNonNull(screen);
                // The serial ad button's title is used here; the buttons consumer gives it the
                // same text as watchWithAdsButton.
                screen.fireEvent(new WatchWithAdsContentClickEvent(binding.watchWithAdsSerialButton.getTitle().toString()));
                return;
        }
    }
}
