/*
 * Declares the presenter for a set of promos. Setters give it a promo type, a block id and a
 * PromosUpdatedListener that receives results, and requestPromos starts loading. Each promo is
 * addressed by position for restriction text, selection, clicks and image loading.
 * canAutoScrollToNextPromo decides, per position, whether the view may advance.
 */
package ru.valvonex.client.material.presenter.collectionspage;

import android.content.res.Resources;
import android.widget.ImageView;

import ru.valvonex.client.material.listeners.PromosUpdatedListener;
import ru.valvonex.client.material.presenter.MainActivityPresenter;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.tools.imagefetcher.OnApplyImageListener;

public interface PromoPresenter extends MainActivityPresenter {
    void requestPromos();
    int getPromosCount();
    void setPromoType(CatalogType promoType);
    void setGrootBlockId(String blockId);
    void setPromosUpdatedListener(PromosUpdatedListener promosUpdatedListener);
    String getPromoRestrictText(int position);
    void onPromoSelected(int position);
    void onPromoItemClick(int position);
    /**
     * Takes the target ImageView and an OnApplyImageListener, unlike the other loaders here, which
     * use a callback.
     */
    void loadPromoItemImage(Resources resources, int position, ImageView imageView, OnApplyImageListener onApplyImageListener);
    boolean canAutoScrollToNextPromo(int position);
}
