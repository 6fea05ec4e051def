/*
 * Adds catalog-grid data to the category page presenter. This includes the catalog title, and
 * per-position item title, age restriction, badge drawable and poster loading. It also provides
 * the item count, the current category and genre, paid-type flags and loading state. The remaining
 * members are scroll and card-click handling, a catalog request taking a limit, and listeners for
 * catalog-updated, catalog-empty and collections-loaded events.
 */
package ru.valvonex.client.material.presenter.catalogpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CatalogUpdatedListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.framework.image.callbacks.ApplyImageToViewCallback;

public interface CatalogPagePresenter extends CategoryPagePresenter {
    String getCatalogTitle();

    String getContentTitle(int position);

    String getContentRestriction(int position);

    int getItemCount();

    int getCategory();

    int getGenre();

    boolean getShowGenreSelector();

    void onCategoryAndGenreSelected(int category, int genre);

    boolean isLoading();

    void onScrollChange();

    Drawable getCardBadgeDrawable(Resources resources, int position);

    boolean isIviPlus();

    boolean isSvodPaidType();

    boolean isIviPlusOrBlockbusters();

    void onCardClick(int positionInGrid, View card);

    void loadPosterImage(int positionInGrid, ApplyImageToViewCallback callback);

    void setCatalogUpdatedListener(CatalogUpdatedListener catalogUpdatedListener);

    void setCatalogEmptyListener(CatalogEmptyListener catalogEmptyListener);

    void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener);

    void requestCatalogInfo(int limit);
}
