/*
 * Defines what the season download dialog adapter asks of its presenter: the row count, a title
 * per position, and the step that applies a position's state to a control view through its
 * SeasonDownloadController. Because it extends the controller's listener, the same presenter
 * object can also receive each controller's events.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.content.res.Resources;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;

public interface SeasonDownloadDialogPresenter extends SeasonDownloadController.SeasonDownloadControlViewListener {
    int getItemsCount();

    CharSequence getTitle(Resources res, int position);

    void applySeasonDownloadControlView(DownloadControlViewBinding controlView, SeasonDownloadController viewDrawer, int position);
}
