/*
 * Continue-watching card that always uses the content's video thumbnail instead of the poster
 * passed in. On first use it adds a progress bar to the card's parent. It shows season and episode
 * text for compilations and watched-time text otherwise. Content must be a ShortContentInfo or a
 * Video, because the helpers cast anything that is not a ShortContentInfo to Video.
 */
package ru.valvonex.client.tv.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.BaseContent;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;

public class ContinueWatchCardView extends AsyncImageCardView {

    private View mProgressLayout;

    public ContinueWatchCardView(Context context) {
        super(context, R.style.ContinueWatchCardViewStyle);
        setMainImageDimensions(context.getResources().getDimensionPixelSize(R.dimen.tv_image_card_continue_poster_width),
                context.getResources().getDimensionPixelSize(R.dimen.tv_image_card_continue_poster_height));
    }

    @Override
    public void setContent(BaseContent content, String poster) {
        // The poster argument is replaced by the thumbnail taken from the content itself; for a
        // ShortContentInfo that is its nested video's thumbnail.
        super.setContent(content, getThumbPath(content));
        // Like the badge layout, the progress layout is created once and added to the parent, so
        // the card must already be attached.
        if (mProgressLayout == null) {
            mProgressLayout = View.inflate(getContext(), R.layout.tv_continue_watch_time_progress_bar, null);
            ((ViewGroup) getParent()).addView(mProgressLayout);
        }
        final ProgressBar progressBar = (ProgressBar) mProgressLayout.findViewById(R.id.continue_watch_progress_bar);
        if (content.watch_time > 0) {
            // watch_time is divided by 60 into whole minutes, and any value from 1 to 59 counts as
            // 1 minute. For example, watch_time 2700 with duration_minutes 90 gives 45 minutes and
            // progress floor(45/90*100) = 50, while watch_time 30 gives 1 minute and progress
            // floor(1.11) = 1.
            int watchedMinutes = content.watch_time >= 60 ? content.watch_time / 60 : (content.watch_time > 0 ? 1 : 0);
            progressBar.setProgress((int)Math.floor((watchedMinutes / (double)content.duration_minutes) * 100));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // A watch_time of zero or less hides the progress bar.
            progressBar.setVisibility(View.GONE);
        }
    }

    private static String getThumbPath(BaseContent content) {
        return content instanceof ShortContentInfo ? ((ShortContentInfo) content).video.getThumbTv() : ((Video) content).getThumbTv();
    }

    @Override
    protected void setCardText(BaseContent content) {

        final String title;
        final String subtext;

        // Every Video counts as a compilation, whereas a ShortContentInfo counts only when its
        // isCompilation returns true.
        if (isCompilation(content)) {
            title = getTitle(content);
            final int season = getSeason(content);
            final int episode = getEpisode(content);
            // A season of -1 means there is no season, so only the episode number is formatted.
            if (season != -1) {
                subtext = getContext().getString(R.string.season_episode_number, season, episode);
            } else {
                subtext = getContext().getString(R.string.episode_number, episode);
            }
        } else {
            title = content.title;
            // Non-compilations show the watched minutes (watch_time / 60, rounded down) together
            // with the total duration text from BaseUtils.getDeclinatedMinutesText.
            subtext = getContext().getString(R.string.tv_continue_watch_watched_text, content.watch_time / 60,
                    BaseUtils.getDeclinatedMinutesText(content.duration_minutes, getContext()));
        }

        setTitleText(title);
        setContentText(subtext);
    }

    private static int getEpisode(BaseContent content) {
        return content instanceof ShortContentInfo ? ((ShortContentInfo) content).episode : ((Video) content).episode;
    }

    private static int getSeason(BaseContent content) {
        return content instanceof ShortContentInfo ? ((ShortContentInfo) content).season : ((Video) content).season;
    }

    private static String getTitle(BaseContent content) {
        if (content instanceof ShortContentInfo) {
            final ShortContentInfo shortContent = (ShortContentInfo) content;
            // When a compilation title exists, the result is "compilation - title", for example
            // "Show - Pilot"; otherwise it is the title alone.
            return TextUtils.isEmpty(shortContent.compilation_title) ? shortContent.title :
                    (shortContent.compilation_title + " - " + shortContent.title);
        } else {
            return ((Video) content).title;
        }
    }

    private static boolean isCompilation(BaseContent contentInfo) {
        return !(contentInfo instanceof ShortContentInfo) || (((ShortContentInfo) contentInfo).isCompilation());
    }

    @Override
    protected void setBadgeLayoutPadding(View badgeLayout) {
        if (badgeLayout != null) {
            final int left = getContext().getResources().getDimensionPixelSize(R.dimen.tv_image_card_view_badge_left_padding);
            // Uses the same left padding as plain content cards but its own bottom padding
            // resource.
            final int bottom = getContext().getResources().getDimensionPixelSize(R.dimen.tv_continue_card_view_badge_bottom_padding);
            badgeLayout.setPadding(left, 0, 0, bottom);
        }
    }

    @Override
    protected int getEmptyPosterResId() {
        return R.drawable.bg_collection_grid;
    }
}
