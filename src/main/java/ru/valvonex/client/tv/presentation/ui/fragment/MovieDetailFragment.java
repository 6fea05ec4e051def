/*
 * Shows the detail screen for one movie or series in a Leanback TV layout: an overview row with
 * poster, description and actions, followed by rows of seasons or episode ranges and a row of
 * recommendations. The fragment is the passive view of MovieDetailPresenter. It injects and binds
 * the presenter in onCreate and forwards clicks to it, and the presenter calls the view methods
 * back to fill or refresh rows, actions, cover and avatar. setupUi must run before any row-adding
 * callback, because it creates mRowsAdapter and the overview row. Loading starts on start or
 * unhide, and the presenter is disposed on stop or hide.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import ru.valvonex.client.appivi.R;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.DetailsFragment;
import androidx.leanback.app.DetailsFragmentBackgroundController;
import androidx.leanback.graphics.FitWidthBitmapDrawable;
import androidx.leanback.transition.TransitionHelper;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.ParallaxTarget;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SparseArrayObjectAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponentNew;
import ru.valvonex.client.tv.di.global.component.DaggerViewComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.model.DifferentModel;
import ru.valvonex.client.tv.presentation.model.LocalEpisodeRow;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.model.action.MovieDetailAction;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.presentation.ui.presenter.DetailsDescriptionPresenterNew;
import ru.valvonex.client.tv.presentation.ui.presenter.action.ActionsPresenterSelector;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.client.tv.presentation.ui.presenter.row.CustomMovieDetailsPresenter;
import ru.valvonex.client.tv.presentation.ui.view.moviedetail.MovieDetailView;
import ru.valvonex.client.tv.presentation.widget.AnimationProgressBar;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Assert;

public class MovieDetailFragment extends DetailsFragment implements MovieDetailView {

    /**
     * Stores the content's runtime class name under "class" and the serialized content under
     * "contentInfo", so getIContent can rebuild it with the same type. onCreate later uses the
     * presence of "class" to tell this factory apart from the id-based one.
     */
    public static MovieDetailFragment newInstance(IContent content) {
        Bundle args = new Bundle();
        args.putString("class", content.getClass().getName());
        PersistCache.writeToArgs(content, args, content.getClass(), "contentInfo");

        MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes only an id and kind, so no content object exists at onCreate and setupUi is deferred
     * until the presenter first calls setDetailData.
     */
    public static MovieDetailFragment newInstance(final int content_id, final int content_kind) {
        Bundle args = new Bundle();
        args.putInt("contentID", content_id);
        args.putInt("kind", content_kind);

        MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    public MovieDetailPresenter mPresenter;

    private DetailsOverviewRow mDetailsOverview;
    private BackgroundManager mBackgroundManager;
    /**
     * Built with this fragment at field initialisation; setupUi later configures its parallax
     * drawables and solid colour.
     */
    private final DetailsFragmentBackgroundController mDetailsBackground = new DetailsFragmentBackgroundController(this);
    /**
     * Set only by onHiddenChanged; it keeps onStart from loading and onStop from disposing twice
     * while the fragment is hidden.
     */
    private boolean mIsHidden;

    private HorizontalGridView mHorizontalGridView;
    private ArrayObjectAdapter mRowsAdapter;
    private String mSeasonHeaderFormatter;
    /**
     * Adapters keyed by season number, so refreshSeasonEpisode can find the row to update;
     * mEpisodeAdapters does the same for episode rows, keyed by row id.
     */
    private final SparseArray<ArrayObjectAdapter> mSeasonAdapter = new SparseArray<>();
    private final SparseArray<ArrayObjectAdapter> mEpisodeAdapters = new SparseArray<>();

    private final SparseArrayObjectAdapter mActionAdapter = new SparseArrayObjectAdapter();
    private final Handler mActionsHandler = new Handler(Looper.getMainLooper());
    /**
     * Scrolls the actions row back to its first action; addAction posts it with a delay, and
     * onStopInner cancels it. The null check covers the time before the overview row's view holder
     * has been created.
     */
    private final Runnable mActionsRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHorizontalGridView != null) {
                mHorizontalGridView.smoothScrollToPosition(0);
            }
        }
    };
    private AnimationProgressBar mProgressBarController;

    /**
     * If the stored class name cannot be loaded, for example because the key holds null and
     * Class.forName throws, the content is read back as the base Content type instead.
     */
    private static IContent getIContent(Bundle args) {
        final Class<?> clazz;
        try {
            clazz = Class.forName(args.getString("class"));
        } catch (Exception e) {
            return (IContent) PersistCache.readFromArgs(args, "contentInfo", Content.class);
        }
        return (IContent) PersistCache.readFromArgs(args, "contentInfo", clazz);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerViewComponent.builder().presenterComponentNew(
                DaggerPresenterComponentNew.builder()
                        .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                        .build())
                .build().inject(this);
        mPresenter.bind(this);
        final Bundle args = getArguments();
        // Requires arguments from one of the newInstance factories. With full content the UI is
        // built immediately, before initialize, so the presenter's first callbacks find
        // mRowsAdapter ready.
        if (args.getString("class") != null) {
            final IContent IContent = getIContent(args);
            setupUi(IContent);
            mPresenter.initialize(IContent);
        } else {
            final int content_id = args.getInt("contentID");
            final int content_kind = args.getInt("kind");
            mPresenter.initialize(content_id, content_kind);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar is attached to the root view, so showLoading and hideLoading work only
        // after this point.
        mProgressBarController = new AnimationProgressBar(getActivity(), (ViewGroup) view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mIsHidden) {
            mPresenter.loadContent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!mIsHidden) {
            // When hidden, onHiddenChanged has already disposed the presenter, so it is not
            // disposed again here.
            onStopInner();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.unbind();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding behaves like a stop and showing like a start, so the presenter's subscriptions
        // follow visibility as well as the lifecycle.
        if (hidden) {
            mIsHidden = true;
            onStopInner();
        } else {
            mIsHidden = false;
            mPresenter.loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBackgroundManager != null) {
            // Clears the shared activity background only if a drawable is set, and also removes
            // the window's enter and return transitions so they do not outlive this view.
            if (mBackgroundManager.isAttached() && mBackgroundManager.getDrawable() != null) {
                mBackgroundManager.setDrawable(null);
            }
        }
        TransitionHelper.setReturnTransition(getActivity().getWindow(), null);
        TransitionHelper.setEnterTransition(getActivity().getWindow(), null);
    }

    private void setupUi(IContent IContent) {

        // Guarded by the callers: onCreate and setDetailData call this only when no overview row
        // exists yet.
        mDetailsOverview = new DetailsOverviewRow(IContent);

        mSeasonHeaderFormatter = getString(R.string.movie_detail_header_seasons);//не используется тут
        //получаем ссылку на bg manager
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        // BackgroundManager is per activity, so it is attached only the first time; attaching
        // again is avoided.
        if (!mBackgroundManager.isAttached()) {//если подложка у активити не установлена
            mBackgroundManager.attach(getActivity().getWindow());//установка подложки
        }
        //инициализируем параллакс-эффект
        // init parallax background
        int parallaxDistance = -mDetailsBackground.getParallaxDrawableMaxOffset();

        FitWidthBitmapDrawable bitmapDrawable = new FitWidthBitmapDrawable();
        ColorDrawable colorDrawable = new ColorDrawable();
        mDetailsBackground.enableParallax(
                bitmapDrawable,
                colorDrawable,
                new ParallaxTarget.PropertyValuesHolderTarget(
                        bitmapDrawable,
                        PropertyValuesHolder.ofInt(
                                FitWidthBitmapDrawable.PROPERTY_VERTICAL_OFFSET,
                                0,
                                parallaxDistance
                        )
                )
        );
         //parallax-эффект для обложки фильмов/сериалов включен

        // init default background
        final int defaultBackgroundColor = getResources().getColor(R.color.details_background);
        mDetailsBackground.setSolidColor(defaultBackgroundColor);

        // Captures the actions row when its view holder is created, so mActionsRunnable can scroll
        // it later.
        FullWidthDetailsOverviewRowPresenter detailRowPresenter = new CustomMovieDetailsPresenter(new DetailsDescriptionPresenterNew(getActivity())) {

            @Override
            protected RowPresenter.ViewHolder createRowViewHolder(final ViewGroup parent) {
                final FullWidthDetailsOverviewRowPresenter.ViewHolder vh = (FullWidthDetailsOverviewRowPresenter.ViewHolder) super.createRowViewHolder(parent);
                mHorizontalGridView = (HorizontalGridView) vh.getActionsRow();
                return vh;
            }
        };

        detailRowPresenter.setOnActionClickedListener(new OnActionClickedListener() {
            @Override
            public void onActionClicked(Action action) {
                // Action ids are longs, but the ids come from MovieDetailAction ints through
                // createAction, so the narrowing cast gives back the original value.
                mPresenter.onActionClicked((int) action.getId());
            }
        });
        detailRowPresenter.setParticipatingEntranceTransition(true);
        // setup actions
        detailRowPresenter.setActionsBackgroundColor(getResources().getColor(androidx.leanback.R.color.action_background_color));
        detailRowPresenter.setBackgroundColor(getResources().getColor(R.color.movie_detail));
        // setup row presenter
        final ListRowPresenter seasonRowPresenter = new ListRowPresenter();
        seasonRowPresenter.setShadowEnabled(true);
        // Routes the overview row to the full-width details presenter and every ListRow, whether
        // season, episode or recommendations, to the shared list presenter.
        ClassPresenterSelector selector = new ClassPresenterSelector();
        selector.addClassPresenter(DetailsOverviewRow.class, detailRowPresenter);
        selector.addClassPresenter(ListRow.class, seasonRowPresenter);
        // init adapters
        mActionAdapter.setPresenterSelector(new ActionsPresenterSelector());

        mDetailsOverview.setActionsAdapter(mActionAdapter);

        // Placeholder poster until setContentAvatar supplies the real image.
        mDetailsOverview.setImageDrawable(getResources().getDrawable(R.drawable.tv_default_poster));
        mRowsAdapter = new ArrayObjectAdapter(selector);
        mRowsAdapter.add(mDetailsOverview);
        setAdapter(mRowsAdapter);
        setOnItemViewSelectedListener(new BaseOnItemViewSelectedListener<Object>() {
            @Override
            public void onItemSelected(final Presenter.ViewHolder itemViewHolder,
                                       final Object item, final RowPresenter.ViewHolder rowViewHolder, final Object row) {
                // Selecting any card of type CardlistContent notifies the presenter; other items
                // are ignored.
                if (item instanceof CardlistContent) {
                    mPresenter.onRecommendationsView();
                }
            }
        });
        setOnItemViewClickedListener(new BaseOnItemViewClickedListener<Object>() {
            @Override
            public void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Object row) {
                // Video is tested first, so a clicked video never reaches the IContent branch with
                // its card cast and transition setup.
                if (item instanceof Video) {
                    //если видео/фильм
                    mPresenter.onVideoClicked((Video) item);
                } else if (item instanceof IContent) {
                    // Assumes the holder comes from CardItemPresenter; the unique transition name,
                    // built from item and row, is set only on API 21 and up, where shared-element
                    // transitions exist.
                    final ImageView imageView = ((CardItemPresenter.CardHolder) itemViewHolder).ItemCard.mImageView;
                    if (Build.VERSION.SDK_INT >= 21) {
                        imageView.setTransitionName("SHARED_ELEMENT_NAME" + item + row);
                    }
                    // The position is looked up in the recommendations adapter; it is -1 if the
                    // item is not there.
                    final int position = mRecommendsAdapter.indexOf(item);
                    mPresenter.onWatchMoreClick((IContent) item, imageView, position);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorBundle errorBundle) {
        Toast.makeText(getActivity(), errorBundle.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setDetailData(final IContent IContent) {
        // The first data for an id-based launch builds the UI; later calls only swap the item,
        // which rebinds the overview row.
        if (mDetailsOverview == null) {
            setupUi(IContent);
        }

        mDetailsOverview.setItem(IContent);

    }

    @Override
    public void clearActions() {
        mActionAdapter.clear();
    }

    /**
     * Shared by onStop and the hide path: it cancels the pending scroll and disposes the
     * presenter's work.
     */
    private void onStopInner() {
        mActionsHandler.removeCallbacks(mActionsRunnable);
        mPresenter.dispose();
    }

    @Override
    public void addSeason(final LocalSeason season) {
        // A repeated season number replaces the map entry and appends another row, so later
        // refreshes reach only the newest adapter.
        mSeasonAdapter.put(season.mNumber, getSeasonAdapter());
        final ArrayObjectAdapter adapter = mSeasonAdapter.get(season.mNumber);
        adapter.addAll(0, season.mVideos);

        final HeaderItem header = new HeaderItem(String.format(mSeasonHeaderFormatter, season.mNumber));
        final ListRow seasonRow = new ListRow(header, adapter);
        mRowsAdapter.add(seasonRow);
    }

    @Override
    public void addEpisode(final LocalEpisodeRow row) {
        mEpisodeAdapters.put(row.mID, getSeasonAdapter());
        final ArrayObjectAdapter adapter = mEpisodeAdapters.get(row.mID);
        adapter.addAll(0, row.mVideos);
        // The header is formatted with the start number and the last number minus one; for start 1
        // and last 11 the format receives 1 and 10.
        final HeaderItem header = new HeaderItem(String.format(
                MovieDetailFragment.this.getActivity().getString(R.string.series_row_title),
                row.mStartEpisodeNumber, row.mLastEpisodeNumber - 1));
        final ListRow seasonRow = new ListRow(header, adapter);
        mRowsAdapter.add(seasonRow);
    }

    @Override
    public void refreshSeasonEpisode(final int seasonNumber, final Collection<DifferentModel<Video>> videos) {

        // Each DifferentModel carries a position and new data, so only changed cards are replaced;
        // positions must already exist in the adapter for that season.
        for (final DifferentModel<Video> video : videos) {
            final ArrayObjectAdapter adapter = mSeasonAdapter.get(seasonNumber);
            adapter.replace(video.mPosition, video.mData);
        }
    }

    @Override
    public void refreshEpisode(final int episodeId, final Collection<DifferentModel<Video>> videos) {

        for (final DifferentModel<Video> video : videos) {
            final ArrayObjectAdapter adapter = mEpisodeAdapters.get(episodeId);
            adapter.replace(video.mPosition, video.mData);
        }
    }

    /**
     * Created lazily by the first addRecommends call; the click listener reads it to find a card's
     * position.
     */
    ArrayObjectAdapter mRecommendsAdapter;

    @Override
    public void addRecommends(final List<?> recomends) {
        // The first call creates the recommendations row; later calls update it in place instead
        // of adding a second row.
        if (mRecommendsAdapter == null) {
            final CardItemPresenter cardPresenter = new CardItemPresenter();
            mRecommendsAdapter = new ArrayObjectAdapter(cardPresenter);
            mRecommendsAdapter.addAll(0, recomends);
            final HeaderItem recommendsItem = new HeaderItem(MovieDetailFragment.this.getActivity().getString(R.string.movie_detail_header_recomends));
            final ListRow recommendsRow = new ListRow(recommendsItem, mRecommendsAdapter);
            mRowsAdapter.add(recommendsRow);
        } else {
            // Replaces by index and appends past the end. With 3 cards and a new list of 5, cards
            // 0–2 are replaced and 3–4 added; with a new list of 2, cards 0–1 are replaced and
            // card 2 stays.
            for (int i = 0; i < recomends.size(); i++) {
                if (i < mRecommendsAdapter.size()) {
                    mRecommendsAdapter.replace(i, recomends.get(i));
                } else {
                    mRecommendsAdapter.add(i, recomends.get(i));
                }
            }
        }
    }

    private static ArrayObjectAdapter getSeasonAdapter() {
        // Season and episode cards use CardItemPresenter(true), while recommendations use the
        // no-argument constructor.
        final CardItemPresenter cardPresenter = new CardItemPresenter(true);
        return new ArrayObjectAdapter(cardPresenter);
    }

    @Override
    public void setCoverBitmap(final Bitmap bitmap) {
        final BackgroundManager backgroundManager = mBackgroundManager;
        if (backgroundManager != null && backgroundManager.isAttached()) {
            // setBitmap clears the background for null, ignores zero-sized bitmaps, and scales
            // and centres the bitmap to cover the screen.
            backgroundManager.setBitmap(bitmap);
        }
    }

    @Override
    public void setContentAvatar(final Bitmap avatar) {
        // mDetailsOverview exists only after setupUi, so an avatar arriving earlier is dropped.
        if (mDetailsOverview != null) {
            mDetailsOverview.setImageDrawable(new BitmapDrawable(getActivity().getResources(), avatar));
        }
    }

    @Override
    public void showLoading() {
        mProgressBarController.showProgressBar();
    }

    @Override
    public void hideLoading() {
        mProgressBarController.hideProgressBar();
    }

    @Override
    public void addAction(final MovieDetailAction action) {
        // SparseArrayObjectAdapter keys by id, so an existing action with the same id is replaced
        // in its slot. The delayed scroll lets the new action lay out first.
        mActionAdapter.set(action.mId, createAction(action));
        mActionsHandler.postDelayed(mActionsRunnable, 100);
    }

    @Override
    public void updateAction(final MovieDetailAction action) {
        Assert.assertTrue("Movie detail updateAction null MovieDetailAction", true);
        // Same replacement by id as addAction, but without scrolling the actions row back to the
        // start.
        mActionAdapter.set(action.mId, createAction(action));
    }

    private static Action createAction(final MovieDetailAction action) {
        return new Action(action.mId, action.mTitle, action.mSubTitle, action.mIcon);
    }

    @Override
    public void updateContent() {
        // Reloads through the same presenter entry point used by onStart and unhide.
        mPresenter.loadContent();
    }
}
