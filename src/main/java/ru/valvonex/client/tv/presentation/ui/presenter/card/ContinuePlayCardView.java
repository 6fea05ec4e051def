/*
 * Continue-watching card that adds a progress bar to the base card. setContent replaces the
 * caller's image with the content's TV thumbnail, then resets the progress bar and applies the new
 * progress. setCardText builds the subtitle from season and episode for compilations, or from
 * watched and total minutes otherwise.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.card;

import ru.valvonex.client.R;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ViewUtils;

public final class ContinuePlayCardView extends BaseImageCardView {

    private ProgressBar mProgressBar;

    public ContinuePlayCardView(Context context, boolean isPaywall) {
        super(context, isPaywall);
    }

    @Override
    public View init() {
        final View view = super.init();
        // Looked up only after super.init, since mLayoutView exists only once the base class has
        // inflated the layout.
        mProgressBar = mLayoutView.findViewById(R.id.continue_play_progress);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.card_continue_play;
    }

    @Override
    public void setContent(IContent content, String poster) {
        // The poster argument is discarded: this card always loads the thumbnail URL, so the
        // caller's choice of poster or thumbnail has no effect.
        super.setContent(content, content.getThumbUrl(ContentUtils.THUMB_SUFFIX_TV));
        // Starts from zero so that a reused card does not carry over the previous item's bar value
        // before this content's progress is applied.
        mProgressBar.setProgress(0);
        // The bar stays shown, as on the other continue-play card (ContinuePlayPresenterImpl).
        ContentUtils.applyContinuePlayProgress(content, mProgressBar, false);
    }

    @Override
    protected void setCardText(IContent content) {
        final Context context = mContext;
        String subtitleText;
        // Example: season 2, episode 5 fills the first format with "2" and "5", while season -1,
        // episode 5 uses the episode-only format with "5".
        if (content.isCompilation()) {
            final int season = content.getSeason();
            final int episode = content.getEpisode();

            // season is -1 when the episode has no season
            if (season != -1) {
                subtitleText = context.getString(R.string.continue_play_subtitle_text,
                        String.valueOf(season),
                        String.valueOf(episode));
            } else {
                subtitleText = context.getString(R.string.continue_play_subtitle_text_2,
                        String.valueOf(episode));
            }

        } else {
            // Example: 30 minutes played of 90 fills the format with "30" and "90", and the unit
            // word is the plural form the locale picks for 90.
            final int durationMinutes = content.getDurationMinutes();

            subtitleText = context.getResources().getString(
                    R.string.continue_play_subtitle_text_3,
                    String.valueOf(ContentUtils.getPlayTimeMinutes(content)),
                    String.valueOf(durationMinutes),
                    context.getResources().getQuantityString(R.plurals.continue_play, durationMinutes));
        }

        mTextView.setText(content.getTitle());
        mTextViewSubtitle.setText(subtitleText);
        // Made visible on each bind, since this card always fills a subtitle.
        ViewUtils.setViewVisible(mTextViewSubtitle, true, View.GONE);
    }
}
