/*
 * Binds genre models to compact tile cards, setting an icon drawable and the genre title on each.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.catalog;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.TileCompactCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class GenreViewPresenter extends BaseCardPresenter {
    public GenreViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new TileCompactCardView(mContext);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final LocalGenreModel model = (LocalGenreModel) item;
        final TileCompactCardView tileView = (TileCompactCardView) viewHolder;
        // mIcon is read as a drawable resource id and resolved against the presenter's context on
        // every bind.
        tileView.setIcon(ContextCompat.getDrawable(mContext, model.mIcon));
        tileView.setTitle(model.mGenreTitle);
    }
}
