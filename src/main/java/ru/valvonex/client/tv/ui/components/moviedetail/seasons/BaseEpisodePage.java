/*
 * An abstract tab page for the detail screen that lays out two leanback rows from one inflated
 * layout: an episodes row fed by a loading-aware adapter and a buttons row of actions. The
 * constructor builds the presenters and adapters, inflates the layout, puts a row view holder into
 * each container and connects each grid to its bridge adapter. Subclasses supply getSeasonActions
 * and may override getVideo and getHeader. Callers fill the episodes through mEpisodesAdapter and
 * the buttons through setActions, which also shows or hides the buttons container. Episode clicks
 * reach the item-clicked listener and button clicks reach the action listener.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.R;
import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.ui.base.loading.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.LocalEpisodeViewPresenter;
import ru.valvonex.models.content.Video;
import ru.valvonex.uikit.tabs.UiKitTabPage;

public abstract class BaseEpisodePage extends UiKitTabPage {
    /**
     * Set on the episodes row view holder in the constructor. EpisodeItemBridgeAdapter reads it
     * from there and forwards each episode click to it.
     */
    public final BaseOnItemViewClickedListener mBaseOnItemViewClickedListener;
    private final List<Presenter.ViewHolderTask> mRunningFadeAnimations = new ArrayList<>();

    protected final Context mContext;
    public final View mView;
    public final ViewGroup mEpisodesContainer;
    public final ViewGroup mButtonsContainer;
    public final LoadingArrayObjectAdapter mEpisodesAdapter;
    public final ArrayObjectAdapter mActionsAdapter;
    public final HorizontalGridView mEpisodeGridView;
    public final HorizontalGridView mActionsGridView;
    /** The season number this page shows (-1 for the loading page). */
    public final int mId;
    public final int mSeasonId;
    /** The actions last shown, as given to setActions (null until then). */
    public List<BaseAction> mActions;

    /**
     * Given to the buttons row's ActionsItemBridgeAdapter, which handles clicks on action buttons.
     * The row view holder's own click listener stays unset for that row.
     */
    public final ActionsItemBridgeAdapter.OnActionClickedListener mOnActionClickedListener;

    public BaseEpisodePage(@NonNull final Context context,
                           int id,
                           int seasonId,
                           BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                           ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener,
                           final int tabId) {
        mContext = context;
        mId = id;
        mSeasonId = seasonId;
        mBaseOnItemViewClickedListener = baseOnItemViewClickedListener;
        mOnActionClickedListener = onActionClickedListener;

        // ClassPresenterSelector looks up an item's class and then its superclasses. Loading
        // placeholders therefore get their presenter from LoadingPresenterSelector, and every
        // other item falls back to the LocalEpisodeViewPresenter registered for Object.
        final ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        classPresenterSelector.addClassPresenterSelector(LoadingModel.class, new LoadingPresenterSelector(context));
        classPresenterSelector.addClassPresenter(Object.class, new LocalEpisodeViewPresenter(context, new ResourcesWrapperImpl(() -> context, () -> context.getResources())));

        final LoadingArrayObjectAdapter episodesAdapter = new LoadingArrayObjectAdapter(classPresenterSelector, "episode", 5);
        mEpisodesAdapter = episodesAdapter;

        MovieDetailActionsPresenterSelector actionsPresenterSelector = new MovieDetailActionsPresenterSelector();
        actionsPresenterSelector.mIsTwoLines = true;

        final ArrayObjectAdapter actionAdapter = new ArrayObjectAdapter(actionsPresenterSelector);
        mActionsAdapter = actionAdapter;

        // Inflated with a null root, so the layout root's own layout parameters are not applied at
        // this point.
        final View view = LayoutInflater.from(context).inflate(R.layout.episodes_button_list, null);
        mEpisodesContainer = view.findViewById(R.id.episodes_container);
        mButtonsContainer = view.findViewById(R.id.buttons_container);

        DefaultListRowPresenter episodesDefaultListRowPresenter = new DefaultListRowPresenter();
        // The row presenter is used only to create a row view holder inside the container. No row
        // is ever bound through it, so each grid gets its adapter from addRowViewContainer
        // instead.
        ListRowPresenter.ViewHolder rowViewHolder = episodesDefaultListRowPresenter.createRowViewHolder(mEpisodesContainer);
        // Must be set before the grid binds any item. EpisodeItemBridgeAdapter installs click
        // listeners only when this listener is non-null at bind time.
        rowViewHolder.setOnItemViewClickedListener(mBaseOnItemViewClickedListener);
        EpisodeItemBridgeAdapter episodesBridgeAdapter = new EpisodeItemBridgeAdapter(episodesAdapter, rowViewHolder);
        addRowViewContainer(rowViewHolder, mEpisodesContainer, episodesBridgeAdapter);
        mEpisodeGridView = rowViewHolder.getGridView();

        DefaultListRowPresenter buttonsDefaultListRowPresenter = new DefaultListRowPresenter();
        ListRowPresenter.ViewHolder buttonsRowViewHolder = buttonsDefaultListRowPresenter.createRowViewHolder(mButtonsContainer);
        ActionsItemBridgeAdapter buttonsBridgeAdapter = new ActionsItemBridgeAdapter(mOnActionClickedListener);
        buttonsBridgeAdapter.setAdapter(actionAdapter);
        addRowViewContainer(buttonsRowViewHolder, mButtonsContainer, buttonsBridgeAdapter);
        mActionsGridView = buttonsRowViewHolder.getGridView();

        mView = view;
        mView.setTag(tabId);
    }

    /**
     * Returns the same view that was inflated in the constructor on every call. Being final,
     * subclasses cannot replace it.
     */
    @Override
    public final View getView() {
        return mView;
    }

    /**
     * The video the page offers to play; pages without one return null (SeasonPage overrides).
     */
    public Video getVideo() {
        return null;
    }

    /**
     * Supplies the actions for this page's season. The base class never calls it itself; what gets
     * shown is whatever a caller passes to setActions.
     */
    public abstract List<BaseAction> getSeasonActions();

    /**
     * A view above the page's rows that upward focus should reach before the tabs; the pages have
     * none, so upward focus goes to the selected tab.
     */
    public View getHeader() {
        return null;
    }

    /**
     * Shows the actions in the buttons row, replacing the ones shown before; null or empty actions
     * hide the row. The list is kept as given in mActions.
     */
    public final void setActions(final List<BaseAction> actions) {
        mActions = actions;
        mActionsAdapter.clear();
        if (actions != null && !actions.isEmpty()) {
            // The adapter was just cleared, so adding at index 0 leaves the items in the list's
            // order.
            mActionsAdapter.addAll(0, actions);
            mButtonsContainer.setVisibility(View.VISIBLE);
        } else {
            mButtonsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * One LocalEpisode per video, in order, each with the same subscription and fading flags.
     */
    public static ArrayList<LocalEpisode> mapVideosToLocalEpisodes(final List videos, final boolean hasSubscription,
                                                                 final boolean isFadingSeries) {
        final ArrayList<LocalEpisode> localEpisodes = new ArrayList<>();
        // Each element is cast to Video, so an element of another type throws ClassCastException.
        // An empty list gives an empty result, and a null list throws NullPointerException.
        for (Object video : videos) {
            localEpisodes.add(new LocalEpisode((Video) video, hasSubscription, isFadingSeries));
        }
        return localEpisodes;
    }

    /**
     * Puts the row view into the container and lets children draw past the container's bounds and
     * padding. It also turns off item animations, so adapter changes appear at once, and attaches
     * the bridge adapter to the grid.
     */
    private void addRowViewContainer(@NonNull ListRowPresenter.ViewHolder rowViewHolder, @NonNull ViewGroup rowContainer, @NonNull ItemBridgeAdapter itemBA) {
        rowContainer.addView(rowViewHolder.view);
        rowContainer.setClipChildren(false);
        rowContainer.setClipToPadding(false);
        RecyclerView recyclerView = rowViewHolder.getGridView();
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(itemBA);
    }
}
