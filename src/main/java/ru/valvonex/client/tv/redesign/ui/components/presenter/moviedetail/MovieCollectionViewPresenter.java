/*
 * Renders a CollectionInfo in a SlimPosterCollectionCardView with its images, title, item count
 * and a pluralized count subtitle. Unbinding is delegated to the card's unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterCollectionCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.models.content.CollectionInfo;

public final class MovieCollectionViewPresenter extends BaseCardPresenter {
    public MovieCollectionViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new SlimPosterCollectionCardView(mContext);
    }

    @Override
    public void onBindViewHolder(Object item, final ViewGroup viewHolder) {
        final CollectionInfo collection = (CollectionInfo) item;

        final SlimPosterCollectionCardView cardView = (SlimPosterCollectionCardView) viewHolder;
        cardView.loadImages(collection.getImage());
        cardView.setTitle(collection.title);
        // catalog_count is used both as the raw amount and as the plural selector below.
        cardView.setAmount(collection.catalog_count);

        // getQuantityString picks the plural form for catalog_count under the current locale's
        // rules and formats the same number into it. For example, counts 1 and 5 can give
        // different word forms.
        cardView.setSubtitle(mContext.getResources().getQuantityString(
                R.plurals.films, collection.catalog_count, collection.catalog_count));
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        ((SlimPosterCollectionCardView) viewHolder).unbind();
    }
}
