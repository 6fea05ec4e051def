/*
 * Builds and drives the description tab of a film or series card: the header with poster, title
 * and description, the watch buttons, ratings, creators, a collapsible subtitles and tracks block,
 * the about text, an expandable seasons list, a horizontal collection carousel and the offline
 * download controls in the menu. The constructor stores the launch parameters, getPresenter turns
 * them into a ContentDescriptionPresenter, and onCreate registers this page as that presenter's
 * listener for each kind of update. beforeTransition binds the header and starts the poster load,
 * and afterTransition reveals every section and fills it through the apply methods. Later
 * presenter callbacks rerun the same apply methods, and most of them skip the work once the page
 * is destroyed. onStop saves scroll state and releases adapters and bitmaps, onStart reloads the
 * images, and onDestroy unregisters the listeners and clears the bindings.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.pages;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionLayoutBinding;
import ru.valvonex.client.material.listeners.AllEpisodesLoadedListener;
import ru.valvonex.client.material.listeners.AwaitPaymentListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CreatorsListener;
import ru.valvonex.client.material.listeners.DownloadSeasonsListener;
import ru.valvonex.client.material.listeners.FirstEpisodesLoadedListener;
import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.listeners.OfflineContentListener;
import ru.valvonex.client.material.listeners.ProductOptionsListener;
import ru.valvonex.client.material.listeners.RatingsListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.ContentDescriptionPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.ContentDescriptionPresenterFactory;
import ru.valvonex.client.material.presenter.filmserialcard.EpisodesPresenter;
import ru.valvonex.client.material.presenterimpl.filmserialcard.FilmSerialCardRepositoryFactory;
import ru.valvonex.client.material.viewmodel.AlphaOnScrollChangeListener;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.material.viewmodel.ParallaxScrollChangeListener;
import ru.valvonex.client.material.viewmodel.filmserialcard.SeasonsDownloadDialogController;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.ContentCardCollectionAdapter;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series.SeasonsExpandableAdapter;
import ru.valvonex.client.view.DialogController;
import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.OnSingleClickListener;
import ru.valvonex.utils.ViewUtils;

/**
 * Implements every listener interface the presenter reports through, so the page itself is the
 * single receiver of the presenter's updates; mPresenter is cast to ContentDescriptionPresenter,
 * and at various points also to CollectionPresenter, EpisodesPresenter and
 * SeasonsDownloadDialogController.Callbacks, so the presenter the factory builds must implement
 * all of these or the casts throw ClassCastException.
 */
public final class ContentDescriptionPage extends BaseContentPage<MaterialFilmSerialCardContentDescriptionLayoutBinding>
        implements AllEpisodesLoadedListener,
                   AwaitPaymentListener,
                   CollectionInfosListener,
                   CreatorsListener,
                   DownloadSeasonsListener,
                   FirstEpisodesLoadedListener,
                   FullContentInfoListener,
                   OfflineContentListener,
                   ProductOptionsListener,
                   RatingsListener,
                   BrandablePresenter.ApplyBrandingImageCallbackProvider {

    // SeeAlso
    private ContentCardCollectionAdapter mContentCardCollectionAdapter;
    /**
     * Created in afterTransition and set to null in onDestroy, so the configuration, stop and
     * episode callbacks check it for null before use.
     */
    private SeasonsExpandableAdapter mSeasonsAdapter;
    /**
     * Kept in a field rather than in the view, so every rerun of applySubtitlesAndTranslations
     * redraws the block in the state the user last left it.
     */
    private boolean mIsSubtitlesOpened = false; // раскрыт/свернут блок Субтитры и дорожки
    /**
     * Bound in beforeTransition from the head_and_buttons view and cleared in onDestroy; the
     * header apply methods and onCollectionInfosLoaded do nothing while it is null.
     */
    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding mHeadAndButtonsBinding;
    /**
     * Only passed on to the presenter factory in getPresenter; the page itself does not read it
     * again.
     */
    private final boolean mPlayIfCanContent;
    private final boolean mIsFromDeepLink;
    /**
     * One-shot request: onAllEpisodesLoaded clears it after it has expanded and scrolled to the
     * last season once, so later episode loads fall back to the saved expanded state.
     */
    private boolean mIsNeedScrollToLastEpisode;
    /**
     * May be null; when present, its season field is read in onAllEpisodesLoaded as a 1-based
     * season number.
     */
    private final ActionParams mActionParams;

    // Offline
    private DialogController mSeasonsDownloadController;
    /**
     * A new popup is built on every accepted onDownloadIconClick; this field keeps the latest one
     * so onPause, onStart, configuration changes and onDestroy can dismiss it.
     */
    private PopupMenu mDownloadPopup;
    /**
     * Set when the user resumes a download, so the next onProgress call inflates a fresh progress
     * view instead of reusing the paused one installed by onPause.
     */
    private boolean mNeedUpdateActionView = false;
    /**
     * True from the moment a popup is built until it is dismissed or an item is picked; while
     * true, onDownloadIconClick ignores further clicks.
     */
    boolean mDownloadPopupIsShowing = false; // проблема с двойным показом попапа
    /**
     * Found in setMenu and cleared in onDestroy; every download progress callback returns without
     * effect while it is null.
     */
    MenuItem mDownloadMenuItem;
    /**
     * Forwards the click to the presenter with the page context and the clicked view;
     * onMenuClicked uses it for video content.
     */
    private final View.OnClickListener mDownlnoadIconClick = new OnSingleClickListener() {
        @Override
        public void onSingleClick(final View v) {
            ((ContentDescriptionPresenter) mPresenter).onDownloadVideoClick(mContext, v);
        }
    };
    /**
     * Created in afterTransition and removed and cleared in onStop, so the reference is kept only
     * to allow that removal.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    private FilmSerialCardRepositoryFactory mRepositoryFactory;

    /**
     * Title, presenter factory, content and content context go to the base page; the remaining
     * values are stored for presenter creation and for choosing which season to open once episodes
     * load.
     */
    public ContentDescriptionPage(final String title,
            final ContentDescriptionPresenterFactory contentDescriptionPresenterFactory,
            final FilmSerialCardRepositoryFactory filmSerialCardRepositoryFactory,
            final IContent content,
            final GrootContentContext grootContentContext,
            final ActionParams actionParams,
            final boolean playIfCanContent,
            final boolean isFromDeepLink,
            final boolean isNeedScrollToLastEpisode) {
        super(title, contentDescriptionPresenterFactory, content, grootContentContext);
        mActionParams = actionParams;
        mPlayIfCanContent = playIfCanContent;
        mIsFromDeepLink = isFromDeepLink;
        mIsNeedScrollToLastEpisode = isNeedScrollToLastEpisode;
        mRepositoryFactory = filmSerialCardRepositoryFactory;
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable factory) {
        // Reads fields assigned in the constructor after super returns, so this works only when
        // called once construction has finished; the factory argument must be a
        // ContentDescriptionPresenterFactory or the cast throws.
        return ((ContentDescriptionPresenterFactory) factory).getContentDescriptionPresenter(
                mContent, mGrootContentContext, mActionParams, mPlayIfCanContent, mIsFromDeepLink);
    }

    @Override
    public void onCreate(final Context context, final Object viewModel, final String transitionSharedElementName,
                         final Bundle viewState, final Bundle presenterState) {
        // Generic entry point: narrows the view model to MainActivityViewModel and delegates with
        // no container.
        onCreate(context, (MainActivityViewModel) viewModel, null, transitionSharedElementName, viewState, presenterState);
    }

    /**
     * Listener registration has to follow super.onCreate because mPresenter is only usable after
     * it. The season episodes listener is not set here: it is set in afterTransition, once the
     * seasons adapter exists.
     */
    @Override
    public void onCreate(final Context context, final MainActivityViewModel viewModel,
                         final ViewGroup container, final String transitionSharedElementName,
                         final Bundle viewState, final Bundle presenterState) {
        //First init presenter...
        super.onCreate(context, viewModel, container, transitionSharedElementName, viewState, presenterState);
        //... then subscribe on Listeners
        ((ContentDescriptionPresenter) mPresenter).setAwaitPaymentListener(this);
        ((ContentDescriptionPresenter) mPresenter).setFullContentInfoListener(this);
        ((ContentDescriptionPresenter) mPresenter).setRatingsListener(this);
        ((ContentDescriptionPresenter) mPresenter).setCreatorsListener(this);
        ((ContentDescriptionPresenter) mPresenter).setProductOptionsListener(this);
        ((ContentDescriptionPresenter) mPresenter).setOfflineContentListener(this);
        ((ContentDescriptionPresenter) mPresenter).setDownloadSeasonsListener(this);

        // The collection adapter is itself the presenter's collection listener, so collection data
        // flows straight into the carousel without passing through this page.
        mContentCardCollectionAdapter = new ContentCardCollectionAdapter((CollectionPresenter) mPresenter);
        ((ContentDescriptionPresenter) mPresenter).setCollectionListener(mContentCardCollectionAdapter);
        ((ContentDescriptionPresenter) mPresenter).setCollectionInfosListener(this);
        ((ContentDescriptionPresenter) mPresenter).setAllEpisodesLoadedListener(this);
        ((ContentDescriptionPresenter) mPresenter).setFirstEpisodesLoadedListener(this);
        ((ContentDescriptionPresenter) mPresenter).setApplyBrandingImageCallbackProvider(this);
    }

    // BaseActivityPage

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_content_description_layout;
    }

    /**
     * Runs before the shared element transition: binds the included header layout and sets the
     * poster's transition name and image, so the incoming shared element has a matching target
     * view.
     */
    @Override
    protected void beforeTransition(final MaterialFilmSerialCardContentDescriptionLayoutBinding binding, final Bundle viewState) {
        super.beforeTransition(binding, viewState);
        // Binds the existing head_and_buttons view instead of inflating a new one, so the header
        // shares the page's view tree.
        mHeadAndButtonsBinding = DataBindingUtil.bind(mLayoutBinding.mRoot.findViewById(R.id.head_and_buttons));
        applyHead(true);
    }

    /**
     * Runs once the transition has ended: shows the sections that were held back, wires scroll
     * effects and lists, then fills each section from the presenter.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void afterTransition(final MaterialFilmSerialCardContentDescriptionLayoutBinding binding) {
        super.afterTransition(binding);

        // Everything is made visible first; the apply calls below hide what has no data again, for
        // example applyAbout hides about and divider for empty text and applyCreators hides the
        // creators layout when there are neither directors nor actors.
        ViewUtils.setViewVisible(mHeadAndButtonsBinding.descriptionLayout.descriptionLayout, true, View.GONE);
        ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonsLayout, true, View.GONE);
        ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingsLayout, true, View.GONE);
        ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.creatorsLayout, true, View.GONE);

        ViewUtils.setViewVisible(mLayoutBinding.divider, true, View.GONE);
        ViewUtils.setViewVisible(mLayoutBinding.subtitlesLayout, true, View.GONE);
        ViewUtils.setViewVisible(mLayoutBinding.subtitlesAndTranslationsButton, true, View.GONE);
        ViewUtils.setViewVisible(mLayoutBinding.collectionsLayout, true, View.GONE);
        ViewUtils.setViewVisible(mLayoutBinding.about, true, View.GONE);

        //parallax на обложке при скролле
        final float alphaOffsetPx = mContext.getResources().getDimension(R.dimen.material_shadow_elevation);
        // Scroll effects are installed only when the shadow elevation dimension is positive. With
        // 8px, for example, the alpha listener gets 2px and 4px as its two thresholds.
        if (alphaOffsetPx > 0) {
            mLayoutBinding.mainScrollView.setOnScrollChangeListener(new ParallaxScrollChangeListener(mLayoutBinding.backgroundScrollView));
            mLayoutBinding.backgroundScrollView.setOnScrollChangeListener(new AlphaOnScrollChangeListener(mLayoutBinding.backgroundImage, alphaOffsetPx/4, alphaOffsetPx/2));
        }

        // Second header phase: title, description with duration, and the branding banner.
        applyHead(false);
        applyButtons();
        applyRatings();
        applyCreators();
        applySubtitlesAndTranslations();
        applyAbout();

        ((ContentDescriptionPresenter) mPresenter).resetSeasons();
        // The tablet flag is true only when the is_tablet integer resource equals 2.
        final boolean isTablet = mContext.getResources().getInteger(R.integer.is_tablet) == 2;
        // Built after resetSeasons and then registered as the season episodes listener, so later
        // season data goes to this adapter; applySeasons attaches it to the series list.
        mSeasonsAdapter = new SeasonsExpandableAdapter((EpisodesPresenter) mPresenter, isTablet);
        ((ContentDescriptionPresenter) mPresenter).setSeasonEpisodesListener(mSeasonsAdapter);
        applySeasons();

        // Each scroll in the collections layout's view tree asks for collection data while
        // ViewUtils.isInvisible reports the carousel as invisible.
        mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (ViewUtils.isInvisible(mLayoutBinding.collectionRecyclerView)) {
                    ((CollectionPresenter) mPresenter).requestCollectionData();
                }
            }
        };
        // Registered on the collections layout's tree observer and removed again in onStop.
        mLayoutBinding.collectionsLayout.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);

        // The title and the more button share one handler that passes the carousel to the
        // presenter's onItemClick.
        final View.OnClickListener listener = view -> ((ContentDescriptionPresenter) mPresenter).onItemClick(view.getContext().getResources(), mLayoutBinding.collectionRecyclerView);
        mLayoutBinding.title.setOnClickListener(listener);
        mLayoutBinding.buttonMore.setOnClickListener(listener);

        // Horizontal list for the collection carousel; the tag joins the class name with a suffix
        // so this manager can be told apart from the seasons manager.
        @SuppressWarnings("deprecation")
        final WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setTag(getClass().toString() + " ContentCardCollectionAdapter");
        layoutManager.setAutoMeasureEnabled(true);
        mLayoutBinding.collectionRecyclerView.setLayoutManager(layoutManager);
        mLayoutBinding.collectionRecyclerView.setAdapter(mContentCardCollectionAdapter);
        // Nested scrolling is turned off so vertical drags reach the outer NestedScrollView.
        mLayoutBinding.collectionRecyclerView.setNestedScrollingEnabled(false);

        // Keeps up to 120 item views cached and draws with a high-quality drawing cache, which
        // trades memory for less rebinding while scrolling.
        mLayoutBinding.collectionRecyclerView.setItemViewCacheSize(120);
        mLayoutBinding.collectionRecyclerView.setDrawingCacheEnabled(true);
        mLayoutBinding.collectionRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Restores the carousel position from the page arguments.
        ViewUtils.restoreScrollPosition(mLayoutBinding.collectionRecyclerView, mArguments);

        // Once a scroll comes to rest and this page is the active one, asks the presenter for more
        // collection data.
        mLayoutBinding.collectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((CollectionPresenter) mPresenter).isActivePage()) {
                    ((CollectionPresenter) mPresenter).requestCollectionData();
                }
            }
        });
    }

    /**
     * Sets up the series list only when the content is not a single video; otherwise the list is
     * left untouched. It runs from afterTransition and again from onFullContentInfo, and each run
     * installs a new layout manager and sets the adapter again.
     */
    @SuppressWarnings("deprecation")
    private void applySeasons() {
        final WrapLinearLayoutManager mLayoutManager = new WrapLinearLayoutManager(mContext);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setTag(getClass().toString() + " SeasonsAdapter");
        if (!((ContentDescriptionPresenter) mPresenter).isVideo()) {
            mLayoutBinding.recyclerViewSeries.setItemViewCacheSize(120);
            mLayoutBinding.recyclerViewSeries.setDrawingCacheEnabled(true);
            mLayoutBinding.recyclerViewSeries.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // Shows the series list only for non-video content.
            ViewUtils.setViewVisible(mLayoutBinding.recyclerViewSeries, true, View.GONE);
            mLayoutBinding.recyclerViewSeries.setLayoutManager(mLayoutManager);
            mLayoutBinding.recyclerViewSeries.setAdapter(mSeasonsAdapter);
            // Change animations are turned off so an item that is updated, such as a season being
            // expanded, is redrawn in place without a cross-fade.
            @SuppressWarnings("ConstantConditions")
            final SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            mLayoutBinding.recyclerViewSeries.setItemAnimator(itemAnimator);
            // Lets the outer scroll view scroll the whole page instead of the list scrolling by
            // itself.
            mLayoutBinding.recyclerViewSeries.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Does nothing until the header is bound. For each of the three ratings it shows the value and
     * its title, or clears the text and hides the title, so a rerun never leaves a stale score on
     * screen.
     */
    private void applyRatings() {
        if (mHeadAndButtonsBinding != null) {
            final Resources resources = mContext.getResources();
            @SuppressWarnings("ConstantConditions")
            final String rateButtonText = ((ContentDescriptionPresenter) mPresenter).getRateButtonText(resources);
            mHeadAndButtonsBinding.ratingsLayout.buttonRate.setText(rateButtonText);
            mHeadAndButtonsBinding.ratingsLayout.buttonRate.setTextColor(((ContentDescriptionPresenter) mPresenter).getRateButtonTextColor(resources));
            // The rate button's text, colour and click action all come from the presenter, so they
            // follow its state each time this method runs.
            mHeadAndButtonsBinding.ratingsLayout.buttonRate.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onRateClick());

            if (((ContentDescriptionPresenter) mPresenter).hasImdbRating()) {
                mHeadAndButtonsBinding.ratingsLayout.filmSerialRatingImdb.setText(((ContentDescriptionPresenter) mPresenter).getImdbRatingText());
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingImdbTitle, true, View.GONE);
            } else {
                // Clears the text rather than only hiding the title, because the value view stays
                // in the layout.
                mHeadAndButtonsBinding.ratingsLayout.filmSerialRatingImdb.setText(null);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingImdbTitle, false, View.GONE);
            }

            if (((ContentDescriptionPresenter) mPresenter).hasIviRating()) {
                mHeadAndButtonsBinding.ratingsLayout.filmSerialRatingIvi.setText(((ContentDescriptionPresenter) mPresenter).getIviRatingText());
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingIviTitle, true, View.GONE);
            } else {
                mHeadAndButtonsBinding.ratingsLayout.filmSerialRatingIvi.setText(null);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingIviTitle, false, View.GONE);
            }

            if (((ContentDescriptionPresenter) mPresenter).hasKpRating()) {
                mHeadAndButtonsBinding.ratingsLayout.filmSerialRatingKp.setText(((ContentDescriptionPresenter) mPresenter).getKpRatingText());
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingKpTitle, true, View.GONE);
            } else {
                mHeadAndButtonsBinding.ratingsLayout.filmSerialRatingKp.setText(null);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.ratingsLayout.ratingKpTitle, false, View.GONE);
            }
        }
    }

    /**
     * Two phases: true before the transition sets the poster only, false afterwards fills the
     * texts and the banner; nothing happens before the header binding exists.
     */
    private void applyHead(boolean beforeAnimation) {
        if (mHeadAndButtonsBinding != null) {
            if (beforeAnimation) {
                // The transition name must match the one the opening screen used, or the shared
                // element animation has no target.
                ViewCompat.setTransitionName(mHeadAndButtonsBinding.pictureView, mTransitionSharedElementName);
                applyHeadPoster();
            } else {
                // Text fields are filled from the presenter on each call, so updated content info
                // replaces the earlier values.
                mHeadAndButtonsBinding.descriptionLayout.title.setText(((ContentDescriptionPresenter) mPresenter).getTitle());
                final Resources res = mContext.getResources();
                mHeadAndButtonsBinding.descriptionLayout.descriptionAndDuration.setText(((ContentDescriptionPresenter) mPresenter).getDescriptionAndDuration(res));
                applyHeadBanner();

                if (((ContentDescriptionPresenter) mPresenter).canShowBranding()) {
                    ((ContentDescriptionPresenter) mPresenter).loadBrandingImage();
                }
            }
        }
    }

    /**
     * Sizes the image callback to the card poster dimensions before the presenter loads into it,
     * and makes the poster clickable. It runs in beforeTransition and again in onStart, after
     * onStop has recycled the bitmap.
     */
    private void applyHeadPoster() {
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mHeadAndButtonsBinding.pictureView);
        final Resources resources = mHeadAndButtonsBinding.mRoot.getResources();
        callback.initSizes(resources.getDimensionPixelSize(R.dimen.movie_card_poster_width),
                resources.getDimensionPixelSize(R.dimen.movie_card_poster_height));
        ((ContentDescriptionPresenter) mPresenter).loadPosterImage(callback);

        mHeadAndButtonsBinding.pictureView.setOnClickListener(view -> {
            ((ContentDescriptionPresenter) mPresenter).onPosterClick();
        });
    }

    /**
     * Starts the banner load when branding is allowed and sets the banner's visibility and click
     * action from the same check; onStart calls it again to reload the image that onStop recycled.
     */
    private void applyHeadBanner() {
        if (((ContentDescriptionPresenter) mPresenter).canShowBranding()) {
            ((ContentDescriptionPresenter) mPresenter).loadBrandingImage();
        }
        ViewUtils.setViewVisible(mLayoutBinding.brandingImage, ((ContentDescriptionPresenter) mPresenter).canShowBranding(), View.GONE);
        mLayoutBinding.brandingImage.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onBrandingImageClicked());
    }

    /**
     * Wires the expand and collapse toggle and then draws the block for the current state. The
     * resting icon is always the animation the next click will play: when closed it shows the
     * light animation, and a click that opens the block starts exactly that drawable.
     */
    private void applySubtitlesAndTranslations() {
        final Resources res = mContext.getResources();
        mLayoutBinding.subtitlesAndTranslationsButton.setOnClickListener(view -> {
            // Toggles first, so the drawable, activation state and expansion below all use the new
            // state.
            mIsSubtitlesOpened = !mIsSubtitlesOpened;

            final AnimationDrawable expandCollapseDrawable = (AnimationDrawable) res.getDrawable(mIsSubtitlesOpened ?
                    R.drawable.expand_collapse_light_anim
                    : R.drawable.expand_collapse_dark_anim);
            mLayoutBinding.subtitlesAndTranslations.setCompoundDrawablesWithIntrinsicBounds(null, null, expandCollapseDrawable, null);
            mLayoutBinding.subtitlesAndTranslations.setActivated(mIsSubtitlesOpened);
            mLayoutBinding.subtitlesTopDivider.setActivated(mIsSubtitlesOpened);
            // Starting is needed because AnimationDrawable does not run by itself once it is set
            // as a compound drawable.
            expandCollapseDrawable.start();
            ViewUtils.expandOrCollapse(mLayoutBinding.subtitlesLayout, mIsSubtitlesOpened);
        });

        // первоначальное отображение кнопки и блока Субтитры и дорожки
        final AnimationDrawable expandCollapseDrawable = (AnimationDrawable) res.getDrawable(mIsSubtitlesOpened ? R.drawable.expand_collapse_dark_anim : R.drawable.expand_collapse_light_anim);
        mLayoutBinding.subtitlesAndTranslations.setCompoundDrawablesWithIntrinsicBounds(null, null, expandCollapseDrawable, null);
        mLayoutBinding.subtitlesAndTranslations.setActivated(mIsSubtitlesOpened);
        mLayoutBinding.subtitlesTopDivider.setActivated(mIsSubtitlesOpened);
        // The initial state is applied without animation; only clicks animate the expansion.
        ViewUtils.setViewVisible(mLayoutBinding.subtitlesLayout, mIsSubtitlesOpened, View.GONE);

        final String subtitles = ((ContentDescriptionPresenter) mPresenter).getSubtitles();
        final String localizations = ((ContentDescriptionPresenter) mPresenter).getLocalizations();

        final boolean subtitlesVisible = !TextUtils.isEmpty(subtitles);
        final boolean localizationsVisible = !TextUtils.isEmpty(localizations);
        // The creators count as visible when either the directors or the actors text is non-empty;
        // this drives the spacing above the block.
        final boolean creatorsVisible = !(TextUtils.isEmpty(((ContentDescriptionPresenter) mPresenter).getDirectorsNames())
                && TextUtils.isEmpty(((ContentDescriptionPresenter) mPresenter).getActorsNames()));

        if (subtitlesVisible || localizationsVisible) {
            // The top margin and divider appear when creators sit above this block, or on tablets.
            ViewUtils.setViewVisible(mLayoutBinding.subtitlesTopMargin, creatorsVisible || BaseUtils.isTablet(), View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.subtitlesTopDivider, creatorsVisible || BaseUtils.isTablet(), View.GONE);
            // The toggle button appears when there are subtitles, localizations or both.
            ViewUtils.setViewVisible(mLayoutBinding.subtitlesAndTranslationsButton, true, View.GONE);

            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutBinding.subtitles.getLayoutParams();
            if (subtitlesVisible) {
                mLayoutBinding.subtitles.setText(subtitles);
                ViewUtils.setViewVisible(mLayoutBinding.subtitles, true, View.GONE);
                ViewUtils.setViewVisible(mLayoutBinding.subtitlesTitle, true, View.GONE);
            } else {
                ViewUtils.setViewVisible(mLayoutBinding.subtitles, false, View.GONE);
                ViewUtils.setViewVisible(mLayoutBinding.subtitlesTitle, false, View.GONE);
            }

            if (localizationsVisible) {
                mLayoutBinding.soundtracks.setText(localizations);
                ViewUtils.setViewVisible(mLayoutBinding.soundtracks, true, View.GONE);
                ViewUtils.setViewVisible(mLayoutBinding.soundtracksTitle, true, View.GONE);
                // With soundtracks shown, the subtitles get no left margin; without them they get
                // the very-big default padding.
                params.leftMargin = 0;
            } else {
                ViewUtils.setViewVisible(mLayoutBinding.soundtracks, false, View.GONE);
                ViewUtils.setViewVisible(mLayoutBinding.soundtracksTitle, false, View.GONE);
                params.leftMargin = res.getDimensionPixelSize(R.dimen.default_padding_very_big);
            }

            // Setting the params again is what applies the changed margin, because editing the
            // object in place does not trigger a new layout.
            mLayoutBinding.subtitles.setLayoutParams(params);
        } else {
            // With neither subtitles nor localizations only the toggle is hidden; the block itself
            // was already hidden or shown above from mIsSubtitlesOpened.
            ViewUtils.setViewVisible(mLayoutBinding.subtitlesAndTranslationsButton, false, View.GONE);
        }
    }

    /**
     * Shows the about text and its divider only for a non-empty string; the click listener is only
     * set in that case.
     */
    private void applyAbout() {
        final String about = ((ContentDescriptionPresenter) mPresenter).getAbout();
        final boolean visible = !TextUtils.isEmpty(about);
        if (visible) {
            mLayoutBinding.about.setText(about);
            mLayoutBinding.about.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onAboutClick(view));
        }
        ViewUtils.setViewVisible(mLayoutBinding.about, visible, View.GONE);
        ViewUtils.setViewVisible(mLayoutBinding.divider, visible, View.GONE);
    }

    /**
     * Runs from resume, payment, product-option and episode callbacks, so it checks for a
     * destroyed page and a bound header first. Every call resets texts, visibility and orientation
     * from the presenter's current state.
     */
    private void applyButtons() {
        if (!isDestroyed() && mHeadAndButtonsBinding != null) {
            final boolean buttonWatchProgress = ((ContentDescriptionPresenter) mPresenter).isButtonWatchProgressVisible();
            final boolean buttonWatchPaid = ((ContentDescriptionPresenter) mPresenter).isButtonWatchPaidVisible();
            final boolean isContinueWatchDescVisible = ((ContentDescriptionPresenter) mPresenter).isContinueWatchCompilation();
            final Context ctx = mContext;
            final Resources res = ctx.getResources();

            mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onButtonWatchClick());
            mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaid.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onButtonWatchPaidClick());
            mHeadAndButtonsBinding.buttonsLayout.buttonWatchTrailer.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onTrailerClick());
            // Tints the spinner white; SRC_IN keeps the drawable's shape and replaces its colour.
            mHeadAndButtonsBinding.buttonsLayout.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            // The watch text must be set before the description line below, because that
            // description is computed from the button's current text.
            mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setText(((ContentDescriptionPresenter) mPresenter).getButtonWatchText(mContext));
            mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setEnabled(((ContentDescriptionPresenter) mPresenter).isButtonWatchEnabled());
            mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaid.setText(((ContentDescriptionPresenter) mPresenter).getButtonWatchPaidText(mContext));

            ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.progressBar, buttonWatchProgress, View.GONE);
            ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchTrailer, !buttonWatchProgress && ((ContentDescriptionPresenter) mPresenter).getTrailerButtonVisibility(), View.GONE);
            mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodDescr.setText(((ContentDescriptionPresenter) mPresenter).getButtonWatchDescText(res, mHeadAndButtonsBinding.buttonsLayout.buttonWatch.getText()));
            mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaidDescr.setText(((ContentDescriptionPresenter) mPresenter).getButtonWatchPaidDescText(res));

            // The paid description is visible whenever no progress is shown; the else branch below
            // hides it again when there is no paid button.
            ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaidDescr, !buttonWatchProgress, View.GONE);
            // While progress is visible, the paid button and its description stay hidden even when
            // the paid option exists.
            if (buttonWatchPaid) {
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaid, !buttonWatchProgress, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodDescr, !buttonWatchProgress, View.GONE);

                // On screens that are not extra-large, the button and its hint sit side by side in
                // both button layouts.
                if (!BaseUtils.isXLargeScreenWidth()) {
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaidLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaid, false, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaidDescr, false, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodDescr, false, View.GONE);
            }

            // Non-paywall content uses the regular layout rules; the else branch uses the paywall
            // ones.
            if (!((ContentDescriptionPresenter) mPresenter).isPaywall()) {
                if (!buttonWatchProgress) {
                    // Orientation is changed only when no progress is shown. The vertical row also
                    // gets a fixed minimum watch width and margins around the paid button.
                    if (((ContentDescriptionPresenter) mPresenter).isButtonsRowVertical(ctx)) {
                        mHeadAndButtonsBinding.buttonsLayout.buttonsLayout.setOrientation(LinearLayout.VERTICAL);
                        mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setMinWidth(res.getDimensionPixelSize(R.dimen.movie_card_button_width_saveSize));
                        ViewUtils.setMargins(mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaid, res.getDimensionPixelOffset(R.dimen.default_padding_max));
                    } else {
                        mHeadAndButtonsBinding.buttonsLayout.buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                }
                // The plus icon is skipped while progress is shown, but gravity and minimum width
                // are still set for the plus layout.
                if (((ContentDescriptionPresenter) mPresenter).isIviPlusIconVisible()) {
                    if (!buttonWatchProgress) {
                        mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.plus_material), null, null, null);
                    }
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setMinWidth(res.getDimensionPixelSize(R.dimen.movie_card_button_width_plus_saveSize));
                } else {
                    // Clears any icon left by an earlier call and restores centred text, because
                    // button views keep their state between calls.
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setGravity(Gravity.CENTER);
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setMinWidth(res.getDimensionPixelSize(R.dimen.movie_card_button_width_saveSize));
                }
            } else {
                // Paywall layout: vertical or horizontal rows come from the presenter, and the
                // watch button always gets the standard minimum width.
                if (!buttonWatchProgress) {
                    if (((ContentDescriptionPresenter) mPresenter).isButtonsRowVerticalPaywall()) {
                        mHeadAndButtonsBinding.buttonsLayout.buttonsLayout.setOrientation(LinearLayout.VERTICAL);
                        ViewUtils.setMargins(mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaid, res.getDimensionPixelOffset(R.dimen.default_padding_max));
                    } else {
                        mHeadAndButtonsBinding.buttonsLayout.buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                }
                mHeadAndButtonsBinding.buttonsLayout.buttonWatch.setMinWidth(res.getDimensionPixelSize(R.dimen.movie_card_button_width_saveSize));
                // The description check gets the watch button's current text, so it must run after
                // that text was set above.
                if (((ContentDescriptionPresenter) mPresenter).isButtonWatchSvodDescrVisible(res, mHeadAndButtonsBinding.buttonsLayout.buttonWatch.getText())) {
                    // The same orientation applies to both button layouts so the two hints line
                    // up.
                    final int orientation = ((ContentDescriptionPresenter) mPresenter).isButtonsHintVerticalPaywall() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodLayout.setOrientation(orientation);
                    mHeadAndButtonsBinding.buttonsLayout.buttonWatchPaidLayout.setOrientation(orientation);

                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodDescr, !buttonWatchProgress, View.GONE);
                } else {
                    // Without a watch description, the description line is shown only when the
                    // presenter reports a continue-watch compilation.
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.buttonsLayout.buttonWatchSvodDescr, isContinueWatchDescVisible, View.GONE);
                }
            }
        }
    }

    /**
     * Texts are set only when they differ from the current ones, which avoids needless relayouts.
     * With both lists empty, the whole block and all four of its views are hidden.
     */
    private void applyCreators() {
        if (mHeadAndButtonsBinding != null) {
            final CharSequence directors = ((ContentDescriptionPresenter) mPresenter).getDirectorsNames();
            final CharSequence actors = ((ContentDescriptionPresenter) mPresenter).getActorsNames();
            final boolean hasDirectors = !TextUtils.isEmpty(directors);
            final boolean hasActors = !TextUtils.isEmpty(actors);
            if (hasDirectors || hasActors) {
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.creatorsLayout, true, View.GONE);
                if (hasDirectors) {
                    if (!TextUtils.equals(mHeadAndButtonsBinding.creatorsLayout.directors.getText(), directors)) {
                        mHeadAndButtonsBinding.creatorsLayout.directors.setText(directors);
                    }
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.directors, true, View.GONE);
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.directorsTitle, true, View.GONE);
                } else {
                    // A null text clears the previous directors so a later reveal cannot show old
                    // names.
                    mHeadAndButtonsBinding.creatorsLayout.directors.setText(null);
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.directors, false, View.GONE);
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.directorsTitle, false, View.GONE);
                }
                if (hasActors) {
                    if (!TextUtils.equals(mHeadAndButtonsBinding.creatorsLayout.actors.getText(), actors)) {
                        mHeadAndButtonsBinding.creatorsLayout.actors.setText(actors);
                    }
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.actors, true, View.GONE);
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.actorsTitle, true, View.GONE);
                } else {
                    mHeadAndButtonsBinding.creatorsLayout.actors.setText(null);
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.actors, false, View.GONE);
                    ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.actorsTitle, false, View.GONE);
                }
            } else {
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.creatorsLayout, false, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.directors, false, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.directorsTitle, false, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.actors, false, View.GONE);
                ViewUtils.setViewVisible(mHeadAndButtonsBinding.creatorsLayout.actorsTitle, false, View.GONE);
            }
        }
    }

    /**
     * Beyond the base loading, asks for full content info and creators, and shows the progress
     * that onAllEpisodesLoaded or onPageDeselected later hides.
     */
    @Override
    public void loadData(final Context context, final int screenWidth, final VersionInfo versionInfo) {
        super.loadData(context, screenWidth, versionInfo);
        //next is need only ContentDescriptionPage
        ((ContentDescriptionPresenter) mPresenter).loadFullContentInfo(context, screenWidth);
        ((ContentDescriptionPresenter) mPresenter).loadCreators(screenWidth);
        showLoadingProgress();
    }

    /**
     * A popup that is showing is dismissed when the page pauses, and the flag is reset so the next
     * click can build a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDownloadPopup != null && mDownloadPopupIsShowing) {
            mDownloadPopup.mPopup.dismiss();
            mDownloadPopupIsShowing = false;
        }
    }

    /**
     * Refreshes the buttons, whose state may have changed while paused, and posts a focus reset so
     * it runs after the next layout pass.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyButtons();
        final NestedScrollView vertScroll = mLayoutBinding.mainScrollView;
        if (vertScroll != null) {
            vertScroll.post(new ViewUtils.ResetFocus(vertScroll));
        }
    }

    /**
     * Stores both scroll positions and the seasons expansion state in the bundle that
     * onConfigurationChangedInner reads back.
     */
    @Override
    public void beforeConfigurationChanged(final Bundle args) {
        super.beforeConfigurationChanged(args);
        ViewUtils.saveScrollPosition(mLayoutBinding.mainScrollView, args);
        ViewUtils.saveScrollPosition(mLayoutBinding.collectionRecyclerView, args);
        if (mSeasonsAdapter != null) {
            mSeasonsAdapter.saveInstanceState(args);
        }
    }

    /**
     * Reads the saved offsets back; Bundle.getInt returns 0 for a missing key, so the scroll is
     * skipped when nothing was saved.
     */
    @Override
    public void onConfigurationChangedInner(final Bundle args) {
        super.onConfigurationChangedInner(args);
        final NestedScrollView vertScroll = mLayoutBinding.mainScrollView;
        if (vertScroll != null && args != null) {
            final String savedPosXKey = ViewUtils.getScrollPositionXKey(vertScroll);
            final String savedPosYKey = ViewUtils.getScrollPositionYKey(vertScroll);

            final int scrollPositionX = args.getInt(savedPosXKey);
            final int scrollPositionY = args.getInt(savedPosYKey);

            // Posting delays the scroll until after the new layout has been measured; at 0,0 no
            // scroll is needed.
            if (scrollPositionX > 0 || scrollPositionY > 0) {
                vertScroll.post(() -> vertScroll.smoothScrollTo(scrollPositionX, scrollPositionY));
            }
        }
        // The carousel position and expanded seasons come from the same bundle that
        // beforeConfigurationChanged filled.
        ViewUtils.restoreScrollPosition(mLayoutBinding.collectionRecyclerView, args);
        if (mSeasonsAdapter != null) {
            mSeasonsAdapter.onRestoreInstanceState(args);
        }

        // Offline
        if (mDownloadPopup != null) {
            // Dismissed whatever the flag says; the dismiss listener set in onDownloadIconClick
            // resets mDownloadPopupIsShowing.
            mDownloadPopup.mPopup.dismiss();
        }
    }

    /**
     * Saves state into the bundle, then releases views and bitmaps. The seasons download dialog is
     * dismissed even when the layout binding is already gone.
     */
    @Override
    public void onStop(final Bundle args) {
        super.onStop(args);
        if (mLayoutBinding != null) {
            ViewUtils.saveScrollPosition(mLayoutBinding.mainScrollView, args);
            ViewUtils.saveScrollPosition(mLayoutBinding.collectionRecyclerView, args);

            ViewUtils.saveScrollPosition(mLayoutBinding.mainScrollView, args);
            ViewUtils.saveScrollPosition(mLayoutBinding.collectionRecyclerView, args);

            // Unregisters the listener added in afterTransition and drops the reference.
            mLayoutBinding.collectionsLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
            mOnScrollChangedListener = null;

            if (mLayoutBinding.collectionRecyclerView.getLayoutManager() != null) {
                // The carousel layout manager state goes into the page arguments under
                // SEE_ALSO_SAVED_STATE, not into the bundle passed in.
                mArguments.putParcelable("SEE_ALSO_SAVED_STATE", mLayoutBinding.collectionRecyclerView.getLayoutManager().onSaveInstanceState());
            }
            if (mSeasonsAdapter != null) {
                mSeasonsAdapter.saveInstanceState(args);
            }

            // Detaches both adapters so the lists let go of their item views.
            ViewUtils.applyAdapter(mLayoutBinding.recyclerViewSeries, null);
            ViewUtils.applyAdapter(mLayoutBinding.collectionRecyclerView, null);

            // Recycles the poster and banner bitmaps; onStart loads them again through
            // applyHeadPoster and applyHeadBanner.
            ApplyImageToViewCallback.clearBitmapAndRecycle(mHeadAndButtonsBinding.pictureView);
            ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.brandingImage);
        }

        dismissSeasonsDownloadController();
    }

    /**
     * Unregisters the presenter listeners before clearing the page fields, so a late presenter
     * callback does not reach a half-cleared page; super runs last.
     */
    @Override
    public void onDestroy() {
        ((ContentDescriptionPresenter) mPresenter).setApplyBrandingImageCallbackProvider(null);
        ((ContentDescriptionPresenter) mPresenter).setAwaitPaymentListener(null);
        ((ContentDescriptionPresenter) mPresenter).setFullContentInfoListener(null);
        ((ContentDescriptionPresenter) mPresenter).setRatingsListener(null);
        ((ContentDescriptionPresenter) mPresenter).setCreatorsListener(null);
        ((ContentDescriptionPresenter) mPresenter).setProductOptionsListener(null);
        ((ContentDescriptionPresenter) mPresenter).setSeasonEpisodesListener(null);

        // Offline
        ((ContentDescriptionPresenter) mPresenter).setOfflineContentListener(null);
        ((ContentDescriptionPresenter) mPresenter).setDownloadSeasonsListener(null);
        // Dropping the menu item makes every download progress callback return early from now on.
        mDownloadMenuItem = null;

        mContentCardCollectionAdapter = null;
        mSeasonsAdapter = null;
        mHeadAndButtonsBinding = null;

        // Any popup still showing is dismissed before its reference is dropped.
        if (mDownloadPopup != null && mDownloadPopupIsShowing) {
            mDownloadPopup.mPopup.dismiss();
        }
        mDownloadPopup = null;
        dismissSeasonsDownloadController();
        super.onDestroy();
    }

    // AwaitPaymentListener

    @Override
    public void onPaymentAwaitFinished() {
        // The end of a payment wait can change which watch buttons apply.
        applyButtons();
    }

    // CreatorsListener

    @Override
    public void onCreators() {
        // Creators also change the spacing of the subtitles block, so both are redrawn.
        if (!isDestroyed()) {
            applyCreators();
            applySubtitlesAndTranslations();
        }
    }

    @Override
    public void onProductOptionsUpdated() {
        // After the buttons are refreshed, requests collection infos, which come back through
        // onCollectionInfosLoaded.
        if (!isDestroyed()) {
            applyButtons();
            ((ContentDescriptionPresenter) mPresenter).getCollectionInfos();
        }
    }

    @Override
    public void onRatingsUpdated() {
        // Only the ratings row depends on this update.
        if (!isDestroyed()) {
            applyRatings();
        }
    }

    // FullContentInfoListener

    @Override
    public void onFullContentInfo() {
        // Reruns every section that depends on the full content info. The collections block is
        // shown once the presenter has items but is not hidden here when it has none.
        if (!isDestroyed()) {
            if (((ContentDescriptionPresenter) mPresenter).getItemsCount() > 0) {
                ViewUtils.setViewVisible(mLayoutBinding.collectionsLayout, true, View.GONE);
            }
            applyHead(false);
            applyButtons();
            applyRatings();
            applySubtitlesAndTranslations();
            applySeasons();
            applyAbout();
            // Offline
            applyDownloadIcon();
        }
    }

    // PageView

    @Override
    public void onPageSelected() {
        // Shows the loading indicator again on reselection only while the presenter is still
        // loading.
        super.onPageSelected();
        if (((ContentDescriptionPresenter) mPresenter).isLoading()) {
            showLoadingProgress();
        }
    }

    @Override
    public void onPageDeselected() {
        // The progress indicator belongs to the selected page only, so it is hidden whenever this
        // page is left.
        super.onPageDeselected();
        hideLoadingProgress();
    }

    @Override
    public void onStart(final boolean fromHiddenState) {
        // Dismisses any popup left over from before the stop and reloads the banner and poster
        // whose bitmaps onStop recycled.
        super.onStart(fromHiddenState);
        if (mDownloadPopup != null) {
            mDownloadPopup.mPopup.dismiss();
        }
        applyHeadBanner();
        applyHeadPoster();
    }

    // FirstEpisodesLoadedListener

    @Override
    public void onFirstEpisodesLoaded() {
        // The first episodes are enough to update the watch buttons; the seasons list is handled
        // once all episodes arrive.
        if (!isDestroyed()) {
            applyButtons();
        }
    }

    // AllEpisodesLoadedListener

    @SuppressWarnings("deprecation")
    @Override
    public void onAllEpisodesLoaded() {
        // Picks which season to open, in priority order: the scroll-to-last request, then the
        // season from action params, then the saved expansion state. For example, season 3 with 5
        // seasons collapses all of them and expands index 2; season 0 or 6 falls through to the
        // saved state.
        if (!isDestroyed()) {
            applyButtons();
            hideLoadingProgress();

            if (mSeasonsAdapter != null) {
                if (mIsNeedScrollToLastEpisode) {
                    // With no seasons yet the flag stays set, and the code falls through to the
                    // saved state until a later call finds seasons.
                    final int groupCount = mSeasonsAdapter.getItemCount();
                    if (groupCount > 0) {
                        mIsNeedScrollToLastEpisode = false;
                        mSeasonsAdapter.expandParent(groupCount - 1);
                        // Scrolls the page to the bottom of the series list so the expanded last
                        // season comes into view.
                        mLayoutBinding.mainScrollView.smoothScrollTo(0, mLayoutBinding.recyclerViewSeries.getBottom());
                        return;
                    }
                } else if (mActionParams != null) {
                    final int season = mActionParams.season;
                    // The season must be between 1 and the number of seasons; anything else falls
                    // through to the saved state.
                    if (season > 0 && season <= mSeasonsAdapter.getItemCount()) {
                        final ExpandableRecyclerAdapter seasonsAdapter = mSeasonsAdapter;
                        // Works on the raw ExpandableRecyclerAdapter type to reach mParentList,
                        // and collapses every season so only the requested one ends up open.
                        for (final Object parent : seasonsAdapter.mParentList) {
                            seasonsAdapter.collapseParent((ExpandableRecyclerAdapter.Parent) parent);
                        }
                        // Turns the 1-based season number into the 0-based parent index.
                        mSeasonsAdapter.expandParent(Math.max(0, season - 1));
                        mLayoutBinding.recyclerViewSeries.requestFocus(View.FOCUS_UP);
                        return;
                    }
                }
                // Reached when no explicit season applies, or when the last-season request found
                // no seasons; it reopens whatever the page arguments record as expanded.
                mSeasonsAdapter.expandFromSavedState(mArguments); // restore expanded season
            }
        }
    }

    /**
     * Shows the collections line in the header as HTML whose links go to the presenter-supplied
     * click listener; nothing happens before the header is bound.
     */
    @Override
    public void onCollectionInfosLoaded(final ViewUtils.OnLinkClickListener clickListener) {
        if (mHeadAndButtonsBinding != null) {
            ViewUtils.setViewVisible(mHeadAndButtonsBinding.collectionLayout.collectionsLayout, true, View.GONE);
            ViewUtils.setTextViewHtml(mHeadAndButtonsBinding.collectionLayout.collectionsText,
                    ((ContentDescriptionPresenter) mPresenter).getCollectionsText(mContext.getResources()),
                    true,
                    clickListener);
        }
    }


    /// OFFLINE

    @Override
    public void setMenu(final Menu menu) {
        // Keeps the download item so progress callbacks can replace its action view; a null menu
        // leaves the earlier item in place.
        super.setMenu(menu);
        if (menu != null) {
            mDownloadMenuItem = menu.findItem(R.id.video_download);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Each menu preparation asks for the current download state so the icon matches it.
        super.onPrepareOptionsMenu(menu);
        applyDownloadIcon();
    }

    /**
     * Only single videos ask for download info, passing this page so the presenter can report back
     * through its callbacks; compilations get their icon through onUpdateIconForCompilation.
     */
    private void applyDownloadIcon() {
        if (((ContentDescriptionPresenter) mPresenter).isVideo()) {
            ((ContentDescriptionPresenter) mPresenter).requestVideoDownloadInfo(this);
        }
    }

    @Override
    public void onMenuClicked(final MenuItem item, final View view) {
        super.onMenuClicked(item, view);
        // The download item opens the video download flow for a single video and the compilation
        // download for anything else.
        switch (item.getItemId()) {
            case R.id.video_download:
                if (((ContentDescriptionPresenter) mPresenter).isVideo()) {
                    mDownlnoadIconClick.onClick(view);
                } else {
                    ((ContentDescriptionPresenter) mPresenter).onDownloadCompilationClick();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled by the presenter, and only once it exists.
        if (mPresenter != null) {
            ((ContentDescriptionPresenter) mPresenter).onBackPressed();
        }
    }

    /**
     * Builds a popup only when none is showing. The actions shown depend on the file state in this
     * order: downloaded gives watch and delete, paused gives resume and the clearing delete, and
     * any other state gives stop and delete.
     */
    @Override
    public void onDownloadIconClick(final View v, final OfflineFile film) {
        if (mDownloadPopup == null || !mDownloadPopupIsShowing) {
            mDownloadPopupIsShowing = true;
            mDownloadPopup = new PopupMenu(mContext, v);
            mDownloadPopup.inflate(R.menu.offline_popup_menu);

            final Menu menu = mDownloadPopup.getMenu();

            if (film.isDownloaded) {
                menu.findItem(R.id.video_popup_watch).setVisible(true);
                menu.findItem(R.id.video_popup_delete).setVisible(true);
            } else if (film.isPaused) {
                menu.findItem(R.id.video_popup_resume).setVisible(true);
                menu.findItem(R.id.video_popup_delete_for_clear).setVisible(true);
            } else {
                menu.findItem(R.id.video_popup_stop).setVisible(true);
                menu.findItem(R.id.video_popup_delete).setVisible(true);
            }

            // Dismissing the popup in any way resets the flag so the next icon click opens a new
            // one.
            mDownloadPopup.setOnDismissListener(menu1 -> mDownloadPopupIsShowing = false);
            mDownloadPopup.setOnMenuItemClickListener(menuItem -> {
                // Reset before handling the item, because the explicit dismiss below follows.
                mDownloadPopupIsShowing = false;

                switch (menuItem.getItemId()) {
                    case R.id.video_popup_delete:
                    case R.id.video_popup_delete_for_clear:
                        ((ContentDescriptionPresenter) mPresenter).onDownloadDeleteClick();
                        // After a delete, onCancel posts a refresh of the download icon.
                        onCancel();
                        break;

                    case R.id.video_popup_stop:
                        ((ContentDescriptionPresenter) mPresenter).onDownloadStopClick();
                        break;

                    case R.id.video_popup_resume:
                        // Makes the next onProgress inflate a new progress view instead of keeping
                        // the paused icon.
                        mNeedUpdateActionView = true;
                        ((ContentDescriptionPresenter) mPresenter).onDownloadResumeClick();
                        break;
                    case R.id.video_popup_watch:
                        ((ContentDescriptionPresenter) mPresenter).onDownloadWatchClick();
                        break;
                }
                // Closes the popup explicitly after any item and reports the click as handled.
                mDownloadPopup.mPopup.dismiss();
                return true;
            });

            mDownloadPopup.mPopup.show();
        }
    }

    /**
     * Reuses the current action view unless there is none or a resume was requested, in which case
     * it inflates a progress view and installs it on the UI thread. The percentage is written to
     * the local view at once, even before that posted install has run.
     */
    @Override
    public void onProgress(final int percent) {
        if (mDownloadMenuItem != null) {
            View downloadIcon = mDownloadMenuItem.getActionView();
            if (downloadIcon == null || mNeedUpdateActionView) {
                mNeedUpdateActionView = false;
                downloadIcon = View.inflate(mContext, R.layout.material_download_inprogress_common, null);
                downloadIcon.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onDownloadVideoClick(mContext, view));
                final View finalIcon = downloadIcon;
                BaseUtils.runOnUiThread(() -> mDownloadMenuItem.setActionView(finalIcon));
            }
            final ProgressBar progressBar = downloadIcon.findViewById(R.id.progress_bar_cornered);
            ViewUtils.applyProgress(progressBar, percent);
        }
    }

    /**
     * Always replaces the action view with a progress view showing the start icon, so a tap
     * resumes through the presenter; the paused percentage stays visible on the bar.
     */
    @Override
    public void onPause(final int percent) {
        if (mDownloadMenuItem != null) {
            final View downloadIcon = View.inflate(mContext, R.layout.material_download_inprogress_common, null);
            final ImageView imageView = downloadIcon.findViewById(R.id.icon);
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_download_start_42dp));
            downloadIcon.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onDownloadVideoClick(mContext, view));
            mDownloadMenuItem.setActionView(downloadIcon);
            final ProgressBar progressBar = downloadIcon.findViewById(R.id.progress_bar_cornered);
            ViewUtils.applyProgress(progressBar, percent);
        }
    }

    /**
     * Posting to the root view runs the icon refresh on the UI thread, and only while a layout
     * binding exists.
     */
    @Override
    public void onError() {
        if (mLayoutBinding != null) {
            mLayoutBinding.mRoot.post(() -> {
                applyDownloadIcon();
            });
        }
    }

    /**
     * Same posted refresh as on error; onDownloadIconClick also calls this after a delete.
     */
    @Override
    public void onCancel() {
        if (mLayoutBinding != null) {
            mLayoutBinding.mRoot.post(() -> {
                applyDownloadIcon();
            });
        }
    }

    /**
     * A finished download is followed by a fresh download info request, which redraws the icon for
     * the new state.
     */
    @Override
    public void onFinishDownload() {
        if (mLayoutBinding != null) {
            mLayoutBinding.mRoot.post(() -> {
                applyDownloadIcon();
            });
        }
    }

    /**
     * For compilations the action view is a plain ImageView: the system download icon while
     * downloading, the regular download icon otherwise. It is built on the UI thread, and a click
     * starts the video download flow.
     */
    @Override
    public void onUpdateIconForCompilation(final boolean isDownloading) {
        if (mDownloadMenuItem != null) {
            BaseUtils.runOnUiThread(() -> {
                final ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(isDownloading ? android.R.drawable.stat_sys_download : R.drawable.ic_download_42dp);
                imageView.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onDownloadVideoClick(mContext, view));
                mDownloadMenuItem.setActionView(imageView);
            });
        }
    }

    /**
     * Closes any previous dialog first. A new one is created only for a non-empty list on which
     * Season.isEnableDownload holds, and is shown only when a view model exists; the presenter
     * must implement the dialog callbacks.
     */
    @Override
    public void showDownloadSeasonsDialog(final List<Season> seasons) {
        dismissSeasonsDownloadController();
        if (seasons != null && !seasons.isEmpty() && Season.isEnableDownload(seasons)) {
            mSeasonsDownloadController = new SeasonsDownloadDialogController(seasons, (SeasonsDownloadDialogController.Callbacks) mPresenter);
            if (mViewModel != null) {
                mViewModel.showBottomSheetFragment(mSeasonsDownloadController);
            }
        }
    }

    @Override
    public void dismissDownloadSeasonsDialog() {
        dismissSeasonsDownloadController();
    }

    /**
     * Dismisses and forgets the controller so a second call does nothing.
     */
    private void dismissSeasonsDownloadController() {
        if (mSeasonsDownloadController != null) {
            mSeasonsDownloadController.dismiss();
            mSeasonsDownloadController = null;
        }
    }

    /**
     * Returns null once the layout binding is gone. The callback sets the banner's click action
     * again after each applied image, so the banner stays clickable after reloads.
     */
    @Override
    public ApplyImageToViewCallback getApplyBrandingImageCallback() {
        if (mLayoutBinding == null) {
            return null;
        }
        final ImageView brandingImage = mLayoutBinding.brandingImage;
        return new ApplyImageToViewCallback(brandingImage) {
            @Override
            protected void onImageApplied(final boolean fromMemCache, final boolean setDefaultImage) {
                super.onImageApplied(fromMemCache, setDefaultImage);
                brandingImage.setOnClickListener(view -> ((ContentDescriptionPresenter) mPresenter).onBrandingImageClicked());
            }
        };
    }
}
