/*
 * Stacks two episode cells vertically, each inflated from a layout, and fills them from up to two
 * Video objects. Built with the content and a current video, it gives the cell whose id matches
 * that video its own background color, and colors other cells by whether their video has free
 * access. It loads thumbnails through the shared ImageFetcher and shows continue-play progress.
 * The first cell carries a season header that depends on whether the content has seasons and on
 * the new-season flag, so setIsNewSeason must come before setVideos. A click on a cell passes that
 * cell's video to the episode click listener.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.framework.model.BaseEpisodesAdapter;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class DoubleEpisodeView extends LinearLayout implements View.OnClickListener {

    /**
     * Child views of one cell, plus the video bound to it, which onClick reports.
     */
    static final class Holder {
        View rootView;
        FrameLayout episodeParentLayout;
        View episodeLayout;
        ImageView image;
        ProgressBar progress;
        TextView title;
        TextView season;
        View seasonDivider;
        Video video;
    }

    private IContent mContent;
    private Video mVideo;
    private final Holder[] mHolders;
    private boolean mIsNewSeason;
    private boolean mHasSeasons;

    private BaseEpisodesAdapter.OnEpisodeClickListener mOnEpisodeClickListener;

    public DoubleEpisodeView(final Context context, final IContent content, final Video video) {
        super(context);
        mHolders = new Holder[2];
        mHasSeasons = false;
        init(context, content, video);
    }

    public final void setIsNewSeason(final boolean isNewSeason) {
        mIsNewSeason = isNewSeason;
    }

    public final void setOnEpisodeClickListener(final BaseEpisodesAdapter.OnEpisodeClickListener listener) {
        mOnEpisodeClickListener = listener;
    }

    private void init(final Context context, final IContent content, final Video video) {
        mContent = content;
        mVideo = video;
        mHasSeasons = content.hasSeasons();
        setOrientation(VERTICAL);

        for (int i = 0; i < 2; i++) {
            final Holder holder = new Holder();
            holder.rootView = LayoutInflater.from(context).inflate(R.layout.double_episode_item, null);
            holder.episodeParentLayout = (FrameLayout) holder.rootView.findViewById(R.id.episode_parent_layout);
            holder.episodeLayout = holder.rootView.findViewById(R.id.episode_layout);
            holder.image = (ImageView) holder.rootView.findViewById(R.id.image);
            holder.progress = (ProgressBar) holder.rootView.findViewById(R.id.progress);
            holder.title = (TextView) holder.rootView.findViewById(R.id.title);
            //ограничиваем заголовок шириной кадра
            holder.title.setMaxWidth(holder.image.getBackground().getMinimumWidth());
            holder.seasonDivider = holder.rootView.findViewById(R.id.season_divider);
            holder.season = (TextView) holder.rootView.findViewById(R.id.season);
            mHolders[i] = holder;
            addView(holder.rootView);

        }
        // INVISIBLE keeps the header's space when the content has seasons, so the cells line up;
        // without seasons it is removed.
        mHolders[0].season.setVisibility(mHasSeasons ? INVISIBLE : GONE);
    }

    public final void setVideos(final Video... videos) {
        final Resources res = getResources();
        for (int i = 0; i < 2; i++) {
            // Indices 0 and 1 are always read, so fewer than two arguments throws
            // ArrayIndexOutOfBoundsException; a null entry hides its cell.
            final Video video = videos[i];
            mHolders[i].video = video;
            if (video != null) {

                final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mHolders[i].image);
                callback.initSizes(res.getDimensionPixelSize(2131166283),
                        res.getDimensionPixelSize(2131166282));
                ImageFetcher.getInstance().loadImage(video
                                .getThumbUrl(ContentUtils.getDefaultThumbSuffix(getContext().getResources())),
                                callback
                );
                ContentUtils.applyContinuePlayProgress(video, mHolders[i].progress, true);
                mHolders[i].title.setText(video.title);
                mHolders[i].seasonDivider.setVisibility(mIsNewSeason ? VISIBLE : GONE);
                final boolean isFree = video.hasFree();
                final int color;

                // The current video's color wins, then free access, then the remaining color.
                if (mContent != null && mVideo != null && mVideo.id == video.id) {
                    color = 2131099820;
                } else if (isFree) {
                    color = android.R.color.white;
                } else {
                    color = 2131099704;
                }
                // The foreground overlay is also chosen by free access alone, even for the current
                // video.
                final int forground = isFree ? 2131231466 : 2131231465;
                mHolders[i].episodeLayout.setBackgroundColor(res.getColor(color));
                mHolders[i].episodeParentLayout.setForeground(res.getDrawable(forground));
            }
            // The click listener is attached to hidden cells too.
            mHolders[i].rootView.setOnClickListener(this);
            mHolders[i].rootView.setVisibility(video != null ? VISIBLE : GONE);

        }
        mHolders[0].season.setVisibility(GONE);
        // With seasons, the header shows on a new season and otherwise stays invisible to keep the
        // spacing; without seasons it remains gone.
        if (mHasSeasons) {
            mHolders[0].season.setVisibility(mIsNewSeason ? VISIBLE : INVISIBLE);
        }
        // On a new season this reads videos[0].season, so the first video must then be non-null.
        mHolders[0].season.setText(mIsNewSeason
                ? res.getString(R.string.string_7f110489, String.valueOf(mHolders[0].video.season))
                : "");

    }

    @Override
    public final void onClick(final View v) {
        // Finds the clicked cell by view identity and passes false as the third argument.
        for (final Holder holder : mHolders) {
            if (holder.rootView == v && mOnEpisodeClickListener != null) {
                mOnEpisodeClickListener.onEpisodeClick(v.getContext(), holder.video, false);
            }
        }
    }
}
