/*
 * Declares the presenter contract behind a paged list of collection items: the view reads the
 * title, item count and per-position data, asks for poster images through a callback, and forwards
 * clicks, list-end and back events. Results reach the view through four listeners, each set
 * separately.
 */
package ru.valvonex.client.material.presenter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CollectionListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface CollectionPresenter extends FragmentWithActionBarPresenter {

    boolean isLoading();

    String getTitle();

    /**
     * The per-position methods below take indexes counted against this value.
     */
    int getItemsCount();

    String getItemTitle(int position);

    String getItemRestrictText(int position);

    boolean isShowBadge();

    Drawable getItemBadgeDrawable(Resources resources, int position);

    /**
     * Returns nothing; the image reaches the view through the callback, so it can arrive after
     * this call returns.
     */
    void loadItemPosterImage(int position, ApplyImageToViewCallback applyImageToViewCallback);

    /**
     * Two click entry points: this one gets Resources and the clicked View, the next gets a
     * position and the card view.
     */
    void onItemClick(Resources resources, View v);

    void onItemCardClick(int position, View view);

    void setCollectionListener(CollectionListener collectionListener);

    void setCollectionInfoLoadedListener(CollectionInfoLoadedListener collectionInfoLoadedListener);

    void setCollectionInfosListener(CollectionInfosListener collectionInfosListener);

    void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener);

    void loadItems();

    void onEndReached();

    void showShield(ShieldHolder shield, int resources);

    void onBackPressed();


}
