/*
 * Fills broad poster cards from watch-history entries: poster, title, metadata, details and an
 * enabled flag taken from the LocalWatchHistoryModel wrapper. Unbind hands cleanup to the card
 * itself.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.userlists;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchHistoryModel;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.BroadPosterEvenCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.WatchHistoryContent;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchHistoryCardPresenter extends BaseCardPresenter {
    /**
     * Passed to ContentUtils so the subtitle and details text are built from localized strings.
     */
    private final StringResourceWrapper mStrings;

    public WatchHistoryCardPresenter(Context context, StringResourceWrapper strings) {
        super(context);
        mStrings = strings;
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        LocalWatchHistoryModel localModel = (LocalWatchHistoryModel) item;
        BroadPosterEvenCardView cardView = (BroadPosterEvenCardView) viewHolder;
        // The wrapper holds the content in mModel; all text and the poster come from it, while
        // mIsEnabled comes from the wrapper.
        WatchHistoryContent model = localModel.mModel;
        // The "/128x196/" size suffix matches the one the other broad poster presenters use.
        cardView.loadImage(model.getPosterUrl("/128x196/"));
        cardView.setTitle(model.getContentTitle());
        cardView.setSubtitle(ContentUtils.getMetaInfoWithOneGenreString(mStrings, model));
        cardView.setDetails(ContentUtils.getEpisodeSeasonRestrictOrDurationRestrictString(mStrings, model));
        // Both branches set the state explicitly, so a reused card never keeps the enabled state
        // of a previous item.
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
        card.unbind();
    }
}
