/*
 * Renders a content card screen: it sends each user action to the presenter as an event through
 * fireEvent, and it applies each screen state from the presenter to the data-binding layout.
 * onViewInflated wires listeners, the toolbar behavior and the season pager for each new binding,
 * and carries some state over from the old binding on re-inflation. onStart attaches adapters, the
 * cast button, the wake lock and visibility tracking, and hides the scroll view until loading
 * ends. onStop saves scroll positions and calls clear, which onViewDestroy also uses.
 * checkViewVisibility and checkSeasonSectionImpression share mCurrentTabPosition and two scratch
 * buffers to report which season page is on screen, and the scroll view calls back into
 * onViewVisible and onViewInvisible for the views it tracks.
 */
package ru.valvonex.client.screensimpl.content;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController;
import ru.valvonex.client.player.EpisodesPageTransformer;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.ContentToolbarBehavior;
import ru.valvonex.client.screens.ElasticNestedScrollView;
import ru.valvonex.client.screens.RecyclerLongClickListener;
import ru.valvonex.client.screens.adapter.UniversalAdapter;
import ru.valvonex.client.screens.event.ConfigChangedEvent;
import ru.valvonex.client.screens.section.AdditionalMaterialsItemStateSection;
import ru.valvonex.client.screensimpl.content.adapter.BundleItemStateSection;
import ru.valvonex.client.screensimpl.content.adapter.CreatorsAdapter;
import ru.valvonex.client.screensimpl.content.adapter.RecommendationsAdapter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.content.event.BrandingClickEvent;
import ru.valvonex.client.screensimpl.content.event.DownloadClickEvent;
import ru.valvonex.client.screensimpl.content.event.QualityTooltipClickEvent;
import ru.valvonex.client.screensimpl.content.event.RateContentClickEvent;
import ru.valvonex.client.screensimpl.content.event.SecondButtonSeasonClickEvent;
import ru.valvonex.client.screensimpl.content.event.ShareClickEvent;
import ru.valvonex.client.screensimpl.content.event.UpcomingSeriesClickEvent;
import ru.valvonex.client.screensimpl.content.event.AdditionalButtonsVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonVisible;
import ru.valvonex.client.screensimpl.content.event.ButtonVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.CastDeInitUiSdkButtonEvent;
import ru.valvonex.client.screensimpl.content.event.CastInitUiSdkButtonEvent;
import ru.valvonex.client.screensimpl.content.event.ContentStatusVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.EpisodesTabChangedEvent;
import ru.valvonex.client.screensimpl.content.event.ExpandTrailerClickEvent;
import ru.valvonex.client.screensimpl.content.event.ExpandedTrailerEvent;
import ru.valvonex.client.screensimpl.content.event.QualityAndAudioVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.SeasonButtonsVisible;
import ru.valvonex.client.screensimpl.content.event.TrailerMuteEvent;
import ru.valvonex.client.screensimpl.content.event.UpcomingButtonVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.VideoSurfaceEvent;
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState;
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState;
import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState;
import ru.valvonex.client.screensimpl.content.state.GrowUpState;
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState;
import ru.valvonex.client.screensimpl.content.state.QualityTooltipState;
import ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState;
import ru.valvonex.client.screensimpl.content.state.SeasonsState;
import ru.valvonex.client.screensimpl.content.state.VideoSizeState;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ActionsState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.models.screen.state.ContentBrandingState;
import ru.valvonex.models.screen.state.ContentBundlesState;
import ru.valvonex.models.screen.state.ContentCardState;
import ru.valvonex.models.screen.state.ContentDurationState;
import ru.valvonex.models.screen.state.ContentMetaState;
import ru.valvonex.models.screen.state.ContentRatingState;
import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.models.screen.state.ContentStatusState;
import ru.valvonex.models.screen.state.ContentSynopsisState;
import ru.valvonex.models.screen.state.ContentTvodDurationState;
import ru.valvonex.models.screen.state.CreatorsState;
import ru.valvonex.models.screen.state.DownloadsGuideState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.models.screen.state.PaymentExplanationState;
import ru.valvonex.models.screen.state.ReleaseDateState;
import ru.valvonex.models.screen.state.ScrollState;
import ru.valvonex.models.screen.state.TrailerState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.tools.Blurer;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView;
import ru.valvonex.tools.view.ViewsVisibility;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.uikit.tooltip.UiKitToolTip;
import ru.valvonex.uikit.tooltip.UiKitToolTipView;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Implements both visibility listener interfaces because onViewInflated registers this screen with
 * the scroll view, which then calls back with any registered view it tracks.
 */
public class ContentScreen extends BaseScreen<ContentScreenLayoutBinding> implements ViewsVisibility.OnViewVisibleListener,
        ViewsVisibility.OnViewInvisibleListener {

    /**
     * The three adapters below are built once, when the field is initialised, so they outlive any
     * single binding; onStart adds the item sections to the materials and bundles adapters.
     */
    public final UniversalAdapter mAdditionalMaterialsAdapter = new UniversalAdapter(getAutoSubscriptionProvider());
    public final UniversalAdapter mBundlesAdapter = new UniversalAdapter(getAutoSubscriptionProvider());
    public final CreatorsAdapter mCreatorsAdapter = new CreatorsAdapter(getAutoSubscriptionProvider());

    public static final int FADE_IN_DURATION = 500;
    public static final int TRANSLATION_DURATION = 700;
    public static final float END_ALPHA = 0.64f;
    public static final String ALPHA_PROPERTY = "alpha";
    public static final String X_PROPERTY = "x";

    /**
     * The constructor sets its colors; startBlurer starts it when the toolbar is compact, and
     * onStop or a move out of compact stops it.
     */
    public final Blurer mToolbarBlurer;
    /**
     * Rebuilt on every inflation; onStart reads its mCurrentToolbarState to decide whether the
     * blur should resume.
     */
    public ContentToolbarBehavior mContentToolbarBehavior;
    /**
     * Scratch buffers that checkViewVisibility overwrites on every call: mLocations holds the
     * view's on-screen x and y, and mScrollRect holds the scroll view's global visible rect.
     */
    public final int[] mLocations = new int[2];
    public final Rect mScrollRect = new Rect();

    /**
     * Filled by ViewUtils.saveScrollPosition in onStop; the main scroll view's bundle is written
     * only while mNeedToSaveScrollOnStop is true.
     */
    public final Bundle mScrollViewSavedPosition = new Bundle();
    public final Bundle mSeeAlsoScrollPosition = new Bundle();
    public final Bundle mCreatorsScrollPosition = new Bundle();
    public final Bundle mAdditionalMaterialsScrollPosition = new Bundle();
    /**
     * Set to false after the first stop that saves, so later stops keep the first saved main
     * scroll position and episode tab.
     */
    public boolean mNeedToSaveScrollOnStop = true;
    /**
     * -1 means no tab is saved; onStop stores the pager's current item, and the
     * SeasonTabPositionState handler uses it once and sets it back to -1.
     */
    public int mSavedSelectedEpisodeTab = -1;
    /**
     * Copied from each ButtonsState before the buttons state reaches the binding.
     */
    public boolean mCanPlayTrailer;
    /**
     * Non-null only while the real-quality tooltip is showing; every path that dismisses it also
     * sets it to null, and showQualityTooltip builds a new one only when it is null, so at most
     * one is open.
     */
    public UiKitToolTip mRealQualityTooltip;


    /**
     * Rebuilt on each inflation for the new pager. The pager adapter, by contrast, is reused from
     * the old binding on re-inflation.
     */
    public EpisodesPageTransformer mEpisodesPageTransformer;
    public UiKitPagerAdapter mEpisodesTabPagerAdapter;

    /**
     * Sends the trailer's SurfaceTexture to the presenter as a VideoSurfaceEvent. A size change
     * resends the same surface, and destruction sends null so the receiver stops using it.
     */
    public final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
            fireEvent(new VideoSurfaceEvent(surface));
        }

        @Override
        public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
            fireEvent(new VideoSurfaceEvent(surface));
        }

        @Override
        public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
            fireEvent(new VideoSurfaceEvent(null));
            // Returning false tells the TextureView not to release the SurfaceTexture itself, so
            // the release is left to the code holding it.
            return false;
        }

        // Per-frame updates need no event.
        @Override
        public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
        }
    };

    /**
     * A new button is made for each inflation; it goes into the toolbar menu and is the one named
     * in the cast init and de-init events in onStart and onStop.
     */
    public MediaRouteButton mMediaRouteButton;
    public final RecommendationsAdapter mRecommendationsAdapter = new RecommendationsAdapter(getAutoSubscriptionProvider());
    public DiscountString mDiscountString;
    /**
     * Built around seeAlsoList in onViewInflated; onStart adds it as an item touch listener and
     * onStop removes it.
     */
    public RecyclerLongClickListener mRecyclerLongClickListener;
    /**
     * Becomes false on the first re-inflation or the first stop.
     */
    public boolean mIsFirstEnter = true;
    public UiKitTipGuideController mTipGuideController;
    /**
     * Reset on each inflation; the scroll view's touch listener sets it on the first ACTION_DOWN.
     */
    public boolean mHasInteractionFromUser = false;
    /**
     * Registered on the episodes tab layout. It records the selected season tab and re-reports
     * season page impressions.
     */
    public final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int i, final float v, final int i1) {
        }

        @Override
        public void onPageSelected(final int i) {
            // Stored before the impression check so that the new page, not the previous one, is
            // the one that can be reported visible.
            mCurrentTabPosition = i;
            checkSeasonSectionImpression();
            // Besides the tab index, the event carries whether the season buttons row and the
            // first and second season buttons currently pass checkViewVisibility.
            fireEvent(new EpisodesTabChangedEvent(i, checkViewVisibility(getLayoutBinding().seasonsBlock.seasonButtons),
                    checkViewVisibility(getLayoutBinding().seasonsBlock.seasonFirstButton),
                    checkViewVisibility(getLayoutBinding().seasonsBlock.seasonSecondButton)));
        }

        @Override
        public void onPageScrollStateChanged(final int i) {
            // Page positions shift during a swipe, so visibility is checked again once the pager
            // settles.
            if (i == ViewPager.SCROLL_STATE_IDLE) {
                checkSeasonSectionImpression();
            }
        }
    };
    /**
     * -1 means no tab has been selected since the last stop; no page index equals it, so
     * checkSeasonSectionImpression reports every page as not visible.
     */
    public int mCurrentTabPosition = -1;

    public final NestedScrollView.OnScrollChangeListener mOnScrollChangeListener;
    public final OnVisibleItemsListener mOnSeeAlsoVisibleItemsListener;
    public boolean mAnimationForFutureContentStarted;
    public final AnimatorSet mAnimationSet = new AnimatorSet();

    /**
     * Configures the toolbar blur colors before any start call. It makes every scroll of the main
     * scroll view re-check the season page impressions, and it gives the see-also visibility
     * listener a reference to this screen.
     */
    public ContentScreen() {
        mToolbarBlurer = new Blurer();
        mToolbarBlurer.mBackgroundColorRes = R.color.varna;
        mToolbarBlurer.mForegroundColorRes = R.color.varna_opacity_85;
        mOnScrollChangeListener = (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                checkSeasonSectionImpression();
        mOnSeeAlsoVisibleItemsListener = new ContentScreenSeeAlsoVisibleListener(this);
    }

    @Override
    public int provideLayoutId() {
        return ru.valvonex.screencontent.R.layout.content_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return ContentScreenPresenter.class;
    }

    /**
     * Runs for each newly inflated binding; oldBinding is non-null when the layout is inflated
     * again over an earlier one, for example after a configuration change.
     */
    @Override
    public void onViewInflated(@NonNull final ContentScreenLayoutBinding binding, @Nullable final ContentScreenLayoutBinding oldBinding) {
        mHasInteractionFromUser = false;
        // Forwards each mute toggle from the trailer's coordinator behavior to the presenter.
        getTrailerBehavior(binding).setMuteListener(mute ->
                fireEvent(new TrailerMuteEvent(mute)));
        binding.trailerVideo.setSurfaceTextureListener(mSurfaceTextureListener);
        UiKitToolbar.State toolbarState = UiKitToolbar.State.DEFAULT;
        // On re-inflation it tells the presenter the configuration changed, sends a mute, and
        // keeps the old toolbar's collapse state for the new behavior.
        if (oldBinding != null) {
            mIsFirstEnter = false;
            fireEvent(new ConfigChangedEvent());
            fireEvent(new TrailerMuteEvent(true));
            toolbarState = oldBinding.toolbar.getCurrentState();
        }

        final CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.toolbar.getLayoutParams();
        final Context context = binding.getRoot()
                .getContext();
        mContentToolbarBehavior = new ContentToolbarBehavior(context, binding.tvTitle);
        // Starts the blur when the toolbar enters COMPACT and stops it only when the toolbar
        // leaves COMPACT. A change from DEFAULT to any other non-compact state touches neither.
        mContentToolbarBehavior.mStateChangeListener = currState -> {
            // The behavior notifies before it stores the new state, so it still holds the
            // previous one here.
            final UiKitToolbar.State prevState = mContentToolbarBehavior.mCurrentToolbarState;
            if (currState == UiKitToolbar.State.COMPACT) {
                startBlurer();
            } else if (prevState == UiKitToolbar.State.COMPACT) {
                mToolbarBlurer.stop();
            }
        };
        // A null state from the old toolbar is skipped, so the new behavior keeps its own starting
        // state.
        if (toolbarState != null) {
            mContentToolbarBehavior.mCurrentToolbarState = toolbarState;
        }
        // Attaching the behavior to the toolbar's CoordinatorLayout params lets the coordinator
        // drive it as the content scrolls.
        layoutParams.setBehavior(mContentToolbarBehavior);

        // Binding fields can be null when a layout variant lacks a view, so the trailer expand
        // click is wired only when the layout has all four views that expandTrailer uses.
        if (binding.expandTrailer != null
                && binding.toolbar != null
                && binding.scrollView != null
                && binding.trailerVideo != null) {
            binding.expandTrailer.setOnClickListener(v -> expandTrailer(true));
        }
        if (binding.trailerButton != null
                && binding.toolbar != null
                && binding.scrollView != null
                && binding.trailerVideo != null) {
            binding.trailerButton.setOnClickListener(v -> {
                expandTrailer(true);
            });
        }
        binding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));

        // A new cast button is built for this context; it goes into the toolbar next to the share
        // item.
        mMediaRouteButton = new MediaRouteButton(context);

        binding.toolbar.setRightButtons(new ToolbarMenu(context, mMediaRouteButton,
                new ToolbarMenuItem(context, R.drawable.ui_kit_androidshare_20_white,
                        view -> fireEvent(new ShareClickEvent()))));
        if (binding.ratingAmple != null) {
            binding.ratingAmple.setOnButtonClickListener(v -> fireEvent(new RateContentClickEvent()));
        }
        // The buttons' listeners are the first commit's listener classes beside this screen; the
        // watch and season events carry the button's title as it reads at click time.
        if (binding.openTrailer != null) {
            binding.openTrailer.setOnClickListener(new ContentScreenPlainEventClickListener(this, 0));
        }
        if (binding.watchButton != null) {
            binding.watchButton.setOnClickListener(new ContentScreenWatchTitleClickListener(this, binding, 0));
        }
        if (binding.watchWithAdsButton != null) {
            // A future fake card sends UpcomingSeriesClickEvent from this button instead.
            binding.watchWithAdsButton.setOnClickListener(new ContentScreenButtonClickListener(this, binding, 0));
        }
        if (binding.watchSerialButton != null) {
            binding.watchSerialButton.setOnClickListener(new ContentScreenWatchClickListener(this, binding, 0));
        }
        if (binding.watchWithAdsSerialButton != null) {
            binding.watchWithAdsSerialButton.setOnClickListener(new ContentScreenWatchTitleClickListener(this, binding, 1));
        }
        if (binding.seasonsBlock.seasonFirstButton != null) {
            binding.seasonsBlock.seasonFirstButton.setOnClickListener(new ContentScreenButtonClickListener(this, binding, 1));
        }
        if (binding.seasonsBlock.seasonSecondButton != null) {
            binding.seasonsBlock.seasonSecondButton.setOnClickListener(v -> fireEvent(
                    new SecondButtonSeasonClickEvent(binding.seasonsBlock.seasonSecondButton.getTitle().toString())));
        }
        if (binding.actions.watchLater != null) {
            binding.actions.watchLater.setOnClickListener(new ContentScreenPlainEventClickListener(this, 1));
        }
        if (binding.actions.download != null) {
            binding.actions.download.setOnClickListener(v -> fireEvent(new DownloadClickEvent()));
        }
        if (binding.actions.upcoming != null) {
            binding.actions.upcoming.setOnClickListener(v -> fireEvent(new UpcomingSeriesClickEvent()));
        }
        if (binding.additionalMaterials.buyButton != null) {
            binding.additionalMaterials.buyButton.setOnClickListener(new ContentScreenWatchClickListener(this, binding, 1));
        }
        // Not null-checked, so every layout variant must contain the branding view.
        binding.branding.setOnClickListener(v -> fireEvent(new BrandingClickEvent()));
        if (binding.qualityAndAudio != null) {
            binding.qualityAndAudio.qualityTooltip
                    .setOnClickListener(v -> fireEvent(new QualityTooltipClickEvent()));
        }
        // Applies the landscape spans first; each ButtonsState applies them again with its own
        // isLandscape value.
        applyButtonsColumnSpec(context.getResources(), true);
        binding.episodesTabLayout.setOnPageChangeListener(mOnPageChangeListener);

        // Reusing the old pager's adapter on re-inflation keeps the season pages across the
        // configuration change.
        if (oldBinding == null) {
            mEpisodesTabPagerAdapter = new UiKitPagerAdapter(false);
        } else {
            mEpisodesTabPagerAdapter = oldBinding.seasonsBlock.pager.getAdapterProvider();
        }
        binding.seasonsBlock.pager.setAdapter(mEpisodesTabPagerAdapter);

        // Also called from the SeasonsState, LoadingState and ScrollState zip once seasons arrive.
        mEpisodesTabPagerAdapter.preparePages();

        mEpisodesPageTransformer = new EpisodesPageTransformer(binding.seasonsBlock.pager);
        binding.seasonsBlock.pager.addOnPageChangeListener(mEpisodesPageTransformer);
        // The scroll view's rect is captured here and refreshed by checkViewVisibility before each
        // comparison.
        binding.scrollView.getGlobalVisibleRect(mScrollRect);
        // The tab layout is linked after the pager has its adapter.
        binding.episodesTabLayout.setViewPager(binding.seasonsBlock.pager);
        binding.scrollView.setOnScrollChangeListener(mOnScrollChangeListener);
        binding.scrollView.setOnExpandedListener(new ElasticNestedScrollView.OnExpandedListener() {
            @Override
            public void onExpandedChanged() {
                fireEvent(new ExpandedTrailerEvent());
            }
        });

        final int[] locations = new int[2];
        // The root must be a TouchInterceptCoordinatorLayout, or this cast throws.
        final TouchInterceptCoordinatorLayout container = (TouchInterceptCoordinatorLayout) binding.getRoot();
        // Reports each touched child; the child's on-screen y goes into the local locations array,
        // which is reused for every touch.
        container.setOnChildTouchedListener(view -> {
            view.getLocationOnScreen(locations);
            // a touch below the trailer closes the quality tooltip
            if (locations[1] > binding.trailerVideo.getHeight() && mRealQualityTooltip != null) {
                mRealQualityTooltip.dismiss();
                mRealQualityTooltip = null;
            }
        });
        // getLayoutBinding() is read and null-checked here rather than using the binding parameter
        // before the creators list is told it is shown again.
        final ContentScreenLayoutBinding layoutBinding = getLayoutBinding();
        if (layoutBinding != null) {
            layoutBinding.creatorsList.notifyShowedAgain();
        }
        // Posted so the scroll view lays out again after the current pass has finished.
        container.post(() -> binding.scrollView.requestLayout());
        binding.scrollView.setOnViewVisibleListener(this);
        binding.scrollView.setOnViewInvisibleListener(this);
        // Only these views produce onViewVisible callbacks, which compare the view against binding
        // fields by identity.
        binding.scrollView.listenViews(new View[]{
                binding.actions.getRoot(),
                binding.watchWithAdsButtonContainer,
                binding.contentStatus,
                binding.seasonsBlock.seasonFirstButton,
                binding.seasonsBlock.seasonSecondButton,
                binding.seasonsBlock.pager,
                binding.seasonsBlock.seasonButtons,
                binding.qualityAndAudio.getRoot(),
                binding.additionalMaterials.additionalMaterialsRecycler,
                binding.additionalMaterials.buyButton});
        // Returns false so scrolling still works as usual; the listener only records that the user
        // touched the screen.
        binding.scrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mHasInteractionFromUser = true;
            }
            return false;
        });
        final ContentScreenLayoutBinding currentBinding = getLayoutBinding();
        if (currentBinding != null) {
            currentBinding.seeAlsoList.notifyShowedAgain();
        }
        mDiscountString = new DiscountString(context);
        // Built here around the see-also list, but attached only between onStart and onStop.
        mRecyclerLongClickListener = new RecyclerLongClickListener(binding.seeAlsoList,
                new ContentScreenLongClickListener(this));
    }

    /**
     * Returns true only for a view that is visible and has a non-zero height, and that ViewUtils
     * accepts as completely visible vertically. The view's top y and its vertical center are
     * checked against the scroll view's visible rect, read again on each call. For a view at y=300
     * with height 201, center is 300 + 201/2 = 400, using integer division.
     */
    public final boolean checkViewVisibility(final View view) {
        boolean visibility = false;
        if (ViewUtils.isVisible(view) && view.getHeight() > 0) {
            getLayoutBinding().scrollView.getGlobalVisibleRect(mScrollRect);
            view.getLocationOnScreen(mLocations);
            final int center = mLocations[1] + view.getHeight() / 2;
            visibility = ViewUtils.isCompletelyVisibleVerticallyInRect(mLocations[1], center, mScrollRect);
        }
        return visibility;
    }

    /**
     * Places the watch buttons in the content grid. Both branches read the same row resource; only
     * the column span differs, and it comes from the button span resource when panelLandscape is
     * true. The two plain watch containers get the column and span, and the two with-ads
     * containers get the row with a row span of 1.
     */
    public final void applyButtonsColumnSpec(final Resources resources, final boolean panelLandscape) {
        final int column = resources.getInteger(ru.valvonex.screencontent.R.integer.content_card_column);
        final int columnSpan;
        final int rowSpan;
        if (panelLandscape) {
            columnSpan = resources.getInteger(ru.valvonex.screencontent.R.integer.content_card_button_column_span);
            rowSpan = resources.getInteger(ru.valvonex.screencontent.R.integer.content_card_second_button_row);
        } else {
            columnSpan = resources.getInteger(ru.valvonex.screencontent.R.integer.content_card_column_span);
            rowSpan = resources.getInteger(ru.valvonex.screencontent.R.integer.content_card_second_button_row);
        }

        ViewUtils.applyColumnSpec(getLayoutBinding().watchButtonContainer, column, columnSpan);
        ViewUtils.applyColumnSpec(getLayoutBinding().watchSerialButtonContainer, column, columnSpan);
        ViewUtils.applyRowSpec(getLayoutBinding().watchWithAdsButtonContainer, rowSpan, 1);
        ViewUtils.applyRowSpec(getLayoutBinding().watchWithAdsSerialButtonContainer, rowSpan, 1);
    }

    /**
     * Called when the toolbar enters COMPACT and from onStart when it is still compact; it needs a
     * current binding.
     */
    public final void startBlurer() {
        mToolbarBlurer.start(getLayoutBinding().contentGridLayout, getLayoutBinding().toolbar);
    }

    @Override
    public Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> observable) {
        // Each entry filters the shared session by state class and applies matching states in
        // doOnNext; nothing runs until the observables are subscribed. A bound method reference
        // such as getLayoutBinding()::setTrailerState evaluates getLayoutBinding() once, when this
        // array is built, whereas the lambdas call it again for each item.
        return new Observable[]{
                observable.ofType(ContentCardState.class)
                        .doOnNext(getLayoutBinding()::setContentCardState)
                        .doOnNext(contentCardState -> checkSeasonSectionImpression()),
                observable.ofType(TrailerState.class)
                        .doOnNext(getLayoutBinding()::setTrailerState),
                observable.ofType(CreatorsState.class)
                        .doOnNext(getLayoutBinding()::setCreatorsState),
                observable.ofType(ContentStatusState.class)
                        .doOnNext(getLayoutBinding()::setContentStatusState),
                observable.ofType(AdditionalMaterialsState.class)
                        .doOnNext(additionalMaterialsState -> getLayoutBinding().additionalMaterials.setAdditionalMaterials(additionalMaterialsState)),
                observable.ofType(ContentMetaState.class)
                        .doOnNext(getLayoutBinding()::setContentMetaState),
                observable.ofType(ContentRatingState.class)
                        .doOnNext(getLayoutBinding()::setContentRatingState),
                observable.ofType(ContentDurationState.class)
                        .doOnNext(getLayoutBinding()::setContentDurationState),
                observable.ofType(ContentBundlesState.class)
                        .doOnNext(new ContentScreenTrailerBundlesConsumer(this, 1)),
                observable.ofType(ContentRecommendationsState.class)
                        .doOnNext(getLayoutBinding()::setContentRecommendationsState),
                observable.ofType(ContentSynopsisState.class)
                        .doOnNext(getLayoutBinding()::setContentSynopsisState),
                observable.ofType(ContentBrandingState.class)
                        .doOnNext(new ContentScreenRatingBrandingConsumer(this, 1)),
                observable.ofType(LanguageSubtitleAndQualityState.class)
                        .doOnNext(getLayoutBinding()::setLanguageSubtitleAndQualityState),
                observable.ofType(ContentTvodDurationState.class)
                        .doOnNext(getLayoutBinding()::setContentTvodDurationState),
                observable.ofType(ReleaseDateState.class)
                        .doOnNext(getLayoutBinding()::setReleaseDateState),
                observable.ofType(SeasonsState.class)
                        .doOnNext(getLayoutBinding()::setSeasonsState),
                observable.ofType(ActionsState.class)
                        .doOnNext(actionsState -> getLayoutBinding().actions.setState(actionsState)),
                observable.ofType(ButtonsState.class)
                        .doOnNext(buttons -> {
                            // The flag and the column spec are applied before the binding and the
                            // season block receive the same ButtonsState.
                            mCanPlayTrailer = buttons.canPlayTrailer;
                            applyButtonsColumnSpec(getLayoutBinding().getRoot().getResources(), buttons.isLandscape);
                        })
                        .doOnNext(getLayoutBinding()::setButtonsState)
                        .doOnNext(getLayoutBinding().seasonsBlock::setButtonsState),
                observable.ofType(DownloadsGuideState.class)
                        .doOnNext(downloadsGuideState -> getLayoutBinding().applyState(downloadsGuideState)),
                observable.ofType(LoadingState.class)
                        .doOnNext(getLayoutBinding()::setLoadingState)
                        .filter(loadingState -> !loadingState.isLoading)
                        .doOnNext(loadingState -> ViewUtils.showView(getLayoutBinding().scrollView)),
                Observable.combineLatest(observable.ofType(ContentCardState.class),
                        observable.ofType(ButtonsState.class),
                        (state, state2) -> {
                            // combineLatest fires once both state types have arrived and again on
                            // each later one, so the season button style follows the latest card
                            // flags. The returned ButtonsState is not used further.
                            setSeasonButtonStyle(state.isMotaroSerial, state.isRan, getLayoutBinding().seasonsBlock.seasonButtons);
                            return state2;
                        }),
                // the season pages are prepared once seasons are loaded and the screen is not at its start
                Observable.zip(observable.ofType(SeasonsState.class),
                        observable.ofType(LoadingState.class).filter(loadingState -> !loadingState.isLoading),
                        observable.ofType(ScrollState.class).filter(scrollState -> !ScrollState.IS_START.test(scrollState)),
                        (seasonsState, loadingState, scrollState) -> {
                            // zip pairs items by order of arrival: the nth SeasonsState waits for
                            // the nth finished LoadingState and the nth non-start ScrollState. Two
                            // SeasonsState items with only one finished load run this once.
                            mEpisodesTabPagerAdapter.preparePages();
                            return seasonsState;
                        }),
                observable.ofType(EpisodesButtonsState.class)
                        .doOnNext(state -> getLayoutBinding().seasonsBlock.setEpisodesButtonsState(state)),
                observable.ofType(SeasonTabPositionState.class)
                        .filter(lhs -> mEpisodesPageTransformer != null)
                        .doOnNext(lhs -> {
                                    final SeasonTabPositionState tabPositionState = (SeasonTabPositionState) lhs;
                                    //в этом случае плеер запущен из закачки в определенное место, поэтому открываем
                                    //таб для этой серии
                                    if (mSavedSelectedEpisodeTab == -1 && tabPositionState.position > 0) {
                                        getLayoutBinding().seasonsBlock.pager.setCurrentItem(tabPositionState.position);
                                    } else { //показ сохранненного состояния таба на экране контента
                                        getLayoutBinding().seasonsBlock.pager.setCurrentItem(mSavedSelectedEpisodeTab);
                                        mSavedSelectedEpisodeTab = -1;
                                    }
                                }
                        ),
                observable.ofType(ExpandTrailerVisibleState.class)
                        .doOnNext(expandTrailerVisibleState -> {
                            // A disabled trailer leaves the layout as it is; an enabled one is
                            // expanded as if the trailer button were clicked.
                            if (expandTrailerVisibleState.isTrailerEnabled) {
                                expandTrailer(true);
                            }
                        }),
                observable.ofType(QualityTooltipState.class)
                        .doOnNext(qualityTooltipState -> showQualityTooltip()),
                observable.ofType(GrowUpState.class)
                        .distinctUntilChanged()
                        .doOnNext(growUpState -> getLayoutBinding().applyState(growUpState)),
                observable.ofType(VideoSizeState.class)
                        .doOnNext(videoSizeState -> getLayoutBinding().trailerVideo
                                .videoSizeChanged(videoSizeState.width, videoSizeState.height)),
                observable.ofType(PaymentExplanationState.class)
                        .doOnNext(paymentExplanationState -> getLayoutBinding().applyState(paymentExplanationState))

        };
    }

    /**
     * Acts only while the trailer view's y is exactly 0; otherwise the call does nothing. The
     * click event is always sent in that case. The toolbar is reset to a transparent DEFAULT state
     * and the scroll view animates only when the scroll view is scrolled.
     */
    public final void expandTrailer(final boolean isTrailerButtonClicked) {
        if (getLayoutBinding().trailerVideo.getY() == 0) {
            fireEvent(new ExpandTrailerClickEvent(isTrailerButtonClicked));
            if (getLayoutBinding().scrollView.isScroll()) {
                getLayoutBinding().toolbar.setBackgroundAlpha(0);
                getLayoutBinding().toolbar.setCurrentState(UiKitToolbar.State.DEFAULT);
                getLayoutBinding().scrollView.animateY();
            }
        }
    }

    /**
     * The layout must attach a TrailerBehavior to trailerVideo's CoordinatorLayout params; any
     * other behavior type makes this cast throw.
     */
    public final TrailerBehavior getTrailerBehavior(final ContentScreenLayoutBinding binding) {
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                binding.trailerVideo.getLayoutParams();
        return (TrailerBehavior) params.getBehavior();
    }

    /**
     * Reads the season page adapters now and posts the loop to the UI thread. Each page is told it
     * is visible only if its index equals mCurrentTabPosition and its recycler passes
     * checkViewVisibility; every other page is told it is not visible. With three pages and
     * current tab 1, pages 0 and 2 get false. Every page must be a UniversalAdapter with a
     * UiKitRecyclerView.
     */
    public final void checkSeasonSectionImpression() {
        final List pageAdapters = getLayoutBinding().seasonsBlock.pager.getAdapterProvider().getPages();

        // With no pages nothing is posted, so no page gets a visibility update.
        if (!pageAdapters.isEmpty()) {
            ThreadUtils.postOnUiThread(() ->
            {
                for (int i = 0; i < pageAdapters.size(); ++i) {
                    final UniversalAdapter adapter = (UniversalAdapter) pageAdapters.get(i);
                    final UiKitRecyclerView recycler = (UiKitRecyclerView) adapter.mRecyclerView;
                    final boolean visible = i == mCurrentTabPosition && checkViewVisibility(recycler);
                    adapter.notifyVisibleStateChanged(visible, recycler, 0);
                }
            });
        }
    }

    /**
     * Resumes the blur if the toolbar stayed compact while stopped. The scroll view stays hidden
     * until a finished LoadingState shows it.
     */
    @Override
    public void onStart() {
        fireEvent(new CastInitUiSdkButtonEvent(mMediaRouteButton));
        if (mContentToolbarBehavior.mCurrentToolbarState == UiKitToolbar.State.COMPACT) {
            startBlurer();
        }
        final ContentScreenLayoutBinding binding = getLayoutBinding();
        ViewUtils.hideView(binding.scrollView);
        getTrailerBehavior(binding).enableAcquireWakeLock();
        ViewUtils.applyAdapter(binding.creatorsList, mCreatorsAdapter);
        ViewUtils.applyAdapter(binding.seeAlsoList, mRecommendationsAdapter);
        binding.seasonsBlock.pager.start();
        mAdditionalMaterialsAdapter.addSection(new AdditionalMaterialsItemStateSection());
        mBundlesAdapter.addSection(new BundleItemStateSection());
        binding.seeAlsoList.addOnVisibleItemsListener(mOnSeeAlsoVisibleItemsListener);
        // Clears the visibility history so tracked views report as visible again after a restart.
        binding.scrollView.clearViewsVisibilityHistory();
        binding.seeAlsoList.addOnItemTouchListener(mRecyclerLongClickListener);
    }

    /**
     * Scroll positions are saved before clear(binding) runs on the same lists, and the tooltip and
     * tip guide are closed. The trailer view is hidden and its wake lock released.
     */
    @Override
    public void onStop(final boolean isGoingToFinish) {
        fireEvent(new CastDeInitUiSdkButtonEvent(mMediaRouteButton));
        mToolbarBlurer.stop();
        final ContentScreenLayoutBinding binding = getLayoutBinding();
        getTrailerBehavior(binding).disableAndReleaseWakeLock();
        binding.trailerVideo.setVisibility(View.GONE);
        if (mTipGuideController != null) {
            mTipGuideController.dismiss();
            mTipGuideController = null;
        }
        // Reset so no season page counts as visible until a tab is selected again.
        mCurrentTabPosition = -1;
        if (mNeedToSaveScrollOnStop) {
            ViewUtils.saveScrollPosition(binding.scrollView, mScrollViewSavedPosition);
            mSavedSelectedEpisodeTab = binding.seasonsBlock.pager.getCurrentItem();
            mNeedToSaveScrollOnStop = false;
        }
        ViewUtils.saveScrollPosition(binding.seeAlsoList, mSeeAlsoScrollPosition);
        ViewUtils.saveScrollPosition(binding.creatorsList, mCreatorsScrollPosition);
        ViewUtils.saveScrollPosition(binding.additionalMaterials.additionalMaterialsRecycler, mAdditionalMaterialsScrollPosition);

        clear(binding);
        mIsFirstEnter = false;
        binding.seeAlsoList.removeOnItemTouchListener(mRecyclerLongClickListener);
    }

    /**
     * Shared by onStop and onViewDestroy, so it can run twice on one binding; the tooltip check
     * keeps a second call from dismissing it again. The four lists pass first through
     * fixCurrentHeightIfWrapContentAndHeightNonZero and then through fireRecycleViewHolders. The
     * poster and branding images go to clearBitmapAndRecycle.
     */
    public final void clear(@NonNull final ContentScreenLayoutBinding binding) {
        ViewUtils.fixCurrentHeightIfWrapContentAndHeightNonZero(binding.seeAlsoList);
        ViewUtils.fixCurrentHeightIfWrapContentAndHeightNonZero(binding.creatorsList);
        ViewUtils.fixCurrentHeightIfWrapContentAndHeightNonZero(binding.bundles.bundlesRecycler);
        ViewUtils.fixCurrentHeightIfWrapContentAndHeightNonZero(binding.additionalMaterials.additionalMaterialsRecycler);

        ViewUtils.fireRecycleViewHolders(binding.seeAlsoList);
        ViewUtils.fireRecycleViewHolders(binding.creatorsList);
        ViewUtils.fireRecycleViewHolders(binding.additionalMaterials.additionalMaterialsRecycler);
        ViewUtils.fireRecycleViewHolders(binding.bundles.bundlesRecycler);

        binding.seasonsBlock.pager.stop();
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster);
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.branding);
        binding.creatorsList.clearOnVisibleItemsListener();
        binding.seeAlsoList.clearOnVisibleItemsListener();
        if (mRealQualityTooltip != null) {
            mRealQualityTooltip.dismiss();
            mRealQualityTooltip = null;
        }
    }

    @Override
    public void onViewDestroy(@NonNull final ContentScreenLayoutBinding binding) {
        // Runs clear and then detaches the pager, which ends the binding's use here.
        clear(binding);
        binding.seasonsBlock.pager.detach();
    }

    /**
     * Picks one of four styles from two flags. For example, a Motaro serial with isRan false gets
     * kioshi_motaro, and a non-Motaro one with isRan true gets ran_shinnok.
     */
    public final void setSeasonButtonStyle(final boolean isMotaroSerial, final boolean isRan, final UiKitButton button) {
        if (isMotaroSerial) {
            button.setStyle(isRan ? R.style.ran_motaro : R.style.kioshi_motaro);
        } else {
            button.setStyle(isRan ? R.style.ran_shinnok : R.style.kioshi_shinnok);
        }
    }

    /**
     * Returns early when there is no binding. The actions row is tested on its own; the other
     * tracked views are matched by identity in one else-if chain, so each callback sends at most
     * one event from that chain.
     */
    @Override
    public void onViewVisible(final View view) {
        final ContentScreenLayoutBinding binding = getLayoutBinding();
        if (binding == null) {
            return;
        }
        if (view == binding.actions.getRoot()) {
            fireEvent(new AdditionalButtonsVisibleEvent(ViewUtils.isVisible(binding.actions.watchLater),
                    ViewUtils.isVisible(binding.actions.download),
                    ViewUtils.isVisible(binding.actions.upcoming)));
        }
        // The first and second season buttons report index 1 or 2 with the title from the current
        // EpisodesButtonsState. If that state has not arrived yet, no event is sent.
        if (view == binding.seasonsBlock.seasonFirstButton) {
            final EpisodesButtonsState state = binding.seasonsBlock.getEpisodesButtonsState();
            if (state != null) {
                fireEvent(new ButtonVisibleEvent(1, state.episodesFirstButtonTitle));
            }
        } else if (view == binding.seasonsBlock.seasonSecondButton) {

            final EpisodesButtonsState state = binding.seasonsBlock.getEpisodesButtonsState();
            if (state != null) {
                fireEvent(new ButtonVisibleEvent(2, state.episodesSecondButtonTitle));
            }
        } else if (view == binding.seasonsBlock.pager) {
            checkSeasonSectionImpression();
        } else if (view == binding.seasonsBlock.seasonButtons) {
            fireEvent(new SeasonButtonsVisible());
        } else if (view == binding.watchWithAdsButtonContainer) {
            fireEvent(new UpcomingButtonVisibleEvent());
        } else if (view == binding.contentStatus) {
            final ContentStatusState contentStatusState = binding.getContentStatusState();
            // The event is sent only when the status state and its type are both set.
            if (contentStatusState != null && contentStatusState.type != null) {
                fireEvent(new ContentStatusVisibleEvent(contentStatusState.type));
            }
        } else if (view == binding.qualityAndAudio.getRoot()) {
            fireEvent(new QualityAndAudioVisibleEvent());
        } else if (view == binding.additionalMaterials.additionalMaterialsRecycler) {
            binding.additionalMaterials.additionalMaterialsRecycler.notifyShowedAgain();
        } else if (view == binding.additionalMaterials.buyButton) {
            // Sends the materials title text as it reads at the moment the buy button appears.
            fireEvent(new AdditionalMaterialsButtonVisible(binding.additionalMaterials.additionalMaterialsTitle.getText().toString()));
        }
    }

    /**
     * Only the season pager matters here: when it leaves the screen, the pages are checked again
     * and reported not visible.
     */
    @Override
    public void onViewInvisible(final View view) {
        final ContentScreenLayoutBinding binding = getLayoutBinding();
        if (binding == null) {
            return;
        }
        if (view == binding.seasonsBlock.pager) {
            checkSeasonSectionImpression();
        }
    }

    /**
     * Does nothing while a tooltip is already showing. Otherwise it measures the tooltip and
     * places it above the anchor when the anchor's bottom, on screen, is within one tooltip height
     * of the root's height. Example: anchor bottom 1800, root height 2000 and tooltip height 300
     * give 1800 >= 1700, so the tooltip opens above with its arrow at the bottom center.
     */
    public final void showQualityTooltip() {
        final Context context = getLayoutBinding().getRoot().getContext();
        if (mRealQualityTooltip == null) {
            final ViewGroup anchorView = (CoordinatorLayout) getLayoutBinding().getRoot();

            final int tooltipBottomMargin = anchorView.getResources().getDimensionPixelSize(ru.valvonex.screencontent.R.dimen.min_tooltip_offset);

            final int[] locationForTooltip = new int[2];
            final View anchor = getLayoutBinding().qualityAndAudio.qualityTooltip;
            anchor.getLocationOnScreen(locationForTooltip);

            final int anchorTop = locationForTooltip[1] + anchor.getHeight();
            final int backgroundHeight = getLayoutBinding().getRoot().getHeight();

            final UiKitToolTipView realQualityTooltipView = new UiKitToolTipView(context, R.style.anaxi_aries,
                    context.getResources().getString(ru.valvonex.screencontent.R.string.real_quality_warning_tooltip),
                    null);

            // Measured with no limits so its natural height is known before the side is chosen.
            realQualityTooltipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final boolean showAbove = anchorTop >= backgroundHeight - realQualityTooltipView.getMeasuredHeight();
            realQualityTooltipView.setArrowDirection(showAbove ? UiKitToolTipView.ArrowDirection.BOTTOM_CENTER : UiKitToolTipView.ArrowDirection.TOP_CENTER);
            mRealQualityTooltip = new UiKitToolTip(realQualityTooltipView, new PopupWindow());
            mRealQualityTooltip.showWithViewCenter(getLayoutBinding().qualityAndAudio.qualityTooltip, getLayoutBinding().qualityAndAudio.qualityTooltipKnob,
                    tooltipBottomMargin, anchorView, 0,
                    showAbove ? UiKitToolTip.Position.ABOVE_ANCHOR : UiKitToolTip.Position.BELOW_ANCHOR);
        }
    }
}
