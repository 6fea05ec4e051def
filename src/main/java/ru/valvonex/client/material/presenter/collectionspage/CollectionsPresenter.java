/*
 * Declares the presenter behind a list of collections, each holding its own items. An item is
 * addressed by a collection position plus a row within that collection. The view sizes its lists
 * with getCollectionsCount and getCollectionItemsCount, then reads titles, badges, restriction
 * text and images for each pair. requestCollections starts loading and isLoading reports progress.
 * Results reach the view through the loaded, updated, all-loaded and catalog-empty listeners given
 * to the setters.
 */
package ru.valvonex.client.material.presenter.collectionspage;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.AllCollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CollectionsUpdatedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface CollectionsPresenter extends FragmentWithActionBarPresenter {

    void requestCollections();
    boolean isLoading();
    String getCollectionTitle(int position);
    int getCollectionsCount();
    String getCollectionItemTitle(int collectionPosition, int rowInCollection);
    boolean isShowBadge();
    Drawable getCollectionItemBadgeDrawable(Resources resources, int collectionPosition, int rowInCollection);
    /**
     * Returns nothing, so the image reaches the view only through the ApplyImageToViewCallback.
     */
    void loadCollectionItemImage(int collectionPosition, int rowInCollection, ApplyImageToViewCallback callback);
    void onScrollCollection(int collectionPosition, int rowInCollection);
    /**
     * Takes the clicked View along with the two positions, so the handler can refer to the tapped
     * item view.
     */
    void onCollectionItemClick(int collectionPosition, int rowInCollection, View v);
    void onCollectionShow(int collectionPosition);
    void setCatalogEmptyListener(CatalogEmptyListener catalogEmptyListener);
    String getCollectionItemRestrictText(int collectionPosition, int rowInCollection);
    void onCollectionButtonMoreClick(int collectionPosition, View v);
    /**
     * Returns a long rather than an int for a collection position, the type a list adapter uses
     * for item ids.
     */
    long getCollectionIdForAdapter(int position);
    int getCollectionItemsCount(int collectionPosition);
    void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener);
    void setCollectionsUpdatedListener(CollectionsUpdatedListener collectionsUpdatedListener);
    <VB extends ViewDataBinding> void setPaidTypeIndex(int collectionPosition);
    void setCategoryAndGenreIds(int catalogId, int[] categoryIds);
    void setGrootBlockId(String blockId);
    void setGrootSectionPosition(int sectionPosition);
    void setAllCollectionsLoadedListener(AllCollectionsLoadedListener allCollectionsLoadedListener);
    /**
     * Takes a collection position and a shield type, unlike the catalog info page version, which
     * takes an error code.
     */
    void showShield(ShieldHolder shieldHolder, int collectionPosition, int shieldType);
}
