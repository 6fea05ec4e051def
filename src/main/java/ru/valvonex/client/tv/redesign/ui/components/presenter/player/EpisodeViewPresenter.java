/*
 * Binds video episodes into slim poster thumb cards through the base episode presenter, and
 * supplies a season title as each card's subtitle.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.player;

import android.content.Context;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterThumbCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.BaseEpisodeViewPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.StringResourceWrapper;

public final class EpisodeViewPresenter
    extends BaseEpisodeViewPresenter {

    public EpisodeViewPresenter(final Context context, final StringResourceWrapper strings) {
        super(context, strings);
    }

    @Override
    public void onBindViewHolder(final Object item, final SlimPosterThumbCardView cardView) {
        // The untyped item is cast to Video so that the Video overload does the binding; an item
        // of any other type throws ClassCastException.
        onBindViewHolder((Video) item, cardView);
    }

    @Override
    public CharSequence getSubtitle(final Video item, final String episodeTitle) {
        // The episode title argument is ignored, so the subtitle depends only on the video's
        // season; a new resource wrapper over mContext is built on each call.
        return ContentUtils.getSeasonTitle(item, new ResourcesWrapperImpl(() -> mContext, () -> mContext.getResources()), true);
    }
}
