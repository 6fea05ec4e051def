/*
 * Builds the scrollable page for one paid catalog, chosen by the "ivi_plus_catalog_type" argument:
 * 2 selects the blockbuster block ids, 1 selects the subscription ones, and any other value throws
 * in onCreate. BaseConstants.sIsCollectionMode picks the mode. In normal mode getItems assembles
 * rows from one MainIviPlusInfo requested through the Presenter. In collection mode rows build up
 * in mCollections as promo and collection replies arrive. handleMessage takes those replies and
 * the user and subscription events, stores the results in fields and calls updateList, which
 * refills the adapter from getItems. Loaded data is saved as serialized bytes and reused in
 * onStart so no new request is sent.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.IviPlusBannerListItem;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemButtonPlus;
import ru.valvonex.client.view.widget.ListItemIviPlusInfoBlock;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemPromoBlock;
import ru.valvonex.client.view.widget.ListItemPromoBlockTablet;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.RecyclableListItemAdapter;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.MainIviPlusInfo;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentIviPlus extends MainListFragment implements Handler.Callback, IUpdateList {

    /**
     * Block id strings passed to the list builders and to GrootHelper; each pair is chosen by
     * isBlockbusters, so the two halves of a pair are never used on the same page.
     */
    public static final String BLOCK_SUBSCRIPTION_POP = "subscription_popular";
    public static final String BLOCK_BLOCKBUSTER_POP = "blockbuster_popular";
    public static final String BLOCK_TVOD_NEW = "TVOD_new";
    public static final String BLOCK_SVOD_NEW = "SVOD_new";
    public static final String BLOCK_BLOCKBUSTER_PROMO = "blockbuster_promo";
    public static final String BLOCK_SUBSCRIPTION_PROMO = "subscription_promo";
    public static final String BLOCK_BLOCKBUSTER_ALL = "blockbuster_all";
    public static final String BLOCK_SUBSCRIPTION_ALL = "subscription_all";
    public static final String BLOCK_BLOCKBUSTER_COLLECTIONS = "blockbuster_collections";
    public static final String BLOCK_SUBSCRIPTION_COLLECTIONS = "subscription_collections";

    /**
     * Created in onCreate and replaced in onConfigurationChanged; updateList and the other setData
     * calls need it to be non-null.
     */
    private ListItemAdapter mAdapter = null;
    /**
     * Null means nothing is requested or restored yet, so getItems shows a single loader row;
     * requestInfo sets it to the request object, and reply 1101 is matched against that same
     * instance.
     */
    private MainIviPlusInfo mIviPlusInfo = null;

    private ListItemPromoBlock mPromoBlock = null;
    private ListItemPromoBlockTablet mPromoBlockTablet = null;

    /**
     * Rows shown in collection mode; getItems returns this list itself, so handlers that add to it
     * change what the next setData receives.
     */
    private List<IListItem> mCollections = new ArrayList<IListItem>();
    /**
     * Raw received collections, kept so addLoadedBlocks can rebuild the rows and
     * onSaveInstanceState can save them.
     */
    private List<CollectionInfo> mLoadedCollections = new ArrayList<CollectionInfo>();
    /**
     * Options from the last subscription event; while null, isUserHasSubscription asks
     * UserController instead.
     */
    private ProductOptions mSubscriptionOptions;

    /**
     * 1 for catalog type 2, otherwise 0; set in requestInfo and used as the arg2 filter on replies
     * 1201 and 1213 and as the paid type for collection blocks.
     */
    private int mPaidTypeIndex;
    private String mCollectionsGrootBlockId;
    private Promo[] mPromos;
    private int mCatalogType;

    private static final int PROMO_BLOCK_SECTION_POSITION = 1;

    @Override
    public int getType() {
        return 29;
    }

    @Override
    public void updateList() {
        mAdapter.setData(getItems());
    }

    @Override
    public void onSizeChanged() {
        updateList();
    }

    /**
     * Normal mode example, a phone on the subscription catalog with no subscription and
     * canLoadElse false: banner, novelty title and posters, popular title and posters, then the
     * all-catalog button. With promos on a blockbuster page, the promo block comes first instead
     * of the banner.
     */
    private List<IListItem> getItems() {
        List<IListItem> result;
        if(BaseConstants.sIsCollectionMode){
            result = mCollections;
        } else {
            result = new ArrayList<>();
            if (mIviPlusInfo == null) {
                result.add(new ListItemLoader());
            } else {
                if(isBlockbusters() || isUserHasSubscription()) {
                    if(!ArrayUtils.isEmpty(mIviPlusInfo.promos)) {
                        addBlockPromo(result);
                    }
                } else {
                    result.add(new IviPlusBannerListItem(this));
                }

                if(!ArrayUtils.isEmpty(mIviPlusInfo.videosNew)) {
                    addBlockNew(result);
                }

                if(!ArrayUtils.isEmpty(mIviPlusInfo.videosPopular)) {
                    addBlockPopular(result);
                }

                // While more can be loaded, a loader row stands where the all-catalog button would
                // go.
                if (mIviPlusInfo.canLoadElse) {
                    result.add(new ListItemLoader());
                } else {
                    addBlockButton(result);
                }
            }
        }
        return result;
    }

    private boolean isUserHasSubscription() {
        // Prefers the options from the last status event over the controller's current value.
        ProductOptions options =
                (mSubscriptionOptions != null) ? mSubscriptionOptions : UserController.getInstance().getSubscriptionOptions();
        return options != null && options.isPurchased();
    }

    private void addBlockCollection(final CollectionInfo collectionInfo) {
        ViewUtils.makeBlockCollection(mCollections, collectionInfo, this, mPaidTypeIndex, mCollectionsGrootBlockId);
    }

    /**
     * Inserts at index 0, so the promo always becomes the first row; on a tablet nothing is added
     * when the tablet block is null.
     */
    private void addBlockPromo(List<IListItem> list) {
        if (!BaseUtils.isTablet()) {
            list.add(0, mPromoBlock);
        } else {
            if(mPromoBlockTablet != null) {
                list.add(0, mPromoBlockTablet);
            }
        }
    }

    /**
     * Rebuilds the collection-mode rows from stored data: clear, pass saved promos to the block
     * for this device type, add promo or banner, one block per stored collection, then the button,
     * then refresh.
     */
    private void addLoadedBlocks() {
        mCollections.clear();
        if (!ArrayUtils.isEmpty(mPromos)) {
            if (!BaseUtils.isTablet()) {
                mPromoBlock.setPromos(mPromos);
            } else {
                mPromoBlockTablet.setPromos(mPromos);
            }
        }
        if(isBlockbusters() || isUserHasSubscription()) {
            addBlockPromo(mCollections);
        } else {
            mCollections.add(new IviPlusBannerListItem(this));
        }
        for (CollectionInfo collection : mLoadedCollections) {
            addBlockCollection(collection);
        }

        addBlockButton(mCollections);

        updateList();
    }

    private void addBlockIviPlusInfo(List<IListItem> list) {
        // The click handler picks by the clicked view's id: the buy button starts a subscription
        // purchase from the SVOD page source, the activation button opens the certificate dialog,
        // and other ids do nothing.
        list.add(new ListItemIviPlusInfoBlock() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button_buy_subscription:
                        buySubscription(GrootConstants.Source.SVOD_PAGE);
                        break;
                    case R.id.button_activation:
                        showActivateCertificateDialog();
                        break;
                }
            }
        });
    }


    private void addBlockNew(List<IListItem> list) {
            // Tablets build the block in one makeIviBlock call (1 here, 2 for popular); phones add
            // a title row and then up to eight posters.
            if (BaseUtils.isTablet()) {
                ViewUtils.makeIviBlock(list, this, mIviPlusInfo.videosNew, 1, false, mCatalogType, 0, isBlockbusters() ? BLOCK_TVOD_NEW : BLOCK_SVOD_NEW);
            } else {
                list.add(ViewUtils.createTitle(R.string.title_in_list_novelty, "new", 0, this, mCatalogType, false, getAppearance(), -1));
                addBlocksPhone(list, mIviPlusInfo.videosNew, isBlockbusters() ? BLOCK_TVOD_NEW : BLOCK_SVOD_NEW);
            }
    }

    private void addBlockPopular(List<IListItem> list) {
            if (BaseUtils.isTablet()) {
                ViewUtils.makeIviBlock(list, this, mIviPlusInfo.videosPopular, 2, false, mCatalogType, 0, isBlockbusters() ? BLOCK_BLOCKBUSTER_POP : BLOCK_SUBSCRIPTION_POP);
            } else {
                list.add(ViewUtils.createTitle(R.string.title_in_list_popular, "pop", 0, this, mCatalogType, false, getAppearance(), -1));
                addBlocksPhone(list, mIviPlusInfo.videosPopular, isBlockbusters() ? BLOCK_BLOCKBUSTER_POP : BLOCK_SUBSCRIPTION_POP);
            }
    }

    private void addBlockButton(List<IListItem> list) {
            // The label and the block id set on click both follow the catalog type.
            list.add(new ListItemButtonPlus(this, isBlockbusters() ? R.string.all_catalog_ivi_plus_blockbusters : R.string.all_catalog_ivi_plus_subscription) {
                @Override
                public void onClick(View v) {
                    GrootHelper.setCurrentBlockId(isBlockbusters() ? BLOCK_BLOCKBUSTER_ALL : BLOCK_SUBSCRIPTION_ALL);
                    // Copies the arguments into a new Bundle so the flag and type added here do
                    // not change this fragment's own arguments before fragment 27 is opened.
                    final Bundle b = new Bundle(getArgs());
                    b.putBoolean("catalog_is_ivi_plus", true);
                    b.putInt("ivi_plus_catalog_type", mCatalogType);
                    showFragmentTwo(b, 27);
                }
            });
    }

    private void addBlocksPhone(List<IListItem> list, ShortContentInfo[] videos, String groot) {
        // Caps the posters at eight: 12 videos give the first 8, 5 videos give all 5, because
        // arraycopy copies result.length items from index 0.
        final ShortContentInfo[] result = new ShortContentInfo[Math.min(videos.length, 8)];
        System.arraycopy(videos, 0, result, 0, result.length);
        // Grid appearance uses makeGridPosters with 3 and 6; any other appearance uses linear
        // posters with 5.
        if (getAppearance() == MainFragment.Appearance.GRID) {
            ViewUtils.makeGridPosters(list, result, 3, 6, this, false, groot);
        } else {
            ViewUtils.makeLinearPosters(list, result, 5, this, false, groot);
        }
    }

    // /////////////////////////////////////////////////////
    // Override methods
    // ///////////////////////////////////////////////////////

    // ======== ======== ======== Fragment.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt gives 0 when the key is missing, which reaches the default branch and throws.
        mCatalogType = getArgs().getInt("ivi_plus_catalog_type");

        final String promoBlockId;
        switch (mCatalogType) {
            case 2:
                promoBlockId = BLOCK_BLOCKBUSTER_PROMO;
                break;
            case 1:
                promoBlockId = BLOCK_SUBSCRIPTION_PROMO;
                break;
            default:
                throw new RuntimeException("there is no such catalog type");
        }
        // Both promo blocks are created whatever the device; only the one matching isTablet is
        // filled and shown later.
        mPromoBlock = new ListItemPromoBlock(this, 0, 0, promoBlockId, PROMO_BLOCK_SECTION_POSITION);
        mPromoBlockTablet = new ListItemPromoBlockTablet(this, promoBlockId, PROMO_BLOCK_SECTION_POSITION);

        // At this point mIviPlusInfo is usually null, so the adapter starts with a loader row in
        // normal mode, or with the empty mCollections in collection mode.
        mAdapter = new RecyclableListItemAdapter(getItems(), getLayoutInflater());

        // Subscribing routes Presenter replies to handleMessage; onDestroy undoes it.
        Presenter.getInst().subscribe(this);

        UserController.getInstance().updateCurrentUserSubscriptionOptions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The three arrays are stored as bytes under their keys; mPromos or mIviPlusInfo may be
        // null here and are passed to Serializer as they are.
        outState.putByteArray("main_collections_info", Serializer.toBytes(mLoadedCollections.toArray(new CollectionInfo[mLoadedCollections.size()])));
        outState.putByteArray("main_promo_info", Serializer.toBytes(mPromos));
        outState.putByteArray("main_info_page", Serializer.toBytes(mIviPlusInfo));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored info object makes onStart call onInfo instead of sending a new request.
        mIviPlusInfo = (MainIviPlusInfo) Serializer.read(savedInstanceState.getByteArray("main_info_page"));

        final CollectionInfo[] collections = Serializer.readArray(getArgs().getByteArray("main_collections_info"), CollectionInfo.class);
        // Restored collections are added to mLoadedCollections only when the array is non-empty,
        // so onStart can rebuild the rows from them.
        if(!ArrayUtils.isEmpty(collections)) {
            //noinspection ManualArrayToCollectionCopy
            for (CollectionInfo col : collections) {
                mLoadedCollections.add(col);
            }
        }
        mPromos = Serializer.readArray(getArgs().getByteArray("main_promo_info"), Promo.class);
    }

    /**
     * Collection mode resets both lists, requests promos (1145 with the catalog type) only for
     * blockbusters or subscribers, and otherwise adds a banner; it always requests collections
     * with 1210, arg1 -1 and mPaidTypeIndex, the values replies 1201 and 1213 must echo. Normal
     * mode sends a fresh info object, so replies to older requests fail the identity check in
     * 1101.
     */
    private void requestInfo(){
        final int catalogType = getArgs().getInt("ivi_plus_catalog_type");
        if(BaseConstants.sIsCollectionMode){
            mCollections.clear();
            mLoadedCollections.clear();

            mPaidTypeIndex = (catalogType == 2) ? 1 : 0;
            mCollectionsGrootBlockId = (catalogType == 2) ? BLOCK_BLOCKBUSTER_COLLECTIONS : BLOCK_SUBSCRIPTION_COLLECTIONS;

            if (isBlockbusters() || isUserHasSubscription()) {
                Presenter.getInst().sendModelMessage(1145, catalogType);
            } else {
                mCollections.add(new IviPlusBannerListItem(this));
            }

            Presenter.getInst().sendModelMessage(1210,
                    -1, mPaidTypeIndex, null, ViewUtils.getCollectionRequestBundle());

        } else {
            mIviPlusInfo = new MainIviPlusInfo();
            mIviPlusInfo.type = catalogType;
            Presenter.getInst().sendModelMessage(1100, mIviPlusInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Sent while still subscribed, before unsubscribe.
        Presenter.getInst().sendModelMessage(1215);
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.main_page_ivi_plus;
    }

    @Override
    protected void onInitializeViews() {
        if (BaseUtils.isTablet()) {
            setActionBarView(R.layout.action_bar_ivi_plus);
        }

        // On the subscription catalog the action bar ticket image is also swapped.
        setActionBarTitle(isBlockbusters() ? R.string.title_plus_blockbusters_small : R.string.title_plus_subscription_small);

        if(!isBlockbusters()) {
            ((ImageView) getActionBarView().findViewById(R.id.main_title_ticket)).setImageResource(R.drawable.ic_iviplus_white);
        }

        // Lets list rows take focus so key navigation can move into them.
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mListView.setItemsCanFocus(true);
        mListView.setFocusable(true);
        mListView.setOnScrollListener(this);

        mListView.setAdapter(mAdapter);

        updateScreenFocuses();


    }

    /**
     * Tablet only: the subtitle's left and right focus targets fall back to the list when those
     * buttons are missing. Once the subtitle loses focus it becomes non-focusable, so it can take
     * focus only until the first time focus leaves it.
     */
    private void updateScreenFocuses() {
        if (BaseUtils.isTablet()) {
            final View actionButtonSearch = getActionBarView().findViewById(R.id.action_button_search);
            final View actionButtonLeft = getActionBarView().findViewById(R.id.main_page_title_left_page);
            final View actionBarSubtitle = getActionBarView().findViewById(R.id.ivi_plus_subtitle);

            actionBarSubtitle.setNextFocusLeftId(actionButtonLeft != null ? actionButtonLeft.getId() : mListView.getId());
            actionBarSubtitle.setNextFocusRightId(actionButtonSearch != null ? actionButtonSearch.getId() : mListView.getId());
            actionBarSubtitle.setNextFocusDownId(mListView.getId());
            actionBarSubtitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        v.setFocusable(false);
                        v.setFocusableInTouchMode(false);
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reuses data in order: restored info, then stored collections, and only with neither does
        // it post requestInfo on the list view after 250 ms.
        if(mIviPlusInfo != null){
            onInfo(mIviPlusInfo);
        } else if(mLoadedCollections != null && !mLoadedCollections.isEmpty()){
            addLoadedBlocks();
        } else {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestInfo();
                }
            }, 250L);
        }


    }

    private boolean isBlockbusters() {
        // Reads the argument on each call; after onCreate this matches mCatalogType.
        return getArgs().getInt("ivi_plus_catalog_type") == 2;
    }

    /**
     * Ignores info whose type differs from the page's catalog type; otherwise it stores the info,
     * passes its promos to the block for this device and refreshes.
     */
    private void onInfo(MainIviPlusInfo info){
        final int ppType = getArgs().getInt("ivi_plus_catalog_type");
        if (ppType == info.type) {
            mIviPlusInfo = info;
            if (!ArrayUtils.isEmpty(mIviPlusInfo.promos)) {
                Promo[] promos = info.promos;
                if (!BaseUtils.isTablet()) {
                    mPromoBlock.setPromos(promos);
                } else {
                    mPromoBlockTablet.setPromos(promos);
                }
            }
            updateList();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Stays true for handled codes; subscription events and unknown codes return false so the
        // message is reported as not consumed.
        boolean resolved = true;
        switch (msg.what) {
            case 1119:
                // 1119 moves the promo block on only for subscribed users.
                if(isUserHasSubscription()) {
                    if (!BaseUtils.isTablet()) {
                        mPromoBlock.next();
                    } else {
                        if(mPromoBlockTablet != null) {
                            mPromoBlockTablet.showNext();
                        }
                    }
                }
                break;
            case 1101:
                MainIviPlusInfo info = (MainIviPlusInfo) msg.obj;
                if (info == mIviPlusInfo) {
                    onInfo(info);
                }
                break;
            case 1146:
                // 1146 is accepted only for this catalog type; it stores the promos, fills the
                // device's block, puts the promo row at index 0 of mCollections and refreshes.
                if (msg.arg1 == mCatalogType) {
                    mPromos = (Promo[]) msg.obj;
                    if (!ArrayUtils.isEmpty(mPromos)) {
                        if (!BaseUtils.isTablet()) {
                            mPromoBlock.setPromos(mPromos);
                        } else {
                            mPromoBlockTablet.setPromos(mPromos);
                        }
                    }
                    addBlockPromo(mCollections);
                    updateList();
                }
                break;
            case 1010:
            case 6206:
            case 6210:
                // 1010, 6206 and 6210 take the options from the current user, passing null when
                // there is none.
                User user = UserController.getInstance().getCurrentUser();
                onSubscriptionStatusChanged((user != null) ? user.getSubscriptionOptions() : null);
                resolved = false;
                break;
            case 1128:
                user = (User) msg.obj;
                // 1128 must carry a user; Assert throws AssertionFailedError on null.
                Assert.assertNotNull(user);
                onSubscriptionStatusChanged(user.getSubscriptionOptions());
                resolved = false;
                break;
            case 1155:
                // Appearance changes how poster rows are built, so collection mode rebuilds its
                // rows before the adapter is refilled.
                setAppearance((MainFragment.Appearance) msg.obj);
                if(BaseConstants.sIsCollectionMode) addLoadedBlocks();
                mAdapter.setData(getItems());
                break;
            case 6000:
                dismissSpinner();
                break;
            case 1201:
                // 1201 counts only when arg1 is -1 and arg2 matches this page; a null or empty
                // collection is not stored, but the list still refreshes.
                if (msg.arg1 == -1 && msg.arg2 == mPaidTypeIndex) {
                    CollectionInfo result = (CollectionInfo) msg.obj;
                    if (result != null && !ArrayUtils.isEmpty(result.content)) {
                        mLoadedCollections.add(result);
                        addBlockCollection(result);
                    }
                    updateList();
                }
                break;
            case 1213:
                // 1213 adds the all-catalog button after the collection blocks that have already
                // arrived.
                if (msg.arg1 == -1 && msg.arg2 == mPaidTypeIndex) {
                    addBlockButton(mCollections);
                    updateList();
                }
                break;
            default:
                resolved = false;
                break;
        }
        return resolved;
    }



    /**
     * Stores the options and refreshes, since banner versus promo depends on them, then asks for
     * app version info. The fullscreen campaign promo appears only on an active activity not
     * resumed from the back stack, on the subscription catalog, for a user without a subscription,
     * and when the info has a banner.
     */
    protected void onSubscriptionStatusChanged(ProductOptions options) {
        mSubscriptionOptions = options;
        mAdapter.setData(getItems());
        AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionListener() {
            @Override
            public void onInfo(AppVersionInfo info) {
                if(getActivity().isActive() && !isResumedFromBackStack() && !isBlockbusters() && !isUserHasSubscription()) {
                    if (info.hasAdvCampaignBanner()) {
                        showAdvCampaignPromo(info.AdvCampaign, true, GrootConstants.Source.FULLSCREEN, null, mOnPurchasedListener, null);
                    }
                }
            }
        });
    }

    @Override
    protected MainFragment.SubscriptionUpdater createSubscriptionUpdater() {
        return new MainFragment.SubscriptionUpdater(){
            @Override
            public void onPurchased(IPurchaseItem purchasable, boolean needToReloadData) {
                super.onPurchased(purchasable, needToReloadData);
                final Activity activity = getActivity();
                // Skips refreshing when the purchase result arrives after the activity is gone or
                // finishing.
                if(activity != null && !activity.isFinishing()) {
                    mAdapter.setData(getItems());
                }
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A new adapter is built from getItems and set on the list, so rows are recreated for the
        // new configuration.
        mAdapter = new RecyclableListItemAdapter(getItems(), getActivity().getLayoutInflater());
        mListView.setAdapter(mAdapter);
    }
}
