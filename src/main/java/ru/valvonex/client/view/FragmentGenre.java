/*
 * Builds the list screen for one catalog section, chosen by the "genre_id_key" argument (ids 14,
 * 15 and 17 get their own block keys, banners and titles), plus an optional sub-genre picked from
 * a dialog. It works in one of two modes set by BaseConstants.sIsCollectionMode: in collection
 * mode it asks the Presenter for collections (1210 or 1211) and adds each reply (1201) to
 * mCollections until an end message (1213) appends the catalog button. Otherwise it asks for one
 * MainPageInfo (1042) and rebuilds the whole list when the reply (1043) arrives. Every rebuild
 * goes through getItems and into mAdapter. onCreate must create the tabs and adapter before
 * onInitializeViews attaches the adapter, and onStart either redraws saved data or sends a new
 * request.
 */
package ru.valvonex.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemBanner;
import ru.valvonex.client.view.widget.ListItemButtonGray;
import ru.valvonex.client.view.widget.ListItemChooseCatalog;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemTabs;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.client.view.widget.spec.ListItemTabsAbs;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootPageViewData;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.Genre;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.DialogBuilder;
import ru.valvonex.framework.view.IListItem;

@SuppressLint("UseSparseArrays")
public class FragmentGenre extends MainListFragment implements Handler.Callback, IUpdateList {
    /**
     * Bundle keys for the saved tab positions and the serialized MainPageInfo; onCreate reads the
     * tab keys back from the fragment arguments, defaulting to tab 0.
     */
    private static final String KEY_TAB_BOXOFFICE = "tab_boxoffice";
    private static final String KEY_TAB_RATINGS = "tab_ratings";
    private static final String KEY_GENRE_INFO = "genre_info_page";

    /**
     * Block indices 0 to 8 are keys into mGrootBlocks; getGrootBlockId turns an index into the
     * block string sent with analytics calls.
     */
    private static final int BLOCK_NEW_ID = 0;
    private static final int BLOCK_POP_ID = 1;
    private static final int BLOCK_BLOCKBUSTERS_ID = 2;
    private static final int BLOCK_SUBSCRIPTION_ID = 3;
    private static final int BLOCK_RATING_ID = 4;
    private static final int BLOCK_CASH_ID = 5;
    private static final int BLOCK_COLLECTIONS_ID = 6;
    private static final int BLOCK_ALL_ID = 7;
    private static final int BLOCK_FILTER_ID = 8;

    private static final String BLOCK_MOVIE_NEW = "movie_new";
    private static final String BLOCK_MOVIE_POP = "movie_pop";
    private static final String BLOCK_MOVIE_BLOCKBUSTERS = "movie_blockbusters";
    private static final String BLOCK_MOVIE_SUBSCRIPTION = "movie_subscription";
    private static final String BLOCK_MOVIE_RATING = "movie_rating";
    private static final String BLOCK_MOVIE_CASH = "movie_cash";
    private static final String BLOCK_FILMS_COLLECTIONS = "films_collections";
    private static final String BLOCK_FILMS_ALL = "films_all";
    private static final String BLOCK_FILMS_FILTER = "films_filter";

    /**
     * The series set has no blockbusters entry, so for section 15 BLOCK_BLOCKBUSTERS_ID has
     * nothing in the map and its block id falls back to the empty string.
     */
    private static final String BLOCK_SERIES_NEW = "series_new";
    private static final String BLOCK_SERIES_POP = "series_pop";
    private static final String BLOCK_SERIES_SUBSCRIPTION = "series_subscription";
    private static final String BLOCK_SERIES_RATING = "series_rating";
    private static final String BLOCK_SERIES_CASH = "series_cash";
    private static final String BLOCK_SERIES_COLLECTIONS = "series_collections";
    private static final String BLOCK_SERIES_ALL = "series_all";
    private static final String BLOCK_SERIES_FILTER = "series_filter";

    private static final String BLOCK_CARTOON_NEW = "cartoon_new";
    private static final String BLOCK_CARTOON_POP = "cartoon_pop";
    private static final String BLOCK_CARTOON_BLOCKBUSTERS = "cartoon_blockbusters";
    private static final String BLOCK_CARTOON_SUBSCRIPTION = "cartoon_subscription";
    private static final String BLOCK_CARTOON_RATING = "cartoon_rating";
    private static final String BLOCK_CARTOON_CASH = "cartoon_cash";
    private static final String BLOCK_ANIMATION_COLLECTIONS = "animation_collections";
    private static final String BLOCK_ANIMATION_ALL = "animation_all";
    private static final String BLOCK_ANIMATION_FILTER = "animation_filter";

    /**
     * mGenreId is the section taken from the arguments and never changes; mGenreTrueId is the
     * sub-genre picked in the dialog, where 0 means "all genres".
     */
    private int mGenreId = 0;
    private int mGenreTrueId = 0;
    /**
     * Stays null until a reply arrives or is restored; while it is null, getItems shows a loader
     * in place of the content blocks.
     */
    private MainPageInfo mGenreInfo = null;
    /**
     * Filled once in onCreate; a section id with no case in fillGrootBlocks leaves it empty.
     */
    private final SparseArray<String> mGrootBlocks = new SparseArray<>();
    /**
     * Tablets get these tab controls from ViewUtils, phones get ListItemTabs rows; both share
     * mOnTabChangedListener.
     */
    private ListItemTabsAbs mTabsRatings;
    private ListItemTabsAbs mTabsBoxoffice;
    private ListItemAdapter mAdapter = null;
    private ListItemChooseCatalog mChooseCatalog = null;
    private TextView mChooseCatalogButton = null;
    /**
     * The two banners are built once and reused on every rebuild, so list position keeps the same
     * item objects.
     */
    private final IListItem mBanner = new ListItemBanner(1, 0);
    private final IListItem mBannerCartoons = new ListItemBanner(3, 0);
    /**
     * In collection mode mCollections is the adapter's data, while mLoadedCollections keeps the
     * raw CollectionInfo replies so the list can be rebuilt and saved.
     */
    private List<IListItem> mCollections = new ArrayList<>();
    private List<CollectionInfo> mLoadedCollections = new ArrayList<>();

    /**
     * Maps every block index to the key for this section; repeated calls only overwrite the same
     * keys, and unknown ids add nothing.
     */
    private void fillGrootBlocks(final int genreId) {
        switch (genreId) {
            case 14:
                mGrootBlocks.put(FragmentGenre.BLOCK_NEW_ID, BLOCK_MOVIE_NEW);
                mGrootBlocks.put(FragmentGenre.BLOCK_POP_ID, BLOCK_MOVIE_POP);
                mGrootBlocks.put(FragmentGenre.BLOCK_BLOCKBUSTERS_ID, BLOCK_MOVIE_BLOCKBUSTERS);
                mGrootBlocks.put(FragmentGenre.BLOCK_SUBSCRIPTION_ID, BLOCK_MOVIE_SUBSCRIPTION);
                mGrootBlocks.put(FragmentGenre.BLOCK_RATING_ID, BLOCK_MOVIE_RATING);
                mGrootBlocks.put(FragmentGenre.BLOCK_CASH_ID, BLOCK_MOVIE_CASH);
                mGrootBlocks.put(FragmentGenre.BLOCK_COLLECTIONS_ID, BLOCK_FILMS_COLLECTIONS);
                mGrootBlocks.put(FragmentGenre.BLOCK_ALL_ID, BLOCK_FILMS_ALL);
                mGrootBlocks.put(FragmentGenre.BLOCK_FILTER_ID, BLOCK_FILMS_FILTER);
                break;
            case 15:
                mGrootBlocks.put(FragmentGenre.BLOCK_NEW_ID, BLOCK_SERIES_NEW);
                mGrootBlocks.put(FragmentGenre.BLOCK_POP_ID, BLOCK_SERIES_POP);
                mGrootBlocks.put(FragmentGenre.BLOCK_SUBSCRIPTION_ID, BLOCK_SERIES_SUBSCRIPTION);
                mGrootBlocks.put(FragmentGenre.BLOCK_RATING_ID, BLOCK_SERIES_RATING);
                mGrootBlocks.put(FragmentGenre.BLOCK_CASH_ID, BLOCK_SERIES_CASH);
                mGrootBlocks.put(FragmentGenre.BLOCK_COLLECTIONS_ID, BLOCK_SERIES_COLLECTIONS);
                mGrootBlocks.put(FragmentGenre.BLOCK_ALL_ID, BLOCK_SERIES_ALL);
                mGrootBlocks.put(FragmentGenre.BLOCK_FILTER_ID, BLOCK_SERIES_FILTER);
                break;
            case 17:
                mGrootBlocks.put(FragmentGenre.BLOCK_NEW_ID, BLOCK_CARTOON_NEW);
                mGrootBlocks.put(FragmentGenre.BLOCK_POP_ID, BLOCK_CARTOON_POP);
                mGrootBlocks.put(FragmentGenre.BLOCK_BLOCKBUSTERS_ID, BLOCK_CARTOON_BLOCKBUSTERS);
                mGrootBlocks.put(FragmentGenre.BLOCK_SUBSCRIPTION_ID, BLOCK_CARTOON_SUBSCRIPTION);
                mGrootBlocks.put(FragmentGenre.BLOCK_RATING_ID, BLOCK_CARTOON_RATING);
                mGrootBlocks.put(FragmentGenre.BLOCK_CASH_ID, BLOCK_CARTOON_CASH);
                mGrootBlocks.put(FragmentGenre.BLOCK_COLLECTIONS_ID, BLOCK_ANIMATION_COLLECTIONS);
                mGrootBlocks.put(FragmentGenre.BLOCK_ALL_ID, BLOCK_ANIMATION_ALL);
                mGrootBlocks.put(FragmentGenre.BLOCK_FILTER_ID, BLOCK_ANIMATION_FILTER);
                break;
        }
    }


    /**
     * A tab switch rebuilds the whole list, so the rating and box office blocks redraw with the
     * data of the newly chosen tab.
     */
    private final TabsView.OnTabChangedListener mOnTabChangedListener = new TabsView.OnTabChangedListener() {
        @Override
        public void onTabChanged(int tabNum) {
            updateList();
        }
    };

    /**
     * Runs after the access check has already stored the new mGenreTrueId, so the request and the
     * block ids below use the new sub-genre. Item 0 is "all genres", which falls back to the
     * generic "select genre" title. The block id is set to the filter block before the page view
     * is tracked, so the event is attributed to the genre filter.
     */
    public void showGenre(int which, DialogInterface dialog) {
        requestGenreInfo();
        Genre newGenre = (which != 0) ? ContentUtils.getGenre(mGenreTrueId) : null;
        String newTitle = newGenre != null ? newGenre.title : getString(R.string.select_genres_item);
        mChooseCatalog.setText(newTitle);
        if (mChooseCatalogButton != null) {
            mChooseCatalogButton.setText(newTitle);
        }
        GrootHelper.setCurrentBlockId(getGrootBlockId(FragmentGenre.BLOCK_FILTER_ID));
        GrootHelper.trackGroot(new GrootPageViewData(mGenreTrueId));
        mAdapter.setData(getItems());
        setGenreToActionBar(newTitle);
        dialog.dismiss();
    }

    /**
     * Only tablets have the action bar chooser; on phones the chooser is the mChooseCatalog list
     * row.
     */
    public void setGenreToActionBar(final String title) {
        if (BaseUtils.isTablet()) {
            final int checker = R.id.action_button_checker_third;
            setActionBarChecker(checker, title, mOnClickListener);
        }
    }

    /**
     * Opens the genre picker. Entry 0 maps to genre 0 and any other entry to data.second[which].
     * The choice is applied only if the access check grants it; a refused choice leaves
     * mGenreTrueId unchanged, and the dialog is dismissed only inside showGenre.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Pair<String[], Integer[]> data = ContentUtils.getGenresInfo(getContext(), mGenreId);
            final Activity activity = getActivity();
            new DialogBuilder(activity)
                    .setTitle(R.string.select_genres_title)
                    .setItems(data.first, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            final int genreId;
                            if (which == 0) {
                                genreId = 0;
                            } else {
                                genreId = data.second[which];
                            }
                            DialogUtils.showAccessRestrictedDialogIfNeeded(activity, new AccessToSectionCheckListener() {
                                @Override
                                public void onChecked(final boolean isAccessGranted) {
                                    if (isAccessGranted) {
                                        mGenreTrueId = genreId;
                                        showGenre(which, dialog);
                                    }
                                }
                            }, new int[]{genreId});
                        }
                    })
                    .build()
                    .show();
        }
    };


    /**
     * Same fallback as elsewhere: with no sub-genre, or one ContentUtils cannot find, the title is
     * the generic "select genre" string.
     */
    private String getCurrentGenreTitle() {
        Genre genre = null;
        if (mGenreTrueId != 0) {
            genre = ContentUtils.getGenre(mGenreTrueId);
        }

        return genre != null ? genre.title : getString(R.string.select_genres_item);
    }

    /**
     * Collection mode clears both lists and puts the chooser back first, so replies for a previous
     * genre are not mixed in. With a sub-genre it first sends 1215, the same message onDestroy
     * sends, then requests by sub-genre; without one it requests by section. Both pass -1 as the
     * second argument, which handleMessage expects in arg2. Outside collection mode, a fresh
     * MainPageInfo carrying both ids is sent as the request object.
     */
    private void requestGenreInfo() {
        if (BaseConstants.sIsCollectionMode) {
            mCollections.clear();
            mLoadedCollections.clear();
            addChooseCatalogBlock();
            if (mGenreTrueId > 0) {
                Presenter.getInst().sendModelMessage(1215);
                Presenter.getInst().sendModelMessage(1211, mGenreTrueId, -1, null, ViewUtils.getCollectionRequestBundle());
            } else {
                Presenter.getInst().sendModelMessage(1210, mGenreId, -1, null, ViewUtils.getCollectionRequestBundle());
            }
        } else {
            mGenreInfo = new MainPageInfo(mGenreId, mGenreTrueId);
            Presenter.getInst().sendModelMessage(1042, mGenreInfo);
        }
    }

    /**
     * Must run right after mCollections is cleared, so that on phones the chooser row stays the
     * first item.
     */
    private void addChooseCatalogBlock() {
        if (BaseUtils.isTablet()) {
            final int checker = R.id.action_button_checker_third;
            setActionBarChecker(checker, getCurrentGenreTitle(), mOnClickListener);
        } else {
            mCollections.add(mChooseCatalog);
        }
    }

    @Override
    public int getType() {
        return 10;
    }

    /**
     * Rebuilds the item list from the current state rather than patching it; tab changes,
     * collection replies and appearance changes all come through here.
     */
    @Override
    public void updateList() {
        mAdapter.setData(getItems());
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    /**
     * On a fresh start mGenreTrueId is still 0 here, so the chooser starts with the generic title.
     * The tab objects must exist before getItems builds the adapter, because the rating and box
     * office blocks hand them to ViewUtils.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArgs();
        mGenreId = args != null ? args.getInt("genre_id_key") : 0;
        final Genre genre = mGenreTrueId != 0 ? ContentUtils.getGenre(mGenreTrueId) : null;
        String genreTitle = null;
        if (genre != null) {
            genreTitle = genre.title;
        } else {
            genreTitle = getString(R.string.select_genres_item);
        }
        mChooseCatalog = new ListItemChooseCatalog(mOnClickListener, genreTitle, R.drawable.choose_catalog_selector);
        if (BaseUtils.isTablet()) {
            mTabsRatings = ViewUtils.createTitleRating(mGenreId, 0, this);
            mTabsRatings.setOnTabChangedListener(mOnTabChangedListener);
            mTabsBoxoffice = ViewUtils.createTitleBoxoffice(mGenreId, 0, this);
            mTabsBoxoffice.setOnTabChangedListener(mOnTabChangedListener);
        } else {
            mTabsRatings = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
            mTabsBoxoffice = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);
        }
        if (args != null) {
            mTabsBoxoffice.setCurrentTab(args.getInt(KEY_TAB_BOXOFFICE, 0));
            mTabsRatings.setCurrentTab(args.getInt(KEY_TAB_RATINGS, 0));
        }
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
        fillGrootBlocks(mGenreId);
        Presenter.getInst().subscribe(this);
    }

    /**
     * Saves collections, sub-genre, page info and both tab positions; a null mGenreInfo is passed
     * to Serializer as is.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByteArray("main_collections_info", Serializer.toBytes(mLoadedCollections.toArray(new CollectionInfo[mLoadedCollections.size()])));
        outState.putInt("genre_id_key_real", mGenreTrueId);
        outState.putByteArray(KEY_GENRE_INFO, Serializer.toBytes(mGenreInfo));
        outState.putInt(KEY_TAB_BOXOFFICE, mTabsBoxoffice.getCurrentTab());
        outState.putInt(KEY_TAB_RATINGS, mTabsRatings.getCurrentTab());
    }

    /**
     * Appends the saved collections to mLoadedCollections, so onStart can rebuild them without a
     * network request; a null or empty array adds nothing. The collections and the sub-genre id
     * are read through getArgs(), and the page info from savedInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final CollectionInfo[] infos = Serializer.readArray(getArgs().getByteArray("main_collections_info"), CollectionInfo.class);
        if (!ArrayUtils.isEmpty(infos)) {
            mLoadedCollections.addAll(Arrays.asList(infos));
        }
        mGenreInfo = (MainPageInfo) Serializer.read(savedInstanceState.getByteArray(KEY_GENRE_INFO));
        mGenreTrueId = getArgs().getInt("genre_id_key_real");
    }

    /**
     * Three cases: restored page info is shown again through onGenreInfo; restored collections are
     * rebuilt with addLoadedBlock; with neither, a request is posted to the list view with a 250
     * ms delay.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGenreInfo != null) {
            onGenreInfo(mGenreInfo);
        } else if (mLoadedCollections != null && !mLoadedCollections.isEmpty()) {
            addLoadedBlock();
            updateList();
        } else {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestGenreInfo();
                }
            }, 250);
        }
    }

    /**
     * In collection mode this returns mCollections itself. Otherwise a new list is built in a
     * fixed order: banner (cartoon banner for 17, regular for 14 and 15, none for any other id),
     * chooser row on phones, then either a loader or the content blocks. The blocks are new,
     * popular, paid, recommendations, ratings, collections and box office, followed by a loader
     * when more can be loaded or else the "all catalog" button. On tablets the call also refreshes
     * the action bar chooser as a side effect.
     */
    private List<IListItem> getItems() {
        List<IListItem> items;
        if (BaseConstants.sIsCollectionMode) {
            items = mCollections;
        } else {
            items = new ArrayList<>();
            if (mGenreId == 17) {
                items.add(mBannerCartoons);
            } else if (mGenreId == 14 || mGenreId == 15) {
                items.add(mBanner);
            }
            if (BaseUtils.isTablet()) {
                setActionBarChecker(R.id.action_button_checker_third, getCurrentGenreTitle(), mOnClickListener);
            } else {
                items.add(mChooseCatalog);
            }
            if (mGenreInfo == null) {
                items.add(new ListItemLoader());
            } else {
                addBlockNew(items);
                addBlockPopular(items);
                addBlockPlus(items);
                addBlockRecommendation(items);
                addBlockRating(items);
                addBlockCollection(items);
                if (isNeedShowBoxofficeBlock()) {
                    addBlockBoxoffice(items);
                }
                if (mGenreInfo.canLoadElse) {
                    items.add(new ListItemLoader());
                } else {
                    addBlockButton(items);
                }
            }
        }
        return items;
    }

    /**
     * Section 15 never shows box office, even if the page info has that data.
     */
    private boolean isNeedShowBoxofficeBlock() {
        return mGenreId != 15;
    }

    /**
     * The button opens the full catalog, passing the section id and asking it to show the genre
     * selector; the analytics block is switched to the "all" block on click.
     */
    private void addBlockButton(List<IListItem> items) {
        items.add(new ListItemButtonGray(FragmentGenre.this, getGenreStringRes(mGenreId)) {
            @Override
            public void onClick(View v) {
                final Bundle bundle = new Bundle();
                bundle.putInt("genre_id_key", mGenreId);
                bundle.putBoolean("show_genre_selector", true);
                showFragmentTwo(bundle, 27);
                GrootHelper.setCurrentBlockId(getGrootBlockId(BLOCK_ALL_ID));
            }
        });
    }

    /**
     * Chooses the button label: 17 gives the cartoon text, 15 the series text, and any other id,
     * including 14, the movie text.
     */
    private int getGenreStringRes(final int genreId) {
        switch (genreId) {
            case 17:
                return R.string.context_all_catalog_cartoon;

            case 15:
                return R.string.context_all_catalog_serial;

            default:
                return R.string.context_all_catalog_movie;
        }
    }

    /**
     * Example: section 14 with no sub-genre gives "movie_new" for BLOCK_NEW_ID. With a sub-genre
     * it gives getHru(14) + "_" + getHru(sub-genre) + "_movie_new". An index missing from the map
     * gives "" with no sub-genre, or a prefix ending in "_" with one.
     */
    public String getGrootBlockId(final int block) {
        String blockId = mGrootBlocks.get(block);
        blockId = blockId == null ? "" : blockId;
        if (mGenreTrueId != 0) {
            blockId = ContentUtils.getHru(mGenreId) + "_" + ContentUtils.getHru(mGenreTrueId) + "_" + blockId;
        }
        return blockId;
    }


    /**
     * This overload appends one collection to mCollections; -1 stands for "no sub-genre", matching
     * the -1 used in the requests.
     */
    private void addBlockCollection(final CollectionInfo collectionInfo) {
        ViewUtils.makeBlockCollection(
                mCollections,
                collectionInfo,
                mGenreTrueId == 0 ? -1 : mGenreTrueId,
                this,
                getGrootBlockId(FragmentGenre.BLOCK_COLLECTIONS_ID)
        );
    }

    /**
     * Rebuilds collection mode from the stored replies: chooser first, each saved collection in
     * arrival order, then the catalog button.
     */
    private void addLoadedBlock() {
        mCollections.clear();
        addChooseCatalogBlock();
        for (final CollectionInfo collectionInfo : mLoadedCollections) {
            addBlockCollection(collectionInfo);
        }
        addBlockButton(mCollections);
    }

    /**
     * Each block helper adds nothing when its data is empty, so an absent section simply drops out
     * of the list.
     */
    private void addBlockNew(List<IListItem> items) {
        if (!ArrayUtils.isEmpty(mGenreInfo.videosNew)) {
            ViewUtils.addBlockNew(items, this, mGenreInfo, mGenreId, getGrootBlockId(FragmentGenre.BLOCK_NEW_ID));
        }
    }

    private void addBlockPopular(List<IListItem> items) {
        if (!ArrayUtils.isEmpty(mGenreInfo.videosPopular)) {
            ViewUtils.addBlockPopular(items, this, mGenreInfo, mGenreId, getGrootBlockId(FragmentGenre.BLOCK_POP_ID));
        }
    }

    /**
     * Blockbusters come before subscription content; the boolean passed to ViewUtils tells the two
     * paid blocks apart.
     */
    private void addBlockPlus(List<IListItem> items) {
        if (mGenreInfo != null) {
            if (mGenreInfo.hasBlockbusters()) {
                ViewUtils.addIviPlusBlock(items, mGenreInfo.paidContentBlockbusters, this, true, getAppearance(), mGenreId,
                        getGrootBlockId(FragmentGenre.BLOCK_BLOCKBUSTERS_ID));
            }
            if (mGenreInfo.hasSubscription()) {
                ViewUtils.addIviPlusBlock(items, mGenreInfo.paidContentSubscriptions, this, false, getAppearance(), mGenreId,
                        getGrootBlockId(FragmentGenre.BLOCK_SUBSCRIPTION_ID));
            }
        }
    }

    /**
     * Recommendations are the only block added with an empty analytics block id.
     */
    private void addBlockRecommendation(List<IListItem> items) {
        if (mGenreInfo.hasRecommendations()) {
            ViewUtils.addBlockRecommendation(items, this, mGenreInfo, mGenreId, "");
        }
    }

    private void addBlockRating(List<IListItem> items) {
        if (mGenreInfo.hasRatings()) {
            ViewUtils.addBlockRating(items, this, mTabsRatings, mGenreId, getGrootBlockId(FragmentGenre.BLOCK_RATING_ID));
        }
    }


    private void addBlockBoxoffice(List<IListItem> items) {
        if (mGenreInfo.hasCass()) {
            ViewUtils.addBlockBoxoffice(items, this, mTabsBoxoffice, mGenreId, getGrootBlockId(FragmentGenre.BLOCK_CASH_ID));
        }
    }

    /**
     * The click listener returns false for every click, handling none of them here.
     */
    private void addBlockCollection(List<IListItem> items) {
        if (!ArrayUtils.isEmpty(mGenreInfo.collections)) {
            ViewUtils.addBlockCollection(items, this, mGenreInfo, new ViewUtils.OnClickListener() {
                                             @Override
                                             public boolean onClick(View view) {
                                                 return false;
                                             }
                                         }, getGrootBlockId(FragmentGenre.BLOCK_COLLECTIONS_ID)
            );
        }
    }

    /**
     * Sends 1215 before unsubscribing, the same message requestGenreInfo sends before a sub-genre
     * collection request.
     */
    @Override
    protected void onDestroy() {
        Presenter.getInst().sendModelMessage(1215);
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_genre;
    }

    /**
     * mAdapter was built in onCreate, so it already holds a loader or restored items when it is
     * attached. A section without a known title passes null to the action bar.
     */
    @Override
    protected void onInitializeViews() {
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setItemsCanFocus(true);
        mListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        if (mChooseCatalogButton != null) {
            mChooseCatalogButton.setVisibility(View.VISIBLE);
            mChooseCatalogButton.setOnClickListener(mOnClickListener);
            final Genre genre = mGenreTrueId != 0 ? ContentUtils.getGenre(mGenreTrueId) : null;
            mChooseCatalogButton.setText(genre != null ? genre.title : getString(R.string.select_genres_item));
        }
        final int titleId = getTitleByGenreId(mGenreId);
        setActionBarTitle(titleId != 0 ? getString(titleId) : null);
    }

    /**
     * 17, 15 and 14 map to the cartoons, series and movies menu titles; any other id gives 0,
     * which onInitializeViews treats as "no title".
     */
    public static int getTitleByGenreId(final int genreId) {
        final int title;
        switch (genreId) {
            case 17:
                title = R.string.main_menu_item_cartoons;
                break;
            case 15:
                title = R.string.main_menu_item_serials;
                break;
            case 14:
                title = R.string.main_menu_item_movie;
                break;
            default:
                title = 0;
                break;
        }
        return title;
    }

	/**
	 * A null reply is ignored. The tabs are filled before the list is rebuilt, so the rating and
	 * box office blocks see the new data. The arrays follow the order of RES_BOXOFFICE and
	 * RES_RATING: gross then budget, and the three rating sources in turn.
	 */
	public void onGenreInfo(final MainPageInfo info) {
		if (info != null) {
			mGenreInfo = info;
			if (info.hasCass()) {
				mTabsBoxoffice.setTabs(RES_BOXOFFICE, new ShortContentInfo[][]{info.cassByBoxoffice, info.cassByBudget});
			}
			if (info.hasRatings()) {
				mTabsRatings.setTabs(RES_RATING, new ShortContentInfo[][]{info.ratingKp, info.ratingImdb, info.ratingIvi});
			}
			mAdapter.setData(getItems());
		}
	}


    /**
     * Each reply is accepted only when its ids match the current state, so a late reply for a
     * previous genre choice is dropped. 1201 compares against the sub-genre if one is set, else
     * the section, and needs arg2 == -1 as sent in the requests. An empty collection is not
     * stored, but the list is still refreshed. Any other message returns false so it is left to
     * other handlers.
     */
    @Override
    public boolean handleMessage(final Message msg) {
		final boolean processed = false;
		switch (msg.what){
			case 1043: {
				if (mGenreId == msg.arg1 && mGenreTrueId == msg.arg2) {
					onGenreInfo((MainPageInfo)msg.obj);
				}
			}
			return true;

			case 1155: {
				setAppearance((MainFragment.Appearance) msg.obj);
				if (BaseConstants.sIsCollectionMode) {
					addLoadedBlock();
				}
				updateList();
			}
			return true;

			case 1201: {
				final int id = mGenreTrueId > 0 ? mGenreTrueId : mGenreId;
				if (msg.arg1 == id && msg.arg2 == -1) {
					final CollectionInfo collectionInfo = (CollectionInfo) msg.obj;
					if (collectionInfo != null && !ArrayUtils.isEmpty(collectionInfo.content)) {
						mLoadedCollections.add(collectionInfo);
						addBlockCollection(collectionInfo);
					}
					updateList();
				}
			}
			return true;

			case 1213: {
				if (msg.arg1 == mGenreId && msg.arg2 == -1) {
					addBlockButton(mCollections);
					updateList();
				}
			}
			return true;
		}

		return processed;
	}


    /**
     * Tab title resources; their order must match the arrays passed to setTabs in onGenreInfo.
     */
    public static final int RES_RATING[] = {R.string.rating_kinopoisk_title, R.string.rating_imdb_title, R.string.rating_ivi_title};
    public static final int RES_BOXOFFICE[] = {R.string.by_gross, R.string.by_budget};
    public static final int RES_AWARD[] = {R.string.oscar, R.string.cannfestival};
}
