/*
 * Presenter contract shared by user-list screens, since the history, purchases and queue factories
 * all return it. Rows are read by position through title, description, badge, restriction and
 * image getters. reloadPages and requestData drive loading, and progress is reported through the
 * CollectionsLoadedListener, OnUpdateListListener and ReadyToUpdateDataListener. It is also the
 * listener for season and video download-control views, and it supports a selection mode in which
 * items are marked by position and removed together.
 */
package ru.valvonex.client.material.presenter.userlist;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.view.widget.downloadcontroller.BaseDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface UserlistPresenter extends FragmentWithActionBarPresenter, SeasonDownloadController.SeasonDownloadControlViewListener, VideoDownloadController.VideoDownloadControlViewListener {
    void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener);

    boolean isLoading();

    int getItemsCount();

    String getItemTitle(Resources res, int position);

    String getDescriptionText(Resources res, int position);
    Drawable getItemBadgeDrawable(Resources res, int position);
    String getItemRestrictText(int position);
    void loadItemImage(int position, ApplyImageToViewCallback applyImageCallback);

    void onItemClick(int position, View view);

    void setOnUpdateListListener(OnUpdateListListener onUpdateListListener);

    void setReadyToUpdateDataListener(ReadyToUpdateDataListener readyToUpdateDataListener);

    void reloadPages();

    void requestData();

    void onContextPopupItemClicked(int index);

    /**
     * Binds a download-control view to the row at this position; releaseDownloadControlView later
     * takes the controller back.
     */
    void applySeasonDownloadControlView(DownloadControlViewBinding downloadControlView, SeasonDownloadController seasonDownloadController, int position);

    void applyVideoDownloadControlView(DownloadControlViewBinding downloadControlView, VideoDownloadController videoDownloadController, int position);
    void releaseDownloadControlView(BaseDownloadController controller);

    boolean isShowDownloadControlView$134632();

    boolean isModifiable();

    boolean isInSelectionMode();

    void setSelectionChangedListener(SelectionChangedListener selectionChangedListener);

    boolean isPurchaseSeason(int position);

    boolean isItemSelected(int position);

    void setItemSelected(int position, boolean selected);

    /**
     * In selection mode, isItemSelected reads and setItemSelected changes each position's mark,
     * and onRemoveSelectedItemsClick acts on the marked set.
     */
    void setSelectionMode(boolean selectionMode);

    void onRemoveSelectedItemsClick();
}
