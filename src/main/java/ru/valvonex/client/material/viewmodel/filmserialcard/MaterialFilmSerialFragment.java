/*
 * Shows one film or serial card as a row of tabs in a ViewPager, with a toolbar menu for the
 * queue, download and share actions. createFragment packs the content, its context and two
 * serializable factories into the arguments; onCreate reads them back and fills mTabPages, and
 * beforeTransition later creates those pages and wires them to the pager and tabs, so onCreate
 * must run first. Lifecycle, menu and back events are passed on to every TabPage, and user actions
 * go to the FilmSerialFragmentPresenter. Presenter callbacks (queue status, queue change, full
 * content info) update the toolbar icons and may show a one-off hint on the queue item.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardLayoutBinding;
import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.listeners.InQueueListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialFragmentPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialFragmentPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.FilmSerialCardRepositoryFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.PagesPagerAdapter;
import ru.valvonex.client.material.viewmodel.TabPage;
import ru.valvonex.client.material.viewmodel.filmserialcard.pages.AwardsPage;
import ru.valvonex.client.material.viewmodel.filmserialcard.pages.ContentDescriptionPage;
import ru.valvonex.client.material.viewmodel.filmserialcard.pages.CreatorsPage;
import ru.valvonex.client.material.viewmodel.filmserialcard.pages.ReviewsPage;
import ru.valvonex.client.material.viewmodel.filmserialcard.pages.TrailersPage;
import ru.valvonex.client.utils.FeatureDeliveryController;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.activity.BaseMobileMainActivity;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AppIndexer;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ViewUtils;

public final class MaterialFilmSerialFragment extends BaseFragmentWithActionBar
        implements FullContentInfoListener, InQueueListener {

    /**
     * Returns true to mark the click as handled, and sends it through onAddToRemoveFromQueueClick
     * so it gets the same background check and version-info step as a click on the hint.
     */
    private final MenuItem.OnMenuItemClickListener mOnQueueMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(final MenuItem item) {
            onAddToRemoveFromQueueClick();
            return true;
        }
    };
    /**
     * Order matters: PagesPagerAdapter is built from this list and onPageSelected indexes it by
     * pager position, so index i is tab i. onDestroy sets it to null, which is why some methods
     * null-check it before looping.
     */
    List<TabPage> mTabPages = new ArrayList<>();
    /**
     * Pager position of the selected tab; 0 is the description tab. Updated by onPageSelected and
     * beforeConfigurationChanged, and restored in onStartInner and onConfigurationChangedInner.
     */
    int mCurrentPagerItem;
    private AppIndexer mAppIndexer;
    private IContent mContent;
    /**
     * Once handleBackPressed sets this, later back presses return false, so pages and presenter
     * get onBackPressed only once.
     */
    private boolean mIsBackPressed;
    private MenuItem mQueueMenuItem;
    private MenuItem mDownloadMenuItem;
    /**
     * Set by onQueueStatusLoaded and cleared at each onStartInner; onPrepareOptionsMenu refreshes
     * the queue icon only while it is true.
     */
    private boolean mQueueIconNeedToShow;
    /**
     * Taken from the "play_if_can_content" argument; passed to the description page and, when
     * true, stops onFullContentInfo from showing the queue hint.
     */
    private boolean mPlayIfCanContent;
    /**
     * Hint currently shown by onFullContentInfo. While non-null no second hint is shown; stop and
     * configuration change cancel it and clear it.
     */
    private TapTargetView mTapTargetView;
    /**
     * Writes into the caller's extras bundle itself when one is given, otherwise into a new one.
     * The content's concrete class name is stored next to the content so it can be read back with
     * its own type, and both factories are stored as Serializable so they come back with the
     * arguments.
     */
    public static MaterialFilmSerialFragment createFragment(final IContent content, final GrootContentContext context, @Nullable final Bundle extras) {
        final MaterialFilmSerialFragment fragment = new MaterialFilmSerialFragment();
        final Bundle args = (extras == null ) ? new Bundle() : extras;
        PersistCache.writeToArgs(context, args, GrootContentContext.class, "key_groot_content_context");
        Assert.assertNotNull(content);
        args.putString("key_content_class", content.getClass().getName());
        PersistCache.writeToArgs(content, args, content.getClass(), "key_content_info");
        args.putSerializable("KEY_PRESENTER_FACTORY", new PresentersFactoryImpl());
        args.putSerializable("KEY_REPOSITORY_FACTORY", new FilmSerialCardRepositoryFactory());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected ActivityPresenter getPresenter(final Serializable presentersFactory, final Bundle args) {
        // A presenter factory of any other type fails here with ClassCastException.
        return ((FilmSerialFragmentPresenterFactory) presentersFactory).
                getFilmSerialFragmentPresenter(args);
    }

    @Override
    protected Toolbar onProvideToolbar(final ViewDataBinding bindings) {
        return ((MaterialFilmSerialCardLayoutBinding) bindings).toolBar;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // mPresenter is used right after this call, so it must be set by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        ((FilmSerialFragmentPresenter) mPresenter).setInQueueListener(this);
        ((FilmSerialFragmentPresenter) mPresenter).setFullContentInfoListener(this);

        final Activity activity = getActivity();
        final Bundle args = getArguments();

        mContent = PresentersFactoryImpl.getContent(args);
        Assert.assertNotNull("mContent == null", mContent);
        // If no content comes back from the arguments, a blank Content is used so every page
        // constructor below gets a non-null value.
        if (mContent == null) {
            mContent = new Content();
        }

        final GrootContentContext grootContentContext = PresentersFactoryImpl.getGrootContentContext(args);
        // actionParams may be null, so the trailers page falls back to false and id 0.
        final ActionParams actionParams = Serializer.read(args.getByteArray("action_params"), ActionParams.class);

        final PresentersFactoryImpl presenterFactory = (PresentersFactoryImpl) args.getSerializable("KEY_PRESENTER_FACTORY");
        final FilmSerialCardRepositoryFactory repositoryFactory = (FilmSerialCardRepositoryFactory) args.getSerializable("KEY_REPOSITORY_FACTORY");
        Assert.assertNotNull("presenterFactory == null : 4028818A55978DE60155978EC6300001", presenterFactory);

        mPlayIfCanContent = args.getBoolean("play_if_can_content", false);

        final String annotationTitle = activity.getString(R.string.material_film_serial_card_annotations);
        final boolean fromDeepLink = args.getBoolean("from_deep_link", false);
        final boolean scrollToLastEpisode = args.getBoolean("scroll_to_last_episode", false);
        // The description tab is always first, which handleBackPressed relies on when it returns
        // to position 0. The other tabs follow in fixed order, each only if the presenter reports
        // data: with no trailers but with creators the list is [description, creators], and
        // creators sits at index 1.
        mTabPages.add(new ContentDescriptionPage(annotationTitle, presenterFactory, repositoryFactory, mContent, grootContentContext, actionParams, mPlayIfCanContent, fromDeepLink, scrollToLastEpisode));

        if (((FilmSerialFragmentPresenter) mPresenter).hasTrailer()) {
            final String trailersTitle = activity.getString(R.string.material_film_serial_card_trailers);
            // The trailer flag and trailer id from the action parameters are handed to the
            // trailers page.
            mTabPages.add(new TrailersPage(trailersTitle, presenterFactory, mContent, grootContentContext, (actionParams != null ? actionParams.trailer : false), actionParams != null ? actionParams.trailer_id : 0));
        }
        if (((FilmSerialFragmentPresenter) mPresenter).hasCreators()) {
            final String creatorsTitle = activity.getString(R.string.material_film_serial_card_creators);
            mTabPages.add(new CreatorsPage(creatorsTitle, presenterFactory, mContent, grootContentContext));
        }
        if (((FilmSerialFragmentPresenter) mPresenter).hasAwards()) {
            final String awardsTitle = activity.getString(R.string.material_film_serial_card_awards);
            mTabPages.add(new AwardsPage(awardsTitle, presenterFactory, mContent, grootContentContext));
        }
        if (((FilmSerialFragmentPresenter) mPresenter).hasReviews()) {
            final String reviewsTitle = activity.getString(R.string.material_film_serial_card_reviews);
            mTabPages.add(new ReviewsPage(reviewsTitle, presenterFactory, mContent, grootContentContext));
        }

        // Its client is connected in onStartInner and disconnected in onStopInner.
        mAppIndexer = new AppIndexer(getActivity(), "ruiviclient", "movie", "compilation", "open");

        // content view analytics event: "c_" prefix for compilations, "s_" otherwise
        final Context appContext = EventBus.getInst().mContext;
        final int contentId = ((FilmSerialFragmentPresenter) mPresenter).getContentId();
        final boolean isCompilation = ((FilmSerialFragmentPresenter) mPresenter).isCompilation();
        final Map<String, Object> eventValues = new HashMap<>();
        // For a compilation with id 42 this sends "c_42"; for other content with id 42, "s_42".
        eventValues.put("af_content_id", (isCompilation ? "c_" : "s_") + String.valueOf(contentId));
        AppsFlyerLib.getInstance().trackEvent(appContext, "af_content_view", eventValues);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_layout;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both items are kept for later icon updates, and each page gets the menu so it can work
        // with its own items.
        if (menu != null) {
            mQueueMenuItem = menu.findItem(R.id.queue);
            mDownloadMenuItem = menu.findItem(R.id.download);
            if (mTabPages != null) {
                for (int i = 0; i < mTabPages.size(); i++) {
                    final TabPage tabPage = mTabPages.get(i);
                    if (tabPage != null) {
                        tabPage.setMenu(menu);
                    }
                }
            }
        }
    }

    @Override
    protected int getMenuResId() {
        return R.menu.open_menubar_content;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Download visibility is refreshed every time. The queue icon waits for
        // onQueueStatusLoaded, so it isn't shown before the presenter knows the queue state.
        super.onPrepareOptionsMenu(menu);
        applyDownloadIcon();

        if (mQueueIconNeedToShow) {
            applyQueueMenuIcon();
        }

        if (mTabPages != null) {
            for (final TabPage tabPage : mTabPages) {
                if (tabPage != null) {
                    tabPage.onPrepareOptionsMenu(menu);
                }
            }
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true when the press is consumed. In the background nothing happens, yet true is
        // still returned.
        if (mIsBackPressed) return false;
        if (!isOnBackground()) {
            // From any other tab, back first animates to the description tab and stays on the
            // card.
            if (((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager.getCurrentItem() > 0) {
                ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager.setCurrentItem(0, true);
            } else {
                // From the first tab the flag is set before pages and then the presenter are told,
                // so a repeat press returns false.
                mIsBackPressed = true;
                for (final TabPage tabPage : mTabPages) {
                    tabPage.onBackPressed();
                }
                ((FilmSerialFragmentPresenter) mPresenter).onBackPressed();
            }
        }
        return true;
    }

    @Override
    protected void onStartInner(final boolean isViewDestroyed) {
        // Cleared so the queue icon comes back only after a fresh onQueueStatusLoaded.
        mQueueIconNeedToShow = false;
        for (final TabPage tabPage : mTabPages) {
            tabPage.onStart(isViewDestroyed);
        }
        super.onStartInner(isViewDestroyed);
        // Pages get onStart before super and the indexer client connects in every case; indexing
        // and page resume happen only in the foreground.
        mAppIndexer.mClient.connect();
        if (!isOnBackground()) {
            final IContent content = mContent;
            // Id -1 and null title are used once mContent is null after onDestroy. The hru string
            // is passed only for non-video content.
            mAppIndexer.start(content != null ? content.getId() : -1,
                              content != null && !content.isVideo() ? content.getHru() : null,
                              content != null ? content.getTitle() : null);
            for (final TabPage tabPage : mTabPages) {
                tabPage.onResume();
            }
            ((MaterialFilmSerialCardLayoutBinding)mLayoutBinding).pager.setCurrentItem(mCurrentPagerItem);
        }
    }

    @Override
    protected CharSequence getTitleText() {
        return ((FilmSerialFragmentPresenter) mPresenter).getTitle();
    }

    @Override
    protected void onApplyActionBar(@NonNull final ActionBar actionBar) {
        // The navigation button calls handleBackPressed, so it behaves like back: first to tab 0,
        // then leaving.
        super.onApplyActionBar(actionBar);
        ((MaterialFilmSerialCardLayoutBinding)mLayoutBinding).toolBar.setTitle(((FilmSerialFragmentPresenter) mPresenter).getTitle());
        ((MaterialFilmSerialCardLayoutBinding)mLayoutBinding).toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleBackPressed();
            }
        });
    }

    @Override
    protected void beforeTransition(final Context context, final ViewDataBinding bindings, @Nullable final Bundle savedInstanceState) {
        // Pages are created here with the activity, or with the given context when none is
        // attached, plus the shared element name from the arguments. mTabPages must already be
        // filled by onCreate.
        super.beforeTransition(context, bindings, savedInstanceState);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        final Bundle args = getArguments();
        for (TabPage tabPage : mTabPages) {
            tabPage.onCreate(activity != null ? activity : context, this, args != null ? args.getString("key_shared_element_name") : null, savedInstanceState, args);
        }

        TabLayout tabLayout = ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).tabLayout;
        final Typeface typeface = ResourcesCompat.getFont(context, ru.valvonex.client.R.font.ivi_sans_text_medium);
        if (typeface != null) {
            // Walks the TabLayout's first child and the children of each of its items, setting the
            // font on every TextView found.
            if (tabLayout != null && tabLayout.getChildCount() > 0) {
                final ViewGroup tabGroup = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < tabGroup.getChildCount(); i++) {
                    final ViewGroup tabGroupItem = (ViewGroup) tabGroup.getChildAt(i);
                    for (int j = 0; j < tabGroupItem.getChildCount(); j++) {
                        final View tabElement = tabGroupItem.getChildAt(j);
                        if (tabElement instanceof TextView) {
                            ((TextView) tabElement).setTypeface(typeface);
                        }
                    }
                }
            }
        }

        // The adapter gets the same list object, so its page count and order match mTabPages.
        final PagerAdapter adapter = new PagesPagerAdapter(mTabPages);
        ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager.setAdapter(adapter);
        ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The old page must be deselected before mCurrentPagerItem is overwritten: moving
                // from 0 to 2 deselects page 0, selects page 2, then stores 2.
                mTabPages.get(mCurrentPagerItem).onPageDeselected();
                mTabPages.get(position).onPageSelected();
                mCurrentPagerItem = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).tabLayout.setupWithViewPager(((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager);
        applyDownloadIcon();
        // Tabs are made visible here and again in afterTransition.
        ViewUtils.setViewVisible(((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).tabLayout, true, View.GONE);
    }

    @Override
    protected void afterTransition(final Context context, final ViewDataBinding bindings) {
        super.afterTransition(context, bindings);
        ViewUtils.setViewVisible(((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).tabLayout, true, View.GONE);
    }

    @Override
    protected void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        // Saved before the change so onConfigurationChangedInner can restore the same tab.
        mCurrentPagerItem = ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager.getCurrentItem();
        if (mTabPages != null) {
            for (int i = 0; i < mTabPages.size(); i++) {
                final TabPage tabPage = mTabPages.get(i);
                if (tabPage != null) {
                    tabPage.beforeConfigurationChanged(getArguments());
                }
            }
        }
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        if (mTabPages != null) {
            for (int i = 0; i < mTabPages.size(); i++) {
                final TabPage tabPage = mTabPages.get(i);
                if (tabPage != null) {
                    tabPage.onConfigurationChangedInner(getArguments());
                }
            }
        }
        // Any shown hint is cancelled and cleared so onFullContentInfo can show a new one later.
        if (mTapTargetView != null) {
            mTapTargetView.cancelFromSystem();
            mTapTargetView = null;
        }
        // Pages reload their data, then the saved tab is selected again.
        loadData();
        ((MaterialFilmSerialCardLayoutBinding) mLayoutBinding).pager.setCurrentItem(mCurrentPagerItem);
    }

    /**
     * Runs through runWithVersionInfo; only once quality and version info arrive does every page
     * load with them. Skipped if mPresenter is null by then. Called from onReadyToRequestData,
     * onConfigurationChangedInner and reloadPage.
     */
    private void loadData() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int baseContentQuality, final VersionInfo versionInfo) {
                if (mPresenter!=null) {
                    for (final TabPage tabPage : mTabPages) {
                        tabPage.loadData(getActivity(), baseContentQuality, versionInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onStopInner(final boolean isViewDestroyed) {
        // Runs in the foreground, or when the view is destroyed even in the background. Steps run
        // in roughly the reverse of onStartInner: pages pause, indexing stops, pages stop, then
        // the client disconnects.
        if (!isOnBackground() || isViewDestroyed) {
            for (final TabPage tabPage : mTabPages) {
                tabPage.onPause();
            }
            mAppIndexer.stopIndexing();
            for (final TabPage tabPage : mTabPages) {
                tabPage.onStop(getArguments());
            }
            mAppIndexer.mClient.disconnect();
            if (mTapTargetView != null){
                mTapTargetView.cancelFromSystem();
                mTapTargetView = null;
            }
        }
        super.onStopInner(isViewDestroyed);
    }

    @Override
    public void onDestroy() {
        // Pages are destroyed first. Then the presenter's listeners are cleared so its callbacks
        // stop reaching this fragment, and fields are dropped before super.
        for (int i = 0; i < mTabPages.size(); i++) {
            mTabPages.get(i).onDestroy();
        }
        ((FilmSerialFragmentPresenter) mPresenter).setInQueueListener(null);
        ((FilmSerialFragmentPresenter) mPresenter).setFullContentInfoListener(null);
        mAppIndexer = null;
        mQueueMenuItem = null;
        mTabPages = null;
        mContent = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final Activity activity = getActivity();
        for(final TabPage tabPage : mTabPages) {
            // Every page sees every selected item, with the view of that id; findViewById gives
            // null for an item that has no view on screen, such as one in the overflow.
            tabPage.onMenuClicked(item, activity.findViewById(item.getItemId()));
        }
        if (mPresenter != null) {
            // Only download, share and home reach the presenter; home also goes to
            // presenter.onBackPressed, not handleBackPressed. Any other id is left to the pages
            // and super.
            switch (item.getItemId()) {
                case R.id.download: {
                    ((FilmSerialFragmentPresenter) mPresenter).onDownloadClick();
                    break;
                }
                case R.id.share: {
                    ((FilmSerialFragmentPresenter) mPresenter).onShareClick(activity);
                    break;
                }
                case android.R.id.home: {
                    ((FilmSerialFragmentPresenter) mPresenter).onBackPressed();
                    break;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        loadData();
    }

    @Override
    public void onAddRemoveQueue() {
        // The icon is refreshed even in the background; the snackbar and presenter.onQueueClick
        // run only in the foreground.
        applyQueueMenuIcon();
        if (!isOnBackground()) {
            // Seasons, those whose content type resource is season_watched_title, get the season
            // strings; others get the content strings filled with the content type name. In both,
            // isInQueue picks between the removed and added text.
            BaseMobileMainActivity.showSnackbarMessage(getView(), Utils.getContentTypeResource(mContent) == R.string.season_watched_title ?
                            getString(((FilmSerialFragmentPresenter) mPresenter).isInQueue() ? R.string.season_removed_queue : R.string.season_added_queue) :
                            getString(((FilmSerialFragmentPresenter) mPresenter).isInQueue() ? R.string.content_removed_queue : R.string.content_added_queue,
                                    Utils.getContentType(getResources(), mContent, false)));
            ((FilmSerialFragmentPresenter) mPresenter).onQueueClick();
        }
    }

    @Override
    public void onFullContentInfo() {
        // Download visibility is refreshed first. The hint needs content not in the queue, no hint
        // already shown, a network, the queue item, no auto-play and the foreground.
        applyDownloadIcon();
        if (!((FilmSerialFragmentPresenter) mPresenter).isInQueue()) {
            if (mTapTargetView == null && NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext()) && mQueueMenuItem != null && !mPlayIfCanContent && !isOnBackground()) {
                final Resources resources = getActivity().getResources();
                final Menu menu = ((MaterialFilmSerialCardLayoutBinding)mLayoutBinding).toolBar.getMenu();

                final int menuItem = mQueueMenuItem.getItemId();
                final int iconsCount;
                final float dp = resources.getConfiguration().screenWidthDp;
                // Toolbar slots by screen width: under 360dp gives 2, under 500 gives 3, under 600
                // gives 4, otherwise 5.
                if (dp < 360f) {
                    iconsCount = 2;
                } else if (dp < 500f) {
                    iconsCount = 3;
                } else if (dp < 600f) {
                    iconsCount = 4;
                } else {
                    iconsCount = 5;
                }

                boolean isQueueVisible;

                int visibleCount = 0;
                for (int j = 0; j < menu.size(); j++) {
                    if (menu.getItem(j).isVisible()) {
                        visibleCount++;
                    }
                }
                // With more visible items than slots, the queue counts as visible only among the
                // first iconsCount-1 visible items. With 3 slots and visible [share, queue,
                // download, other], the limit is 2 and queue is reached at count 1, so it is
                // visible; as the third visible item it would be reached at count 2 and count as
                // hidden.
                if (visibleCount > iconsCount) {
                    final int visibleWithoutQueueIconsCount = iconsCount - 1;
                    visibleCount = 0;
                    isQueueVisible = false;
                    for (int j = 0; j < menu.size(); j++) {
                        final MenuItem item = menu.getItem(j);
                        if (menu.getItem(j).isVisible()) {
                            if (item.getItemId() == menuItem && visibleCount < visibleWithoutQueueIconsCount) {
                                isQueueVisible = true;
                                break;
                            }
                            visibleCount++;
                        }
                    }
                } else {
                    isQueueVisible = true;
                }

                // A final copy for the click listener below.
                final boolean queueVisible = isQueueVisible;
                final FeatureDeliveryController.Builder builder =
                        new FeatureDeliveryController.Builder(getActivity(),
                                ((MaterialFilmSerialCardLayoutBinding)mLayoutBinding).toolBar,
                                mQueueMenuItem);
                builder.mMenuItemVisible = isQueueVisible;
                // The description changes when the queue item is hidden. Clicking the hint runs
                // the queue action if the item is visible, otherwise it opens the overflow menu
                // where the item sits.
                builder.mCustomDesc = ((FilmSerialFragmentPresenter) mPresenter).getFeatureDeliveryDesc(!isQueueVisible);
                builder.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (queueVisible) {
                            onAddToRemoveFromQueueClick();
                        } else {
                            ((MaterialFilmSerialCardLayoutBinding)mLayoutBinding).toolBar.showOverflowMenu();
                        }
                    }
                };
                // Keeping the result blocks further hints until it is cancelled.
                mTapTargetView = builder.showIfNeed();
            }
        }
    }

    @Override
    public void onQueueStatusLoaded() {
        // Set before applying so later onPrepareOptionsMenu calls keep the icon up to date.
        mQueueIconNeedToShow = true;
        applyQueueMenuIcon();
    }

    private void onAddToRemoveFromQueueClick() {
        // The background check is repeated inside the callback because version info may arrive
        // after the fragment has gone to the background.
        if (!isOnBackground()) {
            //noinspection ConstantConditions
            final BaseMainActivity activity = ((BaseMainActivity) getActivity());
            activity.runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int baseContentQuality, final VersionInfo versionInfo) {
                    if (!isOnBackground()) {
                        ((FilmSerialFragmentPresenter) mPresenter).onAddToRemoveFromQueueClick(activity, baseContentQuality, versionInfo);
                    }
                }
            });
        }
    }

    /**
     * Does nothing until the menu, presenter and activity are all there. Otherwise it sets the
     * presenter's icon, the click listener and visibility together.
     */
    private void applyQueueMenuIcon() {
        final MenuItem queueMenuItem = mQueueMenuItem;
        final FilmSerialFragmentPresenter menuPresenter = (FilmSerialFragmentPresenter) mPresenter;
        final Activity activity = getActivity();
        if (menuPresenter != null && queueMenuItem != null && activity != null) {
            final Resources resources = activity.getResources();
            queueMenuItem.setIcon(resources.getDrawable(menuPresenter.getInQueueMenuIcon()));
            queueMenuItem.setOnMenuItemClickListener(mOnQueueMenuItemClickListener);
            queueMenuItem.setVisible(true);
        }
    }

    /**
     * Download visibility follows the presenter each time and is skipped until the menu has been
     * created.
     */
    private void applyDownloadIcon() {
        final FilmSerialFragmentPresenter menuPresenter = (FilmSerialFragmentPresenter) mPresenter;
        if (mDownloadMenuItem != null && menuPresenter != null) {
            final boolean visibleIcon = menuPresenter.isDownloadIconVisible();
            mDownloadMenuItem.setVisible(visibleIcon);
        }
    }

    @Override
    public void reloadPage() {
        // Reloads every page through the same version-info path as the first load.
        loadData();
    }

}
