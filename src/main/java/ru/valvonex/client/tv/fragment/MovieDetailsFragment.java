/*
 * Shows a TV details screen for one piece of content: an overview row at position 0 with the
 * poster and the watch, purchase and queue buttons, then season or episode rows, then a
 * recommendations row. The short content info comes serialized in the fragment arguments. onStart
 * asks for the full content info through the shared Presenter's model messages, and handleMessage
 * rebuilds rows as messages arrive. The row list is rebuilt in each onStart and torn down in
 * onStop, while mFullContentInfo, the queue flag and the saved row position are kept between the
 * two. Button and card clicks lead either to purchase screens or, through startPlayback and
 * playVideo, to the internal player, with an optional resume dialog.
 */
package ru.valvonex.client.tv.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.DetailsFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SparseArrayObjectAdapter;
import androidx.leanback.widget.TitleView;
import androidx.leanback.widget.VerticalGridView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.tv.activity.MainActivity;
import ru.valvonex.client.tv.model.IdRowChecker;
import ru.valvonex.client.tv.pages.BasePage;
import ru.valvonex.client.tv.ui.ActionsPresenterSelector;
import ru.valvonex.client.tv.ui.CardItemPresenter;
import ru.valvonex.client.tv.ui.DetailsDescriptionPresenter;
import ru.valvonex.client.tv.ui.MovieDetailsOverviewLogoPresenter;
import ru.valvonex.client.tv.ui.PositionSaverListRowPresenter;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.client.view.widget.ContentCardItems.EpisodesLoaderHelper;
import ru.valvonex.client.view.widget.ContentCardItems.IEpisodesLoader;
import ru.valvonex.client.view.widget.ContentCardItems.LoaderEpisodesVideo;
import ru.valvonex.client.view.widget.ContentCardItems.LoaderInQueue;
import ru.valvonex.client.view.widget.ContentCardItems.QueueButtonHolder;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.ProductQuality;
import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.image.AsyncTask;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootContentContext;
import ru.valvonex.framework.model.groot.GrootContinueWatch;
import ru.valvonex.framework.model.groot.GrootFilmCardClickData;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.Background;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BitmapUtils;
import ru.valvonex.framework.utils.Copier;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.utils.ReflectUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.DialogBuilder;

/**
 * A wrapper fragment for leanback details screens.
 * It shows a detailed view of video and its metadata plus related videos.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MovieDetailsFragment extends DetailsFragment implements Handler.Callback, OnPurchasedListener, OnActionClickedListener {
    /**
     * Size limit passed to BitmapUtils.scaleDown when a dedicated background image is shown; a
     * poster used as the background is blurred instead.
     */
    private static final int BACKGROUND_MAX_SIZE = 500;
    /**
     * Blur radius for a poster used as the background. It is also appended to the image cache key,
     * e.g. url@10.
     */
    private static final int POSTER_BACKGROUND_BLUR_RADIUS = 10;

    /**
     * Name of the private superclass field that getRowsFragment reads by reflection; it must match
     * the field name in the leanback DetailsFragment in use.
     */
    private static final String FIELD_NAME_M_ROWS_FRAGMENT = "mRowsFragment";

    /**
     * Action ids are also the keys of the SparseArrayObjectAdapter built in
     * setupDetailsOverviewRow, so buttons appear in ascending id order: wait or watch first, queue
     * and unsupported last. ACTION_WAIT has no click handling.
     */
    private static final int ACTION_WAIT = 0;
    private static final int ACTION_WATCH = 1;
    private static final int ACTION_WATCH_TRAILER = 2;
    private static final int ACTION_BUY_HIGH = 3;
    private static final int ACTION_BUY_LOW = 4;
    private static final int ACTION_BUY_OTHER = 5;
    private static final int ACTION_BUY_SVOD = 6;
    private static final int ACTION_QUEUE = 7;
    private static final int ACTION_UNSUPPORTED = 8;

    /**
     * Adapter position of the first season or episode row; position 0 holds the details overview
     * row.
     */
    private static final int SEASONS_START_PLACE = 1;

    /**
     * Card presenters shared by all instances: the plain one for recommendation rows, and the one
     * built with true for season and episode rows.
     */
    private static final CardItemPresenter CARD_ITEM_PRESENTER = new CardItemPresenter();
    private static final CardItemPresenter SERIAL_PRESENTER = new CardItemPresenter(true);

    /**
     * Draws row 0; its background color, action click listener and entrance transition are set in
     * onCreate.
     */
    private final FullWidthDetailsOverviewRowPresenter mDetailsPresenter =
            new FullWidthDetailsOverviewRowPresenter(new DetailsDescriptionPresenter(), new MovieDetailsOverviewLogoPresenter());
    /**
     * Remembers the last clicked action id. Item clicks reset it to -1, which matches no action.
     */
    private final ActionsPresenterSelector mActionsPresenterSelector = new ActionsPresenterSelector();
    /**
     * Shared with mPositionSaverListRowPresenter; the selection listener stores the selected row
     * id in it.
     */
    private final IdRowChecker mCurrentRowChecker = new IdRowChecker();
    /**
     * Receives the position of the selected item inside a list row from the selection listener,
     * alongside the row id kept in mCurrentRowChecker.
     */
    private final PositionSaverListRowPresenter mPositionSaverListRowPresenter = new PositionSaverListRowPresenter(mCurrentRowChecker, true);

    private RowsFragment mRowsFragmentLocal; // переопределение RowsFragment, т.к. mRowsFragment закрыт

    /**
     * Set to null in onStop and rebuilt in onStart. setupDetailsOverviewRow, addSeasons and
     * addRecommendationInfo check it for null before use.
     */
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Read from the arguments in onCreate. onFullContentInfo copies the full content info into it,
     * and it is the object serialized for the player.
     */
    private ShortContentInfo mContentInfo;
    /**
     * Null until requestFullContentInfo first runs. After that it holds either the request object
     * or the received full info, and it is kept across onStop, so onStart then only refreshes
     * product options.
     */
    private FullContentInfo mFullContentInfo;
    /**
     * Picks the queue button icon, and LoaderInQueue is asked for the opposite of it.
     */
    private boolean mIsInQueue;
    /**
     * Set in onStart before the row selection is restored, so the selection listener skips the
     * next selection event instead of overwriting the saved position with it.
     */
    private boolean mForceSelection;
    /**
     * Grid position saved by the selection listener and restored in onStart after a stop.
     */
    private int mSelectedRowPosition;

    /**
     * Position of the last season or episode row added by addListRow; addRecommendationInfo places
     * recommendations right after it. It starts at 0 and is only assigned in addListRow.
     */
    private int mLastSeasonPosition;

    /**
     * Stores the short info as Serializer bytes in the arguments bundle, and onCreate reads it
     * back from there.
     */
    public static MovieDetailsFragment newInstance(final ShortContentInfo contentInfo) {
        final Bundle args = new Bundle();
        args.putByteArray("short_content_info", Serializer.toBytes(contentInfo));

        final MovieDetailsFragment fragment = new MovieDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Handles the clicked overview button by its id, which is also the key the action was stored
     * under. The id is recorded in mActionsPresenterSelector first. ACTION_WAIT matches no case
     * and does nothing.
     */
    @Override
    public void onActionClicked(final Action action) {
        final MainActivity activity = (MainActivity) getActivity();

        final int actionId = (int) action.getId();
        mActionsPresenterSelector.setSelectedActionId(actionId);
        switch (actionId) {
            case ACTION_WATCH:
                // Only standalone videos pass their own Video. For compilations null is passed, so
                // startPlayback picks the last watched episode or the first listed one.
                startPlayback(mContentInfo.isVideo ? mContentInfo.video : null);
                break;

            case ACTION_WATCH_TRAILER:
                // videoForPlayer is set before serializing, because the serialized content info is
                // what reaches the player, with the trailer id passed alongside.
                mContentInfo.videoForPlayer = new Video(mContentInfo);

                final Bundle args = new Bundle();
                args.putByteArray("short_content_info_video", Serializer.toBytes(mContentInfo));
                args.putInt("trailer_id", mContentInfo.getTrailer().additional_data_id);

                VideoPlayerUtils.openInternalPlayer(getActivity(), args);
                break;

            case ACTION_BUY_HIGH: {
                // Passes this fragment as the purchase listener, so a successful purchase reaches
                // onPurchased and reloads the full info. The option is the highest non-trial one
                // for the ANDROID payment method, the same one setupDetailsOverviewRow labelled.
                final PurchaseOption highOption = mFullContentInfo.productOptions.getHighestNonTrialPurchaseOption(PsMethod.ANDROID);
                activity.getBillingHelper().purchase(highOption, this);
            } break;

            case ACTION_BUY_LOW: {
                final PurchaseOption lowOption = mFullContentInfo.productOptions.getLowestNonTrialPurchaseOption(PsMethod.ANDROID);
                activity.getBillingHelper().purchase(lowOption, this);
            } break;

            case ACTION_BUY_OTHER:
                // Subscription content opens the subscription purchase screen only when a
                // non-trial option exists, and otherwise does nothing. Other content opens the
                // buy-content screen.
                if (mContentInfo.hasSvod()) {
                    final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                    if ((productOptions != null) && (productOptions.getNotTrialPurchaseOption() != null)) {
                        activity.showBuyIviPlusFragment(productOptions, mContentInfo.getPosterTv(), mContentInfo.title, getBuyIviPlusContentDescription());
                    }
                } else {
                    activity.showBuyContentFragment(mContentInfo);
                }
                break;

            case ACTION_QUEUE:
                // Asks for the opposite of the current queue state. Only setInQueue in the holder
                // reacts: it updates the content info, sends it as view message 1500, updates
                // mIsInQueue and rebuilds the overview row so the queue icon changes.
                new LoaderInQueue(!mIsInQueue, mContentInfo, 0, new QueueButtonHolder() {
                    @Override
                    public void updateButtonState() { }

                    @Override
                    public void setIsLoading(final boolean isWork) { }

                    @Override
                    public void setInQueue(final boolean value) {
                        mContentInfo.inQueue = value;
                        com.zendevia.asyncmvp.core.Presenter.getInst().sendViewMessage(1500, mContentInfo);
                        MovieDetailsFragment.this.setInQueue(value);
                        setupDetailsOverviewRow();
                    }
                }).execute();
                break;

            case ACTION_BUY_SVOD:
                // Unlike ACTION_BUY_OTHER, this only requires the subscription options to exist,
                // not a non-trial option.
                final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                if (productOptions != null) {
                    activity.showBuyIviPlusFragment(productOptions, mContentInfo.getPosterTv(), mContentInfo.title, getBuyIviPlusContentDescription());
                }
                break;

            case ACTION_UNSUPPORTED: {
                BillingUtils.showDialogBuyingNotSupported(getActivity(), mContentInfo.hasBlockbuster());
            } break;
        }
    }

    /**
     * Lets the leanback title wrap over as many lines as it needs at full width, instead of being
     * cut to one line with an ellipsis. Each assertion throws AssertionFailedError if the
     * superclass layout lacks the expected view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        Assert.assertNotNull(view);

        final TitleView titleView = ViewUtils.<TitleView>findView(view, R.id.browse_title_group);
        Assert.assertNotNull(titleView);

        final TextView titleText = ViewUtils.<TextView>findView(titleView, R.id.title_text);
        Assert.assertNotNull(titleText);

        titleText.setSingleLine(false);
        titleText.setEllipsize(null);
        titleText.setMaxLines(Integer.MAX_VALUE);
        titleText.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        return view;
    }

    /**
     * Restores the content info, wires the presenters and builds the first rows.
     * mRowSelectedListener is a field initialized at construction, so it is already set when it is
     * registered here.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContentInfo = (ShortContentInfo) Serializer.read(getArguments().getByteArray("short_content_info"));

        setOnItemViewSelectedListener(mRowSelectedListener);

        mDetailsPresenter.setBackgroundColor(getResources().getColor(R.color.tv_brand_color));
        mDetailsPresenter.setOnActionClickedListener(this);
        // Pairs with the startEntranceTransition call at the end of onStart.
        mDetailsPresenter.setParticipatingEntranceTransition(true);

        // With no full info yet, this yields only the overview row, with wait, queue and, if a
        // trailer exists, trailer buttons.
        setupAdapter();

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row row) {
                // Resets the remembered action id to -1 whenever a card is clicked.
                mActionsPresenterSelector.setSelectedActionId(-1);
                final MainActivity mainActivity = (MainActivity) getActivity();

                if (item instanceof ShortContentInfo) {
                    final ImageView mainImageView = ((ImageCardView) itemViewHolder.view).getMainImageView();
                    // Gives the clicked poster a transition name built from the item and row
                    // strings, and passes the view along as the shared element for the next page.
                    mainImageView.setTransitionName("SHARED_ELEMENT_NAME" + item + row);
                    mainActivity.showFilmSerialPage((ShortContentInfo) item, mainImageView);
                } else if (item instanceof Video) {
                    final Video video = (Video) item;

                    // Subscription episodes without an active subscription open the purchase
                    // screen; every other video goes through startPlayback and its resume dialog.
                    if (video.hasSvod() && !UserController.getInstance().hasActiveSubscription()) {
                        final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                        mainActivity.showBuyIviPlusFragment(productOptions, mContentInfo.getPosterTv(), mContentInfo.title, getBuyIviPlusContentDescription());
                    } else {
                        startPlayback(video);
                    }
                }
            }
        });
    }

    /**
     * Recreates the rows after a stop and subscribes to messages. It then either requests the full
     * info for the first time or, on a return, restores the saved row selection and refreshes
     * product options.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Only non-null on the first start, when onCreate has already built the adapter.
        if (mRowsAdapter == null) setupAdapter();
        setAdapter(mRowsAdapter);

        com.zendevia.asyncmvp.core.Presenter.getInst().subscribe(this);

        if (mFullContentInfo == null) {
            requestFullContentInfo();
        } else {
            mForceSelection = true;

            final VerticalGridView verticalGridView = MasterDetailsFragment.getVerticalGridView(getRowsFragment());
            Assert.assertNotNull("MovieDetailsFragment.verticalGridView == null", verticalGridView);

            // Fires a selection event that mRowSelectedListener ignores, because mForceSelection
            // was set just above.
            verticalGridView.setSelectedPosition(mSelectedRowPosition);

            refreshProductOptions();
        }

        startEntranceTransition();
    }

    /**
     * Marks product options as not loaded and sends the full info as model message 2153.
     * handleMessage rebuilds the overview row on a 2154 message for the same id.
     */
    private void refreshProductOptions() {
        mFullContentInfo.productOptionsLoaded = false;
        com.zendevia.asyncmvp.core.Presenter.getInst().sendModelMessage(2153, mFullContentInfo);
    }

    /**
     * Tears down what onStart builds. It unsubscribes first, so handleMessage is detached before
     * the rows are dropped. It then detaches the adapter from the rows fragment, empties and nulls
     * it, and clears the window background. Episode loader listeners still hold the emptied
     * adapter, which is why they return when its size is 0.
     */
    @Override
    public void onStop() {
        com.zendevia.asyncmvp.core.Presenter.getInst().unsubscribe(this);

        getRowsFragment().setAdapter(null);
        mRowsAdapter.clear();
        mRowsAdapter = null;

        final Activity activity = getActivity();
        final BackgroundManager backgroundManager = BackgroundManager.getInstance(activity);
        backgroundManager.setDrawable(null);

        super.onStop();
    }

    /**
     * Refreshes prices, updates subscription options for subscription content, and loads the
     * window background.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshProductOptions();

        if (mContentInfo.hasSvod()) {
            UserController.getInstance().updateCurrentUserSubscriptionOptions();
        }

        final Background background = mContentInfo.background;
        // Uses the background image when its path is non-empty, else the TV poster. processImage
        // repeats the same test to choose between scaling and blurring.
        final String backgroundUrl = !TextUtils.isEmpty(background != null ? background.path : null) ? background.path : mContentInfo.getPosterTv();

        ImageFetcher.getInstance().loadImage(backgroundUrl, new ImageFetcher.ImageProcessorCallback(getResources()) {
            @Override
            protected String provideCacheKey() {
                // Both the scaled and the blurred results are cached under the URL plus the blur
                // radius, e.g. url@10.
                return backgroundUrl + "@" + POSTER_BACKGROUND_BLUR_RADIUS;
            }

            @Override
            protected BitmapDrawable processImage(final BitmapDrawable bitmapDrawable) {
                final Activity activity = getActivity();

                BitmapDrawable result = bitmapDrawable;
                // With no activity, the unprocessed bitmap is returned.
                if (activity != null) {
                    if (background != null && !TextUtils.isEmpty(background.path)) {
                        result = new BitmapDrawable(activity.getResources(),
                                BitmapUtils.scaleDown(bitmapDrawable.getBitmap(), BACKGROUND_MAX_SIZE, true));
                    } else {
                        result = new BitmapDrawable(activity.getResources(),
                                BitmapUtils.blurBitmap(bitmapDrawable.getBitmap(), POSTER_BACKGROUND_BLUR_RADIUS));
                    }
                }

                return result;
            }

            @Override
            protected void onTaskFinished(final BitmapDrawable drawable, final String url) {
                // Attaches the BackgroundManager to the window on first use before setting the
                // bitmap. This is skipped when the fragment is detached or the image failed to
                // load.
                final Activity activity = getActivity();
                if (activity != null && drawable != null) {
                    final BackgroundManager backgroundManager = BackgroundManager.getInstance(activity);
                    if (!backgroundManager.isAttached()) {
                        backgroundManager.attach(activity.getWindow());
                    }
                    backgroundManager.setBitmap(drawable.getBitmap());
                }
            }
        });
    }

    /**
     * @return text for buy ivi+ fragment
     */
    private String getBuyIviPlusContentDescription() {
        // Picks a type string and an access string by content kind (movie or cartoon, serial, or
        // anything else) and fills them in as the two arguments of the description template.
        final int contentTypeResId;
        final int contentAccessResId;

        if (mContentInfo.isMovie() || mContentInfo.isCartoon()) {
            contentTypeResId = R.string.tv_buy_ivi_plus_content_type_movie;
            contentAccessResId = R.string.tv_buy_ivi_plus_content_access_movie;
        } else if (mContentInfo.isSerial()) {
            contentTypeResId = R.string.tv_buy_ivi_plus_content_type_episode;
            contentAccessResId = R.string.tv_buy_ivi_plus_content_access_episode;
        } else {
            contentTypeResId = R.string.tv_buy_ivi_plus_content_type_default;
            contentAccessResId = R.string.tv_buy_ivi_plus_content_access_default;
        }

        final String contentType = getString(contentTypeResId);
        final String contentAccess = getString(contentAccessResId);

        return getString(R.string.tv_buy_ivi_plus_content_description, contentType, contentAccess);
    }

    /**
     * Maps overview rows to the details presenter and list rows to the position-saving presenter.
     * It then adds row 0 and, if full info is present, the season and recommendation rows.
     */
    private void setupAdapter() {
        final ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(DetailsOverviewRow.class, mDetailsPresenter);
        presenterSelector.addClassPresenter(ListRow.class, mPositionSaverListRowPresenter);
        mRowsAdapter = new ArrayObjectAdapter(presenterSelector);
        setupDetailsOverviewRow();
        setupMovieListRow();
    }

    /**
     * Builds a fresh overview row with id 0 and its buttons from the current state, and puts it at
     * position 0 in place of any earlier one. It runs on each state change, so the buttons follow
     * mFullContentInfo, the subscription options and mIsInQueue.
     */
    private void setupDetailsOverviewRow() {
        final Activity activity = getActivity();
        // Resources come from the activity; with no activity the current row stays as it is.
        if (activity == null) return;

        final DetailsOverviewRow detailsOverview = new DetailsOverviewRow(mContentInfo);
        detailsOverview.setId(0);

        // Load the poster asynchronously into the overview row.
        ImageFetcher.getInstance().loadImage(mContentInfo.getPosterTv(), new ImageFetcher.BaseCallback() {
            @Override
            protected void onTaskEnded(final BitmapDrawable drawable, final String url) {
                // The poster may arrive after the fragment is detached, in which case it is
                // dropped.
                if (getActivity() == null) return;
                if (drawable == null) return;

                detailsOverview.setImageDrawable(drawable);
            }
        });

        final SparseArrayObjectAdapter adapter = new SparseArrayObjectAdapter();

        final Resources resources = activity.getResources();

        // The trailer button appears whenever a trailer exists, whatever the billing state.
        if (mContentInfo.getTrailer() != null) {
            adapter.set(ACTION_WATCH_TRAILER,
                    new Action(ACTION_WATCH_TRAILER, resources.getString(R.string.tv_watch_trailer_1), ""));
        }

        // Before the first request there is no full info. requestFullContentInfo sets one at once,
        // so after that the billing state decides.
        if (mFullContentInfo == null) {
            adapter.set(ACTION_WAIT, new Action(ACTION_WAIT, resources.getString(R.string.tv_wait), ""));
        } else {
            final BillingUtils.ContentBillingState billingState =
                    BillingUtils.getContentBillingState(mFullContentInfo, true, false);

            switch (billingState) {
                case WAIT_DATA:
                case AWAIT_PAYMENT:
                    adapter.set(ACTION_WAIT, new Action(ACTION_WAIT, resources.getString(R.string.tv_wait), ""));
                    break;

                case FREE:
                case PURCHASED:
                    adapter.set(ACTION_WATCH, new Action(ACTION_WATCH, resources.getString(R.string.tv_watch), ""));
                    break;

                case PAID: {
                    // Label for the lowest option is subscription, rent for a temporal option,
                    // otherwise buy. The price uses the HD template when the option quality is HD.
                    final PurchaseOption lowOption = mFullContentInfo.productOptions.getLowestNonTrialPurchaseOption(PsMethod.ANDROID);
                    if (lowOption != null) {
                        final String lowOptionBuyText;

                        if (lowOption.isSubscription()) {
                            lowOptionBuyText = resources.getString(R.string.buy_ivi_plus_title_text);
                        } else if (lowOption.isTemporal()) {
                            lowOptionBuyText = resources.getString(R.string.tv_rent);
                        } else {
                            lowOptionBuyText = resources.getString(R.string.tv_buy);
                        }

                        final String price = lowOption.getQuality() == ProductQuality.HD ?
                                resources.getString(R.string.dialog_buy_price_hd, lowOption.getPrice()) :
                                resources.getString(R.string.dialog_buy_price, lowOption.getPrice());
                        adapter.set(ACTION_BUY_LOW, new Action(ACTION_BUY_LOW, lowOptionBuyText, price));
                    }

                    // The highest option never gets the subscription label, only rent or buy.
                    final PurchaseOption highOption = mFullContentInfo.productOptions.getHighestNonTrialPurchaseOption(PsMethod.ANDROID);
                    if (highOption != null) {
                        final String highOptionBuyText = highOption.isTemporal() ?
                                resources.getString(R.string.tv_rent) : resources.getString(R.string.tv_buy);
                        final String price = highOption.getQuality() == ProductQuality.HD ?
                                resources.getString(R.string.dialog_buy_price_hd, highOption.getPrice()) :
                                resources.getString(R.string.dialog_buy_price, highOption.getPrice());
                        adapter.set(ACTION_BUY_HIGH, new Action(ACTION_BUY_HIGH, highOptionBuyText, price));
                    }

                    // Offered for any paid content, even when neither option above exists.
                    adapter.set(ACTION_BUY_OTHER,
                            new Action(ACTION_BUY_OTHER, resources.getString(R.string.tv_buy_other), ""));
                } break;

                case UNSUPPORTED: {
                    adapter.set(ACTION_UNSUPPORTED, new Action(ACTION_UNSUPPORTED, resources.getString(R.string.tv_unsupported), ""));
                } break;

                case SVOD: {
                    // The button appears only when a non-trial subscription option is known;
                    // otherwise subscription content gets no purchase button here.
                    final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                    final PurchaseOption svodOption = (productOptions != null) ? productOptions.getNotTrialPurchaseOption() : null;
                    if (svodOption != null) {
                        final String svodOptionBuyText;

                        svodOptionBuyText = resources.getString(R.string.buy_ivi_plus_title_text);
                        adapter.set(ACTION_BUY_SVOD, new Action(ACTION_BUY_SVOD, svodOptionBuyText));
                    }
                } break;
            }
        }

        // The queue button is added in every state; only its icon reflects mIsInQueue, and its
        // label stays the same.
        final Drawable drawable = mIsInQueue ?
                resources.getDrawable(R.drawable.ic_queue_added) :
                resources.getDrawable(R.drawable.ic_queue_add);
        final Action action = new Action(ACTION_QUEUE,
                resources.getString(R.string.add_to_queue), "", drawable);
        adapter.set(ACTION_QUEUE, action);

        adapter.setPresenterSelector(mActionsPresenterSelector);
        detailsOverview.setActionsAdapter(adapter);

        // Row 0 is reserved for the overview, so an existing one is replaced in place. On a null
        // adapter the row is built but not shown.
        if (mRowsAdapter != null) {
            if (mRowsAdapter.size() > 0) {
                mRowsAdapter.replace(0, detailsOverview);
            } else {
                mRowsAdapter.add(detailsOverview);
            }
        }
    }

    /**
     * Season or episode rows go first, so mLastSeasonPosition is set before the recommendations
     * row is placed.
     */
    private void setupMovieListRow() {
        if (mFullContentInfo != null) {
            addSeasons();
            addRecommendationInfo(mFullContentInfo.recommendationInfo);
        }
    }

    /**
     * Adds placeholder rows after the overview and starts loaders that fill them. Content with
     * seasons gets one row per season. Non-video content without seasons gets rows of 20 episodes
     * from compilationInfo, all filled by one loader.
     */
    private void addSeasons() {
        final Activity activity = getActivity();
        final ArrayObjectAdapter rowsAdapter = mRowsAdapter;
        if (activity == null || rowsAdapter == null || mFullContentInfo == null) return;

        if (!ArrayUtils.isEmpty(mFullContentInfo.seasons)) {
            final String seasonHeader = activity.getString(R.string.tv_season_header);
            int seasonPlace = SEASONS_START_PLACE;
            // Row id and position are both seasonPlace, starting at 1, and the header is the
            // season header with the season number appended. Every loader runs on the serial
            // executor, so seasons load one after another.
            for (int season : mFullContentInfo.seasons) {
                addListRow(rowsAdapter, seasonPlace,
                        new ListRow(seasonPlace, new HeaderItem(seasonHeader + season), new ArrayObjectAdapter(SERIAL_PRESENTER)));
                final EpisodesLoaderHelper episodesLoaderHelper = new EpisodesLoaderHelper(season, true, mFullContentInfo.contentInfo, true);
                final LoaderEpisodesVideo loaderEpisodesVideo = new LoaderEpisodesVideo(episodesLoaderHelper, new SerialOnLoadEpisodesListener(rowsAdapter, seasonPlace));
                loaderEpisodesVideo.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                seasonPlace++;
            }
        } else if (!mFullContentInfo.isVideo && !mFullContentInfo.contentInfo.hasSeasons()) {
            final String episodesHeader = activity.getString(R.string.tv_movie_details_page_header);

            final int[] episodes = mFullContentInfo.contentInfo.compilationInfo.episodes;

            // Worked case: 45 episodes give ceil(45/20) = 3 rows, headed 1 - 20, 21 - 40 and 41 -
            // 45, at positions 1 to 3.
            int episodesLength = 0;
            int rowsCount = 0;
            // With no episode list, no rows are made and length 0 goes to the loader;
            // OnLoadEpisodesListener then creates the rows itself.
            if (!ArrayUtils.isEmpty(episodes)) {
                episodesLength = episodes.length;
                // 20 episodes per row
                rowsCount = (int) Math.ceil(episodesLength / (double) 20);
                for (int i = 0; i < rowsCount; i++) {
                    final int place = i + 1;
                    final int from = 1 + i * 20;
                    final int to = Math.min(from - 1 + 20, episodesLength);
                    addListRow(rowsAdapter, place, new ListRow(place, new HeaderItem(episodesHeader + from + " - " + to), new ArrayObjectAdapter(SERIAL_PRESENTER)));
                }
            }
            // The placeholder row count goes to the listener, so it can drop any rows the loaded
            // list leaves unfilled.
            final AllEpisodesLoaderHelper episodesLoaderHelper = new AllEpisodesLoaderHelper(mFullContentInfo.contentInfo, episodesLength);
            final LoaderEpisodesVideo loaderEpisodesVideo = new LoaderEpisodesVideo(episodesLoaderHelper,
                    new OnLoadEpisodesListener(rowsAdapter, episodesHeader, rowsCount));
            loaderEpisodesVideo.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Adds when position is at or past the size, else replaces. An indexed add needs position to
     * be at most the size, which holds because rows are added in increasing order from 1. It also
     * records the position for the recommendations row.
     */
    private void addListRow(final ArrayObjectAdapter rowsAdapter, final int position, final ListRow item) {
        if (rowsAdapter.size() <= position) rowsAdapter.add(position, item);
        else rowsAdapter.replace(position, item);

        mLastSeasonPosition = position;
    }

    /**
     * Puts the recommendations row after the last season row, or at the end, and fills it with
     * cards in the given order. Null info or an empty list adds nothing.
     */
    private void addRecommendationInfo(final MovieRecommendationInfo recommendationInfo) {
        final Activity activity = getActivity();
        final ArrayObjectAdapter adapter = mRowsAdapter;
        if (activity == null || adapter == null) return;

        final ShortContentInfo[] recommendations = recommendationInfo != null ? recommendationInfo.content : null;

        if (!ArrayUtils.isEmpty(recommendations)) {
            // Worked cases: overview plus 3 season rows gives max(3, 4) = 4, so the row is
            // appended. A second pass with size 5 gives max(4, 4) = 4, so it is replaced. With no
            // season rows, max(0, 1) = 1.
            final int recommendationsPosition = Math.max(adapter.size() - 1, mLastSeasonPosition + 1);

            final ArrayObjectAdapter recommendationsRowAdapter = new ArrayObjectAdapter(CARD_ITEM_PRESENTER);
            final ListRow item = new ListRow(recommendationsPosition, new HeaderItem(activity.getString(R.string.tv_recommendatioins_header)), recommendationsRowAdapter);
            if (adapter.size() <= recommendationsPosition) {
                adapter.add(item);
            } else {
                adapter.replace(recommendationsPosition, item);
            }

            for (ShortContentInfo contentInfo : recommendations) {
                recommendationsRowAdapter.add(contentInfo);
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Reacts to message ids from the shared Presenter, each branch rebuilding parts of the
        // screen. It returns false in every case.
        switch (msg.what) {
            // Queue update for content with the same id: arg1 above 0 means in queue, and arg2
            // above 0 means the state changed. Only a change updates the button.
            case 1175: {
                if (mContentInfo.id == ((ShortContentInfo) msg.obj).id) {
                    final boolean isInQueue = msg.arg1 > 0;
                    final boolean changed = msg.arg2 > 0;
                    if (changed) {
                        mFullContentInfo.inQueue = isInQueue;
                        setInQueue(isInQueue);
                        setupDetailsOverviewRow();
                    }
                }
            } break;

            // Rebuilds the buttons for the same id, e.g. after refreshProductOptions.
            case 2154: {
                final FullContentInfo fullContentInfo = (FullContentInfo) msg.obj;
                if (mContentInfo.id == fullContentInfo.id) {
                    setupDetailsOverviewRow();
                }
            } break;

            // Stores the full info, then adds season and recommendation rows before rebuilding the
            // overview, whose buttons depend on the new info.
            case 1041: {
                onFullContentInfo((FullContentInfo) msg.obj);
                setupMovieListRow();
                setupDetailsOverviewRow();
            } break;

            // Rebuilds the buttons without looking at the payload.
            case 1128: {
                setupDetailsOverviewRow();
            } break;
        }

        return false;
    }

    /**
     * Accepts full info only for this content and only while attached. It keeps the received
     * object, copies its content info into mContentInfo while keeping the local
     * unavailable_on_current_subsite flag, sets the queue flag, and picks the first season to load
     * when none is chosen.
     */
    private void onFullContentInfo(final FullContentInfo fullContentInfo) {
        final Activity activity = getActivity();
        if (activity == null) return;

        if (fullContentInfo.id == mContentInfo.id) {
            mFullContentInfo = fullContentInfo;
            mContentInfo.additional_data = mFullContentInfo.contentInfo.additional_data;
            mContentInfo.inQueue = mFullContentInfo.inQueue;

            // Runs before the copy below, so it sees mContentInfo with only the additional data
            // and queue flag updated.
            DialogUtils.showUnavailableContentDialogIfNeeded(mContentInfo, activity);

            setInQueue(mFullContentInfo.inQueue);

            if (mFullContentInfo.contentInfo != null) {
                final boolean unavailable = mContentInfo.unavailable_on_current_subsite;
                Copier.copy(mContentInfo, mFullContentInfo.contentInfo);
                mContentInfo.unavailable_on_current_subsite = unavailable;
                AuditHelper.sendBrandingPxAudit(mFullContentInfo.contentInfo);
            }

            if (mContentInfo.needReload) {
                mContentInfo.needReload = false;
            }

            // For non-video content with seasons, a currentLoadSeason of 0 counts as not chosen,
            // so the first listed season is used.
            if (!mContentInfo.isVideo && mContentInfo.currentLoadSeason == 0 && !ArrayUtils.isEmpty(mContentInfo.seasons)) {
                mContentInfo.currentLoadSeason = mContentInfo.seasons[0];
            }
            ContentUtils.updateTitleString(activity, mContentInfo);
        }
    }

    private void setInQueue(final boolean inQueue) {
        mIsInQueue = inQueue;
    }

    /**
     * Sets mFullContentInfo at once to an object built from the short info, then sends it as model
     * message 1039. handleMessage takes the full info from message 1041.
     */
    private void requestFullContentInfo() {
        mFullContentInfo = new FullContentInfo(mContentInfo);
        com.zendevia.asyncmvp.core.Presenter.getInst().sendModelMessage(1039, mFullContentInfo);
    }

    /**
     * A successful purchase reloads the full info, which changes the billing state and so the
     * buttons.
     */
    @Override
    public void onPurchased(final IPurchaseItem item, final boolean needToReloadData) {
        requestFullContentInfo();
    }

    @Override
    public void onPurchaseFailed(final IPurchaseItem item, final PurchaseError error) { }

    /**
     * Puts the episode into videoForPlayer and serializes the whole content info for the player. A
     * start time above 0 is also flagged as continue-watching.
     */
    private void startPlayerActivity(final Video episode, final int startTime) {
        mContentInfo.videoForPlayer = episode;

        final Bundle args = new Bundle();
        args.putByteArray("short_content_info_video", Serializer.toBytes(mContentInfo));
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, startTime, startTime > 0);

        VideoPlayerUtils.openInternalPlayer(getActivity(), args);
    }

    /**
     * Item 0 resumes at the formatted watch time and item 1 starts over; showSelectStartTimeDialog
     * relies on this order.
     */
    private String[] formatStartOptionsMenuItems(final int watchTime) {
        return new String[] {
                getString(R.string.resume_playback, DateUtils.formatTime(watchTime)),
                getString(R.string.start_playback)
        };
    }

    /**
     * Offers a resume dialog when there is saved progress; otherwise it tracks the watch click and
     * plays from the start.
     */
    private void startPlayback(final Video video) {
        if (mContentInfo.isVideo) {
            // Standalone videos use the content's own watch_time, and only when a Video was given.
            if (video != null && mContentInfo.watch_time > 0) {
                showSelectStartTimeDialog(video, mContentInfo.title, formatStartOptionsMenuItems(mContentInfo.watch_time));
                return;
            }
        } else {
            // for compilations without a chosen episode, offer to continue the last watched one
            final Video videoForPlay = (video == null && mFullContentInfo.hasCompilationWatchtimes()
                    && mFullContentInfo.hasCompilationVideoForPlay()) ?
                    mFullContentInfo.mCompilationVideoForPlay.video : video;
            // When the chosen episode has no progress, playback falls through with the original
            // argument, which may be null.
            if (videoForPlay != null && videoForPlay.watch_time > 0) {
                showSelectStartTimeDialog(videoForPlay, getTitle(videoForPlay), formatStartOptionsMenuItems(videoForPlay.watch_time));
                return;
            }
        }

        // Tracked only on the direct path; the dialog tracks its own event when an item is chosen.
        GrootHelper.trackGroot(new GrootFilmCardClickData(getGrootContentContext(), mContentInfo.getProduct(), "watch",
                GrootConstants.Source.CONTENT));
        playVideo(video, true);
    }

    /**
     * A given video plays from 0 or from its watch_time. With null, the first card of row 1, the
     * first season or episode row, is used if it is loaded. It plays only if it is free, or if it
     * is a subscription video and a subscription is active; otherwise the subscription purchase
     * screen opens when a non-trial option exists.
     */
    private void playVideo(final Video video, final boolean isFromStart) {
        if (video != null) {
            startPlayerActivity(video, isFromStart ? 0 : video.watch_time);
            return;
        }

        // Only the overview row exists, so nothing is loaded to play.
        if (mRowsAdapter.size() <= 1) return;

        final ArrayObjectAdapter adapter = (ArrayObjectAdapter) ((ListRow) mRowsAdapter.get(1)).getAdapter();
        if (adapter.size() <= 0) return;

        final Video firstVideo = (Video) adapter.get(0);
        if (firstVideo == null) return;

        if (!firstVideo.isFree() && (!firstVideo.hasSvod() || !UserController.getInstance().hasActiveSubscription())) {
            final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
            if (productOptions != null && productOptions.getNotTrialPurchaseOption() != null) {
                final MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.showBuyIviPlusFragment(productOptions, mContentInfo.getPosterTv(), mContentInfo.title, getBuyIviPlusContentDescription());
                }
            }
        } else {
            startPlayerActivity(firstVideo, isFromStart ? 0 : firstVideo.watch_time);
        }
    }

    /**
     * A season of -1 is shown as season 1 in the dialog title.
     */
    private String getTitle(final Video video) {
        return mContentInfo.title + ", "
                + getString(R.string.season_number, video.season != -1 ? video.season : 1)
                + ", " + video.title;
    }

    /**
     * Item 0 resumes and item 1 restarts, and a null video always restarts. The tracking event
     * records whether resume was chosen.
     */
    private void showSelectStartTimeDialog(final Video video, final String title, final String[] menuItems) {
        new DialogBuilder(getActivity()).setTitle(title).setItems(menuItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                GrootHelper.trackGroot(new GrootContinueWatch(getGrootContentContext(), which == 0));
                playVideo(video, which > 0 || video == null);
            }
        }).build().show();
    }

    private GrootContentContext getGrootContentContext() {
        return new GrootContentContext(mContentInfo, 0);
    }

    /**
     * Reads the superclass field by name once and caches it. A null result is not cached, so later
     * calls read it again.
     */
    public RowsFragment getRowsFragment() {
        if (mRowsFragmentLocal == null) {
            mRowsFragmentLocal = (RowsFragment) ReflectUtils.readField(this, FIELD_NAME_M_ROWS_FRAGMENT);
        }
        return mRowsFragmentLocal;
    }

    /**
     * Saves the user's place so onStart can restore it: the row id goes to mCurrentRowChecker, the
     * grid position to mSelectedRowPosition, and for list rows the item position inside the row to
     * the position-saving presenter. The first event after onStart's forced selection is skipped.
     */
    private final OnItemViewSelectedListener mRowSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (mForceSelection) {
                mForceSelection = false;
                return;
            }

            mCurrentRowChecker.setRowId((int) row.getId());

            final VerticalGridView gridView = MasterDetailsFragment.getVerticalGridView(getRowsFragment());
            Assert.assertNotNull("MovieDetailsFragment.gridView == null", gridView);

            mSelectedRowPosition = gridView.getSelectedPosition();
            if (rowViewHolder instanceof ListRowPresenter.ViewHolder) {
                final int selectedPosition = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView().getSelectedPosition();
                mPositionSaverListRowPresenter.updateSubposition(selectedPosition);
            }
        }
    };

    /**
     * Fills the row at a fixed season position with loaded episodes. It holds the adapter given at
     * creation, which onStop empties, so late results are dropped by the size check.
     */
    private static class SerialOnLoadEpisodesListener implements LoaderEpisodesVideo.OnLoadEpisodesVideo {
        private final ArrayObjectAdapter mRowsAdapter;
        private final int mSeasonPlace;

        public SerialOnLoadEpisodesListener(final ArrayObjectAdapter rowsAdapter, final int seasonPlace) {
            mRowsAdapter = rowsAdapter;
            mSeasonPlace = seasonPlace;
        }

        @Override
        public void onLoad(final Video[] episodes, final boolean showWatched) {
            if (ArrayUtils.isEmpty(episodes)) return;
            if (mRowsAdapter.size() <= 0) return;

            // Groups videos by season and then by episode. SparseArray keeps keys ascending, so
            // episodes are added sorted by season and then episode number, and a repeated episode
            // number within a season keeps only the last video.
            final SparseArray<SparseArray<Video>> seasons = new SparseArray<>();

            for (final Video video : episodes) {
                SparseArray<Video> seasonVideos = seasons.get(video.season);
                if (seasonVideos == null) {
                    seasonVideos = new SparseArray<>();
                    seasons.put(video.season, seasonVideos);
                }
                seasonVideos.put(video.episode, video);
            }

            // All groups go into the single row at mSeasonPlace.
            final ArrayObjectAdapter adapter = (ArrayObjectAdapter) ((ListRow) mRowsAdapter.get(mSeasonPlace)).getAdapter();
            for (int i = 0; i < seasons.size(); i++) {
                final SparseArray<Video> seasonVideos = seasons.valueAt(i);
                for (int j = 0; j < seasonVideos.size(); j++) {
                    adapter.add(seasonVideos.valueAt(j));
                }
            }
        }
    }

    /**
     * Fills rows of 20 episodes from one loaded list. It adds rows when more are needed than were
     * prepared, relabels each row with its real first and last episode numbers, and removes
     * prepared rows left unfilled.
     */
    private static class OnLoadEpisodesListener implements LoaderEpisodesVideo.OnLoadEpisodesVideo {
        private final ArrayObjectAdapter mRowsAdapter;
        private final String mHeaderText;
        private final int mRowsCount;

        public OnLoadEpisodesListener(final ArrayObjectAdapter rowsAdapter, final String headerText, final int rowsCount) {
            mRowsAdapter = rowsAdapter;
            mHeaderText = headerText;
            mRowsCount = rowsCount;
        }

        /**
         * Same add-or-replace rule as the outer addListRow, without recording a position.
         */
        private static void addListRow(final ArrayObjectAdapter rowsAdapter, final int position, final ListRow item) {
            if (rowsAdapter.size() <= position) rowsAdapter.add(position, item);
            else rowsAdapter.replace(position, item);
        }

        @Override
        public void onLoad(final Video[] episodes, final boolean showWatched) {
            if (ArrayUtils.isEmpty(episodes)) return;
            if (mRowsAdapter.size() <= 0) return;

            // 20 episodes per row
            final int rowsCount = (int) Math.ceil(episodes.length / (double) 20);
            // Rows needed are the episode rows plus the overview. E.g. 25 episodes with only the
            // overview present give 2 + 1 - 1 = 2 new rows at positions 1 and 2, with empty
            // headers until they are relabelled below.
            final int added = rowsCount + 1 - mRowsAdapter.size();
            if (added > 0) {
                for (int i = mRowsAdapter.size(); i < rowsCount + 1; i++) {
                    addListRow(mRowsAdapter, i, new ListRow(i, new HeaderItem(""), new ArrayObjectAdapter(SERIAL_PRESENTER)));
                }
            }

            for (int i = 0; i < rowsCount; i++) {
                // Row i holds episodes from index 20i up to, but not including, min(20(i+1),
                // length); e.g. 30 episodes give 0 to 19 and 20 to 29.
                final int from = i * 20;
                final int to = Math.min((i + 1) * 20, episodes.length);

                final int rowPosition = 1 + i;
                final ListRow listRow = (ListRow) mRowsAdapter.get(rowPosition);
                final ArrayObjectAdapter adapter = (ArrayObjectAdapter) listRow.getAdapter();

                for (int j = from; j < to; j++) {
                    adapter.add(episodes[j]);
                }

                // The header uses the episode field of the first and last video, not array
                // indexes, and the notify call makes the row redraw with it.
                listRow.setHeaderItem(new HeaderItem(mHeaderText + episodes[from].episode + " - " + episodes[to - 1].episode));
                mRowsAdapter.notifyArrayItemRangeChanged(rowPosition, 1);
            }

            // episode rows start at position 1, so the unused ones follow the last filled row
            final int removed = mRowsAdapter.removeItems(rowsCount + 1, mRowsCount - rowsCount);
            // E.g. 3 prepared rows and 30 loaded episodes fill 2 rows, so removeItems(3, 1) drops
            // one, and the row positions are then set up again.
            if (removed > 0) {
                BasePage.setupRowPositions(mRowsAdapter);
            }
        }
    }

    /**
     * Loader request for a whole compilation: season 0, range 0 up to the episode count from
     * compilationInfo, with watched episodes included.
     */
    private static class AllEpisodesLoaderHelper implements IEpisodesLoader {
        private final ShortContentInfo mContentInfo;
        private final int mEpisodesLength;

        public AllEpisodesLoaderHelper(final ShortContentInfo contentInfo, final int episodesLength) {
            mContentInfo = contentInfo;
            mEpisodesLength = episodesLength;
        }

        @Override
        public ShortContentInfo getContentInfo() { return mContentInfo; }

        @Override
        public int getSeason() { return 0; }

        @Override
        public int getFrom() { return 0; }

        @Override
        public int getTo() { return mEpisodesLength; }

        @Override
        public boolean isShowWatched() { return true; }
    }
}
