/*
 * Builds the main page as one list of items and keeps it in step with messages from the Presenter.
 * There are two layouts. In collection mode (BaseConstants.sIsCollectionMode) the list holds
 * promos, watch history and collection blocks, and the collections arrive one message at a time.
 * Otherwise the list is built from a single MainPageInfo holding new, popular, paid, recommended,
 * rating, collection, box-office and award content. handleMessage stores incoming data in fields,
 * and getItems rebuilds the whole list from those fields each time updateList runs; the fields are
 * serialized on save and read back on restore and in onStart.
 */
package ru.valvonex.client.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.MainPageInfoListener;
import ru.valvonex.client.model.PagerContainerContent;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ContinueWatchMultipleListItems;
import ru.valvonex.client.view.widget.IListItemVideo;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemButtonGray;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemPlusButtons;
import ru.valvonex.client.view.widget.ListItemPromoBlock;
import ru.valvonex.client.view.widget.ListItemPromoBlockTablet;
import ru.valvonex.client.view.widget.ListItemTabs;
import ru.valvonex.client.view.widget.ListItemTitleInList;
import ru.valvonex.client.view.widget.ListItemWatchHistory;
import ru.valvonex.client.view.widget.ListItemWatchHistoryTabletBase;
import ru.valvonex.client.view.widget.ListItemWatchHistoryTabletLand;
import ru.valvonex.client.view.widget.ListItemWatchHistoryTabletPort;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.client.view.widget.spec.ListItemTabsAbs;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.value.AdvCampaign;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class MainPageFragment extends MainListFragment implements Handler.Callback, MainPageInfoListener, IUpdateList,
        IListItemVideo {

    /**
     * Block identifiers passed to list items and ViewUtils builders to tag each block;
     * BLOCK_CHOICE is the one used for every collection block in both modes.
     */
    public static final String BLOCK_CONTNOAUTH = "main_contnoauth";
    public static final String BLOCK_CONTAUTH = "main_contauth";
    public static final String BLOCK_PROMO = "main_promo";
    public static final String BLOCK_NEW = "main_new";
    public static final String BLOCK_POPULAR = "main_popular";
    public static final String BLOCK_BLOCKBUSTERS = "main_blockbusters";
    public static final String BLOCK_CATALOGUE = "catalogue";
    public static final String BLOCK_SUBSCRIPTION = "main_subscription";
    public static final String BLOCK_WANTSEE = "main_wanted";
    public static final String BLOCK_RECOMMENDATIONS = "main_recommendations";
    public static final String BLOCK_CASH = "main_cash";
    public static final String BLOCK_RATING = "main_rating";
    public static final String BLOCK_AWARD = "main_award";
    public static final String BLOCK_CHOICE = "main_collections";
    public static final String BLOCK_MAIN_COLLECTIONS = "main_collections";
    public static final String BLOCK_CONTINUEWATCH = "main_continuewatch";

    /**
     * Bundle keys. The tab keys hold the selected index of each tabs widget and are read back in
     * onCreate; the history key holds the serialized mContainerContent.
     */
    private static final String KEY_IS_COLLECTIONS_LOADED = "collections_loaded";

    private static final String KEY_TAB_BOXOFFICE = "tab_boxoffice";
    private static final String KEY_TAB_AWARDS = "tab_awards";
    private static final String KEY_TAB_RATINGS = "tab_ratings";
    private static final String KEY_HISTORY_INFO = "main_history_info";

    /**
     * Адаптер для ListView на странице
     */
    private ListItemAdapter mAdapter = null;

    /**
     * Section position handed to both promo block constructors.
     */
    private static final int PROMO_BLOCK_SECTION_POSITION = 1;
    /**
     * Блок с промо
     */
    private ListItemPromoBlock mPromoBlockPhone = null;
    /**
     * Both promo blocks are created, but BaseUtils.isTablet() picks which one is updated and
     * placed in the list, so a device only ever shows one of them.
     */
    private ListItemPromoBlockTablet mPromoBlockTablet = null;

    /**
     * Контейнер с массивом промо-блоков
     */
    private Promo[] mPromos;
    /**
     * Контейнер с информацией, полученной от сервера
     */
    private MainPageInfo mMainPageInfo = null;
    /**
     * mSubscriptionOptionsUpdated and mFirstScreenClosed gate the full-screen banner. Each is set
     * by its own message (1128 and 1129), and the banner is requested only once both are true,
     * whichever message comes last.
     */
    private ProductOptions mSubscriptionOptions;
    private boolean mSubscriptionOptionsUpdated = false;
    private boolean mFirstScreenClosed = false;

    /**
     * Tab widgets for box office, awards and ratings. Their data is set in onInfo, and every tab
     * switch rebuilds the list through mOnTabChangedListener.
     */
    private ListItemTabsAbs mBoxofficeTabs;
    private ListItemTabsAbs mAwardsTabs;
    private ListItemTabsAbs mRatingsTabs;

    /**
     * Collection-mode state: mLoadedCollectionInfos holds every accepted CollectionInfo and
     * mCollectionsBlocks holds the list items built from them. fillCollectionsBlocks rebuilds the
     * second list from the first.
     */
    private final List<IListItem> mCollectionsBlocks = new ArrayList<IListItem>();
    private final List<CollectionInfo> mLoadedCollectionInfos = new ArrayList<CollectionInfo>();

    /**
     * Watch-history holder (queue and last watched), sent out with message 1183 and replaced by
     * message 1184. Its parts are copied into mMainPageInfo whenever both exist.
     */
    private PagerContainerContent mContainerContent;

    /**
     * Set only by message 1213 or by restored state; while it is false, onStart schedules a fresh
     * request.
     */
    private boolean mIsCollectionsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ImageView)getActionBarView().findViewById(R.id.main_title_ticket)).setImageResource(R.drawable.ic_menu_ticket);

        // The promo blocks and the adapter must exist before any message arrives, because the
        // handlers call setPromos and updateList on them without null checks.
        mPromoBlockPhone = new ListItemPromoBlock(this, 0, 0, BLOCK_PROMO, PROMO_BLOCK_SECTION_POSITION);
        mPromoBlockTablet = new ListItemPromoBlockTablet(this, BLOCK_PROMO, PROMO_BLOCK_SECTION_POSITION);
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());

        // Tablets get tab rows built by ViewUtils and phones get a plain ListItemTabs of the TABS
        // item type; both share one listener.
        if (BaseUtils.isTablet()) {
            mBoxofficeTabs = ViewUtils.createTitleBoxoffice(0, 0, this);
            mBoxofficeTabs.setOnTabChangedListener(mOnTabChangedListener);

            mAwardsTabs = ViewUtils.createTitleAward(this, 0);
            mAwardsTabs.setOnTabChangedListener(mOnTabChangedListener);

            mRatingsTabs = ViewUtils.createTitleRating(0, 0, this);
            mRatingsTabs.setOnTabChangedListener(mOnTabChangedListener);
        } else {
            mBoxofficeTabs = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
            mAwardsTabs = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
            mRatingsTabs = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
        }

        // Restores the selected tabs from the keys that onSaveInstanceState writes. A missing key
        // yields 0, which is the first tab.
        final Bundle args = getArgs();
        if (args != null) {
            mBoxofficeTabs.setCurrentTab(args.getInt(KEY_TAB_BOXOFFICE));
            mAwardsTabs.setCurrentTab(args.getInt(KEY_TAB_AWARDS));
            mRatingsTabs.setCurrentTab(args.getInt(KEY_TAB_RATINGS));
        }

        // The holder is kept only when it already exists in collection mode; otherwise a fresh
        // empty holder is made here.
        if (mContainerContent == null || !BaseConstants.sIsCollectionMode) {
            mContainerContent = new PagerContainerContent();
        }

        // Subscribing starts delivery of Presenter messages to handleMessage; onDestroy
        // unsubscribes.
        Presenter.getInst().subscribe(this);
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Обновить ListView
     */
    @Override
    public void updateList() {
        // Rebuilds the full item list from the current fields and hands it to the adapter. Every
        // data change ends with this call.
        mAdapter.setData(getItems());
    }


    @Override
    public void onStart() {
        super.onStart();

        // A MainPageInfo saved under "main_info_page" is rendered directly through onInfo, and no
        // new request is sent.
        MainPageInfo oldInfo = null;
        final Bundle args = getArgs();
        if (args != null) {
            oldInfo = Serializer.read(args.getByteArray("main_info_page"));
        }
        L.dTag("MainPage","Info: ", oldInfo);

        if (oldInfo != null) {
            onInfo(oldInfo);
        } else {
            // With no saved info, collections already loaded are shown at once. Unless all
            // collections are marked as loaded, a new request is posted to the list view to run
            // 250 ms later.
            if (!mLoadedCollectionInfos.isEmpty()) updateList();
            if (!mIsCollectionsLoaded) {
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestMainPageInfo();
                    }
                }, 250);
            }
        }
        // Pushes any restored mPromos into the promo block used on this device.
        addPromosAndHistoryBlocks();

        // Sends the current history holder with message 1183; message 1184 later replaces
        // mContainerContent with the holder it carries.
        Presenter.getInst().sendModelMessage(
                1183,
                mContainerContent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.main_page;
    }

    @Override
    protected void onInitializeViews() {
        // Lets focusable views inside list rows take focus, and the list takes focus itself only
        // when none of its children do.
        mListView.setFocusable(true);
        mListView.setItemsCanFocus(true);
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mListView.setAdapter(mAdapter);

        // Scroll-state changes are forwarded to the fragment's own onScrollStateChanged.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean mIsSend = false;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                MainPageFragment.this.onScrollStateChanged(absListView, scrollState);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The flag flips once, the first time the last row becomes visible, and then stays
                // true.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !mIsSend) {
                    mIsSend = true;
                }
            }
        });

        // Links focus between the search button and the title layout so that left and right keys
        // move between them.
        updateScreenFocuses();
        final View actionBarView = getActionBarView();
        final View searchButton = actionBarView.findViewById(R.id.action_button_search);
        searchButton.setNextFocusLeftId(R.id.action_title_layout);
        actionBarView.findViewById(R.id.action_title_layout).setNextFocusRightId(searchButton.getId());

    }

    /**
     * Colors the action bar and wires focus links among the title, the search button and a
     * focus-holder view.
     */
    private void updateScreenFocuses() {
        final View actionBarView = getActionBarView();
        actionBarView.setBackgroundColor(getColor(R.color.red_background));

        final View searchButton = actionBarView.findViewById(R.id.action_button_search);
        searchButton.setNextFocusLeftId(R.id.action_title_layout);
        actionBarView.findViewById(R.id.action_title_layout).setNextFocusRightId(searchButton.getId());

        // The focus holder sends left to the title, right to search and down into the list. Once
        // it loses focus it makes itself unfocusable, so it can hold focus only the first time.
        final View fake = actionBarView.findViewById(R.id.focus_holder);
        fake.setNextFocusLeftId(R.id.action_title_layout);
        fake.setNextFocusRightId(R.id.action_button_search);
        fake.setNextFocusDownId(mListView.getId());
        fake.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Collections are saved as an array so that Serializer.readArray can read them back.
        // Promos, the history holder and the main info are serialized whole, even when they are
        // null.
        outState.putByteArray("main_collections_info", Serializer.toBytes(mLoadedCollectionInfos.toArray(new CollectionInfo[mLoadedCollectionInfos.size()])));
        outState.putBoolean(KEY_IS_COLLECTIONS_LOADED, mIsCollectionsLoaded);
        outState.putByteArray("main_promo_info", Serializer.toBytes(mPromos));
        outState.putByteArray(KEY_HISTORY_INFO, Serializer.toBytes(mContainerContent));
        outState.putByteArray("main_info_page", Serializer.toBytes(mMainPageInfo));

        // Selected tab indexes are stored under the same keys that onCreate reads.
        outState.putInt(KEY_TAB_BOXOFFICE, mBoxofficeTabs.getCurrentTab());
        outState.putInt(KEY_TAB_AWARDS, mAwardsTabs.getCurrentTab());
        outState.putInt(KEY_TAB_RATINGS, mRatingsTabs.getCurrentTab());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads the same keys that onSaveInstanceState writes. Restored collections are appended
        // to mLoadedCollectionInfos and their blocks are rebuilt; an empty or missing array leaves
        // both lists unchanged.
        mIsCollectionsLoaded = getArgs().getBoolean(KEY_IS_COLLECTIONS_LOADED);
        mMainPageInfo = Serializer.read(getArgs().getByteArray("main_info_page"));
        mPromos = Serializer.readArray(getArgs().getByteArray("main_promo_info"), Promo.class);
        mContainerContent = Serializer.read(getArgs().getByteArray(KEY_HISTORY_INFO));

        final CollectionInfo[] collections = Serializer.readArray(getArgs().getByteArray("main_collections_info"), CollectionInfo.class);
        if (!ArrayUtils.isEmpty(collections)) {
            mLoadedCollectionInfos.addAll(Arrays.asList(collections));
            fillCollectionsBlocks();
        }
    }

    /**
     * Clears every collection block and rebuilds them from mLoadedCollectionInfos, in stored
     * order. Without the clear, each call would duplicate the blocks.
     */
    private void fillCollectionsBlocks() {
        mCollectionsBlocks.clear();
        for (CollectionInfo info : mLoadedCollectionInfos) {
            ViewUtils.makeBlockCollection(mCollectionsBlocks, info, this, BLOCK_CHOICE);
        }
    }

    /**
     * Запрашивает данные главной страницы: подборки в режиме подборок, иначе MainPageInfo
     */
    private void requestMainPageInfo() {
        // Collection mode drops all loaded collections first, so replies to the new request do not
        // append to stale blocks. It then sends 1145 with 0 and 1210 with arg1 and arg2 of -1;
        // cases 1201 and 1213 accept only replies carrying those same -1 values.
        if (BaseConstants.sIsCollectionMode) {
            mIsCollectionsLoaded = false;
            mLoadedCollectionInfos.clear();
            mCollectionsBlocks.clear();
            Presenter.getInst().sendModelMessage(1145, Integer.valueOf(0));
            Presenter.getInst().sendModelMessage(1210, -1, -1, Integer.valueOf(-1), ViewUtils.getCollectionRequestBundle());
        } else {
            // A fresh MainPageInfo instance is sent with 1042 and kept in mMainPageInfo. Case 1043
            // accepts only that same instance, so a reply to an older request is ignored.
            mMainPageInfo = new MainPageInfo(0, 0);
            Presenter.getInst().sendModelMessage(1042, mMainPageInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Sends 1215 while the fragment is still subscribed, and only then unsubscribes.
        Presenter.getInst().sendModelMessage(1215);

        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Under the Handler.Callback contract, returning false for 1010, 6206, 6210 and unknown
        // codes reports them as not consumed; every other handled code returns true.
        switch (msg.what) {
            case 1010:
            case 6206:
            case 6210:
                // Each of these codes triggers a full reload of the page data.
                requestMainPageInfo();
                return false;
            case 1043:
                final MainPageInfo info = (MainPageInfo) msg.obj;
                // The identity check means only the reply to the latest request is shown. Before
                // rendering, a queue or last-watched list that mContainerContent reports having
                // replaces the one in the reply.
                if (info != null && info == mMainPageInfo) {
                    if(mContainerContent.hasLastWatchedContent()){
                        info.lastWatchedContent= mContainerContent.getLastWatched();
                    }
                    if(mContainerContent.hasQueue()){
                        info.queue = mContainerContent.getQueue();
                    }
                    onInfo(info);
                }
                return true;

            case 1099:
                // Re-renders the current info at once and then starts a new request. That request
                // replaces mMainPageInfo with a new MainPageInfo(0, 0), or clears the collections
                // in collection mode, until the reply arrives.
                if (mMainPageInfo != null) {
                    onInfo(mMainPageInfo);
                }
                L.dTag("MainPage","Update history: ", mMainPageInfo);
                requestMainPageInfo();
                return true;

            case 1119:
                // Advances whichever promo block this device type uses.
                if (!BaseUtils.isTablet()) {
                    mPromoBlockPhone.next();
                } else {
                    mPromoBlockTablet.showNext();
                }
                return true;
            case 1126: {
                // Shows the banner from the AppVersionInfo in the message only when the activity
                // is active and both gating flags are set.
                if (getActivity().isActive() && mFirstScreenClosed && mSubscriptionOptionsUpdated) {
                    showFullScreenBanner((AppVersionInfo) msg.obj);
                }
                return true;
            }
            case 1129: {
                // Marks the first screen closed. If the subscription options have already arrived,
                // this is the second gating message, so version info is fetched and the banner is
                // shown.
                mFirstScreenClosed = true;
                if (getActivity().isActive() && mSubscriptionOptionsUpdated) {
                    AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionListener() {
                        @Override
                        public void onInfo(AppVersionInfo versionInfo) {
                            MainPageFragment.this.showFullScreenBanner(versionInfo);
                        }
                    });
                }
                return true;
            }
            case 1128: {
                if (getActivity().isActive()) {
                    final User user = (User) msg.obj;
                    // A null user falls back to the options held by UserController. If the first
                    // screen is already closed, this is the second gating message and the banner
                    // is requested now.
                    mSubscriptionOptions = (user != null) ? user.getSubscriptionOptions() : UserController.getInstance().getSubscriptionOptions();
                    mSubscriptionOptionsUpdated = true;
                    if (mFirstScreenClosed) {
                        AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionListener() {
                            @Override
                            public void onInfo(AppVersionInfo versionInfo) {
                                MainPageFragment.this.showFullScreenBanner(versionInfo);
                            }
                        });
                    }
                }
                return true;
            }
            case 1146: {
                // Only arg1 == 0 carries promos; the array goes to the promo block and the list is
                // rebuilt.
                if (msg.arg1 == 0) {
                    mPromos = (Promo[]) msg.obj;
                    addPromosAndHistoryBlocks();
                    updateList();
                }
                return true;
            }

            case 1155: {
                // In collection mode the collection blocks are rebuilt after setAppearance, so
                // they are made again under the new appearance before the list is refreshed.
                setAppearance((MainFragment.Appearance) msg.obj);
                if (BaseConstants.sIsCollectionMode) {
                    fillCollectionsBlocks();
                }
                updateList();
                return true;
            }

            case 1184: {
                // Replaces the history holder. When main info exists, its queue and last-watched
                // list are overwritten only by the parts the holder reports having, so a holder
                // lacking one keeps the older data. With no info and outside collection mode,
                // nothing is redrawn.
                mContainerContent = (PagerContainerContent)msg.obj;
                if (mMainPageInfo != null){
                    if(mContainerContent.hasLastWatchedContent()){
                        mMainPageInfo.lastWatchedContent= mContainerContent.getLastWatched();
                    }
                    if(mContainerContent.hasQueue()){
                        mMainPageInfo.queue = mContainerContent.getQueue();
                    }
                    updateList();
                }else if (BaseConstants.sIsCollectionMode){
                    updateList();
                }

                return true;
            }
            case 1201: {
                // Accepts only collections that match the -1/-1 request from requestMainPageInfo
                // and skips those with empty content. Each accepted collection is appended and
                // shown at once, so blocks appear in arrival order.
                if (msg.arg1 == -1 && msg.arg2 == -1) {
                    final CollectionInfo collectionInfo = (CollectionInfo) msg.obj;
                    if (collectionInfo != null && !ArrayUtils.isEmpty(collectionInfo.content)) {
                        mLoadedCollectionInfos.add(collectionInfo);
                        ViewUtils.makeBlockCollection(mCollectionsBlocks, collectionInfo, this, BLOCK_CHOICE);
                        updateList();
                    }
                }
                return true;
            }
            case 1213: {
                // Marks collection loading as complete, which stops onStart from sending a new
                // request.
                if (msg.arg1 == -1 && msg.arg2 == -1) {
                    mIsCollectionsLoaded = true;
                }
                return true;
            }


            case 6110:
                // A campaign opens the activation dialog with its cert_key and a campaign title; a
                // null campaign opens the plain dialog.
                AdvCampaign advCampaign = (AdvCampaign) msg.obj;
                if (advCampaign != null) {
                    showActivateCertificateDialog(getActivity().getString(R.string.activate_adv_campaign_action_bar_title), advCampaign.cert_key);
                } else {
                    showActivateCertificateDialog();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows at most one full-screen promo, and only to users without a purchased subscription. An
     * ad-campaign banner wins if PREF_SHOW_CAMPAIGN is set and the version has one. Otherwise the
     * subscription promo is shown if PREF_SHOW_FULLSCREEN_PROMO is set and purchase options exist.
     */
    private void showFullScreenBanner(AppVersionInfo appversion) {
        final boolean purchased = (mSubscriptionOptions != null) ? mSubscriptionOptions.isPurchased() : false;
        if (!purchased && getActivity().isActive()) {
            if (PreferencesManager.getInst().get("PREF_SHOW_CAMPAIGN", false) && appversion.hasAdvCampaignBanner()) {
                showAdvCampaignPromo(appversion.AdvCampaign, true, GrootConstants.Source.FULLSCREEN, null, mOnPurchasedListener, null);
                Assert.assertNotNull("versionInfo.AdvCampaign == null:4028818A5240D99E015240D99EC60000", appversion.AdvCampaign);

                // Per-campaign preferences keyed by the campaign id: the show count rises by one
                // (0 becomes 1 on the first show) and the show time is stored in milliseconds.
                final String prefCampaignShowsCount = "PREF_CAMPAIGN_SHOWS_COUNT_" + appversion.AdvCampaign.id;
                final String prefCampaignLastShowTime = "PREF_CAMPAIGN_LAST_SHOW_TIME_" + appversion.AdvCampaign.id;
                PreferencesManager.getInst().put(prefCampaignShowsCount, PreferencesManager.getInst().get(prefCampaignShowsCount, 0) + 1);
                PreferencesManager.getInst().put(prefCampaignLastShowTime, System.currentTimeMillis());
            } else if (PreferencesManager.getInst().get("PREF_SHOW_FULLSCREEN_PROMO", false)
                    && mSubscriptionOptions != null && !ArrayUtils.isEmpty(mSubscriptionOptions.purchase_options)) {
                final String paymentTitle = getSubscriptionPaymentTitle();
                showIviPlusPromo(mSubscriptionOptions, paymentTitle, true, GrootConstants.Source.FULLSCREEN, null, mOnPurchasedListener, null, true);
                // Records when the subscription promo was last shown.
                PreferencesManager.getInst().put("fullscreen_promo_last_show_time", System.currentTimeMillis());
            }
        }
        // Both flags are removed on every call, whether or not anything was shown, so each flag
        // allows at most one attempt.
        PreferencesManager.getInst().remove("PREF_SHOW_CAMPAIGN");
        PreferencesManager.getInst().remove("PREF_SHOW_FULLSCREEN_PROMO");
    }

    @Override
    public void onInfo(MainPageInfo info) {
        // Stores the info, then updates promos and tabs only for the parts that are present. An
        // info without promos keeps whatever promos the block already had.
        mMainPageInfo = info;
        if (!ArrayUtils.isEmpty(info.promos)) {

            if (!BaseUtils.isTablet()) {
                mPromoBlockPhone.setPromos(info.promos);
            } else {
                mPromoBlockTablet.setPromos(info.promos);
            }
        }

        // Each tabs widget gets one array per tab, in the order given here, e.g. cassByBoxoffice
        // and then cassByBudget.
        if (mMainPageInfo.hasCass()) {
            mBoxofficeTabs.setTabs(FragmentGenre.RES_BOXOFFICE,
                    new ShortContentInfo[][]{mMainPageInfo.cassByBoxoffice, mMainPageInfo.cassByBudget});
        }

        if (mMainPageInfo.hasRatings()) {
            mRatingsTabs.setTabs(FragmentGenre.RES_RATING,
                    new ShortContentInfo[][]{mMainPageInfo.ratingKp, mMainPageInfo.ratingImdb, mMainPageInfo.ratingIvi});
        }

        if (mMainPageInfo.hasAwards()) {
            mAwardsTabs.setTabs(FragmentGenre.RES_AWARD,
                    new ShortContentInfo[][]{mMainPageInfo.oscarAwards, mMainPageInfo.cannAwards});
        }

        updateList();
    }


    @Override
    public void setFocusStates(int selectedDoubleItem, int videoFragmentSelectedItem) {
    }

    /**
     * Any tab switch rebuilds the whole list so that the block shows the content of the newly
     * selected tab.
     */
    private final TabsView.OnTabChangedListener mOnTabChangedListener = new TabsView.OnTabChangedListener() {
        @Override
        public void onTabChanged(int position) {
            updateList();
        }
    };

    /**
     * Заполняет (если необхомо) список объектов на странице
     *
     * @return Список элементов страницы
     */
    public List<IListItem> getItems() {
        // Collection mode adds promos only when mPromos is non-empty, and history only when the
        // holder has a queue or last-watched content. A loader stays until the first collection
        // block exists; after that the blocks are followed by the report-a-problem button.
        if (BaseConstants.sIsCollectionMode) {
            final List<IListItem> list = new ArrayList<IListItem>();
            if (!ArrayUtils.isEmpty(mPromos)) {
                addBlockPromo(list);
            }

            if(mContainerContent !=null){
                if(mContainerContent.hasQueue()|| mContainerContent.hasLastWatchedContent())
                    addBlockWatchHistory(list,mContainerContent.getQueue(),mContainerContent.getLastWatched());
            }

            if (mCollectionsBlocks.isEmpty()) {
                list.add(new ListItemLoader());
            } else {
                for (IListItem block : mCollectionsBlocks) {
                    list.add(block);
                }
                addReportAProblemButton(list);
            }
            return list;
        } else {
            final List<IListItem> stackList = new ArrayList<IListItem>();
            // Normal mode shows a loader until info exists. Watch history is added only together
            // with promos, so info without promos shows no history here. The other blocks follow
            // in a fixed order, and a trailing loader replaces the report button while canLoadElse
            // is true.
            if (mMainPageInfo == null) {
                stackList.add(new ListItemLoader());
            } else {
                if (mMainPageInfo.hasPromo()) {
                    addBlockPromo(stackList);
                    if (mMainPageInfo.hasQueue() || mMainPageInfo.hasLastWatchedContent()) {
                        addBlockWatchHistory(stackList, mMainPageInfo.queue, mMainPageInfo.lastWatchedContent);
                    }
                }
                addBlockNew(stackList);
                addBlockPopular(stackList);
                addBlockPlus(stackList);
                addBlockRecommendation(stackList);
                addBlockRating(stackList);
                addBlockCollection(stackList);
                addBlockBoxoffice(stackList);
                addBlockAwards(stackList);

                if (mMainPageInfo.canLoadElse) {
                    stackList.add(new ListItemLoader());
                } else {
                    addReportAProblemButton(stackList);
                }
            }
            return stackList;
        }
    }

    private void addReportAProblemButton(List<IListItem> targetList) {
        targetList.add(new ListItemButtonGray(this, R.string.report_a_problem_title));
    }

    /**
     * Adds this device's promo block, followed by plus buttons told whether the user has an active
     * subscription.
     */
    private void addBlockPromo(List<IListItem> list) {
        if (!BaseUtils.isTablet()) {
            list.add(mPromoBlockPhone);
        } else {
            list.add(mPromoBlockTablet);
        }
        list.add(new ListItemPlusButtons(this, UserController.getInstance().hasActiveSubscription()));
    }

    private void addBlockWatchHistory(List<IListItem> list, ShortContentInfo[] queue, ShortContentInfo[] lastWatchedContent) {
        final MainActivity activity = (MainActivity) getActivity();


        // At most three last-watched items are used: five become three, and a null array becomes
        // zero.
        final int count = Math.min(lastWatchedContent == null ? 0 : lastWatchedContent.length, 3);
        ShortContentInfo[] continueWatchArray = new ShortContentInfo[count];
        if (lastWatchedContent != null) {
            System.arraycopy(lastWatchedContent, 0, continueWatchArray, 0, count);
        }

        final boolean isLand = BaseUtils.isLand(activity);

        if (BaseUtils.isTablet()) {
            final ListItemWatchHistoryTabletBase itemWatchHistoryTablet;
            if (isLand) {
                itemWatchHistoryTablet = new ListItemWatchHistoryTabletLand(this);
            } else {
                itemWatchHistoryTablet = new ListItemWatchHistoryTabletPort(this);
            }
            itemWatchHistoryTablet.setQueue(queue);
            // One item always fits inside the history block. In landscape, two also fit (2 + 1 <
            // 4) but three do not. In portrait, anything above one goes under a separate title as
            // a multi-item row.
            if (count > 0) {
                // немногие элементы встраиваются в блок истории, остальные выводятся отдельным списком
                if (count == 1 || (isLand && count + 1 < 4)) {
                    itemWatchHistoryTablet.setLastWatchedContent(continueWatchArray);
                } else {
                    addContinueWatchTitle(list, activity, false);
                    list.add(new ContinueWatchMultipleListItems(activity, continueWatchArray));
                }
            }
            // The tablet history block comes after any separate continue-watch rows.
            list.add(itemWatchHistoryTablet);
        } else {
            if (count > 0) {
                // On phones each continue-watch item becomes its own row under a title that shows
                // a divider only when there is more than one item.
                addContinueWatchTitle(list, activity, count > 1);
                for (ShortContentInfo info : continueWatchArray) {
                    ListItemWatchHistory item = new ListItemWatchHistory(
                            info, R.drawable.history_middle, this, BLOCK_CONTINUEWATCH);
                    list.add(item);
                }
            }
            // очередь "хочу посмотреть"
            if (!ArrayUtils.isEmpty(queue)) {
                final ListItemTitleInList litem = new ListItemTitleInList(R.string.title_want_watch) {
                    @Override
                    public void onClick(View clickView) {
                        // Tapping the queue title calls showFragmentTwo with 22 and passes
                        // MainMenuFragment.TAG as source_fragment.
                        Bundle b = new Bundle();
                        b.putString("source_fragment", MainMenuFragment.TAG);
                        MainPageFragment.this.showFragmentTwo(b, 22);
                    }
                };
                litem.setGrootBlockId(BLOCK_WANTSEE);
                litem.showDivider(true);
                list.add(litem);
                // The queue preview holds up to 5 items in LIST appearance and 6 otherwise, with 3
                // per row in GRID and 5 otherwise. For example, a queue of 9 in GRID shows 6
                // items, 3 per row.
                int count_videos = getAppearance() == MainFragment.Appearance.LIST ? 5 : 6;
                final ShortContentInfo[] q = new ShortContentInfo[Math.min(queue.length, count_videos)];
                System.arraycopy(queue, 0, q, 0, q.length);
                int count_in_row = getAppearance() == MainFragment.Appearance.GRID ? 3 : 5;
                ViewUtils.fillNewPopular(list, this, q, getAppearance(), count_in_row, true, BLOCK_WANTSEE);
            }

        }

    }

    /**
     * Title for the continue-watch section, with the show-all button hidden; the divider is shown
     * only when multiple is true.
     */
    private void addContinueWatchTitle(List<IListItem> stackList, MainActivity activity, boolean multiple) {
        final ListItemTitleInList litemContinueWatch = new ListItemTitleInList(R.string.title_continue_watch);
        litemContinueWatch.setGrootBlockId(BLOCK_CONTINUEWATCH);
        litemContinueWatch.setShowButtonAll (false);
        if(multiple) litemContinueWatch.showDivider(true);
        stackList.add(litemContinueWatch);
    }

    /**
     * Passes mPromos to this device's promo block when it is non-empty. It does not rebuild the
     * list; callers do that.
     */
    private void addPromosAndHistoryBlocks() {
        if (!ArrayUtils.isEmpty(mPromos)) {
            if (!BaseUtils.isTablet()) {
                mPromoBlockPhone.setPromos(mPromos);
            } else {
                mPromoBlockTablet.setPromos(mPromos);
            }
        }
    }

    /**
     * Добавляет к массиву stackList список новинок
     *
     * @param stackList - список элементов страниц
     */
    private void addBlockNew(List<IListItem> stackList) {
        // Adds the new-videos block only when that array is non-null and non-empty.
        if (mMainPageInfo != null && !ArrayUtils.isEmpty(mMainPageInfo.videosNew)) {
            ViewUtils.makeIviBlock(
                    stackList,
                    this,
                    mMainPageInfo.videosNew,
                    1,
                    0, BLOCK_NEW);
        }
    }

    /**
     * Добавляет к массиву stackList список популярных видео
     *
     * @param stackList - список элементов страниц
     */
    private void addBlockPopular(List<IListItem> stackList) {
        if (mMainPageInfo != null && !ArrayUtils.isEmpty(mMainPageInfo.videosPopular)) {
            ViewUtils.makeIviBlock(
                    stackList,
                    this,
                    mMainPageInfo.videosPopular,
                    2,
                    0, BLOCK_POPULAR);
        }
    }

    /**
     * Blockbusters and subscription content become separate paid blocks, with true passed for
     * blockbusters and false for subscriptions.
     */
    private void addBlockPlus(List<IListItem> stackList) {
        if (mMainPageInfo != null) {
            if (mMainPageInfo.hasBlockbusters()) {
                ViewUtils.addIviPlusBlock(stackList, mMainPageInfo.paidContentBlockbusters, this, true, getAppearance(), BLOCK_BLOCKBUSTERS);
            }
            if (mMainPageInfo.hasSubscription()) {
                ViewUtils.addIviPlusBlock(stackList, mMainPageInfo.paidContentSubscriptions, this, false, getAppearance(), BLOCK_SUBSCRIPTION);
            }
        }
    }

    /**
     * Добавлят блок рекомендаций, если возможно
     * @param stackList - список элементов страниц
     */
    private void addBlockRecommendation(List<IListItem> stackList) {
        // Recommendations are capped at 8 items: 12 become the first 8, and 5 stay 5. This method
        // and the ones after it dereference mMainPageInfo without a check, which is safe only
        // because getItems calls them after its null test.
        if (mMainPageInfo.hasRecommendations()) {
            final ShortContentInfo[] content = new ShortContentInfo[Math.min(8,mMainPageInfo.recommendationInfo.content.length)];
            System.arraycopy(mMainPageInfo.recommendationInfo.content,0,content,0,content.length);
            ViewUtils.makeIviBlock(stackList, this, content, 3, 0, BLOCK_RECOMMENDATIONS);
        }
    }
    /**
     * Добавлят рейтинг фильмов
     * @param stackList - список элементов страниц
     */
    private void addBlockRating(List<IListItem> stackList) {
        // Uses the tab widget filled in onInfo, so the selected tab survives list rebuilds.
        if (mMainPageInfo.hasRatings()) {
            ViewUtils.addBlockRating(stackList,
                    this,
                    mRatingsTabs, BLOCK_RATING);
        }
    }

    /**
     * Добавлят кассовые сборы
     *
     * @param stackList - список элементов страниц
     */
    private void addBlockBoxoffice(List<IListItem> stackList) {
        if (mMainPageInfo.hasCass()) {
            ViewUtils.addBlockBoxoffice(stackList,
                    this,
                    mBoxofficeTabs, BLOCK_CASH);
        }
    }

    /**
     * Добавлят подборки видео
     *
     * @param stackList - список элементов страниц
     */
    private void addBlockCollection(List<IListItem> stackList) {
        // Collections here come from MainPageInfo, separately from the per-message collection
        // blocks used in collection mode.
        if (!ArrayUtils.isEmpty(mMainPageInfo.collections)) {
            ViewUtils.addBlockCollection(stackList, this, mMainPageInfo, BLOCK_CHOICE);
        }
    }

    /**
     * Добавлят номинации на "Оскар" и "Каннский фестиваль"
     *
     * @param stackList - список элементов страниц
     */
    private void addBlockAwards(List<IListItem> stackList) {
        if (mMainPageInfo.hasAwards()) {
            ViewUtils.addBlockAwards(stackList,
                    mAwardsTabs, this, BLOCK_AWARD);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A new adapter is built from getItems so that items are recreated for the new
        // configuration; for example, the tablet history block switches between its landscape and
        // portrait variants.
        mAdapter = new ListItemAdapter(getItems(), getActivity().getLayoutInflater());
        mListView.setAdapter(mAdapter);
    }


}
