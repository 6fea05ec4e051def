/*
 * Abstract presenter for the unsubscription gallery dialog, initialized with an
 * UnsubscriptionDialogResult. The view reports collection impressions with item counts, selections
 * and clicks by position, the proceed action with a tracking id, and the back press.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionGalleryView;

public abstract class UnsubscriptionGalleryPresenter extends BasePresenter<UnsubscriptionGalleryView, UnsubscriptionDialogResult> {

    public abstract void onStart();

    public abstract void onCollectionImpression(int collectionPosition, int itemsCount);

    public abstract void onItemSelected(int collectionPosition, int itemPosition);

    public abstract void onItemClicked(int categoryPosition, Object item);

    public abstract void onProceedClicked(String trackingId);

    public abstract void onBackPressed();

}
