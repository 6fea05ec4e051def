/*
 * Shows a LocalAdditionalInfo item in a SlimPosterThumbCardView: a preview image at a fixed size,
 * the title, the duration as subtitle, and a lock when the item is not available. Unbinding is
 * delegated to the card.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalAdditionalInfo;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterThumbCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.models.content.AdditionalDataInfo;

public final class AdditionalInfoViewPresenter extends BaseCardPresenter {

    public AdditionalInfoViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        SlimPosterThumbCardView viewHolder = new SlimPosterThumbCardView(mContext);
        // Progress is set to 0 once, at creation; binding never changes it.
        viewHolder.setProgress(0);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final LocalAdditionalInfo localAdditionalInfo = (LocalAdditionalInfo) item;
        final SlimPosterThumbCardView slimPosterThumbCardView = (SlimPosterThumbCardView) viewHolder;
        final AdditionalDataInfo additionalDataInfo = localAdditionalInfo.mAdditionalDataInfo;

        final String imageUrl = additionalDataInfo.preview.url;
        // A fixed size segment is appended to the preview URL, so "u" becomes "u/345x194/". A null
        // preview would throw here.
        slimPosterThumbCardView.loadImage(imageUrl + "/345x194/");

        slimPosterThumbCardView.setTitle(additionalDataInfo.title);
        slimPosterThumbCardView.setSubtitle(additionalDataInfo.duration);
        // The card is locked exactly when isAvailable returns false.
        slimPosterThumbCardView.setLocked(!localAdditionalInfo.isAvailable());
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        final SlimPosterThumbCardView poster = (SlimPosterThumbCardView) viewHolder;
        poster.unbind();
    }
}
