/*
 * Builds the side menu's rows and decides which rows can be enabled or selected. Each row is an
 * anonymous MainMenuItem field. Its onClick records a GrootMenuClick through GrootHelper, usually
 * sets the current block id and page, and asks mFragment to show a screen by numeric code,
 * sometimes with a Bundle of arguments. createItems adds the rows in display order and stores each
 * row's position in the static INDEX_ fields. It then appends one optional row behind an
 * application flag and sets each row's divider flag. The selection overrides stop the two rows
 * that launch external packages from ever becoming the selected row.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.view.widget.BannerView;
import ru.valvonex.client.view.widget.ListItemBanner;
import ru.valvonex.client.view.widget.MainMenuItem;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootMenuClick;
import ru.valvonex.framework.utils.PackageUtils;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.BaseMainMenuAdapter;
import ru.valvonex.framework.view.IListItem;

/**
 * The field initializers below run after the superclass constructor returns and before this
 * class's constructor calls updateItems, so mFragment is read while these fields are being
 * created.
 */
public class MainMenuAdapter extends BaseMainMenuAdapter<MainMenuItem>{
    private static final String KIDS_PACKAGE_NAME = "ru.valvonex.child";
    private static final String MUSIC_PACKAGE_NAME = "ru.valvonex.music";
    /**
     * Ключи видимых блоков.
     */
    private static final String BLOCK_MENU_BLOCKBUSTER = "menu_blockbuster";
    private static final String BLOCK_MENU_SUBSCRIPTION = "menu_subscription";
    /**
     * createItems writes these positions each time it builds the list; being static, they are
     * shared by every instance and hold the latest build. Without the optional row the order is
     * banner 0, profile 1, my movies 2, purchases 3, history 4, divider 5, main 6, movies 7,
     * series 8, cartoons 9, blockbusters 10, subscription 11, divider 12, music 13, kids 14,
     * divider 15, faq 16, report 17, agreement 18, about 19.
     */
    public static int INDEX_USER_PROFILE;
    public static int INDEX_MY_MOVIES;
    public static int INDEX_PURCHASES;
    public static int INDEX_HISTORY;
    public static int INDEX_MAIN;
    public static int INDEX_MOVIES;
    public static int INDEX_SERIES;
    public static int INDEX_CARTOONS;
    public static int INDEX_BLOCKBUSTERS;
    public static int INDEX_SUBSCRIPTION;
    public static int INDEX_FAQ;
    public static int INDEX_REPORT_A_PROBLEM;
    public static int INDEX_AGREEMENT;
    public static int INDEX_ABOUT;
    /**
     * The banner row always sits at position 0. Its view type 3 must stay below getViewTypeCount,
     * and isEnabled makes it clickable only while its BannerView is shown.
     */
    private final ListItemBanner mBannerItem = new ListItemBanner(5, 0) {
        @Override
        public int getType() {
            return 3;
        }
    };
    private final MainMenuItem mSearchItem = new MainMenuItem(R.drawable.icon_search, mFragment.getString(R.string.search), -1) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentPage("search");
            GrootHelper.trackGroot(new GrootMenuClick("search"));
            mFragment.showFragmentTwo(null, 11);
        }
    };
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_PROFILE = "menu_profile";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_MAIN = "menu_main";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_FILM = "menu_film";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_SERIES = "menu_series";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_ANIMATION = "menu_animation";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_FAQ = "menu_faq";

    /**
     * Opens screen code 8 when UserController's current-user check passes, otherwise screen code
     * 4.
     */
    private final MainMenuItem mUserProfileItem = new MainMenuItem(R.drawable.menu_icon_profile, mFragment.getString(R.string.main_menu_item_profile)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_PROFILE);
            GrootHelper.setCurrentPage("profile");
            GrootHelper.trackGroot(new GrootMenuClick("profile"));
            if (UserController.getInstance().isCurrentUserIvi()) {
                mFragment.showFragmentTwo(null, 8);
            } else {
                mFragment.showFragmentTwo(null, 4);
            }
        }
    };
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_WANTED = "menu_wanted";
    /**
     * Puts MainMenuFragment.TAG under source_fragment, so the screen opened with code 22 receives
     * which fragment launched it.
     */
    private final MainMenuItem mMyMoviesItem = new MainMenuItem(R.drawable.ic_queue_sidebar, mFragment.getString(R.string.main_menu_item_queue)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_WANTED);
            // This row, the purchases row and the history row reuse the block id string as the
            // page name, unlike rows that set a separate page string.
            GrootHelper.setCurrentPage(BLOCK_MENU_WANTED);
            GrootHelper.trackGroot(new GrootMenuClick("queue"));
            final Bundle bundle = new Bundle();
            bundle.putString("source_fragment", MainMenuFragment.TAG);
            mFragment.showFragmentTwo(bundle, 22);
        }
    };
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_HISTORY = "menu_history";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_SHOP = "menu_shop";
    private final MainMenuItem mPurchasesItem = new MainMenuItem(R.drawable.ic_purchases, mFragment.getString(R.string.main_menu_item_purchases)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_SHOP);
            GrootHelper.setCurrentPage(BLOCK_MENU_SHOP);
            GrootHelper.trackGroot(new GrootMenuClick("purchase"));
            mFragment.showFragmentTwo(null, 37);
        }
    };

    private final MainMenuItem mHistoryItem = new MainMenuItem(R.drawable.ic_history, mFragment.getString(R.string.main_menu_item_history)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_HISTORY);
            GrootHelper.setCurrentPage(BLOCK_MENU_HISTORY);
            GrootHelper.trackGroot(new GrootMenuClick("history"));
            mFragment.showFragmentTwo(null, 12);
        }
    };


    private final MainMenuItem mMainItem = new MainMenuItem(R.drawable.menu_icon_home, mFragment.getString(R.string.main_menu_item_main)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_MAIN);
            GrootHelper.setCurrentPage("main");
            GrootHelper.trackGroot(new GrootMenuClick("index"));
            mFragment.showFragmentTwo(null, 1);
        }
    };

    /**
     * The movies, series and cartoons rows all open screen code 10 and differ only in the
     * genre_id_key they pass: 14, 15 and 17.
     */
    private final MainMenuItem mMoviesItem = new MainMenuItem(R.drawable.menu_icon_movies, mFragment.getString(R.string.main_menu_item_movie)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_FILM);
            GrootHelper.setCurrentPage("movies");
            GrootHelper.trackGroot(new GrootMenuClick("films"));
            final Bundle bundle = new Bundle();
            bundle.putInt("genre_id_key", 14);
            mFragment.showFragmentTwo(bundle, 10);
        }
    };

    private final MainMenuItem mSeriesItem = new MainMenuItem(R.drawable.menu_icon_serials, mFragment.getString(R.string.main_menu_item_serials)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_SERIES);
            GrootHelper.setCurrentPage("series");
            GrootHelper.trackGroot(new GrootMenuClick("series"));
            final Bundle bundle = new Bundle();
            bundle.putInt("genre_id_key", 15);
            mFragment.showFragmentTwo(bundle, 10);
        }
    };

    private final MainMenuItem mCartoonsItem = new MainMenuItem(R.drawable.menu_icon_cartoons, mFragment.getString(R.string.main_menu_item_cartoons)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_ANIMATION);
            GrootHelper.setCurrentPage("animation");
            GrootHelper.trackGroot(new GrootMenuClick("cartoons"));
            final Bundle bundle = new Bundle();
            bundle.putInt("genre_id_key", 17);
            mFragment.showFragmentTwo(bundle, 10);
        }
    };

    /**
     * The blockbusters and subscription rows share screen code 29 and the 0xFF01A6FF colour
     * argument; ivi_plus_catalog_type is 2 here and 1 for the subscription row.
     */
    private final MainMenuItem mIviPlusBlockbustersItem = new MainMenuItem(R.drawable.menu_icon_blockbusters, mFragment.getString(R.string.main_menu_item_ivi_plus_blockbusters), 0xFF01A6FF) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_BLOCKBUSTER);
            GrootHelper.setCurrentPage("blockbuster");
            GrootHelper.trackGroot(new GrootMenuClick("blockbusters"));
            final Bundle bundle = new Bundle();
            bundle.putInt("ivi_plus_catalog_type", 2);
            mFragment.showFragmentTwo(bundle, 29);
        }
    };

    private final MainMenuItem mIviPlusSubscriptionItem = new MainMenuItem(R.drawable.ic_iviplus_big, mFragment.getString(R.string.main_menu_item_ivi_plus_subscription), 0xFF01A6FF) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_SUBSCRIPTION);
            GrootHelper.setCurrentPage("subscription");
            GrootHelper.trackGroot(new GrootMenuClick("subscription"));
            final Bundle bundle = new Bundle();
            bundle.putInt("ivi_plus_catalog_type", 1);
            mFragment.showFragmentTwo(bundle, 29);
        }
    };


    /**
     * Public so MainMenuFragment can compare a clicked row with it by identity. The row closes the
     * drawer and then launches the external package, and it sets no current page. The cast assumes
     * the hosting activity is a MainActivity. BLOCK_MENU_MUSIC is declared further down but is a
     * compile-time constant, so it can be used here.
     */
    public final MainMenuItem MusicItem = new MainMenuItem(R.drawable.menu_icon_music, mFragment.getString(R.string.main_menu_item_music), -1, R.drawable.menu_icon_external_app) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_MUSIC);
            GrootHelper.trackGroot(new GrootMenuClick("music"));
            final MainActivity activity = (MainActivity) mFragment.getActivity();
            activity.closeDrawer();

            PackageUtils.launchPackage(activity, MUSIC_PACKAGE_NAME);
        }
    };

    /**
     * Follows the same pattern as MusicItem with the kids package and block id; the selection
     * overrides below also exclude this row.
     */
    public final MainMenuItem KidsItem = new MainMenuItem(R.drawable.menu_icon_childs, mFragment.getString(R.string.main_menu_item_kids), -1, R.drawable.menu_icon_external_app) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_KIDS);
            GrootHelper.trackGroot(new GrootMenuClick("kids"));
            final MainActivity activity = (MainActivity) mFragment.getActivity();
            activity.closeDrawer();

            PackageUtils.launchPackage(activity, KIDS_PACKAGE_NAME);
        }
    };

    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_KIDS = "menu_kids";
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_MUSIC = "menu_music";

    /**
     * createItems adds this row only when the application flag it checks is true. It opens a
     * dialog instead of a screen and records no click event.
     */
    private final MainMenuItem mMegafonItem = new MainMenuItem(mFragment.getString(R.string.megafon_menu)) {
        @Override
        public void onClick() {
            new MegafonDialog((MainActivity) mFragment.getActivity()).show();
        }

        // Its own view type 4 keeps this custom layout out of the recycling pool used by the
        // regular rows.
        @Override
        public int getType() {
            return 4;
        }

        @Override
        public View getView(LayoutInflater layoutInflater, View convertView, boolean isVisible) {
            // Inflates a new view on every call and ignores convertView and isVisible.
            return layoutInflater.inflate(R.layout.megafon_item, null);
        }
    };
    private final MainMenuItem mFaqItem = new MainMenuItem(R.drawable.menu_icon_faq, mFragment.getString(R.string.main_menu_item_faq)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_FAQ);
            GrootHelper.trackGroot(new GrootMenuClick("faq"));
            mFragment.showFragmentTwo(null, 32);
        }
    };
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_AGREEMENT = "menu_agreement";

    private final MainMenuItem mAgreementItem = new MainMenuItem(R.drawable.menu_icon_agreement, mFragment.getString(R.string.main_menu_item_agreement)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_AGREEMENT);
            GrootHelper.setCurrentPage("agreement");
            GrootHelper.trackGroot(new GrootMenuClick("license"));
            mFragment.showFragmentTwo(null, 3);
        }
    };
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_REPORT = "menu_report";

    private final MainMenuItem mReportAProblemItem = new MainMenuItem(R.drawable.menu_icon_feedback, mFragment.getString(R.string.main_menu_item_report_a_problem)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_REPORT);
            GrootHelper.trackGroot(new GrootMenuClick("problem"));
            mFragment.showFragmentTwo(null, 7);
        }
    };
    /**
     * Id блока.
     */
    private static final String BLOCK_MENU_ABOUT = "menu_about";

    private final MainMenuItem mAboutItem = new MainMenuItem(R.drawable.menu_icon_about, mFragment.getString(R.string.about)) {
        @Override
        public void onClick() {
            GrootHelper.setCurrentBlockId(BLOCK_MENU_ABOUT);
            GrootHelper.trackGroot(new GrootMenuClick("about"));
            mFragment.showFragmentTwo(null, 34);
        }
    };

    private final MainMenuItem mSendLogsItem = null;

    private final MainMenuItem mSendScreenshotItem = null;

    /**
     * Calls updateItems only after every row field above has been initialised.
     */
    public MainMenuAdapter(BaseFragment f) {
        super(f);
        updateItems();
    }

    @Override
    protected List<IListItem> createItems() {
        final List<IListItem> items = new ArrayList<IListItem>();
        // The banner is added first, ahead of every indexed row.
        items.add(mBannerItem);

        // Each INDEX_ value is read from items.size() just before its row is added, so it equals
        // that row's position, and inserting or reordering rows shifts every later index. Divider
        // rows and the music and kids rows get no index.
        INDEX_USER_PROFILE = items.size();
        items.add(mUserProfileItem);
        INDEX_MY_MOVIES = items.size();
        items.add(mMyMoviesItem);
        INDEX_PURCHASES = items.size();
        items.add(mPurchasesItem);
        INDEX_HISTORY = items.size();
        items.add(mHistoryItem);
        items.add(new MainMenuItem.DividerItem());
        INDEX_MAIN = items.size();
        items.add(mMainItem);
        INDEX_MOVIES = items.size();
        items.add(mMoviesItem);
        INDEX_SERIES = items.size();
        items.add(mSeriesItem);
        INDEX_CARTOONS = items.size();
        items.add(mCartoonsItem);
        INDEX_BLOCKBUSTERS = items.size();
        items.add(mIviPlusBlockbustersItem);
        INDEX_SUBSCRIPTION = items.size();
        items.add(mIviPlusSubscriptionItem);
        items.add(new MainMenuItem.DividerItem());
        items.add(MusicItem);
        items.add(KidsItem);
        items.add(new MainMenuItem.DividerItem());
        INDEX_FAQ = items.size();
        items.add(mFaqItem);
        INDEX_REPORT_A_PROBLEM = items.size();
        items.add(mReportAProblemItem);
        INDEX_AGREEMENT = items.size();
        items.add(mAgreementItem);
        INDEX_ABOUT = items.size();
        items.add(mAboutItem);

        // When the flag is true the extra row lands at position 20, after the about row; the cast
        // assumes the Presenter's application context is an IviApplication.
        if (((IviApplication) Presenter.getInst().getApplicationContext()).isMegafon) {
            items.add(mMegafonItem);
        }

        // Must run after the last add, so the final row is known and gets no divider.
        setDividers(items);
        return items;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        final IListItem item = getItem(position);
        boolean result;
        // A banner whose BannerView is still null counts as disabled.
        if (item instanceof ListItemBanner) {
            final BannerView banner = ((ListItemBanner) item).getBannerView();
            result = banner != null && banner.isShow();
        } else {
            result = super.isEnabled(position);
            // Divider rows are forced to disabled, whatever the base class returns.
            if (item instanceof MainMenuItem.DividerItem) {
                result = false;
            }
        }
        return result;
    }

    /**
     * A MainMenuItem draws its own divider unless the next row is a DividerItem or it is the last
     * row. For example, mHistoryItem at 4 is followed by the divider at 5 and gets false, and
     * mUserProfileItem at 1 gets true. mAboutItem at 19 gets false only when no extra row follows
     * it.
     */
    private void setDividers(List<IListItem> items) {
        for (int i = 0; i < items.size(); i++) {
            final IListItem current = items.get(i);
            if (current instanceof MainMenuItem) {
                if (i + 1 < items.size()) {
                    final IListItem next = items.get(i + 1);
                    ((MainMenuItem) current).setShowDivider(!(next instanceof MainMenuItem.DividerItem));
                } else {
                    ((MainMenuItem) current).setShowDivider(false);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows defined here return 3 for the banner and 4 for the dialog row; the other rows
        // return whatever MainMenuItem's getType gives.
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every getItemViewType result to lie between 0 and the count minus 1; a
        // count of 5 covers types up to 4.
        return 5;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Any negative position clears the selection by passing -1. A click on the music or kids
        // row leaves the current selection unchanged.
        if (position >= 0) {
            IListItem item = getItem(position);
            if (item == MusicItem || item == KidsItem)
                return;
            super.setSelectedPosition(position);
        } else {
            super.setSelectedPosition(-1);
        }
    }

    @Override
    public boolean setSelection(IListItem item) {
        // Returns false for those two rows, so neither one ever becomes the selection.
        if (item == MusicItem || item == KidsItem)
            return false;
        return super.setSelection(item);
    }
}
