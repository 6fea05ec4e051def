/*
 * Binds collection data to slim poster cards. onCreateView builds the card, and onBindViewHolder
 * loads the poster into the card's image view and fills in the title, item count and a fixed
 * subtitle. The item passed to bind must be a CollectionInfo, and the view must be the card made
 * by onCreateView.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.catalog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterBackCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

/**
 * Presenter for catalog collections, drawn as slim poster cards.
 */
public final class CollectionViewPresenter extends BaseCardPresenter {
    public CollectionViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new SlimPosterBackCardView(mContext);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final CollectionInfo collection = (CollectionInfo) item;
        final SlimPosterBackCardView slimPosterBackCardView = (SlimPosterBackCardView) viewHolder;
        // posterUrl stays null when the collection has no poster or the poster path is empty, and
        // the fetcher is still called with that value.
        String posterUrl = null;
        if (collection.poster != null && !TextUtils.isEmpty(collection.poster.path)) {
            posterUrl = collection.poster.path;
        }
        ImageFetcher.getInstance().loadImage(posterUrl, new ApplyImageToViewCallback(slimPosterBackCardView.mBinding.slimPosterBlock.getImageView()));

        slimPosterBackCardView.setTitle(collection.title);
        slimPosterBackCardView.setAmount(collection.catalog_count);
        // The subtitle is the same bundle-type string for every collection, whatever its contents.
        slimPosterBackCardView.setSubtitle(mContext.getString(R.string.type_bundle));
    }
}
