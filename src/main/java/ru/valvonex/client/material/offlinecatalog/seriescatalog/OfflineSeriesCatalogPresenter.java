/*
 * Season-based access to a series' downloaded files for the catalog screen. Each per-row call
 * takes a season index plus an item index within that season. Both indexes count positions in the
 * grouped list, not season or episode numbers. The fragment queries it for counts, titles, images,
 * download controls and selection state.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import android.content.res.Resources;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.offlinecatalog.OfflineCatalogContract;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface OfflineSeriesCatalogPresenter extends OfflineCatalogContract.Presenter {
    void updateFiles();

    void setSeasonSelected(int season, boolean isSelected);

    void setItemSelected(int season, int item, boolean isSelected);

    boolean isSeasonSelected(int season);

    void onItemClick(int season, int item);

    String getCompilationTitle();

    int getSeasonsCount();

    int getEpisodesCount(int season);

    String getSeasonTitle(Resources res, int season);

    void onCheckBoxClicked();

    CharSequence getTitle(int season, int item);

    CharSequence getInfoText(Resources res, int season, int item);

    void loadItemImage(int season, int item, ApplyImageToViewCallback apply);

    void applyDownloadControlView(DownloadControlViewBinding downloadControls, int season, int item, VideoDownloadController downloadController);

    boolean isAvailable(int season, int item);

    boolean isSeasonsEmpty();

    boolean isItemSelected(int season, int item);
}
