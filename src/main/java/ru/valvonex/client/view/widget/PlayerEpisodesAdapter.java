/*
 * Adapts a list of episode videos for a horizontal TwoWayView: on tablets each adapter item shows
 * one episode, on phones one DoubleEpisodeView shows a pair. When the episodes provider reports
 * more episodes before or after the loaded range, a placeholder item is added at that end, and
 * scrolling it into view asks the provider to load that range. When loading finishes, updateData
 * regroups episodes by season and refreshes the list. Clicks pass through an inner listener that
 * records the clicked video as the highlighted one before reaching the caller's listener.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

import ru.valvonex.framework.model.BaseEpisodesAdapter;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.player.flow.FlowEpisodesProvider;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class PlayerEpisodesAdapter extends BaseEpisodesAdapter implements TwoWayView.OnScrollListener {
    /**
     * Runs when a previous or next range finishes loading; it does nothing when the load brought
     * no data.
     */
    final FlowEpisodesProvider.OnEpisodesLoadListener mDefaultOnLoadListener = new FlowEpisodesProvider.OnEpisodesLoadListener() {
        @Override
        public final void onEpisodesLoadFinished(final boolean hasData) {
            if (hasData) {
                Video oldVideo = null;
                if (!mEpisodesHolder.isEmpty()) {
                    // mCenterIndex is an item index, so on phones, where each item holds two
                    // episodes, it is doubled to reach the first episode of the pair: item 3 gives
                    // episode 6.
                    final int index = BaseUtils.isTablet() ? mCenterIndex : mCenterIndex * 2;
                    oldVideo = mEpisodesHolder.getEpisodeVideo(index);
                }
                final int oldLeftBound;
                if (mCenterView != null) {
                    oldLeftBound = mCenterView.getLeft();
                }

                // Rebuilds the season list and notifies the view, so item positions can shift
                // after this call.
                updateData();

                if (oldVideo != null) {
                    final int newIndex = mEpisodesHolder.indexOf(oldVideo);
                    if (newIndex >= 0) {
                        final int newPos = BaseUtils.isTablet() ? newIndex : newIndex / 2;
                    }
                }
            }
        }
    };
    /**
     * Stores the clicked episode in mVideo, which getView compares by id to choose the highlight
     * colour, then forwards the click to the caller's listener if one was given.
     */
    final OnEpisodeClickListener mDefaultOnClickListener = new OnEpisodeClickListener() {
        @Override
        public final void onEpisodeClick(Context context, Video episodeVideo, boolean isWatchElseItem) {
            mVideo = episodeVideo;
            if (mOnEpisodeClickListener != null) {
                mOnEpisodeClickListener.onEpisodeClick(context, episodeVideo, isWatchElseItem);
            }
        }
    };
    /**
     * The caller's listener, kept apart from the base class field, which the constructor points at
     * mDefaultOnClickListener.
     */
    private final OnEpisodeClickListener mOnEpisodeClickListener;
    private final Activity mActivity;
    private final boolean mHasSeasons;
    /**
     * Item index, placeholder excluded, of the middle visible item as recorded by the last scroll
     * callback; 0 when nothing is visible.
     */
    private int mCenterIndex = 0;
    /**
     * Episodes grouped by ascending season number; filled only when the content has seasons, and
     * on phones padded so each season starts a new pair.
     */
    private List<EpisodeOfSeason> mEpisodesOfSeasons = Collections.emptyList();
    /**
     * The middle child of the visible range at the last scroll, or null before any scroll.
     */
    private View mCenterView = null;

    public PlayerEpisodesAdapter(final Activity activity, final IContent content, final Video video,
                                 final OnEpisodeClickListener onEpisodeClickListener,
                                 final EpisodesProvider episodesHolder) {
        super(content, video, episodesHolder);
        mHasSeasons = mContent.hasSeasons();
        mActivity = activity;
        mOnEpisodeClickListener = onEpisodeClickListener;

        // Every click from the base class and from this adapter's views goes through the default
        // listener, so mVideo stays current.
        super.mOnEpisodeClickListener = mDefaultOnClickListener;
    }

    @Override
    public final int getViewTypeCount() {
        // Episode, previous-range placeholder and next-range placeholder; getView and
        // getItemViewType return only these three values.
        return 3;
    }

    @Override
    protected final FlowEpisodesProvider.OnEpisodesLoadListener getEpisodesLoadListener(final FlowEpisodesProvider.OnEpisodesLoadListener listener) {
        // Without a caller listener the default one is used alone; otherwise the wrapper runs the
        // default first, so the data is rebuilt before the caller hears of the load.
        return listener == null ?
                mDefaultOnLoadListener :
                new FlowEpisodesProvider.OnEpisodesLoadListener() {
                    @Override
                    public final void onEpisodesLoadFinished(final boolean hasData) {
                        mDefaultOnLoadListener.onEpisodesLoadFinished(hasData);
                        listener.onEpisodesLoadFinished(hasData);
                    }
                };
    }

    @Override
    protected final int getIndex(int position) {
        // Turns an adapter position into an item index by skipping the leading placeholder, if
        // any; on phones callers double the result to get an episode index.
        return mEpisodesHolder.hasPrevEpisodes() ? (position - 1) : position;
    }

    @Override
    public final int getCount() {
        int count = super.getCount();
        if (!BaseUtils.isTablet()) {
            // Phones show two episodes per item, so the count is halved rounding up: 5 gives 2 + 1
            // = 3 items.
            count = (count / 2) + count % 2;
        }
        boolean isAllLoaded = true;
        // Each end that can still load more gets one placeholder item.
        if (mEpisodesHolder.hasNextEpisodes()) {
            isAllLoaded = false;
            ++count;
        }
        if (mEpisodesHolder.hasPrevEpisodes()) {
            isAllLoaded = false;
            ++count;
        }
        // Once nothing more can load, phones count from the padded season list instead, since
        // padding can add items: seasons of 3 and 3 episodes pad to 8 entries and give 4 items,
        // not 3.
        if ((!BaseUtils.isTablet()) && isAllLoaded && !mEpisodesOfSeasons.isEmpty()) {
            count = mEpisodesOfSeasons.size();
            count = (count / 2) + count % 2;
        }
        return count;
    }

    @Override
    public final Video getItem(final int position) {
        // Placeholders have no video and return null; an episode item returns its single video on
        // tablets, or the first of its pair on phones.
        final int itemViewType = getItemViewType(position);
        Video item = null;
        switch (itemViewType) {
            case 1:
            case 2:
                break;
            default:
                Assert.assertTrue("itemViewType != VIEW_TYPE_EPISODE : 4028818A52A1BBC40152A78487690002", itemViewType == 0);
                item = mEpisodesHolder.getEpisodeVideo(BaseUtils.isTablet() ? getIndex(position) : getIndex(position) * 2);
        }
        return item;
    }

    // 0 - episode, 1 - placeholder for previous episodes, 2 - placeholder for next episodes
    @Override
    public final int getItemViewType(int position) {
        int viewType = 0;
        // With both placeholders and a single item, position 0 is treated as the previous-range
        // placeholder.
        if (position == 0 && mEpisodesHolder.hasPrevEpisodes()) {
            viewType = 1;
        } else if (position == getCount() - 1 &&
                mEpisodesHolder.hasNextEpisodes()) {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
            case 2:
                // A placeholder view is only set up when freshly inflated; a recycled one is
                // returned as it is.
                if (convertView == null) {
                    convertView = View.inflate(mActivity, 2131558570, null);
                    final View episodeView;
                    if (BaseUtils.isTablet()) {
                        episodeView = View.inflate(mActivity, 2131558568, null);
                        // The sample tablet view hides its season label when the content has no
                        // seasons, matching how real episode rows are laid out.
                        ViewUtils.setViewVisible(episodeView.findViewById(R.id.season_text), !mHasSeasons, View.GONE);
                    } else {
                        episodeView = new DoubleEpisodeView(mActivity, mContent, mVideo);
                    }
                    // The sample episode view is measured unconstrained only to give the
                    // placeholder the same minimum height as an episode item.
                    episodeView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    convertView.setMinimumHeight(episodeView.getMeasuredHeight());
                }
                break;
            default:
                Assert.assertTrue("viewType != VIEW_TYPE_EPISODE : 4028818A52A1BBC40152A7978DF10003", itemViewType == 0);
                if (BaseUtils.isTablet()) {
                    final Holder holder;
                    // The Holder caches the subviews of a tablet row in the view's tag, so
                    // recycled rows skip the lookups.
                    if (convertView == null) {
                        convertView = View.inflate(mActivity, 2131558568, null);
                        holder = new Holder(convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (Holder) convertView.getTag();
                    }

                    final int index = getIndex(position);
                    // The size check keeps a short or empty season list, as when the content has
                    // no seasons, from throwing; such episodes count as not first in season.
                    final boolean isFirstInSeason = mHasSeasons && (mEpisodesOfSeasons.size() > index) && mEpisodesOfSeasons.get(index).IsFirstInSeason;
                    final Video episodeVideo = mEpisodesHolder.getEpisodeVideo(index);
                    final boolean hasFree = episodeVideo.hasFree();
                    final Resources res = mActivity.getResources();
                    // The episode matching the current mVideo by id gets the highlight colour;
                    // others are white when they have free access and use a different colour
                    // otherwise.
                    holder.episodeLayout.setBackgroundColor(res.getColor((mContent != null && mVideo != null && episodeVideo != null && (mVideo.id == episodeVideo.id)) ? 2131099820 : (hasFree ? android.R.color.white : 2131099704)));
                    holder.episodeBackgroundView.setForeground(res.getDrawable(hasFree ? 2131231466 : 2131231465));
                    ViewUtils.setViewVisible(holder.seasonDivider, isFirstInSeason, View.GONE);
                    // Without seasons the label takes no space; with seasons it stays invisible
                    // but keeps its space on later episodes so rows line up, and shows the
                    // formatted season number on the first.
                    holder.seasonText.setVisibility(mHasSeasons ? (isFirstInSeason ? View.VISIBLE : View.INVISIBLE) : View.GONE);
                    holder.seasonText.setText(isFirstInSeason ? res.getString(2131821705, String.valueOf(episodeVideo.season)) : null);
                    // The image is fetched asynchronously and applied to this row's ImageView at
                    // the size given by the two dimension resources.
                    final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(holder.imageView);
                    callback.initSizes(res.getDimensionPixelSize(2131166283), res.getDimensionPixelSize(2131166282));
                    final String thumbPath = episodeVideo.getThumbUrl(ContentUtils.getDefaultThumbSuffix(res));
                    Assert.assertNotNull(thumbPath);
                    ImageFetcher.getInstance().loadImage(thumbPath, callback);
                    ContentUtils.applyContinuePlayProgress(episodeVideo, holder.progressBar, true);
                    holder.titleText.setText(episodeVideo.title);
                    // Clicks on a tablet row always report isWatchElseItem as false.
                    convertView.setOnClickListener(view->mDefaultOnClickListener.onEpisodeClick(view.getContext(), episodeVideo, false));
                } else {
                    final DoubleEpisodeView commonView;
                    // Any recycled view that is not a DoubleEpisodeView is replaced with a new
                    // one.
                    if (convertView instanceof DoubleEpisodeView) {
                        commonView = (DoubleEpisodeView) convertView;
                    } else {
                        commonView = new DoubleEpisodeView(mActivity, mContent, mVideo);
                    }

                    // Item 2 on a phone shows episodes 4 and 5, counting from after the
                    // placeholder.
                    final int index = getIndex(position) * 2;
                    final int next = index + 1;
                    if (mHasSeasons) {
                        // From the padded season list a pair never spans two seasons: the second
                        // slot is null when a season ends on the first one, and the new-season
                        // flag comes from the first slot.
                        if (index < mEpisodesOfSeasons.size()) {
                            final EpisodeOfSeason episodeOfSeason = mEpisodesOfSeasons.get(index);
                            commonView.setIsNewSeason(episodeOfSeason.IsFirstInSeason);
                            commonView.setVideos(episodeOfSeason.EpisodeVideo, next < mEpisodesOfSeasons.size() ? mEpisodesOfSeasons.get(next).EpisodeVideo : null);
                        }
                    } else {
                        // Without seasons both videos come straight from the provider in its own
                        // order.
                        commonView.setVideos(mEpisodesHolder.getEpisodeVideo(index), mEpisodesHolder.getEpisodeVideo(next));
                    }
                    commonView.setOnEpisodeClickListener(mDefaultOnClickListener);
                    convertView = commonView;
                }
                break;
        }
        return convertView;
    }

    @Override
    public final void onScroll$41f40cf0(TwoWayView view, int firstVisibleItem, int visibleItemCount) {
        // The middle visible position is turned into an item index: first 4 with 5 visible gives
        // position 6, or item 5 when a previous placeholder leads.
        if (visibleItemCount > 0) {
            mCenterIndex = getIndex((firstVisibleItem + visibleItemCount / 2));
        } else {
            mCenterIndex = 0;
        }
        // getChildAt counts from the first visible child, so this picks the middle one on screen.
        mCenterView = view.getChildAt(visibleItemCount / 2);
        // While a load runs no second one starts; the previous range takes priority, so a scroll
        // starts at most one load.
        if (!mEpisodesHolder.isLoading()) {
            if (getItemViewType(firstVisibleItem) == 1) {
                mEpisodesHolder.loadPrevEpisodes(getEpisodesLoadListener(null));
            } else {
                if (getItemViewType(firstVisibleItem + visibleItemCount - 1) == 2) {
                    mEpisodesHolder.loadNextEpisodes(getEpisodesLoadListener(null));
                }
            }
        }
    }

    public final void updateData() {
        // Only content with seasons is regrouped; otherwise the season list is left as it was and
        // only the view is refreshed.
        if (mHasSeasons) {
            SparseArray<List<EpisodeOfSeason>> seasons = new SparseArray<>();
            if (!mEpisodesHolder.isEmpty()) {
                // The first episode met for each season number is flagged as first in season, so
                // the flag depends on the provider's order.
                for (Video episodeVideo : mEpisodesHolder) {
                    List<EpisodeOfSeason> seasonArray = seasons.get(episodeVideo.season);
                    boolean firstInSeason = false;
                    if (seasonArray == null) {
                        seasonArray = new ArrayList<>();
                        seasons.put(episodeVideo.season, seasonArray);
                        firstInSeason = true;
                    }
                    seasonArray.add(new EpisodeOfSeason(episodeVideo, firstInSeason));
                }
            }

            mEpisodesOfSeasons = new ArrayList<>(mEpisodesHolder.getCount());
            // SparseArray keys are iterated in ascending order, so seasons are laid out from
            // lowest number up regardless of load order.
            for (int i = 0; i < seasons.size(); ++i) {
                mEpisodesOfSeasons.addAll(seasons.get(seasons.keyAt(i)));
                // On phones an odd running total gets a null-video filler, so the next season
                // starts on a new pair: seasons of 3 and 2 episodes give 3 + 1 + 2 = 6 entries.
                if ((!BaseUtils.isTablet()) && (mEpisodesOfSeasons.size() % 2 != 0)) {
                    mEpisodesOfSeasons.add(new EpisodeOfSeason());
                }
            }
        }
        // Called in both cases so getCount and getView see the new data.
        notifyDataSetChanged();
    }

    /**
     * Holds the subviews of a tablet episode row, looked up once per inflated view.
     */
    private static final class Holder {
        public final FrameLayout episodeBackgroundView;
        public final View episodeLayout;
        public final TextView seasonText;
        public final View seasonDivider;
        public final ImageView imageView;
        public final TextView titleText;
        public final ProgressBar progressBar;

        public Holder(final View rootView) {
            episodeBackgroundView = (FrameLayout) rootView.findViewById(R.id.episode_layout);
            episodeLayout = rootView.findViewById(R.id.episode);
            seasonText = (TextView) rootView.findViewById(R.id.season_text);
            seasonDivider = rootView.findViewById(R.id.season_divider);
            imageView = (ImageView) rootView.findViewById(R.id.image);
            titleText = (TextView) rootView.findViewById(R.id.title);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        }
    }

    /**
     * One entry of the season list: an episode and whether it opens its season.
     */
    private static final class EpisodeOfSeason {
        public final Video EpisodeVideo;
        public final boolean IsFirstInSeason;

        /**
         * Filler entry with no video and no season flag, used only for phone padding.
         */
        public EpisodeOfSeason() {
            this(null, false);
        }

        public EpisodeOfSeason(Video episodeVideo, boolean isFirstInSeason) {
            EpisodeVideo = episodeVideo;
            IsFirstInSeason = isFirstInSeason;
        }
    }
}
