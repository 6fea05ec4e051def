/*
 * Extends the category page contract with a list of cards addressed by an int position.
 * getItemCount gives the count, and each per-card getter and handler takes a position: title,
 * restriction text, badge, poster and click. requestCatalogInfo starts loading and isLoading
 * reports progress. Update, empty and collections-loaded events reach the view through the
 * listeners given to the setters.
 */
package ru.valvonex.client.material.presenter.catalogpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CatalogUpdatedListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface CatalogInfoPagePresenter extends CategoryPagePresenter {
    void onScrollChange();
    String getContentTitle(int position);
    boolean isLoading();
    boolean isShowBadge();
    Drawable getCardBadgeDrawable(Resources resources, int position);
    /**
     * Returns nothing, so the poster reaches the view only through the ApplyImageToViewCallback.
     */
    void loadPosterImage(int position, ApplyImageToViewCallback callback);
    void onCardClick(int position, View v);
    /**
     * Takes an error code with the shield holder, unlike the collections showShield, which takes a
     * collection position and a shield type.
     */
    void showShield(ShieldHolder shieldHolder, int errorCode);
    void requestCatalogInfo();
    /**
     * Overloads the CategoryPagePresenter showCatalogPage: this one takes a whole CatalogInfo
     * instead of a CatalogType and a category id.
     */
    void showCatalogPage(CatalogInfo contentInfo);
    void setCatalogUpdatedListener(CatalogUpdatedListener catalogUpdatedListener);
    void setCatalogEmptyListener(CatalogEmptyListener catalogEmptyListener);
    String getContentRestriction(int position);
    boolean isNeedShowCategoryPage();
    void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener);
    int getItemCount();
}
