/*
 * A season tab page inflated from movie_detail_season_page, holding two horizontal rows: one for
 * episodes and one for action buttons. The constructor builds each row from a
 * DefaultListRowPresenter view holder, places it in its container and tags the page view with its
 * index. setVideos fills the episode row. setActions replaces the buttons and shows the informer
 * only when provideInformerText returns text and the actions include a SubscriptionAction.
 * Subclasses must supply season actions and may override getVideo and provideInformerText, which
 * return null here.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.content.Context;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SubscriptionAction;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail.LocalEpisodeViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.models.content.Video;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabPage;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseEpisodePage extends UiKitTabPage {
    protected final Context mContext;
    final LoadingArrayObjectAdapter mEpisodesAdapter;
    final ArrayObjectAdapter mActionsAdapter;
    /**
     * The page id that SeasonPageAdapter matches against a season number; SeasonPage passes its
     * season number, and LoadingPage passes -1.
     */
    final int mId;
    final int mSeasonId;
    final View mView;
    /**
     * The last list given to setActions, possibly null; SeasonPageAdapter reads it and can replace
     * it.
     */
    List<BaseAction> mActions = new ArrayList<>();
    HorizontalGridView mEpisodeGridView;

    private final BaseOnItemViewClickedListener mBaseOnItemViewClickedListener;
    private final ActionsItemBridgeAdapter.OnActionClickedListener mOnActionClickedListener;

    public BaseEpisodePage(final Context context, final int id, final int seasonId, final BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                           final ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener, final int index) {
        this.mId = id;
        this.mSeasonId = seasonId;
        this.mBaseOnItemViewClickedListener = baseOnItemViewClickedListener;
        this.mOnActionClickedListener = onActionClickedListener;

        final ClassPresenterSelector presenterSelector = LoadingArrayObjectAdapter.createLoadingClassPresenterSelector(context,
                LoadingPresenterFactory.Type.EPISODE, new LocalEpisodeViewPresenter(context, new ResourcesWrapperImpl(() -> context, () -> context.getResources())));
        mEpisodesAdapter = new LoadingArrayObjectAdapter(presenterSelector, 5);
        mActionsAdapter = new ArrayObjectAdapter(new MovieDetailActionsPresenterSelector());
        this.mContext = context;
        // Inflated with no parent; the view is handed out through getView.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.movie_detail_season_page, null);
        final FrameLayout episodesLayout = (FrameLayout) view.findViewById(R.id.episodesContainer);

        // The click listener set on this row holder is read by EpisodeItemBridgeAdapter both at
        // bind time and at click time.
        final ListRowPresenter.ViewHolder holder = new DefaultListRowPresenter().createRowViewHolder(episodesLayout);
        holder.setOnItemViewClickedListener(mBaseOnItemViewClickedListener);
        final EpisodeItemBridgeAdapter adapter = new EpisodeItemBridgeAdapter(mEpisodesAdapter, holder);
        this.mEpisodeGridView = holder.getGridView();
        episodesLayout.addView(holder.view);
        // With clipping off, episode items can draw beyond the container bounds.
        episodesLayout.setClipChildren(false);
        episodesLayout.setClipToPadding(false);
        // Removing the item animator makes adapter changes appear without item animations.
        holder.getGridView().setItemAnimator(null);
        holder.getGridView().setAdapter(adapter);

        final FrameLayout buttonsLayout = (FrameLayout) view.findViewById(R.id.buttonsContainer);
        final ListRowPresenter.ViewHolder buttonsHolder = new DefaultListRowPresenter().createRowViewHolder(buttonsLayout);
        // Button clicks go to the action listener through the bridge adapter; no item-click
        // listener is set on this holder.
        final ActionsItemBridgeAdapter buttonsAdapter = new ActionsItemBridgeAdapter(mOnActionClickedListener);
        buttonsAdapter.setAdapter(mActionsAdapter);
        buttonsLayout.addView(buttonsHolder.view);
        buttonsLayout.setClipChildren(false);
        buttonsLayout.setClipToPadding(false);
        buttonsHolder.getGridView().setItemAnimator(null);
        buttonsHolder.getGridView().setAdapter(buttonsAdapter);
        this.mView = view;
        this.mView.setTag(index);
    }

    public Video getVideo() {
        return null;
    }

    public final void setVideos(final List<LocalEpisode> videos) {
        mEpisodesAdapter.setItems(videos);
    }

    public final void setActions(final List<BaseAction> actions) {
        final FrameLayout buttonsContainer = (FrameLayout) mView.findViewById(R.id.buttonsContainer);
        final UiKitTextView informerTextView = (UiKitTextView) mView.findViewById(R.id.tvInformer);
        mActions = actions;
        // A null or empty list is still stored in mActions, but both the button container and the
        // informer are hidden.
        if (actions != null && !actions.isEmpty()) {
            ViewUtils.setViewVisible(buttonsContainer, true);
            // Clearing before addAll replaces the buttons instead of appending to them.
            mActionsAdapter.clear();
            mActionsAdapter.addAll(0, actions);
            final boolean pageHasSubscription = CollectionUtils.any(actions, new Checker<BaseAction>() {
                @Override
                public boolean accept(final BaseAction baseAction) {
                    return baseAction instanceof SubscriptionAction;
                }
            });
            final CharSequence informerText =  provideInformerText();
            final UiKitTextView informer = (UiKitTextView) mView.findViewById(R.id.tvInformer);
            // Example: with actions [play, subscription] and non-empty informer text, the informer
            // is shown. Without a SubscriptionAction it stays hidden, even when text is present.
            if (!TextUtils.isEmpty(informerText) && pageHasSubscription) {
                ViewUtils.setViewVisible(informer, true);
                informer.setText(informerText);
            } else {
                ViewUtils.setViewVisible(informer, false);
            }
        } else {
            ViewUtils.setViewVisible(buttonsContainer, false);
            ViewUtils.setViewVisible(informerTextView, false);
        }
    }

    protected CharSequence provideInformerText() {
        return null;
    }

    @Override
    public final View getView() {
        return mView;
    }

    public abstract List<BaseAction> getSeasonActions();

    /**
     * Builds one LocalEpisode per video in iteration order, applying the same two flags to each;
     * an empty iterable gives an empty list.
     */
    public static List<LocalEpisode> mapVideosToLocalEpisodes(final Iterable<Video> videos, final boolean isFirstEpisodePurchased,
                                                              final boolean hasSubscription) {
        final List<LocalEpisode> localEpisodes = new ArrayList<>();
        for (Video video : videos) {
            localEpisodes.add(new LocalEpisode(video, isFirstEpisodePurchased, hasSubscription));
        }
        return localEpisodes;
    }
}
