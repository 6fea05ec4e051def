/*
 * Fills broad poster cards for the watch-later list: poster, title, metadata, duration and age
 * restriction, an optional paid-type badge and an enabled flag from the LocalWatchLaterModel
 * wrapper. The paid-type badge depends on whether the user had an active subscription when the
 * presenter was built.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.userlists;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.BroadPosterEvenCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchLaterCardPresenter extends BaseCardPresenter {
    private final StringResourceWrapper mStrings;
    /**
     * Read once in the constructor; a subscription bought or lost later is not seen until a new
     * presenter is created.
     */
    private final boolean mHasSubscription;

    public WatchLaterCardPresenter(Context context, StringResourceWrapper strings, UserController userController) {
        super(context);
        mStrings = strings;
        mHasSubscription = userController.hasActiveSubscription();
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        LocalWatchLaterModel localModel = (LocalWatchLaterModel) item;
        BroadPosterEvenCardView cardView = (BroadPosterEvenCardView) viewHolder;
        UserlistContent model = localModel.mModel;
        cardView.loadImage(model.getPosterUrl("/128x196/"));
        cardView.setTitle(model.getContentTitle());
        cardView.setSubtitle(ContentUtils.getMetaInfoWithOneGenreString(mStrings, model));
        cardView.setDetails(ContentUtils.getDurationAndRestrictText(mStrings, model));
        // The paid type is derived from the content and the stored subscription flag; a null
        // result means no badge is set.
        final BindingBroadPosterBlockUtils.PaidType paidType = BindingBroadPosterBlockUtils.getContentBindingPaidType(model, mHasSubscription);
        // With no else branch, a null paid type leaves the badge as the card had it after unbind
        // or creation.
        if (paidType != null) cardView.setTextBadge(paidType.humanName, paidType.style_2);
        // Set in both branches so the enabled state always matches the current item.
        if (localModel.mIsEnabled) cardView.setEnabled(true);
        else cardView.setEnabled(false);
    }

    @Override
    public ViewGroup onCreateView() {
        return new BroadPosterEvenCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        BroadPosterEvenCardView card = (BroadPosterEvenCardView) viewHolder;
        // Cleanup of image and text is delegated to the card's unbind method.
        card.unbind();
    }

}
