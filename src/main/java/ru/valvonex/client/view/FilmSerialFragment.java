/*
 * Shows the card of one film or series as a ListView of list items and routes watch, trailer and
 * buy actions through a billing-state check. onCreate builds the reusable items and asks the
 * Presenter model for the full content info. handleMessage takes the model's results, merges them
 * into mContentInfo and mFullContentInfo, and rebuilds the rows through getUpdatedData into the
 * inner FilmVideoAdapter. Buying runs as a chain of dialogs: purchase dialog, then certificate
 * activation or payment chooser, then the SubscriptionUpdater, which refreshes product options.
 * The flags mVideoContentIsPreparing, mIsPlayAfter and mIsBuyOpen stop a second playback or
 * purchase start, and let a play or buy request that was pending resume once data arrives.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.OnSubscribeLoadListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.PagerContainerPerson;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.model.runnables.PaymentAwaitTask;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ContentCardItems.BlockQueue;
import ru.valvonex.client.view.widget.ContentCardItems.BlockWatchAndTrailer;
import ru.valvonex.client.view.widget.ContentCardItems.Description;
import ru.valvonex.client.view.widget.ContentCardItems.IviSubscriptionInfo;
import ru.valvonex.client.view.widget.ContentCardItems.ListItemDivider;
import ru.valvonex.client.view.widget.ContentCardItems.ListItemGridEpisodes;
import ru.valvonex.client.view.widget.ContentCardItems.NominationAwards;
import ru.valvonex.client.view.widget.ContentCardItems.SeasonHeader;
import ru.valvonex.client.view.widget.ContentCardItems.SeasonHeaderHorizontal;
import ru.valvonex.client.view.widget.ContentCardItems.ShowWatchedEpisodes;
import ru.valvonex.client.view.widget.ContentCardItems.TabletVideoHeader;
import ru.valvonex.client.view.widget.ListItemBanner;
import ru.valvonex.client.view.widget.ListItemBranding;
import ru.valvonex.client.view.widget.ListItemLinearRemoteControlViews;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemPagerRelated;
import ru.valvonex.client.view.widget.ListItemTabs;
import ru.valvonex.client.view.widget.ListItemTitleInList;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.RemoteKeyListener;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.client.view.widget.spec.ListItemTabsAbs;
import ru.valvonex.framework.billing.IviCertificate;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.OwnershipType;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.cpa.Action;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.cpa.CpaProvider;
import ru.valvonex.framework.model.groot.GrootActivateCodeClickContent;
import ru.valvonex.framework.model.groot.GrootBuyClick;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootContentContext;
import ru.valvonex.framework.model.groot.GrootContinueWatch;
import ru.valvonex.framework.model.groot.GrootFilmCardClickData;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootPageContentData;
import ru.valvonex.framework.model.groot.GrootPriceClick;
import ru.valvonex.framework.model.groot.GrootPriceSelection;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.AppIndexer;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Copier;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.utils.ShareUtils;
import ru.valvonex.framework.view.DialogBuilder;
import ru.valvonex.framework.view.IListItem;
import ru.valvonex.framework.view.OnDismissListener;

/**
 * handleMessage, implemented for Handler.Callback, holds the switch over the numeric message codes
 * this fragment reacts to. onSeriaClick and onCancel are the episode-click and dialog-cancel hooks
 * that the items and dialogs created here call back into.
 */
public class FilmSerialFragment extends MainListFragment implements AdapterView.OnItemClickListener,
        Handler.Callback, IUpdateList, ListItemGridEpisodes.OnSeriaClickListener, DialogInterface.OnCancelListener {
    /** Задержка отложенного обновления списка, мс */
    private static final int LIST_UPDATE_DELAY = 500;
    /**
     * Size of an episode group when a series has no seasons. For example, total_contents 45 gives
     * 45 / 20 = 2 plus 1 for the remainder, so 3 groups covering 1-20, 21-40 and 41-45.
     * addPersonInfo also passes half of this value, 10, to the tablet person grid.
     */
    public static final int MAX_EPISODES_COUNT = 20;
    /**
     * Key used in saved state, and also in the fragment arguments that onMainInfo writes after
     * each full-info update.
     */
    private static final String KEY_FULL_CONTENT_INFO = "full_content_info";
    /**
     * Read from the arguments in onCreate (default 0) and written to the saved state, so the
     * selected person tab survives recreation.
     */
    private static final String KEY_TAB_PERSON = "tab_person";
    /**
     * Groot block id attached to every recommendation item, so events from these posters are
     * tagged with one block.
     */
    private static final String BLOCK_CONTENT_SIMILAR = "content_similar";
    private static final int MAX_LINEAR_RECOMMENDATIONS_COUNT = 5;
    /**
     * These two arrays run parallel to the Person[][] {actors, directors} passed to setTabs. Tab
     * index i has title RES_PERSON[i] and, on phones, groot block BLOCKS_PERSONS[i].
     */
    private static final String[] BLOCKS_PERSONS = {"actors", "directors"};
    private static final int RES_PERSON[] = {R.string.actors, R.string.directors};

    /**
     * Custom view types start at IListItem.ListItemType.COUNT so they never collide with the base
     * item types. Items built with these values return them from getType, and the adapter passes
     * that value to the ListView as the item's view type.
     */
    public static final int TYPE_VIDEO_HEADER = IListItem.ListItemType.COUNT;
    public static final int TYPE_WATCH_AND_TRAILER = IListItem.ListItemType.COUNT + 1;
    public static final int TYPE_DESCRIPTION_PART = IListItem.ListItemType.COUNT + 2;
    public static final int TYPE_PERSON = IListItem.ListItemType.COUNT + 3;
    public static final int TYPE_SEASONS_HEADER = IListItem.ListItemType.COUNT + 4;
    public static final int TYPE_EXT = IListItem.ListItemType.COUNT + 5;
    public static final int TYPE_RELATED = IListItem.ListItemType.COUNT + 6;
    public static final int TYPE_WATCH_TIME = IListItem.ListItemType.COUNT + 7;
    public static final int TYPE_PERSON_GRID = IListItem.ListItemType.COUNT + 8;
    public static final int TYPE_SHOW_WATCHED = IListItem.ListItemType.COUNT + 9;
    public static final int TYPE_HEADER_CUTS = IListItem.ListItemType.COUNT + 10;
    public static final int TYPE_VIDEO_HEADER_PORT = IListItem.ListItemType.COUNT + 11;
    public static final int TYPE_EXP = IListItem.ListItemType.COUNT + 12;
    public static final int TYPE_DOUBLE_POSTERS_TAB = IListItem.ListItemType.COUNT + 13;
    public static final int TYPE_NOMINATIONS_PART = IListItem.ListItemType.COUNT + 14;
    public static final int TYPE_DIVIDER = IListItem.ListItemType.COUNT + 15;

    /**
     * Returned by getViewTypeCount. ListView requires every getItemViewType value to be below this
     * count, so any new TYPE_ constant must stay under it.
     */
    public static final int TYPE_VIEW_COUNT = IListItem.ListItemType.COUNT * 3;

    /**
     * The items below are kept in fields and updated in place on each rebuild, so they keep their
     * state between list updates. mBlockQueue, mBlockWatchAndTrailer and mPhoneVideoHeader are
     * created only on phones and mTabletVideoHeader only on tablets. Code that touches them must
     * check BaseUtils.isTablet first.
     */
    private BlockQueue mBlockQueue;

    private Description mDescription;
    private BlockWatchAndTrailer mBlockWatchAndTrailer;
    private NominationAwards mNominationAwards;
    private ListItemBanner mBanner;
    private ListItemLinearRemoteControlViews mLinearItems;
    private TabletVideoHeader mTabletVideoHeader;
    private PhoneVideoHeader mPhoneVideoHeader;

    /**
     * Started and stopped with onStart and onStop. Indexing starts in onResume and in every
     * updateList, and stops in onPause.
     */
    private AppIndexer mAppIndexer;

    /**
     * Replaced with the model's objects in onMainInfo, onAdditionalInfo and message 2154.
     * requestFullContentInfo swaps in a fresh object that wraps mContentInfo.
     */
    private FullContentInfo mFullContentInfo;
    /**
     * On tablets a title item with tabs whose click opens the person list; on phones a
     * ListItemTabs. Switching tabs rebuilds the list through mOnTabChangedListener.
     */
    private ListItemTabsAbs mTabsPerson;
    /**
     * Looked up in onInitializeViews, so it is null before the view exists. That is why most
     * subtitle setters check it first.
     */
    private TextView mIviPlusSubtitleView;

    /**
     * Built once by createSeasonsHeaders and reused on later rebuilds. The show-watched flag is
     * reapplied each time, and onResume refreshes their watch times.
     */
    private SeasonHeader[] mSeasonHeaders;
    private SeasonHeaderHorizontal mSeasonHeaderHorizontal;
    /**
     * Random pick of up to MAX_LINEAR_RECOMMENDATIONS_COUNT items, computed once. Later list
     * rebuilds therefore show the same recommendations instead of reshuffling.
     */
    private ShortContentInfo[] mLinearRecommendationArray;
    /**
     * Read from the "rotator_id" argument (0 if absent). It is passed into every
     * GrootContentContext and into the player bundle.
     */
    private int mRotatorId;
    /**
     * Makes the page-content groot event fire only on the first matching onMainInfo for this
     * fragment instance.
     */
    private boolean mGrootPageContentDataSend = false;

    private FilmVideoAdapter mFilmVideoAdapter;
    /**
     * Short info of the shown content. onCreate calls getUpdatedData, which reads it without a
     * null check, so it must be set before onCreate runs. onRestoreInstanceState and message 2154
     * replace it, and onMainInfo copies fresh fields into it.
     */
    private ShortContentInfo mContentInfo;

    /**
     * Set when a trailer, playback or purchase flow starts. While it is true, trailer clicks and
     * watch() do nothing. It is cleared in onResume, on dialog close or cancel, on purchase
     * failure, and immediately for the UNSUPPORTED, WAIT_DATA and AWAIT_PAYMENT states.
     */
    private boolean mVideoContentIsPreparing = false;
    /**
     * Set in onPause. The next onResume then asks for the full content info again instead of only
     * scheduling a delayed list refresh.
     */
    private boolean mAfterPause = false;
    /**
     * Pending "play when data arrives" request, restored from the saved "play_content" flag. Each
     * data message in handleMessage retries watchClickCurrentContent(true) while this or
     * mIsBuyOpen is set.
     */
    private boolean mIsPlayAfter = false;
    /**
     * Pending "open purchase when data arrives" request. It is armed together with mIsPlayAfter in
     * onRestoreInstanceState and cleared once a purchase screen is shown.
     */
    private boolean mIsBuyOpen = false;
    /**
     * Cleared once the payment chooser opens, so onDestroy then leaves the groot promo id and
     * collection id as they are.
     */
    private boolean mNeedResetGrootParams = true;

    /**
     * Bound to the main looper, so posted list updates run on the UI thread after the current
     * message has finished.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The one Runnable that both updateListAsync and updateListDelayed post.
     */
    private final Runnable mListUpdater = new Runnable() {
        @Override
        public void run() {
            updateList();
        }
    };

    /**
     * The list is rebuilt after the base class has handled Back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        updateList();
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * A button click passes fromFocus false, so the action follows the billing state whatever the
     * pending flags are.
     */
    private final View.OnClickListener mWatchButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            watchClickCurrentContent(false);
        }
    };
    /**
     * Guarded by mVideoContentIsPreparing so a double tap opens the player once. The flag stays
     * set until onResume clears it after returning from the player. The content is serialized with
     * a Video built from itself as videoForPlayer, plus the trailer's additional_data_id, which
     * getTrailer() must supply here.
     */
    private final View.OnClickListener mTrailerButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mVideoContentIsPreparing) {
                mVideoContentIsPreparing = true;
                mContentInfo.videoForPlayer = new Video(mContentInfo);

                Bundle bundle = new Bundle();
                bundle.putByteArray("short_content_info_video", Serializer.toBytes(mContentInfo));
                bundle.putInt("trailer_id", mContentInfo.getTrailer().additional_data_id);
                VideoPlayerUtils.openInternalPlayer(getActivity(), bundle);
            }
        }
    };
    private final TabsView.OnTabChangedListener mOnTabChangedListener = new TabsView.OnTabChangedListener() {
        @Override
        public void onTabChanged(int currentTab) {
            updateList();
        }
    };
    /**
     * Opens screen 20 with actors and directors packed as a fully loaded container (isLoading and
     * canLoadingElse both false). Returning true marks the click as handled.
     */
    private final ViewUtils.OnClickListener mPersonTitleClickListener = new ViewUtils.OnClickListener() {
        @Override
        public boolean onClick(View view) {
            PagerContainerPerson pagerContainerPerson = new PagerContainerPerson();
            pagerContainerPerson.isLoading = false;
            pagerContainerPerson.canLoadingElse = false;
            pagerContainerPerson.actors = mFullContentInfo.actors;
            pagerContainerPerson.directors = mFullContentInfo.directors;

            Bundle bundle = new Bundle();
            bundle.putByteArray("container", Serializer.toBytes(pagerContainerPerson));
            showFragmentTwo(bundle, 20);
            return true;
        }
    };

    /**
     * With fromFocus false (a user click) each billing state acts directly. With fromFocus true,
     * as in handleMessage after data arrives, PLAY happens only if mIsPlayAfter is set and a
     * purchase screen opens only if mIsBuyOpen is set. For example, after restoring with
     * "play_content" true, data arrives, the state is FREE, and watch() starts while both flags
     * clear. If the automatic call finds the content unavailable, the flags are cleared without
     * showing the unavailable dialog.
     */
    public void watchClickCurrentContent(boolean fromFocus) {
        if (mContentInfo.isAvailable() || !fromFocus) {
            if (DialogUtils.showUnavailableContentDialogIfNeeded(mContentInfo, getActivity())) {
                mIsPlayAfter = false;
                mIsBuyOpen = false;
                return;
            }
        } else {
            mIsPlayAfter = false;
            mIsBuyOpen = false;
            return;
        }

        // The billing state is derived from the full info, whether in-app billing is supported,
        // and whether a Google Play purchase is running. updateIviPlusSubtitle, watch and
        // addIviSubscriptionInfo compute it the same way.
        final BillingHelper billingHelper = getBillingHelper();
        final BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(mFullContentInfo,
                billingHelper.isInAppSupported(),
                billingHelper.isGooglePlayPurchaseInProgress());

        switch (billingState) {
            case FREE:
            case PURCHASED: {
                // Movies pass their own video. Series pass null, so startPlayback can fall back to
                // the compilation's resume episode.
                if (mIsPlayAfter || !fromFocus) {
                    mIsPlayAfter = false;
                    mIsBuyOpen = false;
                    watch(mContentInfo.isVideo ? mContentInfo.video : null);
                }
                break;
            }
            // The buy click is tracked with the content's purchase options (null when it has no
            // productOptions). showPurchaseDialog itself does nothing for null or empty options.
            case PAID: {
                if (mIsBuyOpen || !fromFocus) {
                    mIsBuyOpen = false;
                    PurchaseOption[] productOptions = mContentInfo.productOptions != null ? mContentInfo.productOptions.purchase_options : null;
                    GrootHelper.trackGroot(new GrootBuyClick(getGrootContentContext(), productOptions, GrootConstants.Source.CONTENT));
                    showPurchaseDialog(mContentInfo.productOptions);
                }
                break;
            }
            // Subscription content offers the user-level subscription options from UserController,
            // not the content's own options.
            case SVOD: {
                if (mIsBuyOpen || !fromFocus) {
                    mIsBuyOpen = false;
                    String title = getSubscriptionPaymentTitle();
                    ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                    showIviPlusPromo(productOptions, title, false, GrootConstants.Source.CONTENT, getGrootContentContext(), mOnPurchasedListener, null, true);
                }
                break;
            }
            // Only an explicit click shows the "buying not supported" dialog. An automatic call
            // leaves the pending flags untouched.
            case UNSUPPORTED: {
                if (!fromFocus) {
                    BillingUtils.showDialogBuyingNotSupported(getActivity(), mContentInfo.hasBlockbuster());
                }
                break;
            }
            // Nothing happens while data or a payment is pending. The flags stay set, so the next
            // data message retries.
            case WAIT_DATA:
            case AWAIT_PAYMENT:
            default: {
                break;
            }
        }
    }

    /**
     * Plays the clicked episode through watch(), unless the unavailable-content dialog is shown
     * instead.
     */
    @Override
    public void onSeriaClick(Video video, long contentId) {
        if (!DialogUtils.showUnavailableContentDialogIfNeeded(mContentInfo, getActivity())) {
            watch(video);
        }
    }

    /**
     * Order matters: the subtitle is updated, then the rows are replaced and the adapter notified,
     * then indexing starts for the possibly replaced mContentInfo.
     */
    @Override
    public void updateList() {
        updateIviPlusSubtitle();
        mFilmVideoAdapter.setData(getUpdatedData());
        mAppIndexer.startIndexing(mContentInfo);
    }

    private void updateListAsync() {
        mHandler.post(mListUpdater);
    }

    private void updateListDelayed() {
        mHandler.postDelayed(mListUpdater, LIST_UPDATE_DELAY);
    }

    /**
     * FREE hides the subtitle view, and only updateActionBarView can make it visible again. The
     * paid-like states fill it from the purchase data. WAIT_DATA and AWAIT_PAYMENT show fixed
     * status strings.
     */
    private void updateIviPlusSubtitle() {
        final BillingHelper billingHelper = getBillingHelper();
        final BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(mFullContentInfo,
                billingHelper.isInAppSupported(),
                billingHelper.isGooglePlayPurchaseInProgress());

        switch (billingState) {
            case FREE: {
                hideIviPlusSubtitle();
                break;
            }
            case PURCHASED:
            case PAID:
            case SVOD:
            case UNSUPPORTED: {
                setIviPlusSubtitle();
                break;
            }
            case WAIT_DATA: {
                mIviPlusSubtitleView.setText(getString(R.string.button_wait_data));
                break;
            }
            case AWAIT_PAYMENT: {
                mIviPlusSubtitleView.setText(getString(R.string.button_watch_text_await_payment));
                break;
            }
        }
    }

    /**
     * Precedence: subscription content first, then an existing purchase, then blockbuster content
     * with the default text. If none matches, the text is left unchanged. Assert.assertNotNull
     * throws if mContentInfo is null.
     */
    private void setIviPlusSubtitle() {
        Assert.assertNotNull(mContentInfo);
        if (mIviPlusSubtitleView != null) {
            final ProductOptions productOptions = mContentInfo.productOptions;
            final IviPurchase purchase = productOptions != null ? productOptions.getPurchase() : null;
            if (mContentInfo.hasSvod()) {
                setSubscriptionIviPlusSubtitle(productOptions);
            } else if (purchase != null){
                // A temporal purchase shows its finish_time date. The wording depends on whether a
                // first-watch time is already recorded: "end watching by" versus "start watching
                // by".
                if (purchase.ownership_type == OwnershipType.TEMPORAL) {
                    mIviPlusSubtitleView.setText(getString(purchase.hasFirstWatchTime() ?
                                    R.string.end_watch_to
                                    : R.string.start_watch_to,
                            DateUtils.formatShortDate(purchase.finish_time)));
                } else {
                    mIviPlusSubtitleView.setText(getString(R.string.content_available));
                }
            } else if (mContentInfo.hasBlockbuster()) {
                setDefaultIviPlusSubtitle();
            }
        }
    }

    /**
     * Falls back to the user's subscription options when the content has none. When the
     * subscription is purchased, the text shows its real end date. An empty date sets the text to
     * null, and an unpurchased subscription gets the default text.
     */
    private void setSubscriptionIviPlusSubtitle(ProductOptions productOptions) {
        if (mIviPlusSubtitleView != null) {
            if (productOptions == null) {
                productOptions = UserController.getInstance().getSubscriptionOptions();
            }
            if (productOptions != null && productOptions.isPurchased()) {
                final IviPurchase subscription = productOptions.getPurchase();

                // isPurchased is expected to imply that getPurchase returns the subscription.
                Assert.assertNotNull(subscription);

                final String subscriptionEndDate = MyMovieUtils.getSubscriptionRealEndDate(subscription);
                mIviPlusSubtitleView.setText(!TextUtils.isEmpty(subscriptionEndDate) ?
                        getString(R.string.subscription_remains, subscriptionEndDate) : null);
            } else {
                setDefaultIviPlusSubtitle();
            }
        }
    }

    private void setDefaultIviPlusSubtitle() {
        if (mIviPlusSubtitleView != null) {
            mIviPlusSubtitleView.setText(R.string.ivi_card_subtitle);
        }
    }

    private void hideIviPlusSubtitle() {
        if (mIviPlusSubtitleView != null) mIviPlusSubtitleView.setVisibility(View.GONE);
    }

    /**
     * Called from message 1128 with the user's subscription options. The rows are rebuilt first,
     * then the subtitle is set from those options.
     */
    private void updateSubscription(ProductOptions subscriptionOptions) {
        mFilmVideoAdapter.setData(getUpdatedData());
        setSubscriptionIviPlusSubtitle(subscriptionOptions);
    }

    /**
     * Lifecycle setup. The flag is set before super.onCreate, so anything the base class does
     * during its own onCreate already sees false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mGrootCollectionIdResetNeeded = false;
        super.onCreate(savedInstanceState);
        mAppIndexer = new AppIndexer(getActivity(), "ruiviclient", "movie", "compilation", "open");
        final Bundle args = getArgs();
        mRotatorId = args.getInt("rotator_id");

        mBanner = new ListItemBanner(7, 0);
        mLinearItems = new ListItemLinearRemoteControlViews(getActivity());

        if (mContentInfo != null) {
            L.d("isVideo: ", mContentInfo.isVideo);
        } else {
            L.d("mContentInfo: null");
        }
        Presenter.getInst().subscribe(this);
        // A restored full info only needs fresh product options. Otherwise a new full-info request
        // is sent, and its results come back through handleMessage.
        if (mFullContentInfo == null) {
            requestFullContentInfo();
        } else {
            refreshProductOptions();
        }
        // Headers and the watch, trailer and queue blocks depend on the device class. Tablets fold
        // the watch and trailer buttons into TabletVideoHeader, so those phone fields stay null
        // there.
        if (BaseUtils.isTablet()) {
            updateTabletVideoHeader();
        } else {
            updatePhoneVideoHeader();
            mBlockWatchAndTrailer = new BlockWatchAndTrailer(this, TYPE_WATCH_AND_TRAILER, mFullContentInfo, mContentInfo,
                    mWatchButtonClickListener, mTrailerButtonClickListener);
            mBlockQueue = new BlockQueue(TYPE_EXT, getActivity(), mContentInfo, getGrootContentContext());
        }
        mDescription = new Description(this, mContentInfo, TYPE_DESCRIPTION_PART, BaseUtils.isTablet());
        mNominationAwards = new NominationAwards(TYPE_NOMINATIONS_PART, getActivity());

        if (BaseUtils.isTablet()) {
            mTabsPerson = ViewUtils.createTitlePersons(0, 0, this, mPersonTitleClickListener);
            mTabsPerson.setOnTabChangedListener(mOnTabChangedListener);
        } else {
            mTabsPerson = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
        }

        // The tab is selected before setTabs. A tab index saved across recreation is restored even
        // though the tabs are filled later by onAdditionalInfo.
        mTabsPerson.setCurrentTab(args.getInt(KEY_TAB_PERSON, 0));

        // Tabs are filled now only if persons are already known. Otherwise onAdditionalInfo fills
        // them when the additional info arrives.
        if (mFullContentInfo != null && mFullContentInfo.hasPersons()) {
            mTabsPerson.setTabs(RES_PERSON, new Person[][]{mFullContentInfo.actors, mFullContentInfo.directors});
        }
        // getUpdatedData reads every item built above, so the adapter must be created after all of
        // them.
        mFilmVideoAdapter = new FilmVideoAdapter(getUpdatedData());

        // When the "force_update" preference is true, a force-update dialog is shown over the
        // card, with an empty fragment tag.
        if (PreferencesManager.getInst().get("force_update", false)) {
            DialogFragmentForceUpdate.create(1).show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setBackgroundColor(getView());
        mAppIndexer.start();
    }

    @Override
    public void onStop() {
        mAppIndexer.stop();
        super.onStop();
    }

    /**
     * The first resume after creation only schedules a refresh, LIST_UPDATE_DELAY 500 ms later. A
     * resume after a pause asks for the full info again. Clearing mVideoContentIsPreparing here
     * lets the buttons work again after returning from the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAfterPause) {
            mAfterPause = false;
            requestFullContentInfo();
        } else {
            updateListDelayed();
        }
        updateSeriesWatchTime();
        mVideoContentIsPreparing = false;
        mAppIndexer.startIndexing(mContentInfo);
    }

    @Override
    protected void onPause() {
        mAppIndexer.stopIndexing();
        mAfterPause = true;
        super.onPause();
    }

    /**
     * Both infos are stored as serialized byte arrays, together with the current person tab.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByteArray("short_content_info", Serializer.toBytes(mContentInfo));
        outState.putByteArray(KEY_FULL_CONTENT_INFO, Serializer.toBytes(mFullContentInfo));
        outState.putInt(KEY_TAB_PERSON, mTabsPerson.getCurrentTab());
    }

    /**
     * One saved flag arms both pending actions. watchClickCurrentContent then uses whichever
     * matches the billing state, e.g. mIsPlayAfter for FREE and mIsBuyOpen for PAID.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mContentInfo = (ShortContentInfo) Serializer.read(savedInstanceState.getByteArray("short_content_info"));
        mFullContentInfo = (FullContentInfo) Serializer.read(savedInstanceState.getByteArray(KEY_FULL_CONTENT_INFO));
        mIsPlayAfter = savedInstanceState.getBoolean("play_content", false);
        mIsBuyOpen = mIsPlayAfter;
    }

    /**
     * The header's view type is chosen by orientation when it is built. It is rebuilt on an
     * appearance change (message 1155), and onMainInfo builds it if missing.
     */
    private void updateTabletVideoHeader() {
        mTabletVideoHeader = new TabletVideoHeader(this,
                BaseUtils.isLand(getActivity()) ? TYPE_VIDEO_HEADER : TYPE_VIDEO_HEADER_PORT, mFullContentInfo,
                mContentInfo, mWatchButtonClickListener, mTrailerButtonClickListener, getGrootContentContext());
    }

    private void updatePhoneVideoHeader() {
        mPhoneVideoHeader = new PhoneVideoHeader(this, mContentInfo);
    }

    /**
     * Runs only while the activity is alive and state is not saved, and only with at least one
     * purchase option. Any previous dialog loses its close listener before dismissal, so its
     * callback cannot clear mVideoContentIsPreparing or null the field for the new dialog.
     */
    protected void showPurchaseDialog(final ProductOptions productOptions) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isStateSaved()) {
            if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {

                if (mPurchaseDialog != null) {
                    mPurchaseDialog.setOnCloseListener(null);
                    mPurchaseDialog.dismiss();
                }
                // The first option decides the kind of offer. A subscription gets the subscription
                // payment title, anything else the content title.
                final boolean isSubscription = productOptions.purchase_options[0].isSubscription();
                final String title = isSubscription ? getSubscriptionPaymentTitle() : mContentInfo.title;
                mPurchaseDialog = new PurchaseDialog.Builder(activity)
                        .setOnCloseListener(new PurchaseDialog.OnCloseListener() {
                            @Override
                            public void onClose(DialogInterface dialog) {
                                mVideoContentIsPreparing = false;
                                mPurchaseDialog = null;
                            }
                        })
                        .setProductOptions(productOptions)
                        .setOnPromoButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The promo-code button tracks the click, closes this dialog and
                                // opens certificate activation with the same options.
                                GrootHelper.trackGroot(new GrootActivateCodeClickContent(getGrootContentContext(), productOptions.purchase_options, GrootConstants.Source.CONTENT));
                                mPurchaseDialog.dismiss();
                                mPurchaseDialog = null;
                                showActivateCertificateDialog(productOptions, isSubscription);
                            }
                        })
                        .setOnProductListener(new PurchaseDialog.OnProductListener() {
                            @Override
                            public void onProductSelected(IPurchaseItem purchase) {
                                mVideoContentIsPreparing = false;
                                if (mPurchaseDialog != null) {
                                    mPurchaseDialog.dismiss();
                                    mPurchaseDialog = null;
                                }
                                if (purchase.getPaidType() != ContentPaidType.SVOD) {
                                    GrootHelper.trackGroot(new GrootPriceClick(getGrootContentContext(), purchase, GrootConstants.Source.CONTENT));
                                }
                                showPaymentChooser(title, (PurchaseOption) purchase, productOptions);
                            }
                        })
                        .setOnCloseListener(new PurchaseDialog.OnCloseListener() {
                            @Override
                            public void onClose(DialogInterface dialog) {
                                mVideoContentIsPreparing = false;
                                mPurchaseDialog = null;
                            }
                        })
                        .setOnIviPlusPromoListener(new PurchaseDialog.OnProductListener() {
                            @Override
                            public void onProductSelected(IPurchaseItem purchase) {
                                if (mPurchaseDialog != null) {
                                    mPurchaseDialog.dismiss();
                                    mPurchaseDialog = null;
                                }
                                showIviPlusPromo(productOptions, title, false, GrootConstants.Source.CONTENT, getGrootContentContext(),
                                        mOnPurchasedListener, new OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                showPurchaseDialog(productOptions);
                                            }
                                        }, true);
                            }
                        })
                        .setBillingHelper(getBillingHelper())
                        .setOnPurchasedListener(mOnPurchasedListener)
                        .setGrootContentContext(getGrootContentContext())
                        .build();
                mPurchaseDialog.show();
                // выбор цены не трекается, если единственная опция - подписка
                if (!isSubscription || productOptions.purchase_options.length > 1) {
                    GrootHelper.trackGroot(new GrootPriceSelection(getGrootContentContext(), productOptions.purchase_options, GrootConstants.Source.CONTENT));
                }
            }
        }
    }

    /**
     * Same state switch as watchClickCurrentContent, but guarded by mVideoContentIsPreparing. For
     * FREE, PURCHASED, PAID and SVOD the flag stays set until a dialog closes or is cancelled, or
     * onResume runs. UNSUPPORTED, WAIT_DATA and AWAIT_PAYMENT clear it at once, so a later click
     * can try again.
     */
    private void watch(Video video) {
        if (!mVideoContentIsPreparing) {
            mVideoContentIsPreparing = true;
            final BillingHelper billingHelper = getBillingHelper();
            final BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(mFullContentInfo,
                    billingHelper.isInAppSupported(),
                    billingHelper.isGooglePlayPurchaseInProgress());
            switch (billingState) {
                case FREE:
                case PURCHASED: {
                    startPlayback(video);
                    break;
                }
                case PAID: {
                    PurchaseOption[] productOptions = mContentInfo.productOptions != null ? mContentInfo.productOptions.purchase_options : null;
                    GrootHelper.trackGroot(new GrootBuyClick(getGrootContentContext(), productOptions, GrootConstants.Source.CONTENT));
                    showPurchaseDialog(mContentInfo.productOptions);
                    break;
                }
                // Only the first subscription option is tracked, but the dialog offers them all.
                // Without any subscription options nothing is shown.
                case SVOD: {
                    ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                    PurchaseOption purchaseOption = null;
                    if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
                        purchaseOption = productOptions.purchase_options[0];
                    }
                    if (purchaseOption != null) {
                        GrootHelper.trackGroot(new GrootBuyClick(getGrootContentContext(), purchaseOption, GrootConstants.Source.CONTENT));
                        showPurchaseDialog(productOptions);
                    }
                    break;
                }
                case UNSUPPORTED: {
                    mVideoContentIsPreparing = false;
                    BillingUtils.showDialogBuyingNotSupported(getActivity(), mContentInfo.hasBlockbuster());
                    break;
                }
                case WAIT_DATA:
                case AWAIT_PAYMENT: {
                    mVideoContentIsPreparing = false;
                    break;
                }
            }
        }
    }

    /**
     * Movies with watch_time > 0 and a given video get a resume-or-restart dialog. Series without
     * a chosen episode fall back to the compilation's resume video when one exists. If the dialog
     * is shown, the watch click is not tracked here; the dialog's choice tracks continue-watch
     * instead. Otherwise playback starts at the video's watch_time, or 0 for a null video.
     */
    private void startPlayback(Video video) {
        if (mContentInfo.isVideo) {
            if (video != null && mContentInfo.watch_time > 0) {
                showSelectStartTimeDialog(video, mContentInfo.title, formatStartOptionsMenuItems(mContentInfo.watch_time));
                return;
            }
        } else {
            Video videoForPlay = video;
            if (video == null && mFullContentInfo.hasCompilationWatchtimes() && mFullContentInfo.hasCompilationVideoForPlay()) {
                videoForPlay = mFullContentInfo.mCompilationVideoForPlay.video;
            }
            if (videoForPlay != null && videoForPlay.watch_time > 0) {
                showSelectStartTimeDialog(videoForPlay, getTitle(videoForPlay), formatStartOptionsMenuItems(videoForPlay.watch_time));
                return;
            }
        }
        GrootHelper.trackGroot(new GrootFilmCardClickData(getGrootContentContext(),
                mContentInfo.getProduct(), "watch", GrootConstants.Source.CONTENT));
        startPlayerActivity(video, video != null ? video.watch_time : 0);
    }

    /**
     * Season -1 is shown as season 1. For example, season -1 with episode title "Pilot" gives the
     * content title, then the season-1 string, then "Pilot", joined by ", ".
     */
    private String getTitle(Video video) {
        return mContentInfo.title + ", "
                + getString(R.string.season_number, video.season != -1 ? video.season : 1) + ", "
                + video.title;
    }

    /**
     * Index 0 is "resume at" the formatted watch time and index 1 is "start from the beginning".
     * showSelectStartTimeDialog depends on this order.
     */
    private String[] formatStartOptionsMenuItems(int watchTime) {
        return new String[]{getString(R.string.resume_playback, DateUtils.formatTime(watchTime)),
                getString(R.string.start_playback)};
    }

    /**
     * Choice 0 resumes at video.watch_time; any other choice starts at 0. Cancelling only clears
     * mVideoContentIsPreparing, so the watch button works again.
     */
    private void showSelectStartTimeDialog(final Video video, String title, String[] menuItems) {
        new DialogBuilder(getActivity())
           .setTitle(title)
           .setItems(menuItems, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   GrootHelper.trackGroot(new GrootContinueWatch(getGrootContentContext(), which == 0));
                   startPlayerActivity(video, which == 0 && video != null ? video.watch_time : 0);
               }
           }).setOnCancelListener(new DialogInterface.OnCancelListener() {
               @Override
               public void onCancel(DialogInterface dialog) {
                   mVideoContentIsPreparing = false;
               }
             }).build().show();
    }

    /**
     * Only one activation controller exists at a time; the old one is dismissed silently. Success
     * shows a confirmation, and cancelling it reopens the purchase dialog with the options
     * returned by activation. A plain dismiss reopens it with the original options.
     */
    private void showActivateCertificateDialog(final ProductOptions productOptions, final boolean isSubscription) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isStateSaved() && productOptions != null) {
            if (mActivateCertificateController != null) {
                mActivateCertificateController.dismissSilent();
            }
            //после успешной активации сертификата снова показываем покупку с полученными опциями
            mActivateCertificateController = new ActivateCertificateController.Builder(activity, mFullContentInfo, isSubscription)
                    .setOnActivationListner(new ActivateCertificateController.OnActivationListener() {
                        @Override
                        public void onActivationSuccess(@NonNull IviCertificate certificate, @NonNull ProductOptions productOptions) {
                            ActivateCertificateController.showActivateCertificateSuccessDialog(productOptions, certificate, activity,
                                    new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            if (mActivateCertificateController != null) {
                                                mActivateCertificateController.dismiss();
                                            }
                                            showPurchaseDialog(productOptions);
                                        }
                                    });
                        }

                        @Override
                        public void onActivationFailed(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                        }
                    }).setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mActivateCertificateController = null;
                            showPurchaseDialog(productOptions);
                        }
                    }).build();
            mActivateCertificateController.showIviFragment(FilmSerialFragment.this);
        }
    }

    /**
     * Only one payment chooser exists at a time. The payment-await id is computed here just as
     * message 6111 does, so a finished await can be matched to this content. Dismissing the
     * chooser always calls the subscription updater's onPurchased(purchase, true), which refreshes
     * product options and the list.
     */
    private void showPaymentChooser(final String title, final PurchaseOption purchase, final ProductOptions productOptions) {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isStateSaved()) {
            if (mChoosePaymentController != null) {
                mChoosePaymentController.dismissSilent();
            }
            // после перехода к выбору способа оплаты параметры groot в onDestroy не сбрасываются
            mNeedResetGrootParams = false;
            int paymentAwaitId = PaymentAwaiter.getPaymentAwaitId(productOptions, mContentInfo);
            mChoosePaymentController = new ChoosePaymentController.Builder(activity,
                    getBillingHelper(),
                    getGrootContentContext(),
                    purchase,
                    GrootConstants.Source.CONTENT,
                    paymentAwaitId,
                    mContentInfo)
                    .setVideoTitle(title)
                    .setPayByGooglePlayListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the Google Play purchase first, then closes the chooser,
                            // which triggers the refresh described above.
                            purchaseByGooglePlay(purchase);
                            mChoosePaymentController.dismiss();
                        }
                    })
                    .setOnPurchasedListener(mSubscriptionUpdater)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mChoosePaymentController = null;
                            mSubscriptionUpdater.onPurchased(purchase, true);
                        }
                    })
                    .setOnLinkClickListener(this)
                    .build();
            mChoosePaymentController.showIviFragment(this);
        }
    }

    /**
     * The groot context goes into the purchase bundle. A null item starts a subscription purchase
     * only for subscription content, and sends CPA data once the subscription item is known. A
     * concrete item is bought directly and reported to CPA straight away.
     */
    private void purchaseByGooglePlay(IPurchaseItem purchase) {
        L.d("billing purchaseProduct");
        final Bundle bundle = new Bundle();
        bundle.putByteArray("groot_content_context", Serializer.toBytes(getGrootContentContext()));
        
        // покупка по Google Play
        if (purchase == null) {
            if (mContentInfo.hasSvod()) {
                getBillingHelper().purchaseSubscription(mSubscriptionUpdater, new OnSubscribeLoadListener() {
                    @Override
                    public void onSubscribeLoad(IPurchaseItem purchaseItem) {
                        final CpaData cpaData = new CpaData(Action.SVOD, mContentInfo.id, purchaseItem.getProductIdentifier());
                        CpaHelper.sendData(cpaData);
                    }
                }, bundle);
            }
        } else {
            getBillingHelper().purchase(purchase, mSubscriptionUpdater, bundle, GrootConstants.Source.CONTENT);
            // Отсылаем статистику для CPA партнеров
            CpaHelper.sendData(purchase);
        }
    }

    /**
     * videoForPlayer must be set before serializing, since the player reads it from the serialized
     * content. A start time above 0 also marks the start as continue-watch.
     */
    private void startPlayerActivity(Video playerInfo, int startTime) {
        mContentInfo.videoForPlayer = playerInfo;
        Bundle bundle = new Bundle();
        bundle.putInt("rotator_id", mRotatorId);
        bundle.putByteArray("short_content_info_video", Serializer.toBytes(mContentInfo));
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(bundle, startTime, startTime > 0);
        VideoPlayerUtils.openInternalPlayer(getActivity(), bundle);
    }

    /**
     * Swaps in a new FullContentInfo built from mContentInfo and sends it to the model as message
     * 1039. The results are processed in handleMessage.
     */
    private void requestFullContentInfo() {
        mFullContentInfo = new FullContentInfo(mContentInfo);
        Presenter.getInst().sendModelMessage(1039, mFullContentInfo);
    }

    /**
     * Builds the whole row list in order: branding or banner, then the header (and on phones the
     * subscription info and the watch/trailer block), then one linear row holding the queue block,
     * description, awards and seasons. After that come a loader or the recommendations, then
     * persons and a trailing loader. Reused items are updated in place. The method also sets phone
     * header height and branding borders as side effects.
     */
    public List<IListItem> getUpdatedData() {
        List<IListItem> listItems = new ArrayList<IListItem>();
        // Branding puts its top frame in a separate row, uses the left, bottom and right frames as
        // borders of the linear row, and makes the phone header short.
        if (mContentInfo.brandingForUse != null) {
            listItems.add(new ListItemBranding(0, mContentInfo.brandingForUse.getImageUrl("brand-top-frame-720x130"),
                    mContentInfo.brandingForUse.link));
            mLinearItems.loadBorders(mContentInfo.brandingForUse.getImageUrl("brand-left-frame-15x300"),
                    mContentInfo.brandingForUse.getImageUrl("brand-bottom-frame-300x15"),
                    mContentInfo.brandingForUse.getImageUrl("brand-right-frame-15x300"));
            if (!BaseUtils.isTablet()) {
                mPhoneVideoHeader.isShort = true;
            }
        } else {
            if (mContentInfo.hasFree()) {
                listItems.add(mBanner);
            }
            if (!BaseUtils.isTablet()) {
                mPhoneVideoHeader.isShort = false;
            }
        }

        // Everything added to linearItems ends up inside the single mLinearItems row, not as
        // separate list rows.
        ArrayList<IListItem> linearItems = new ArrayList<IListItem>();

        mDescription.updateData(mContentInfo);
        // Tablet landscape puts the recommendations into the video header and omits the separate
        // description. Portrait adds the description after the header.
        if (BaseUtils.isTablet()) {
            if (BaseUtils.isLand(getContext())) {
                if (hasRecommendations()) {
                    mTabletVideoHeader.setRecommendations(mFullContentInfo.recommendationInfo.content);
                }
                linearItems.add(mTabletVideoHeader);
            } else {
                linearItems.add(mTabletVideoHeader);
                linearItems.add(mDescription);
            }
            mTabletVideoHeader.updateData(BaseUtils.isLand(getActivity()) ? TYPE_VIDEO_HEADER : TYPE_VIDEO_HEADER_PORT,
                    mFullContentInfo, mContentInfo);
        } else {
            listItems.add(mPhoneVideoHeader);

            addIviSubscriptionInfo(listItems);

            mBlockWatchAndTrailer.updateData(mFullContentInfo, mContentInfo);
            listItems.add(mBlockWatchAndTrailer);
            mBlockQueue.updateData(mContentInfo);
            mBlockQueue.updateButtonState();
            mBlockQueue.setEnabled(mFullContentInfo != null);
            linearItems.add(mBlockQueue);
            linearItems.add(mDescription);
        }

        // With awards or nominations present, the description shows a divider on phones only, and
        // the awards block follows it.
        if (mFullContentInfo != null && (mFullContentInfo.countAwards != 0 ||
                mFullContentInfo.countNominations != 0)) {
            mDescription.setDividerIsVisible(BaseUtils.isTablet() ? false : true);

            mNominationAwards.setContentInfo(mFullContentInfo, mContentInfo);
            linearItems.add(mNominationAwards);
        }

        if (!BaseUtils.isLand(getActivity()) && !mContentInfo.isVideo) {
            linearItems.add(new ShowWatchedEpisodes(true, this, this, TYPE_SHOW_WATCHED));
        }

        // Seasons are shown only for a series with contents, and only once a season is chosen or
        // there are fewer than 2 seasons. Tablet landscape uses the horizontal tab header; every
        // other layout uses the vertical list.
        if (!mContentInfo.isVideo && mContentInfo.total_contents != 0) {
            if (mContentInfo.currentLoadSeason > 0 || mContentInfo.seasons_count < 2) {
                if (BaseUtils.isLand(getActivity()) && BaseUtils.isTablet()) {
                    addHorizontalSeasonsHeaders(linearItems);
                } else {
                    prepareSeasonsItems(linearItems);
                }
            }
        }

        mLinearItems.setItems(linearItems);
        listItems.add(mLinearItems);

        // Without full info, a loader placeholder stands in for the lower blocks. In landscape the
        // recommendations are not repeated, and only a divider is added.
        if (mFullContentInfo == null) {
            listItems.add(new ListItemLoader());
        } else {
            if (hasRecommendations()) {
                if (!BaseUtils.isLand(getActivity())) {
                    addRecommendationInfo(listItems, mFullContentInfo.recommendationInfo.content);
                } else {
                    listItems.add(new ListItemDivider(TYPE_DIVIDER));
                }
            }
            if (mFullContentInfo.hasPersons() && mTabsPerson.getTabsCount() > 0) {
                addPersonInfo(listItems);
            }

            // A trailing loader row is added while the full info reports that more can be loaded.
            if (mFullContentInfo.canLoadElse) {
                listItems.add(new ListItemLoader());
            }
        }

        return listItems;
    }

    private boolean hasRecommendations() {
       return mFullContentInfo != null &&
                mFullContentInfo.recommendationInfo != null &&
                !ArrayUtils.isEmpty(mFullContentInfo.recommendationInfo.content);
    }

    /**
     * Refreshes watch times on headers that already exist. Before they are built there is nothing
     * to update.
     */
    private void updateSeriesWatchTime() {
        if (mSeasonHeaders != null) {
            for(SeasonHeader seasonHeader : mSeasonHeaders) {
                seasonHeader.updateWatchTime();
            }
        }
    }

    /**
     * The double negation means: add the block when the content has a subscription offer, the user
     * has no active subscription, and the state is not WAIT_DATA, AWAIT_PAYMENT or PURCHASED.
     */
    private void addIviSubscriptionInfo(List<IListItem> listItems) {
        final BillingHelper billingHelper = getBillingHelper();
        final BillingUtils.ContentBillingState billingState = BillingUtils.getContentBillingState(mFullContentInfo,
                billingHelper.isInAppSupported(), billingHelper.isGooglePlayPurchaseInProgress());
        if (!(!mContentInfo.hasSvod() || UserController.getInstance().hasActiveSubscription() ||
                billingState == BillingUtils.ContentBillingState.WAIT_DATA ||
                billingState == BillingUtils.ContentBillingState.AWAIT_PAYMENT ||
                billingState == BillingUtils.ContentBillingState.PURCHASED)) {
            listItems.add(new IviSubscriptionInfo(TYPE_HEADER_CUTS, false));
        }
    }

    /**
     * Needs loaded episodes. The headers are built once, and the show-watched preference (default
     * true) is reapplied on every rebuild.
     */
    private void prepareSeasonsItems(ArrayList<IListItem> info) {
        if (mFullContentInfo.episodes != null) {
            if (mSeasonHeaders == null) {
                createSeasonsHeaders();
            }
            final boolean showWatched = PreferencesManager.getInst().get("PREF_SHOW_WATCHED", true);
            for (SeasonHeader seasonHeader : mSeasonHeaders) {
                seasonHeader.setShowWatched(showWatched);
                info.add(seasonHeader);
            }
        }
    }

    /**
     * With seasons, the group count is seasons_count; otherwise it is total_contents divided into
     * groups of 20, rounded up (41 gives 3). Each header takes its number from
     * mFullContentInfo.seasons, or index + 1 past its end. Only the group at loadedEpisodesPage
     * receives the loaded episodes; the others start with null. mFullContentInfo.seasons must be
     * non-null here.
     */
    private void createSeasonsHeaders() {
        final Video[] episodes = mFullContentInfo.episodes;
        final int page = mFullContentInfo.loadedEpisodesPage;
        final boolean hasSeasons = mContentInfo.seasons_count > 0;
        final int countGroups = hasSeasons ? mContentInfo.seasons_count : mContentInfo.total_contents / MAX_EPISODES_COUNT +
                (mContentInfo.total_contents % MAX_EPISODES_COUNT == 0 ? 0 : 1);
        final int[] seasons = mFullContentInfo.seasons;
        mSeasonHeaders = new SeasonHeader[countGroups];
        for (int index = 0; index < countGroups; index++) {
            mSeasonHeaders[index] = new SeasonHeader(seasons.length > index ? seasons[index] : index + 1,
                    hasSeasons, mContentInfo, this, index == page ? episodes : null);
            mSeasonHeaders[index].setIsOnlyOne(countGroups == 1);
        }
    }

    /**
     * Built once, then refreshed with the show-watched preference and the current season. The
     * show-watched row is added here because getUpdatedData skips it in landscape.
     */
    private void addHorizontalSeasonsHeaders(List<IListItem> listItems) {
        if (mFullContentInfo != null && mFullContentInfo.episodes != null) {
            if (mSeasonHeaderHorizontal == null) {
                mSeasonHeaderHorizontal = createSeasonHeaderHorizontal();
            }
            final boolean showWatched = PreferencesManager.getInst().get("PREF_SHOW_WATCHED", true);
            mSeasonHeaderHorizontal.setShowWatched(showWatched);
            mSeasonHeaderHorizontal.updateSeason();
            listItems.add(mSeasonHeaderHorizontal);
            //add show watched
            if (!mContentInfo.isVideo)
                listItems.add(new ShowWatchedEpisodes(true, this, this, TYPE_SHOW_WATCHED));
        }
    }

    /**
     * Unlike createSeasonsHeaders, hasSeasons also requires a non-empty mContentInfo.seasons.
     * Without seasons and with more than one group, tabs show episode ranges. For example, total
     * 45 and tab number 3 give min (3-1)*20+1 = 41 and max min(60, 45) = 45, so "41-45". A lone
     * group is labelled as a season.
     */
    public SeasonHeaderHorizontal createSeasonHeaderHorizontal() {
        final boolean hasSeasons = mContentInfo.seasons_count > 0 && !ArrayUtils.isEmpty(mContentInfo.seasons);
        final int countGroups = hasSeasons ? mContentInfo.seasons_count : mContentInfo.total_contents / MAX_EPISODES_COUNT +
                (mContentInfo.total_contents % MAX_EPISODES_COUNT == 0 ? 0 : 1);
        final int seasons[] = mFullContentInfo.seasons;

        mSeasonHeaderHorizontal = new SeasonHeaderHorizontal(this, mContentInfo);
        mSeasonHeaderHorizontal.setOnSeriaClickListener(this);
        mSeasonHeaderHorizontal.setOnTabChangedListener(mOnTabChangedListener);
        String[] seasonTitles = new String[countGroups];
        final boolean onlyOneSeason = countGroups == 1;

        for (int index = 0; index < countGroups; index++) {
            final int seasonIndex = seasons.length > index ? seasons[index] : index + 1;
            if (!hasSeasons && !onlyOneSeason) {
                final int minIndex = (seasonIndex - 1) * MAX_EPISODES_COUNT + 1;
                final int maxIndex = Math.min(minIndex + MAX_EPISODES_COUNT - 1, mContentInfo.total_contents);
                seasonTitles[index] = getString(R.string.seria_number, minIndex + "-" + maxIndex);
            } else {
                seasonTitles[index] = getString(R.string.season_number, seasonIndex);
            }
        }
        mSeasonHeaderHorizontal.setTabsTitle(seasonTitles);
        mSeasonHeaderHorizontal.setHasSeasons(hasSeasons);
        return mSeasonHeaderHorizontal;
    }

    /**
     * Tablet landscape shows a grid capped at 8 posters, and tablet portrait shows double posters
     * with 6 passed. Phone list layout shows up to 5 random posters, and phone grid layout shows a
     * pager.
     */
    private void addRecommendationInfo(List<IListItem> listItems, final ShortContentInfo[] recommendationInfo) {
        addRecommendationInfoTitle(listItems, recommendationInfo);

        if (BaseUtils.isTablet()) {
            final int background = getColor(R.color.see_also_back);
            if (BaseUtils.isLand(getContext())) {
                ViewUtils.makeGridPosters(listItems, recommendationInfo.length > 8 ? Utils.copyArray(recommendationInfo, 8)
                        : recommendationInfo, 8, this, true, background, BLOCK_CONTENT_SIMILAR);
            } else {
                ViewUtils.makeTabletDoublePosters(listItems, recommendationInfo, this, 6, true,
                        background, true, TYPE_DOUBLE_POSTERS_TAB, BLOCK_CONTENT_SIMILAR);
            }
        } else {
            if (getAppearance() == MainFragment.Appearance.LIST) {
                // Picks distinct random entries: it draws random indices, takes non-null ones and
                // nulls them in the copy, until recommendationCount are taken. The copy keeps
                // recommendationInfo itself unchanged, and the result is cached for later
                // rebuilds.
                if (mLinearRecommendationArray == null) {
                    //copy recommendations to another array
                    ShortContentInfo[] recommendations = Utils.copyArray(recommendationInfo, recommendationInfo.length);
                    final int recommendationCount = Math.min(MAX_LINEAR_RECOMMENDATIONS_COUNT, recommendations.length);
                    mLinearRecommendationArray = new ShortContentInfo[recommendationCount];
                    int index = 0;
                    final Random random = new Random();
                    while (index != recommendationCount) {
                        int randomIndex = random.nextInt(recommendations.length);
                        if (recommendations[randomIndex] != null) {
                            mLinearRecommendationArray[index++] = recommendations[randomIndex];
                            recommendations[randomIndex] = null;
                        }
                    }
                }
                ViewUtils.makeLinearPosters(listItems, mLinearRecommendationArray, this, true, 0, 0, BLOCK_CONTENT_SIMILAR);
            } else {
                ListItemPagerRelated listItemPagerRelated = new ListItemPagerRelated(this,
                        recommendationInfo, TYPE_RELATED, true, BLOCK_CONTENT_SIMILAR);
                listItems.add(listItemPagerRelated);
            }
        }
    }

    /**
     * The title click opens screen 36 with the full recommendation array, even when fewer posters
     * are shown. Tablets and grid layout give the title the see-also background color.
     */
    private void addRecommendationInfoTitle(List<IListItem> listItems, final ShortContentInfo[] recommendationInfo) {
        ListItemTitleInList listItemTitle = new ListItemTitleInList(R.string.see_also) {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                final byte[] recommended = Serializer.toBytes(recommendationInfo);
                bundle.putByteArray("infos", recommended);
                showFragmentTwo(bundle, 36);
            }
        };
        if (BaseUtils.isTablet() || getAppearance() == MainFragment.Appearance.GRID) {
            listItemTitle.setBackgroundColor(getColor(R.color.see_also_back));
        }
        listItemTitle.showDivider(ViewUtils.showDivider(this));
        listItemTitle.setGrootBlockId(BLOCK_CONTENT_SIMILAR);
        listItems.add(listItemTitle);
    }

    /**
     * On tablets the tabs item is styled when it is a title item. The grid in landscape is given 1
     * and MAX_EPISODES_COUNT / 2 = 10 with side padding, and portrait gets a line with 3. On
     * phones a new title row is created per rebuild, the tabs get the block id of the current tab
     * (null when out of range), and persons fill a 2 and 4 grid or a line of 5.
     */
    private void addPersonInfo(List<IListItem> listItems) {
        if (BaseUtils.isTablet()) {
            int marginLeftRight = getDimensionPixelSize(R.dimen.padding_video_in_list);

            if (mTabsPerson instanceof ListItemTitleInList) {
                ((ListItemTitleInList) mTabsPerson).setBackgroundColor(-1);
                ((ListItemTitleInList) mTabsPerson).setHorizontalMargin(BaseUtils.isLand(getContext()) ?
                            getDimensionPixelSize(R.dimen.card_content_margin) : marginLeftRight);
                ((ListItemTitleInList) mTabsPerson).showDivider(ViewUtils.showDivider(this, true));
            }
            listItems.add(mTabsPerson);

            if (BaseUtils.isLand(getContext())) {
                Rect padding = new Rect(marginLeftRight, 0, marginLeftRight, 0);
                int spacing = getDimensionPixelSize(R.dimen.card_base_margin);
                ViewUtils.fillBlockPersonsGrid(listItems, mTabsPerson, 1, MAX_EPISODES_COUNT / 2, this, padding, spacing);
            } else {
                ViewUtils.fillBlockPersonsLine(listItems, mTabsPerson, true, 3, this);
            }
        } else {
            listItems.add(ViewUtils.createTitlePersons(0, 0, this, mPersonTitleClickListener));
            listItems.add(mTabsPerson);
            mTabsPerson.setGrootBlockId(mTabsPerson.getCurrentTab() < BLOCKS_PERSONS.length ? BLOCKS_PERSONS[mTabsPerson.getCurrentTab()] : null);
            if (getAppearance() == MainFragment.Appearance.GRID) {
                ViewUtils.fillBlockPersonsGrid(listItems, mTabsPerson, 2, 4, this);
            } else {
                ViewUtils.fillBlockPersonsLine(listItems, mTabsPerson, false, 5, this);
            }
        }
    }

    /**
     * Groot promo and collection ids are reset unless the payment chooser was opened.
     * Unsubscribing stops model messages from reaching this fragment.
     */
    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        if (mNeedResetGrootParams) {
             GrootHelper.setCurrentMainPromoId(0);
             GrootHelper.setCollectionId(null);
        }
        super.onDestroy();
    }

    /**
     * The purchase dialog is dismissed with the view so it does not outlive it.
     */
    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        if (mPurchaseDialog != null) {
            mPurchaseDialog.dismiss();
            mPurchaseDialog = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.video_serial_fragment;
    }

    /**
     * mContentInfo must be set here for the action bar title. The list allows focus before
     * descendants and lets items take focus; the RemoteKeyListener uses the adapter for
     * remote-control key navigation. updateActionBarView runs after the subtitle lookup so its
     * visibility rule reaches the view.
     */
    @Override
    protected void onInitializeViews() {
        super.onInitializeViews();

        setActionBarTitle(mContentInfo.title);
        displayHomeAsUp(true);

        mIviPlusSubtitleView = (TextView) getView().findViewById(R.id.ivi_plus_subtitle);

        ListView listView = getListView();
        listView.setAdapter(mFilmVideoAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.setItemsCanFocus(true);
        listView.setFocusable(true);
        listView.setOnKeyListener(new RemoteKeyListener(listView, mFilmVideoAdapter));

        updateActionBarView();

        final ImageView button = (ImageView) getActionBarView().findViewById(R.id.action_button_share);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the current info so the async callback shares the values the request
                // was made with. Sharing needs a movie or a non-empty hru, and the intent starts
                // only if the activity is not finishing.
                final ShortContentInfo contentInfo = mContentInfo;
                if (contentInfo != null  && (contentInfo.isVideo || !TextUtils.isEmpty(contentInfo.hru))) {
                    final Activity activity = getActivity();
                    CpaManager.getInstance().makeShareUrl(activity,
                            contentInfo.isVideo ? CpaProvider.ContentKind.MOVIE : CpaProvider.ContentKind.COMPILATION,
                            contentInfo.id, contentInfo.hru, contentInfo.title, contentInfo.description, contentInfo.poster,
                            "other", "social", "share_button_android", new CpaProvider.OnShareUrlListener() {
                        @Override
                        public void onShareUrl(String url) {
                            if (!activity.isFinishing()) {
                                Intent shareIntent = ShareUtils.makeShareIntent(getActivity(), contentInfo, url);
                                activity.startActivity(shareIntent);
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    protected void setUpActionButtons() {
        setActionButtonVisible(R.id.action_button_share, true);
    }

    /**
     * A null mContentInfo counts as free. Free content gets the red bar and a hidden subtitle;
     * anything else gets the blue bar and a visible subtitle.
     */
    private void updateActionBarView() {
        final boolean hasFree = mContentInfo == null || mContentInfo.hasFree();
        setActionBarColor(getColor(hasFree ? R.color.red_background : R.color.blue_background));
        if (mIviPlusSubtitleView != null) {
            ViewUtils.setViewVisible(mIviPlusSubtitleView, !hasFree);
        }
    }

    /**
     * Only the description row reacts to clicks, opening screen 9 with the serialized short info.
     */
    public void onItemClick(AdapterView<?> parentView, final View view, int position, long id) {
        Object item = parentView.getAdapter().getItem(position);
        if (item instanceof Description) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("short_content_info", Serializer.toBytes(mContentInfo));
            showFragmentTwo(bundle, 9);
        }
    }

    /**
     * After 1040, 1041 and 2154, a pending play or buy request is retried. Cases that break
     * instead of returning true fall through to return false.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // needReload is set so onMainInfo updates the action bar colors once after this load.
            case 1040: {
                FullContentInfo fullContentInfo = (FullContentInfo) msg.obj;
                if (fullContentInfo.contentInfo != null) {
                    fullContentInfo.contentInfo.needReload = true;
                }
                onMainInfo(fullContentInfo);

                if (mIsPlayAfter || mIsBuyOpen) {
                    watchClickCurrentContent(true);
                }
                return true;
            }
            case 1041: {
                onAdditionalInfo((FullContentInfo) msg.obj);
                if (mIsPlayAfter || mIsBuyOpen) {
                    watchClickCurrentContent(true);
                }
                return true;
            }
            // Replaces both infos wholesale, without the id check that onMainInfo makes. The list
            // rebuild also refreshes the subtitle.
            case 2154: {
                mFullContentInfo = (FullContentInfo) msg.obj;
                mContentInfo = mFullContentInfo.contentInfo;

                updateList();//здесь будет обновляться подпись
                if (mIsPlayAfter || mIsBuyOpen) {
                    watchClickCurrentContent(true);
                }
                return true;
            }

            // Uses the message's user when present, otherwise the subscription options held by
            // UserController.
            case 1128: {
                final User user = (User) msg.obj;
                updateSubscription(user != null ? user.getSubscriptionOptions()
                        : UserController.getInstance().getSubscriptionOptions());
                return true;
            }
            // Product options are refreshed only when the finished await task's content id equals
            // the id computed from this content's options, as in showPaymentChooser.
            case 6111: {
                PaymentAwaitTask task = (PaymentAwaitTask) msg.obj;
                if (task != null && mContentInfo.productOptions != null) {
                    int awaitId = PaymentAwaiter.getPaymentAwaitId(mContentInfo.productOptions, mContentInfo);
                    int productId = task.getContentId();
                    if (productId == awaitId) {

                        refreshProductOptions();
                    }
                }
                break;
            }
            // A layout change rebuilds the header and reattaches the adapter, so the ListView
            // picks up the new item views. The list rebuild is posted to run afterwards.
            case 1155: {
                final MainFragment.Appearance appearance = (MainFragment.Appearance) msg.obj;
                setAppearance(appearance);
                if (BaseUtils.isTablet()) {
                    updateTabletVideoHeader();
                } else {
                    updatePhoneVideoHeader();
                }
                mListView.setAdapter(mFilmVideoAdapter);
                updateListAsync();
                setBackgroundColor(getView());
                break;
            }
            case 1175: {
                final ShortContentInfo contentInfo = (ShortContentInfo) msg.obj;
                // Results for other content are ignored, and a failed toggle changes nothing.
                if (mContentInfo.id == contentInfo.id) {
                    final boolean inQueue = msg.arg1 > 0; //состояние на которое пытаются выставить
                    final boolean result = msg.arg2 > 0; //успешно ли

                    if (result) {
                        mFullContentInfo.inQueue = inQueue;
                        if (BaseUtils.isTablet()) {
                            mTabletVideoHeader.setInQueue(inQueue);
                        } else {
                            mBlockQueue.setInQueue(inQueue);
                        }
                    }
                }
                break;
            }
            case 1098: {
                updateList();
                return true;
            }
            case 6000: {
                dismissSpinner();
                break;
            }
        }
        return false;
    }

    /**
     * Ignores results for other content. additional_data and inQueue are copied first, then the
     * headers are updated or built. Copier.copy overwrites mContentInfo from the full info's
     * contentInfo, while the local unavailable flag is kept across the copy.
     */
    private void onMainInfo(FullContentInfo fullContentInfo) {
        if (fullContentInfo.id == mContentInfo.id) {
            mFullContentInfo = fullContentInfo;
            mContentInfo.additional_data = mFullContentInfo.contentInfo.additional_data;
            mContentInfo.inQueue = mFullContentInfo.inQueue;
            final MainActivity activity = getActivity();
            DialogUtils.showUnavailableContentDialogIfNeeded(mContentInfo, activity);


            if (BaseUtils.isTablet()) {
                if (mTabletVideoHeader == null) {
                    updateTabletVideoHeader();
                } else {
                    mTabletVideoHeader.updateData(BaseUtils.isLand(activity) ? TYPE_VIDEO_HEADER : TYPE_VIDEO_HEADER_PORT,
                            mFullContentInfo, mContentInfo);

                }
                mTabletVideoHeader.setInQueue(mFullContentInfo.inQueue);
            } else {
                if (mPhoneVideoHeader == null) {
                    updatePhoneVideoHeader();
                } else {
                    mPhoneVideoHeader.updateData(mContentInfo);
                }
                mBlockQueue.setInQueue(mFullContentInfo.inQueue);
            }

            if (mFullContentInfo.contentInfo != null) {
                //при обновлении оставляем старый флаг недоступности на этой станции
                boolean oldValue = mContentInfo.unavailable_on_current_subsite;
                Copier.copy(mContentInfo, mFullContentInfo.contentInfo);

                //возвращаем старое значение недоступности
                mContentInfo.unavailable_on_current_subsite = oldValue;

                AuditHelper.sendBrandingPxAudit(mFullContentInfo.contentInfo);
                setActionBarTitle(mContentInfo.title);
            }
            if (mContentInfo.needReload) {
                mContentInfo.needReload = false;
                updateActionBarView();
            }
            // For a series with no season chosen yet, the first listed season becomes the one to
            // load. That unlocks the seasons block in getUpdatedData.
            if (!mContentInfo.isVideo) {
                if (mContentInfo.currentLoadSeason == 0 && !ArrayUtils.isEmpty(mContentInfo.seasons)) {
                    mContentInfo.currentLoadSeason = mContentInfo.seasons[0];
                }
            }
            // The latest full info is also kept serialized in the fragment arguments.
            getArgs().putByteArray(KEY_FULL_CONTENT_INFO, Serializer.toBytes(mFullContentInfo));

            updateListAsync();

            // The access check runs only when the screen was opened through a URL scheme.
            if (activity.isOpenedByUrlScheme()) {
                DialogUtils.showAccessRestrictedDialogIfNeeded(activity, mFullContentInfo.contentInfo.restrict, new AccessToSectionCheckListener() {
                    @Override
                    public void onChecked(boolean accessGranted) {
                        if (!accessGranted) {
                            showFragmentTwo(null, 1);//переходим на главную и закрываем текущий фрагмент
                            activity.closeFragment(FilmSerialFragment.this);
                        }
                    }
                }, mFullContentInfo.contentInfo.genres);
            }

            if (!mGrootPageContentDataSend) {
                mGrootPageContentDataSend = true;
                GrootHelper.setCurrentPage("content");
                GrootHelper.trackGroot(new GrootPageContentData(getGrootContentContext()));
            }
        }
    }

    /**
     * Ignores results for other content. Person tabs are filled when persons arrive, then the list
     * is rebuilt asynchronously.
     */
    private void onAdditionalInfo(FullContentInfo fullContentInfo) {
        if (fullContentInfo.id == mContentInfo.id) {
            mFullContentInfo = fullContentInfo;
            if (fullContentInfo.hasPersons()) {
                mTabsPerson.setTabs(RES_PERSON, new Person[][]{mFullContentInfo.actors, mFullContentInfo.directors});
            }
            updateListAsync();
        }
    }

    /**
     * Marks the options as not loaded and sends message 2153. mFullContentInfo must be non-null
     * here.
     */
    private void refreshProductOptions() {
        mFullContentInfo.productOptionsLoaded = false;
        Presenter.getInst().sendModelMessage(2153, mFullContentInfo);
    }

    /**
     * After a purchase, product options are always refreshed, but the list is rebuilt only while
     * the activity is alive and state is not saved. A failure clears mVideoContentIsPreparing
     * under the same guard, so the buttons work again.
     */
    @Override
    protected SubscriptionUpdater createSubscriptionUpdater() {
        return new SubscriptionUpdater() {
            @Override
            public void onPurchased(IPurchaseItem purchase, boolean request) {
                super.onPurchased(purchase, request);
                refreshProductOptions();

                final Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                    updateList();
                }
            }

            @Override
            public void onPurchaseFailed(IPurchaseItem purchase, PurchaseError error) {
                super.onPurchaseFailed(purchase, error);
                final Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && !isStateSaved()) {
                    mVideoContentIsPreparing = false;
                }
            }
        };
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mVideoContentIsPreparing = false;
    }

    /**
     * The list is rebuilt because getUpdatedData picks rows and header types by orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateList();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The row list is replaced wholesale on each setData. Each item builds its own view from the
     * recycled convertView, and getItemViewType makes the ListView recycle only between items of
     * the same type.
     */
    private class FilmVideoAdapter extends BaseAdapter {
        private List<IListItem> mListItems;

        public FilmVideoAdapter(List<IListItem> listItems) {
            mListItems = listItems;
        }

        public void setData(List<IListItem> listItems) {
            mListItems = listItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mListItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return mListItems.get(position).getView(getLayoutInflater(), convertView, false);
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_VIEW_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return mListItems.get(position).getType();
        }
    }

    /**
     * A new context is built on each call, so it always reflects the current mContentInfo and
     * rotator id.
     */
    private GrootContentContext getGrootContentContext() {
        return new GrootContentContext(mContentInfo, mRotatorId);
    }

    /**
     * Tablets only: a gray background in landscape and white in portrait. Phones keep the layout's
     * default.
     */
    private void setBackgroundColor(View view) {
        if (view != null) {
            if (BaseUtils.isTablet()) {
                view.findViewById(R.id.background).setBackgroundResource(
                        BaseUtils.isLand(getActivity()) ? R.color.background_gray : android.R.color.white);
            }
        }
    }
}
