/*
 * Turns clicks on the content screen's buttons into screen events. The binding is captured when
 * the listener is built, and each button title is read from it at click time, so the event carries
 * the text shown at that moment.
 */
package ru.valvonex.client.screensimpl.content;

import android.view.View;

import ru.valvonex.client.screensimpl.content.event.FirstButtonSeasonClickEvent;
import ru.valvonex.client.screensimpl.content.event.UpcomingSeriesClickEvent;
import ru.valvonex.client.screensimpl.content.event.WatchWithAdsContentClickEvent;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

public final class ContentScreenButtonClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs
    public final int $id;
    public final ContentScreen screen;

    public final ContentScreenLayoutBinding binding;

    @Override
    public final void onClick(View view) {
        switch ($id) {
            case 0: {
                // A card state marked isFutureFake sends UpcomingSeriesClickEvent. A null card
                // state or any other card state sends WatchWithAdsContentClickEvent with the title
                // of the watch-with-ads button.
                if (this.binding.getContentCardState() != null && this.binding.getContentCardState().isFutureFake) {
                    this.screen.fireEvent(new UpcomingSeriesClickEvent());
                } else {
                    this.screen.fireEvent(new WatchWithAdsContentClickEvent(this.binding.watchWithAdsButton.getTitle()
                            .toString()));
                }
                break;
            }
            default: {
                // Any id other than 0 reports a click on the first season button and passes that
                // button's current title.
                this.screen.fireEvent(new FirstButtonSeasonClickEvent(this.binding.seasonsBlock.seasonFirstButton.getTitle()
                        .toString()));
                break;
            }
        }
    }

    public ContentScreenButtonClickListener(ContentScreen screen, ContentScreenLayoutBinding binding, int $id) {
        this.$id = $id;
        this.screen = screen;
        this.binding = binding;
    }
}
