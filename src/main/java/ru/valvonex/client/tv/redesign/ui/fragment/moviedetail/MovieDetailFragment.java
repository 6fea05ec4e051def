/*
 * Shows the detail screen for one content item as a Leanback details list. onCreate injects
 * dependencies, binds the presenter to this view and hands it the item or id from the arguments;
 * the presenter then calls back through the view methods to build and change the rows.
 * mRowsAdapter keeps the rows in a fixed order: the overview at index 0, an optional seasons tab
 * at 1, then creators, additional data, the buy row, collections and recommendations, with a
 * return row last, so each insert computes its index from which rows exist. A trailer fragment
 * plays behind the rows; focus moving up from the rows enters fullscreen, and down or back leaves
 * it. Row selection schedules a delayed report of newly visible items, clicks are reported and
 * then routed to the presenter by item type, and start, stop, show and hide all funnel into one
 * inner start and stop pair.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.moviedetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.app.DetailsSupportFragmentBackgroundController;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponentNew;
import ru.valvonex.client.tv.di.global.component.DaggerViewComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalActionModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalBuyEstMotivationModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalAdditionalInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.StubAction;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.presentaion.view.moviedetail.MovieDetailView;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.MovieDetailDescriptionPresenter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.MovieDetailOverviewRow;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.MovieDetailRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.SeasonsPresenter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.SeasonsRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.SeasonsTabRow;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonEpisodesData;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.support.ReturnRow;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.support.ReturnRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail.AdditionalInfoViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail.MovieCollectionViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail.MoviePersonViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.subscription.SubscriptionMotivationViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.presenter.DefaultListRowHeaderPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.trailer.TrailerVideoFragment;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.client.utils.PersistCacheUtils;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * TODO Refactor this class, it's TOO BIG
 */
public class MovieDetailFragment extends DetailsSupportFragment implements MovieDetailView {

    /**
     * Ids given to the list rows. Each row's id keys its entry in mRowsVisibleItems and is sent as
     * the rowId of visibility and click reports, so the values must stay distinct. The overview,
     * seasons and return rows are not given one here.
     */
    private static final int CREATORS_ROW_ID = 110;
    private static final int ADDITIONAL_DATA_ROW_ID = 111;
    private static final int COLLECTIONS_ROW_ID = 112;
    private static final int RECOMMENDATIONS_ROW_ID = 113;
    private static final int ADDITIONAL_ACTIONS_ROW_ID = 114;

    /**
     * Filled by the Dagger inject call in onCreate, so they are null before it; the presenter is
     * used by almost every method below.
     */
    public TimeProvider mTime;
    public DrawableResourceWrapper mDrawables;
    public StringResourceWrapper mStrings;
    public MovieDetailPresenter mPresenter;
    private BackgroundManager mBackgroundManager;
    private MovieDetailDescriptionPresenter mDescriptionPresenter;
    private PosterViewPresenter mPosterViewPresenter;
    private MovieDetailActionsPresenterSelector mActionsPresenterSelector;

    /**
     * Row to select once the rows fragment exists; -1 means nothing is pending. scrollToSeasons
     * sets it, and onStartInner applies and clears it.
     */
    private int mStartRowPosition = -1;
    /**
     * True while hidden through onHiddenChanged; onStart and onStop then skip the inner start and
     * stop, because onHiddenChanged has already run them.
     */
    private boolean mIsHidden;
    private ImageView mTrailerImage;
    /**
     * Season number requested by scrollToSeasons, or -1 for none; setDetailData copies it into the
     * season data as the promo season.
     */
    private int mSeasonToSelect = -1;

    /**
     * Adapter and row fields come in pairs. Whenever a row is removed from mRowsAdapter, its row
     * and adapter fields are set to null, and the position helpers test these nulls to work out
     * where rows sit.
     */
    LoadingArrayObjectAdapter mAdditionalDataAdapter;
    LoadingArrayObjectAdapter mCreatorsAdapter;
    ArrayObjectAdapter mRowsAdapter;
    LoadingArrayObjectAdapter mRecommendsAdapter;
    ArrayObjectAdapter mCollectionsAdapter;
    private AdditionalActionRow mAdditionalActionRow;
    private ArrayObjectAdapter mAdditionalActionsAdapter;
    TrailerVideoFragment mVideoFragment;
    MovieDetailOverviewRow mDetailsOverview;
    /**
     * The pending delayed visibility report. Each selection replaces it, and onStop removes it so
     * it does not run against a stopped screen.
     */
    Runnable mRocketRunnable = null;
    SeasonsTabRow mSeasonsTabRow;
    ListRow mAdditionalDataRow;
    ListRow mRecommendationsRow;
    ListRow mCreatorsRow;
    ListRow mCollectionsRow;
    private SeasonEpisodesData mSeasonEpisodesData;

    /**
     * Last reported visible items per list row id. A report is sent only when a row's visible
     * items differ from its entry, and rows that leave the screen lose their entry so they report
     * again when they come back.
     */
    @SuppressLint("UseSparseArrays")
    final Map<Integer, List<Object>> mRowsVisibleItems = new HashMap<>();

    /**
     * Background controller that owns the trailer fragment. The override records the fragment it
     * creates in mVideoFragment, so the key, focus and lifecycle code can reach it.
     */
    private final DetailsSupportFragmentBackgroundController mDetailsBackground = new DetailsSupportFragmentBackgroundController(this) {
        @Override
        public Fragment onCreateVideoSupportFragment() {
            mVideoFragment = new TrailerVideoFragment();
            return mVideoFragment;
        }
    };
    /**
     * Hint shown at the bottom while the trailer is fullscreen; it is hidden on leaving fullscreen
     * and on any row selection.
     */
    private View mArrowDown;

    /**
     * Row divider created in onStartInner; the null check there stops repeated starts from adding
     * it to the grid again.
     */
    private DividerItemDecoration mVerticalDivider;

    /**
     * Creates the screen for a content item. The content is written under the "contentInfo" key
     * together with its class name, and onCreate reads that key back to choose how to initialize
     * the presenter.
     */
    public static MovieDetailFragment newInstance(final IContent iContent) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle args = new Bundle();
        args.putString("contentInfo", iContent.getClass().getName());
        PersistCache.writeToArgs(iContent, args, iContent.getClass(), "contentInfo");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injects dependencies, then points the presenter at this view before initializing it. The
     * arguments must be present, and what they hold selects one of three starting paths.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerViewComponent.builder()
                .presenterComponentNew(DaggerPresenterComponentNew.builder()
                        .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.getMainComponent())
                        .build())
                .build().inject(this);

        // Must come before initialize, because the presenter reaches the view through this field.
        mPresenter.mView = this;

        final Bundle arguments = getArguments();
        // A stored content object that has a title is handed over whole. One without a title is
        // reduced to its id, kind and season.
        if (arguments.getString("contentInfo") != null) {
            final IContent iContent = PersistCacheUtils.getIContent(arguments, "contentInfo");
            if (iContent.getTitle() != null) {
                mPresenter.initialize(iContent);
            } else {
                mPresenter.initialize(iContent.getId(), iContent.getKind(), iContent.getSeason());
            }
        } else {
            // Fallback for arguments that carry plain "contentID" and "kind" ints. The season is
            // passed as -1, the same value this class uses for no season.
            final int contentID = arguments.getInt("contentID");
            final int kind = arguments.getInt("kind");

            mPresenter.initialize(contentID, kind, -1);
        }
    }

    /**
     * Adds the fullscreen hint and installs key and focus hooks on the root BrowseFrameLayout that
     * move focus between the rows and the trailer.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View videoSurfaceContainer = getView().findViewById(R.id.video_surface_container);
        videoSurfaceContainer.setBackgroundColor(requireContext().getResources().getColor(R.color.osaka));

        // Inflated without a parent and added to the root. The root is a BrowseFrameLayout, which
        // is a FrameLayout, so addView gives the hint FrameLayout params and the cast below holds;
        // gravity BOTTOM pins it to the lower edge.
        mArrowDown = LayoutInflater.from(getActivity()).inflate(R.layout.movie_detail_trailer_arrow_down, null);
        ((ViewGroup) getView()).addView(mArrowDown);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mArrowDown.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mArrowDown.setLayoutParams(layoutParams);

        final BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) getView();
        // BACK while the trailer view holds focus is consumed and leaves fullscreen instead of
        // closing the screen. Every other key returns false and is handled normally.
        browseFrameLayout.setOnDispatchKeyListener((v, keyCode, event) -> {
            boolean result = false;
            if (mVideoFragment != null
                    && mVideoFragment.getView() != null
                    && mVideoFragment.getView().hasFocus()
                    && keyCode == KeyEvent.KEYCODE_BACK) {
                result = true;
                onFullscreenLeave();
            }
            return result;
        });
        // Redirects focus between the rows and the trailer. With no grid, no trailer view or no
        // available trailer, the default target is kept, so an unavailable trailer never takes
        // focus.
        browseFrameLayout.setOnFocusSearchListener((focused, direction) -> {

            final VerticalGridView mainVerticalGrid = getRowsSupportFragment().getVerticalGridView();
            if (mainVerticalGrid == null
                    || mVideoFragment == null || mVideoFragment.getView() == null || !mVideoFragment.mIsTrailerAvailable) {
                return focused;
            }

            if (mainVerticalGrid.hasFocus()) {
                // UP while the rows grid holds focus slides the rows out, puts the trailer into
                // fullscreen, shows the hint and reports it. The trailer view is then returned as
                // the new focus target.
                if (direction == View.FOCUS_UP) {
                    getRowsSupportFragment().getVerticalGridView().animateOut();
                    mVideoFragment.onFullscreenEnter();
                    mArrowDown.setVisibility(View.VISIBLE);

                    mPresenter.trailerFullscreen();
                    return mVideoFragment.getView();
                }
            } else if (mVideoFragment.getView().hasFocus() && direction == View.FOCUS_DOWN) {
                // DOWN from the trailer view restores the rows and sends focus back to the grid.
                onFullscreenLeave();

                return mainVerticalGrid;
            }
            return focused;
        });
    }

    /**
     * Undoes fullscreen entry: the rows animate back and take focus, the trailer leaves fullscreen
     * and the hint hides. The overview row is on screen again, so its description and buttons
     * impressions are reported again before the exit itself. It is reached from BACK, from DOWN
     * and from the trailer error callback.
     */
    void onFullscreenLeave() {
        getRowsSupportFragment().getVerticalGridView().animateIn();
        getRowsSupportFragment().getVerticalGridView().requestFocus();
        mVideoFragment.onFullscreenLeave();
        mArrowDown.setVisibility(View.GONE);
        mPresenter.descriptionImpression();
        mPresenter.buttonsImpression();

        mPresenter.trailerLeaveFullScreen();
    }

    /**
     * Starts only when not hidden; a hidden fragment starts later from onHiddenChanged(false).
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!mIsHidden) {
            onStartInner();
        }
    }

    /**
     * Mirrors onStart, then drops any pending visibility report.
     */
    @Override
    public void onStop() {
        if (!mIsHidden) {
            onStopInner();
        }
        if (mRocketRunnable != null) {
            ThreadUtils.removeUiCallback(mRocketRunnable);
        }
        super.onStop();
    }

    /**
     * Hiding and showing act as stop and start for this screen. The flag records the state so that
     * onStart and onStop do not repeat the work.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mIsHidden = true;
            onStopInner();
        } else {
            mIsHidden = false;
            onStartInner();
        }
    }

    /**
     * The presenter is unbound here, after onStop or a hide has already run the inner stop and
     * disposed it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.unbind();
    }

    /**
     * Clears the activity background drawable, but only when the manager exists, is attached and
     * holds one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBackgroundManager != null && mBackgroundManager.isAttached()
                && mBackgroundManager.getDrawable() != null) {
            mBackgroundManager.clearDrawable();
        }
    }

    /**
     * Runs on each start or show: it asks the presenter to load content, resumes the trailer and
     * prepares the rows grid. getRowsSupportFragment can be null, and then grid setup and any
     * pending selection wait for a later start.
     */
    private void onStartInner() {
        mPresenter.loadContent();

        if (mVideoFragment != null) {
            mVideoFragment.onStartInner();
        }

        if (getRowsSupportFragment() != null) {
            if (mVerticalDivider == null) {
                mVerticalDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                Drawable drawable = requireContext().getResources().getDrawable(R.drawable.movie_detail_divider);
                mVerticalDivider.setDrawable(drawable);
                getRowsSupportFragment().getVerticalGridView().addItemDecoration(mVerticalDivider);
            }
            // Aligns both edges of the list to the window; this is set again on every start.
            getRowsSupportFragment().getVerticalGridView().setWindowAlignment(VerticalGridView.WINDOW_ALIGN_BOTH_EDGE);

            // Applies a selection deferred by scrollToSeasons without animation, then clears it so
            // the next start does not jump again.
            if (mStartRowPosition != -1) {
                getRowsSupportFragment().setSelectedPosition(mStartRowPosition, false);
                mStartRowPosition = -1;
            }
        }
    }

    /**
     * Pauses the trailer and disposes the presenter. onStartInner loads content again, so the two
     * must stay paired.
     */
    private void onStopInner() {
        if (mVideoFragment != null) {
            mVideoFragment.onStopInner();
        }
        mPresenter.dispose();
    }

    /**
     * Reloads through the same presenter call that onStartInner uses.
     */
    @Override
    public void updateContent() {
        mPresenter.loadContent();
    }

    /**
     * Builds presenters and the first rows, then installs the selection and click listeners. Rows
     * are added as overview at 0, seasons at 1 when kind is 2, creators, additional data when
     * requested, recommendations and the return row. For kind 2 with additional data the list is
     * overview, seasons, creators, additional data, recommendations, return. setDetailData calls
     * this with kind -1 if data arrives first.
     */
    @Override
    public void setupBaseUi(final int kind, final boolean hasSubscription, final boolean showAdditionalData) {

        mDetailsOverview = new MovieDetailOverviewRow();

        // The background manager belongs to the activity; it is attached to the window only when
        // it is not attached yet.
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        if (!mBackgroundManager.isAttached()) {
            mBackgroundManager.attach(getActivity().getWindow());
        }

        // Clicks on overview actions go to the presenter with the action and its position.
        mDescriptionPresenter = new MovieDetailDescriptionPresenter(getActivity(), (BaseAction baseAction, int position) -> {
            mPresenter.onActionClicked(baseAction, position);
        }, mTime, mStrings, mDrawables);
        MovieDetailRowPresenter detailsRowPresenter = new MovieDetailRowPresenter(
                mDescriptionPresenter);

        // List rows and their headers share one background colour.
        DefaultListRowPresenter listRowPresenter = new DefaultListRowPresenter();
        listRowPresenter.mBackgroundColor = requireContext().getResources().getColor(R.color.metz);
        DefaultListRowHeaderPresenter listRowHeaderPresenter = new DefaultListRowHeaderPresenter();
        listRowHeaderPresenter.mBackgroundColor = requireContext().getResources().getColor(R.color.metz);
        listRowPresenter.setHeaderPresenter(listRowHeaderPresenter);

        // An episode click reports a 1-based position taken from the season row's grid, or 0 when
        // the holder has no grid; a selected index of 2 sends 3.
        final SeasonsPresenter seasonsPresenter = new SeasonsPresenter(getActivity(), (holder, item, rowHolder, row) -> {
            if (item instanceof LocalEpisode) {
                int selectedPosition = 0;
                if (rowHolder instanceof ListRowPresenter.ViewHolder &&
                        ((ListRowPresenter.ViewHolder) rowHolder).getGridView() != null) {
                    selectedPosition = ((ListRowPresenter.ViewHolder) rowHolder).getGridView().getSelectedPosition() + 1;
                }
                mPresenter.onLocalEpisodeClicked((LocalEpisode) item, selectedPosition);
            }
        }, (action, position) -> {
            mPresenter.onActionClicked(action, position);
        }, seasonInfo -> {
            // Season impressions count only while the seasons row, at index 1, is the selected
            // row. The -1 used when the rows fragment is absent never matches.
            int selectedPosition = getRowsSupportFragment() != null ? getRowsSupportFragment().getSelectedPosition() : -1;
            if (selectedPosition == 1) {
                mPresenter.seasonImpression(seasonInfo);
            }
        });
        SeasonsRowPresenter seasonsRowPresenter = new SeasonsRowPresenter(seasonsPresenter);

        // A click on the return row jumps to the overview at index 0 without animation.
        final ReturnRowPresenter returnRowPresenter = new ReturnRowPresenter(view -> getRowsSupportFragment().setSelectedPosition(0, false));

        DefaultListRowPresenter actionRowPresenter = new DefaultListRowPresenter();
        actionRowPresenter.mBackgroundColor = requireContext().getResources().getColor(R.color.metz);

        // Presenters are chosen by row class. AdditionalActionRow has its own entry so that it
        // uses actionRowPresenter, which has no header presenter set.
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(MovieDetailOverviewRow.class, detailsRowPresenter);
        presenterSelector.addClassPresenter(ListRow.class, listRowPresenter);
        presenterSelector.addClassPresenter(AdditionalActionRow.class, actionRowPresenter);
        presenterSelector.addClassPresenter(SeasonsTabRow.class, seasonsRowPresenter);
        presenterSelector.addClassPresenter(ReturnRow.class, returnRowPresenter);

        // The actions adapter is a field created with the fragment and shared with the overview
        // row, so the overview shows whatever that adapter holds.
        mActionsPresenterSelector = new MovieDetailActionsPresenterSelector();
        mActionAdapter.setPresenterSelector(mActionsPresenterSelector);
        mDetailsOverview.setActionsAdapter(mActionAdapter);

        mRowsAdapter = new ArrayObjectAdapter(presenterSelector);
        mRowsAdapter.add(mDetailsOverview);

        // Kind 2 gets a seasons row at once; other kinds can get one later in setDetailData.
        if (kind == 2) {
            mSeasonsTabRow = new SeasonsTabRow();
            mRowsAdapter.add(getSeasonsRowPosition(), mSeasonsTabRow);
        }

        // Loading adapters; visibility and click reports skip a row while its first visible item
        // is a LoadingModel.
        mCreatorsAdapter = getLoadingCreatorsAdapter(getActivity());
        mCreatorsRow = new ListRow(new HeaderItem(getActivity().getString(R.string.movie_details_creators)), mCreatorsAdapter);
        mCreatorsRow.setId(CREATORS_ROW_ID);
        mRowsAdapter.add(getCreatorsRowPosition(), mCreatorsRow);

        if (showAdditionalData) {
            mAdditionalDataAdapter = getAdditionalDataAdapter(getActivity());
            mAdditionalDataRow = new ListRow(new HeaderItem(getActivity().getString(R.string.movie_details_additional_data)), mAdditionalDataAdapter);
            mAdditionalDataRow.setId(ADDITIONAL_DATA_ROW_ID);
            mRowsAdapter.add(getAdditionalDataRowPosition(), mAdditionalDataRow);
        }

        // Must be created before getLoadingRecommendsAdapter below, which passes
        // mPosterViewPresenter into the recommendations presenter selector.
        mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
        mPosterViewPresenter.mHasSubscription = hasSubscription;

        mRecommendsAdapter = getLoadingRecommendsAdapter(getActivity());
        mRecommendationsRow = new ListRow(new HeaderItem(getActivity().getString(R.string.movie_details_recommendations)), mRecommendsAdapter);
        mRecommendationsRow.setId(RECOMMENDATIONS_ROW_ID);
        // Appended, so it follows every inserted row; the return row then goes after it.
        mRowsAdapter.add(mRecommendationsRow);

        mRowsAdapter.add(new ReturnRow());

        setAdapter(mRowsAdapter);

        // On each selection: hide the hint, report overview impressions when index 0 is selected,
        // record which adapter and title the selected row uses for later click reports, and
        // schedule the visibility report again.
        setOnItemViewSelectedListener((holder, item, rowHolder, row) -> {
            mArrowDown.setVisibility(View.GONE);

            final int selectedPosition = getRowsSupportFragment().getSelectedPosition();

            if (selectedPosition == 0) {
                mPresenter.descriptionImpression();
                mPresenter.buttonsImpression();
            }

            if (row == mSeasonsTabRow) {
                // The row's listener is the bound view holder; it is null until the row is bound.
                if (mSeasonsTabRow.mListener != null) {
                    mSeasonsTabRow.mListener.seasonRowSelected();
                }
                // The seasons row and unknown rows clear the tracked adapter, so clicks there send
                // no report. Selecting the return row keeps the previous values.
                mCurrentAdapter = null;
                mCurrentRowTitle = "";
            } else if (row == mCreatorsRow) {
                mCurrentAdapter = mCreatorsAdapter;
                mCurrentRowTitle = getActivity().getString(R.string.movie_details_creators);
            } else if (row == mRecommendationsRow) {
                mCurrentAdapter = mRecommendsAdapter;
                mCurrentRowTitle = getActivity().getString(R.string.movie_details_recommendations);
            } else if (row == mAdditionalDataRow) {
                mCurrentAdapter = mAdditionalDataAdapter;
                mCurrentRowTitle = getActivity().getString(R.string.movie_details_additional_data);
            } else if (row == mCollectionsRow) {
                mCurrentAdapter = mCollectionsAdapter;
                mCurrentRowTitle = getActivity().getString(R.string.movie_details_collections);
            } else if (!(row instanceof ReturnRow)) {
                mCurrentAdapter = null;
                mCurrentRowTitle = "";
            }
            // Cancels the report of the previous selection, so selections within 500 ms of each
            // other collapse into one report.
            ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mRocketRunnable);
            mRocketRunnable = () -> {
                if (getRowsSupportFragment().getVerticalGridView() != null) {
                    // Only rows fully inside the vertical grid are reported. A -1 from either
                    // helper means no such row, and nothing is done.
                    final int firstCompletelyVisible = RecyclerViewPositionHelper.findFirstCompletelyVisibleItemPosition(getRowsSupportFragment().getVerticalGridView());
                    final int lastCompletelyVisible = RecyclerViewPositionHelper.findLastCompletelyVisibleItemPosition(getRowsSupportFragment().getVerticalGridView());

                    if (firstCompletelyVisible != -1 && lastCompletelyVisible != -1) {
                        // clear cache of old rows
                        for (int i = 0; i < mRowsAdapter.size(); i++) {
                            // Adapter index i equals grid position i because the grid shows
                            // mRowsAdapter. List rows outside the fully visible range lose their
                            // cached items.
                            final Row itemRow = (Row) mRowsAdapter.get(i);
                            Assert.assertNotNull(itemRow);
                            if (!(itemRow instanceof ListRow)) continue;

                            if (i < firstCompletelyVisible || i > lastCompletelyVisible) {
                                final int id = (int) ((ListRow) itemRow).getId();
                                if (mRowsVisibleItems.containsKey(id))
                                    mRowsVisibleItems.remove(id);
                            }
                        }

                        // For each fully visible row, reads the first and last visible positions
                        // of its horizontal grid and collects the items between them, both ends
                        // included.
                        for (int i = firstCompletelyVisible; i < lastCompletelyVisible + 1; i++) {
                            RowPresenter.ViewHolder rowViewHolder = getRowsSupportFragment().findRowViewHolderByPosition(i);
                            Assert.assertNotNull(rowViewHolder);
                            Assert.assertNotNull(rowViewHolder != null ? rowViewHolder.view : null);
                            if (rowViewHolder == null) continue;

                            if (!(rowViewHolder.view instanceof ListRowView)) continue;
                            final HorizontalGridView horizontalGridView = ((ListRowView) rowViewHolder.view).getGridView();
                            Assert.assertNotNull(horizontalGridView);
                            if (horizontalGridView == null) {
                                continue;
                            }
                            final int firstVisible = RecyclerViewPositionHelper.findFirstVisibleItemPosition(horizontalGridView);
                            final int lastVisible = RecyclerViewPositionHelper.findLastVisibleItemPosition(horizontalGridView);

                            if (firstVisible == -1 || lastVisible == -1) continue;
                            final ListRow listRow = (ListRow) mRowsAdapter.get(i);
                            Assert.assertNotNull(listRow);
                            if (listRow == null) continue;

                            // The cast holds for every list row adapter made in this class,
                            // because LoadingArrayObjectAdapter is a subtype of
                            // ArrayObjectAdapter.
                            final ArrayObjectAdapter visibleRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
                            Assert.assertNotNull(visibleRowAdapter);
                            if (visibleRowAdapter == null) continue;

                            List<Object> visibleItems = new ArrayList<>();

                            for (int j = firstVisible; j < lastVisible + 1; j++) {
                                visibleItems.add(visibleRowAdapter.get(j));
                            }

                            // Rows with nothing visible or still showing loading placeholders are
                            // skipped, and their cache is left as it was.
                            if (visibleItems.isEmpty() || visibleItems.get(0) instanceof LoadingModel) {
                                continue;
                            }
                            Assert.assertTrue(!visibleItems.isEmpty());
                            final int id = (int) listRow.getId();
                            // A report goes out only when the visible items changed since the row
                            // was last cached, so selecting again without scrolling sends nothing.
                            if (!CollectionUtils.isTwoListsEquals(visibleItems, mRowsVisibleItems.get(id))) {
                                final HeaderItem headerItem = listRow.getHeaderItem();
                                final String rowTitle = headerItem != null ? headerItem.getName() : null;
                                // Positions are 1-based and count the trailer as a row when its
                                // fragment exists: a row at index 2 with a trailer gives 2 + 1 + 1
                                // = 4.
                                final int rowPosition = i + 1 + (mVideoFragment != null ? 1 : 0);
                                //noinspection ConstantConditions
                                final int horizontalPosition = horizontalGridView.getSelectedPosition() + 1;
                                final List<?> fullHorizontalList = visibleRowAdapter.unmodifiableList();

                                onRocketAction(new RocketViewEvent.Builder()
                                        .rowId(id)
                                        .rowTitle(rowTitle)
                                        .rowPosition(rowPosition)
                                        .horizontalPosition(horizontalPosition)
                                        .firstHorizontalVisiblePosition(firstVisible)
                                        .lastHorizontalVisiblePosition(lastVisible)
                                        .fullHorizontalList(fullHorizontalList)
                                        .visibleHorizontalList(visibleItems)
                                        .isClick(false)
                                        .build());
                            }
                            // Stored even when unchanged, so the entry stays for the next
                            // comparison.
                            mRowsVisibleItems.put((int) listRow.getId(), visibleItems);
                        }
                    }
                }
            };
            // Runs the report 500 ms later on the main thread.
            ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 500);
        });

        // For list rows, sends a click report built from the adapter and title recorded by the
        // last selection, then routes the item to the presenter by its type.
        setOnItemViewClickedListener((holder, currentItem, rowHolder, row) -> {
            if (rowHolder.view instanceof ListRowView) {
                final ListRow listRow = (ListRow) row;
                final HorizontalGridView horizontalGridView = ((ListRowView) rowHolder.view).getGridView();
                final int id = (int) listRow.getId();
                // Taken from the selection listener rather than from the clicked row. It is null
                // for the seasons row and other untracked rows, and then no report is sent.
                ArrayObjectAdapter visibleRowAdapter = mCurrentAdapter;
                String rowTitle = mCurrentRowTitle;

                Assert.assertNotNull(horizontalGridView);
                Assert.assertNotNull(currentItem);
                Assert.assertNotNull(visibleRowAdapter);
                if (visibleRowAdapter != null && horizontalGridView != null) {
                    final int firstVisible = RecyclerViewPositionHelper.findFirstVisibleItemPosition(horizontalGridView);
                    final int lastVisible = RecyclerViewPositionHelper.findLastVisibleItemPosition(horizontalGridView);

                    if (firstVisible != -1 && lastVisible != -1) {
                        List<Object> visibleItems = new ArrayList<>();

                        for (int j = firstVisible; j < lastVisible + 1; j++) {
                            visibleItems.add(visibleRowAdapter.get(j));
                        }

                        Assert.assertTrue(!visibleItems.isEmpty());
                        if (!visibleItems.isEmpty() && !(visibleItems.get(0) instanceof LoadingModel)) {
                            // Same 1-based formula as the visibility report, based on the selected
                            // row: index 3 with a trailer gives 5.
                            final int rowPosition = getRowsSupportFragment().getSelectedPosition() + 1 + (mVideoFragment != null ? 1 : 0);
                            //noinspection ConstantConditions
                            final int horizontalPosition = horizontalGridView.getSelectedPosition() + 1;
                            //noinspection unchecked
                            final List<?> fullHorizontalList = visibleRowAdapter.unmodifiableList();

                            onRocketAction(new RocketViewEvent.Builder()
                                    .rowId(id)
                                    .rowTitle(rowTitle)
                                    .rowPosition(rowPosition)
                                    .horizontalPosition(horizontalPosition)
                                    .firstHorizontalVisiblePosition(firstVisible)
                                    .lastHorizontalVisiblePosition(lastVisible)
                                    .fullHorizontalList(fullHorizontalList)
                                    .visibleHorizontalList(visibleItems)
                                    .currentItem(currentItem)
                                    .isClick(true)
                                    .build());
                        }
                    }
                }
            }

            // The type tests run in this order, so an item that matches several types goes to the
            // first matching handler.
            if (currentItem instanceof Video) {
                mPresenter.onVideoClicked((Video) currentItem);
            } else if (currentItem instanceof IContent) {
                mPresenter.onWatchMoreClick((IContent) currentItem);
            } else if (currentItem instanceof LocalAdditionalInfo) {
                LocalAdditionalInfo additionalInfo = (LocalAdditionalInfo) currentItem;
                // Available additional data opens by its id; unavailable data leads to the paid
                // action instead.
                if (additionalInfo.isAvailable()) {
                    mPresenter.onAdditionalDataClicked(additionalInfo.mAdditionalDataInfo.additional_data_id);
                } else {
                    mPresenter.onAdditionalPaidActionClicked();
                }
            } else if (currentItem instanceof LocalPersonModel) {
                mPresenter.onPersonClicked((LocalPersonModel) currentItem);
            } else if (currentItem instanceof CollectionInfo) {
                mPresenter.onCollectionClicked((CollectionInfo) currentItem);
            } else if (currentItem instanceof LocalActionModel) {
                // LocalBuyEstMotivationModel is a subtype of LocalActionModel, so both kinds of
                // buy row item reach the paid action.
                mPresenter.onAdditionalPaidActionClicked();
            }
        });
    }

    /**
     * Adapter and title of the last selected list row. The selection listener writes them and the
     * click listener reads them; both are null until the first selection.
     */
    private String mCurrentRowTitle = null;
    private ArrayObjectAdapter mCurrentAdapter = null;

    /**
     * Applies loaded content to the rows. If setupBaseUi has not run yet, it runs here with kind
     * -1, so no seasons row is added up front. A null content only makes sure that setup has
     * happened.
     */
    @Override
    public void setDetailData(final IContent iContent, final boolean hasSubscription, final CharSequence informerText, final boolean showAdditionalData) {
        if (mDetailsOverview == null) { //если metadata пришла без данных
            setupBaseUi(-1, hasSubscription, showAdditionalData);
        }

        if (iContent != null) {
            mDescriptionPresenter.mHasSubscription = hasSubscription;

            mDetailsOverview.setItem(iContent);

            // Non-video content gets a seasons row at index 1 if it has none yet.
            if (!iContent.isVideo() && mSeasonsTabRow == null) {
                mSeasonsTabRow = new SeasonsTabRow();
                mRowsAdapter.add(getSeasonsRowPosition(), mSeasonsTabRow);
            }

            if (mSeasonsTabRow != null) {
                // Season data is built once and then kept. Video content clears it, later calls
                // reuse the first data, and with no extra seasons info it stays null.
                if (iContent.isVideo()) {
                    mSeasonEpisodesData = null;
                } else if (mSeasonEpisodesData == null) {
                    final SeasonsExtraInfoMap seasonsExtraInfoMap = iContent.getSeasonsExtraInfoMap();
                    mSeasonEpisodesData = seasonsExtraInfoMap == null ? null
                            : new SeasonEpisodesData(getSeasonNumbers(iContent.getSeasons()), seasonsExtraInfoMap,
                                    iContent.isReverseSortOrder(), informerText);
                }
                if (mSeasonEpisodesData != null) {
                    // A season requested through scrollToSeasons becomes the promo season.
                    if (mSeasonToSelect != -1) {
                        mSeasonEpisodesData.mPromoSeason = mSeasonToSelect;
                    }
                    // A season map with no entries leaves nothing to show, so the row is removed
                    // and later notifications find a null row.
                    if (mSeasonEpisodesData.mSeasonsDataMap.mSeasonDataMap.isEmpty()) {
                        mRowsAdapter.remove(mSeasonsTabRow);
                        mSeasonsTabRow = null;
                    }
                }
                if (mSeasonsTabRow != null) {
                    // Kept on the row for its next bind; a bound row is refreshed at once.
                    mSeasonsTabRow.mSeasonEpisodesData = mSeasonEpisodesData;
                    if (mSeasonsTabRow.mListener != null) {
                        mSeasonsTabRow.mListener.notifyItemsChanged(mSeasonsTabRow);
                    }
                }
            }


            // The creators row stays only for a Content with has_creators. Otherwise its row and
            // adapter are removed and nulled, which also moves later inserts such as additional
            // data one index up.
            if (!(iContent instanceof Content && ((Content) iContent).has_creators)) {
                mRowsAdapter.remove(mCreatorsRow);
                mCreatorsRow = null;
                mCreatorsAdapter = null;
            }

            // Preorderable content shows no recommendations; addRecommends can still create the
            // row again later.
            if (iContent.isPreorderable()) {
                mRowsAdapter.remove(mRecommendationsRow);
                mRecommendationsRow = null;
                mRecommendsAdapter = null;
            }
        }
    }

    /**
     * Installs the error and availability callbacks on the trailer fragment, creating it if
     * needed, then starts playback through the controller's glue host. On error the screen leaves
     * fullscreen if it is in it, marks the trailer unavailable so focus no longer moves to it,
     * hides the surface and asks the presenter for a cover.
     */
    @Override
    public void showTrailer(final MediaSource mediaSource) {

        getVideoFragment().mOnErrorListener = () -> {
            if (mVideoFragment != null) {
                if (mVideoFragment.mIsFullscreen) {
                    onFullscreenLeave();
                }
                mVideoFragment.setTrailerAvailability(false);
                ViewUtils.hideView(mVideoFragment.getSurfaceView());
            }
            mPresenter.loadCover();
        };
        // Availability sets the overview row's trailer state; an available trailer is also
        // reported as an impression.
        getVideoFragment().mOnTrailerAvailabilityListener = available -> {
            mDetailsOverview.setTrailerAvailable(available);
            if (available) {
                mPresenter.trailerImpression();
            }
        };

        getVideoFragment().showTrailer(mDetailsBackground.onCreateGlueHost(), mediaSource);
    }

    /**
     * Shows the cover in the video container. The image view is created once and inserted at index
     * 0, beneath the container's other children; later calls only swap the bitmap. Without a view
     * the call does nothing.
     */
    @Override
    public void setCoverBitmap(final Bitmap cover) {
        if (getView() != null) {
            final View videoSurfaceContainer = getView().findViewById(R.id.video_surface_container);
            if (mTrailerImage == null) {
                mTrailerImage = new ImageView(getActivity());
                mTrailerImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                ((ViewGroup) videoSurfaceContainer).addView(mTrailerImage, 0);
            }
            mTrailerImage.setImageBitmap(cover);
        }
    }

    /**
     * Needs the overview row, so setupBaseUi must have run.
     */
    @Override
    public void setInformerText(final CharSequence informerText) {
        mDetailsOverview.onSetInformerText(informerText);
    }

    @Override
    public void setActions(final List<BaseAction> actions) {
        setActions(actions, false);
    }

    /**
     * Switches the action presenters to a two-line layout when any action has a subtitle; nothing
     * in this class sets the flag back to false. The new items replace the adapter contents,
     * buttons impressions are reported, and the second action can be selected.
     */
    @Override
    public void setActions(final List<BaseAction> actions, boolean isNeedToSelectSecondAction) {
        for (BaseAction action : actions) {
            if (!TextUtils.isEmpty(action.mSubtitle)) {
                mActionsPresenterSelector.mIsTwoLines = true;
                break;
            }
        }
        mActionAdapter.setItems(actions, null);
        mPresenter.buttonsImpression();
        if (isNeedToSelectSecondAction) {
            mDetailsOverview.selectSecondAction();
        }
    }

    /**
     * Leaves a single stub action in the overview row.
     */
    @Override
    public void clearActions() {
        mActionAdapter.setItems(Collections.singletonList(new StubAction()), null);
    }

    /**
     * Created with the fragment, so setupBaseUi can attach presenters to it and the overview row
     * can share it.
     */
    private final ArrayObjectAdapter mActionAdapter = new ArrayObjectAdapter();

    /**
     * Replaces the first action with the same mType. If none matches, the list is unchanged, so
     * this never adds an action.
     */
    @Override
    public void updateAction(BaseAction action) {
        for (int i = 0; i < mActionAdapter.size(); i++) {
            if (((BaseAction) mActionAdapter.get(i)).mType == action.mType) {
                mActionAdapter.replace(i, action);
                break;
            }
        }
    }

    /**
     * Forwarded only when the seasons row exists and is bound.
     */
    @Override
    public void updateNotifyAction(final NotifyAction notifyAction) {
        if (mSeasonsTabRow != null && mSeasonsTabRow.mListener != null) {
            mSeasonsTabRow.mListener.updateNotifyAction(notifyAction);
        }
    }

    /**
     * The left button has no action attached; the right one cancels the preorder through the
     * presenter.
     */
    @Override
    public void showCancelPreorderDialog() {
        new FullscreenDialog.Builder<>(getActivity())
                .setTitle(R.string.movie_detail_cancel_preorder_title)
                .setMessage(R.string.movie_detail_cancel_preorder_subtitle)
                .setLeftButton(R.string.movie_detail_cancel_preorder_cancel, null)
                .setRightButton(R.string.movie_detail_cancel_preorder_apply, (view) -> mPresenter.cancelPreorder())
                .show(getChildFragmentManager());

    }

    /**
     * Loading and error states have no handling on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(ErrorBundle errorBundle, RetryInterface retry) {
    }

    public interface SeasonSelectedListener {
        void onSeasonSelected(SeasonInfo selectedSeason);
    }

    /**
     * Selects the seasons row at index 1 and stores the season for setDetailData. Without the rows
     * fragment, the selection waits in mStartRowPosition until onStartInner.
     */
    @Override
    public void scrollToSeasons(final int season) {
        mStartRowPosition = 1;
        mSeasonToSelect = season;
        if (getRowsSupportFragment() != null && mStartRowPosition != -1) {
            getRowsSupportFragment().setSelectedPosition(mStartRowPosition, false);
            mStartRowPosition = -1;
        }
    }

    /**
     * Forwarded only when the seasons row exists and is bound.
     */
    @Override
    public void addSeason(LocalSeason season) {
        if (mSeasonsTabRow != null && mSeasonsTabRow.mListener != null) {
            mSeasonsTabRow.mListener.notifySeasonAdded(season);
        }
    }

    /**
     * Creates the adapter and row again if an earlier removal cleared them, inserting the row just
     * before the last row, the return row: with 5 rows it goes to index 4. The items then replace
     * the adapter contents.
     */
    @Override
    public void addRecommends(final List<CardlistContent> recommendations) {
        if (mRecommendsAdapter == null) {
            mRecommendsAdapter = getLoadingRecommendsAdapter(getActivity());
        }

        if (mRecommendationsRow == null) {
            mRecommendationsRow = new ListRow(new HeaderItem(getActivity().getString(R.string.movie_details_recommendations)), mRecommendsAdapter);
            mRecommendationsRow.setId(RECOMMENDATIONS_ROW_ID);
            mRowsAdapter.add(mRowsAdapter.size() - 1, mRecommendationsRow);
        }

        mRecommendsAdapter.setItems(recommendations);
    }

    /**
     * Creates the creators row again if it was removed, at index 2 when a seasons row exists and
     * at 1 otherwise.
     */
    @Override
    public void addContentCreators(final List<LocalPersonModel> personModels) {
        if (mCreatorsAdapter == null) {
            mCreatorsAdapter = getLoadingCreatorsAdapter(getActivity());
        }

        if (mCreatorsRow == null) {
            mCreatorsRow = new ListRow(new HeaderItem(getActivity().getString(R.string.movie_details_creators)), mCreatorsAdapter);
            mCreatorsRow.setId(CREATORS_ROW_ID);
            mRowsAdapter.add(getCreatorsRowPosition(), mCreatorsRow);
        }

        mCreatorsAdapter.setItems(personModels);
    }

    /**
     * The first call creates the collections row. It goes before recommendations when that adapter
     * exists and otherwise before the return row, so with 5 rows including recommendations it
     * lands at index 3.
     */
    @Override
    public void addMovieCollection(CollectionInfo collectionInfo) {
        if (mCollectionsAdapter == null) {
            MovieCollectionViewPresenter collectionViewPresenter = new MovieCollectionViewPresenter(getActivity());
            mCollectionsAdapter = new ArrayObjectAdapter(collectionViewPresenter);
            mCollectionsAdapter.add(collectionInfo);

            mCollectionsRow = new ListRow(new HeaderItem(getActivity().getString(R.string.movie_details_collections)), mCollectionsAdapter);
            mCollectionsRow.setId(COLLECTIONS_ROW_ID);
            mRowsAdapter.add(mRecommendsAdapter != null ? mRowsAdapter.size() - 2 : mRowsAdapter.size() - 1, mCollectionsRow);
        }

        // On the first call, the item just added matches its own id and is replaced, so it is not
        // added twice. Later calls replace every entry with the same id, because the loop does not
        // stop at the first, and append the item when none matches.
        boolean needToAdd = true;
        for (int i = 0; i < mCollectionsAdapter.size(); i++) {
            if (((CollectionInfo) mCollectionsAdapter.get(i)).id == collectionInfo.id) {
                mCollectionsAdapter.replace(i, collectionInfo);
                needToAdd = false;
            }
        }
        if (needToAdd) {
            mCollectionsAdapter.add(collectionInfo);
        }
    }

    /**
     * Creates the adapter if it is null but adds no row; the items replace its contents.
     */
    @Override
    public void updateAdditionalData(List<LocalAdditionalInfo> infoList) {
        if (mAdditionalDataAdapter == null) {
            mAdditionalDataAdapter = getAdditionalDataAdapter(getActivity());
        }
        mAdditionalDataAdapter.setItems(infoList);
    }

    /**
     * Adds the buy row once; later calls return at once. It goes right after the additional data
     * position: with seasons and creators rows that position is 3, so the row lands at index 4.
     */
    @Override
    public void addBuyAdditionalRow(String title, CharSequence buttonText, String userPrice, String discountPrice) {
        if (mAdditionalActionRow != null) return;
        mAdditionalActionsAdapter = new ArrayObjectAdapter(new SubscriptionMotivationViewPresenter(getActivity()));
        mAdditionalActionRow = new AdditionalActionRow(mAdditionalActionsAdapter);
        mAdditionalActionRow.setId(ADDITIONAL_ACTIONS_ROW_ID);
        mRowsAdapter.add(getAdditionalDataRowPosition() + 1, mAdditionalActionRow);

        // Without a user price a plain action model is used, and buttonText must then be non-null
        // for toString; with a price, the buy model also carries both prices.
        final LocalActionModel actionModel = userPrice == null
                ? new LocalActionModel(title, buttonText.toString())
                : new LocalBuyEstMotivationModel(title, buttonText, userPrice, discountPrice);
        mAdditionalActionsAdapter.add(actionModel);
    }

    /**
     * Removing the additional data also removes the buy row placed after it.
     */
    @Override
    public void removeAdditionalDataRow() {
        if (mAdditionalDataRow != null) {
            mRowsAdapter.remove(mAdditionalDataRow);
            mAdditionalDataRow = null;
            mAdditionalDataAdapter = null;
        }
        removeAdditionalActionsRow();
    }

    @Override
    public void removeAdditionalActionsRow() {
        if (mAdditionalActionRow != null) {
            mRowsAdapter.remove(mAdditionalActionRow);
            mAdditionalActionRow = null;
            mAdditionalActionsAdapter = null;
        }
    }

    /**
     * A failed load removes the recommendations row and nulls its fields instead of leaving it
     * loading.
     */
    @Override
    public void onErrorLoadRecommendations() {
        if (mRecommendationsRow != null) {
            mRowsAdapter.remove(mRecommendationsRow);
            mRecommendationsRow = null;
            mRecommendsAdapter = null;
        }
    }

    /**
     * A failed load removes the creators row and nulls its fields, which also shifts the computed
     * additional data position.
     */
    @Override
    public void onErrorLoadCreators() {
        if (mCreatorsRow != null) {
            mRowsAdapter.remove(mCreatorsRow);
            mCreatorsRow = null;
            mCreatorsAdapter = null;
        }
    }

    /**
     * Asks the background controller to find or create the trailer fragment on first use and keeps
     * the result.
     */
    private TrailerVideoFragment getVideoFragment() {
        return mVideoFragment != null ? mVideoFragment : (mVideoFragment = (TrailerVideoFragment) mDetailsBackground.findOrCreateVideoSupportFragment());
    }

    /**
     * Seasons sit right after the overview at index 0.
     */
    private int getSeasonsRowPosition() {
        return 1;
    }

    /**
     * Creators follow the seasons row when it exists and the overview otherwise, giving 2 or 1.
     */
    private int getCreatorsRowPosition() {
        return mSeasonsTabRow != null ? getSeasonsRowPosition() + 1 : 1;
    }

    /**
     * Counts the rows before additional data: the overview, plus seasons and creators when
     * present. Neither gives 1, both give 3, and one of them gives 2; creators are detected
     * through their adapter, which is nulled together with the row.
     */
    private int getAdditionalDataRowPosition() {
        return mSeasonsTabRow == null && mCreatorsAdapter == null ? 1
                : mSeasonsTabRow != null && mCreatorsAdapter != null ? 3 : 2;
    }

    /**
     * An instance method because it needs mPosterViewPresenter, which must already be set. The
     * creators and additional data variants build their own item presenters and are static.
     */
    private LoadingArrayObjectAdapter getLoadingRecommendsAdapter(Context context) {
        final ClassPresenterSelector classPresenterSelector = LoadingArrayObjectAdapter.createLoadingClassPresenterSelector(
                context, LoadingPresenterFactory.Type.POSTER, mPosterViewPresenter);
        return new LoadingArrayObjectAdapter(classPresenterSelector, 5);
    }

    private static LoadingArrayObjectAdapter getLoadingCreatorsAdapter(Context context) {
        final ClassPresenterSelector classPresenterSelector = LoadingArrayObjectAdapter.createLoadingClassPresenterSelector(
                context, LoadingPresenterFactory.Type.MOVIE_PERSON, new MoviePersonViewPresenter(context));
        return new LoadingArrayObjectAdapter(classPresenterSelector, 6);
    }

    private static LoadingArrayObjectAdapter getAdditionalDataAdapter(Context context) {
        final ClassPresenterSelector classPresenterSelector = LoadingArrayObjectAdapter.createLoadingClassPresenterSelector(
                context, LoadingPresenterFactory.Type.EPISODE, new AdditionalInfoViewPresenter(context));
        return new LoadingArrayObjectAdapter(classPresenterSelector, 5);
    }

    /**
     * Every visibility and click report passes through here to the presenter.
     */
    public void onRocketAction(RocketViewEvent rocketViewEvent) {
        mPresenter.rocketAction(rocketViewEvent);
    }

    /**
     * A separate class so the presenter selector can give these rows actionRowPresenter; the row
     * has no header item.
     */
    static class AdditionalActionRow extends DefaultListRow {

        private AdditionalActionRow(final ObjectAdapter arrayObjectAdapter) {
            super(null, arrayObjectAdapter);
        }
    }

    /** The numbers of the content's seasons, in their order. */
    private static int[] getSeasonNumbers(final SeasonExtraInfo[] seasons) {
        // One number per season entry, so an empty array gives an empty result.
        final int[] numbers = new int[seasons.length];
        for (int i = 0; i < seasons.length; i++) {
            numbers[i] = seasons[i].number;
        }
        return numbers;
    }
}
