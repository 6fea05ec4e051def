/*
 * Hosts the app's page navigation as a counted stack of platform fragments in one container,
 * alongside a separate player container, a downloads info bar and shared RecyclerView pools. Each
 * show method builds a page fragment and hands it to showFragment. On the UI thread, showFragment
 * hides the current page, adds the new one tagged with its 1-based stack position and pushes a
 * back-stack entry of the same name, while mFragmentsCounter and mFragmentsStack record the depth
 * and the fragment at each position. Going back reverses this: popBackStack drops the top position
 * and pops the manager, then onPopBackStack decrements the counter and updates the drawer and
 * downloads bar for the new top. Player methods hide or restore the top page around the player
 * fragment, and onResume re-hides every page below the top.
 */
package ru.valvonex.client.material;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.material.offlinecatalog.OfflineCatalogFragment;
import ru.valvonex.client.material.offlinecatalog.seriescatalog.OfflineSeriesCatalogFragment;
import ru.valvonex.client.material.viewmodel.AboutFragment;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.material.viewmodel.BundlesFragment;
import ru.valvonex.client.material.viewmodel.CollectionFragment;
import ru.valvonex.client.material.viewmodel.FaqAnswerFragment;
import ru.valvonex.client.material.viewmodel.FaqFragment;
import ru.valvonex.client.material.viewmodel.HelpFragment;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.material.viewmodel.NowEnableDownloadFragment;
import ru.valvonex.client.material.viewmodel.OfflineNoConnectionFragment;
import ru.valvonex.client.material.viewmodel.SeeAlsoFragment;
import ru.valvonex.client.material.viewmodel.SendReportFragment;
import ru.valvonex.client.material.viewmodel.TextFragment;
import ru.valvonex.client.material.viewmodel.bundlepage.BundleFragment;
import ru.valvonex.client.material.viewmodel.catalogpage.CatalogInfoPageFragment;
import ru.valvonex.client.material.viewmodel.categorypage.CatalogWithPromoPageFragment;
import ru.valvonex.client.material.viewmodel.categorypage.CategoryPageFragment;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment;
import ru.valvonex.client.material.viewmodel.filmserialcard.MaterialFilmSerialFragment;
import ru.valvonex.client.material.viewmodel.loginbycode.LoginCodeConfirmationFragment;
import ru.valvonex.client.material.viewmodel.mainpage.MainPageFragment;
import ru.valvonex.client.material.viewmodel.myivi.ManagingSubscriptionFragment;
import ru.valvonex.client.material.viewmodel.myivi.MyCardsFragment;
import ru.valvonex.client.material.viewmodel.myivi.MyIviFragment;
import ru.valvonex.client.material.viewmodel.myivi.ProfileFragment;
import ru.valvonex.client.material.viewmodel.notifications.NotificationsFragment;
import ru.valvonex.client.material.viewmodel.notificationscontrol.NotificationsControlFragment;
import ru.valvonex.client.material.viewmodel.onbording.OnBoardingLikeFilmsFragment;
import ru.valvonex.client.material.viewmodel.personpage.PersonPageFragment;
import ru.valvonex.client.material.viewmodel.search.SearchFragment;
import ru.valvonex.client.material.viewmodel.settings.DownloadsSettingsFragment;
import ru.valvonex.client.material.viewmodel.settings.SettingsFragment;
import ru.valvonex.client.material.viewmodel.startguide.WelcomeScreenFragment;
import ru.valvonex.client.material.viewmodel.userlist.HistoryFragment;
import ru.valvonex.client.material.viewmodel.userlist.PurchasesFragment;
import ru.valvonex.client.material.viewmodel.userlist.QueueFragment;
import ru.valvonex.client.material.viewmodel.userlist.StatementFragment;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.utils.NotificationUtils;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.client.view.BackPressHandler;
import ru.valvonex.client.view.DialogController;
import ru.valvonex.client.view.DownloadsInfoController;
import ru.valvonex.client.view.activity.BaseDrawerActivity;
import ru.valvonex.client.view.activity.BasePlayerPresentableFragment;
import ru.valvonex.client.view.activity.PlayerFragment;
import ru.valvonex.client.view.dialog.RateDialog;
import ru.valvonex.client.view.landing.EvoPushLanding;
import ru.valvonex.client.view.landing.RegistrationDialogController;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.AnswersUtils;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.groot.GrootBlockType;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.view.SwipeCollapsingView;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Page positions run from 1 to mFragmentsCounter, and 0 means no page. Every lookup by position
 * tries mFragmentsStack first and the fragment manager's tag second.
 */
@SuppressLint({"CommitTransaction", "Registered"})
public class MaterialMainActivity extends BaseDrawerActivity {
    // Depth of the page stack and position of the top page. It is public and written by
    // showFragment, onPopBackStack, showMainPage and onRestoreInstanceState, and any other write
    // shifts which fragment getCurrentFragment returns.
    public int mFragmentsCounter;

    // Keyed by adapter class with identity comparison, so each adapter type gets one pool until
    // clearRecyclerViewsPool empties the map.
    private final Map<Class<? extends RecyclerView.Adapter>, RecyclerView.RecycledViewPool>
        mSharedRecycledViewPools = new IdentityHashMap<>();

    // Created in onCreate. showWithFragment is called with the class of each page or player that
    // becomes visible.
    private DownloadsInfoController mDownloadsInfoController;

    // Position-to-fragment map. It also holds fragments whose add transaction has not executed
    // yet, which findFragmentByTag cannot return.
    private final FragmentsStack mFragmentsStack = new FragmentsStack();

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Dropping all shared pools frees their cached views, and getSharedRecycledViewPool
        // creates fresh pools on the next request.
        clearRecyclerViewsPool();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mIsFirstLaunch) {
            // On the first launch the page container stays GONE until showWelcomeScreen or
            // showMainPage makes it visible again.
            ViewUtils.setViewVisible(findViewById(R.id.fragment_container), false, View.GONE);
        }

        // Clears the app's notification each time the activity starts.
        NotificationUtils.cancelNotification(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById needs the content view to be set by now, and the cast expects the view with
        // this id to be a SwipeCollapsingView.
        mDownloadsInfoController = new DownloadsInfoController((SwipeCollapsingView) findViewById(R.id.swipe_collapsing_view));
        // Clicking the bar opens the offline catalog with applyLeftDrawerMode false.
        mDownloadsInfoController.mOnClickListener = view -> showOfflineCatalogFragment(false);
        // Registered both as a global download listener and as an offline-file change listener.
        // onDestroy removes it from both lists so the downloader singleton stops notifying it.
        ContentDownloader.getInstance().addGlobalListener(mDownloadsInfoController);
        ContentDownloader.getInstance().mOfflineFileChangeListeners.add(mDownloadsInfoController);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pools are cleared on destroy as well as on low memory.
        clearRecyclerViewsPool();

        // Removal goes through the downloader's public lists directly, matching the two
        // registrations in onCreate.
        ContentDownloader.getInstance().mGlobalListeners.remove(mDownloadsInfoController);
        ContentDownloader.getInstance().mOfflineFileChangeListeners.remove(mDownloadsInfoController);

    }

    @Override
    public final void onAppOpenFromPush(int notificationId, Bundle params, String data, boolean isFromPush) {
        // Push-open handling, including cancelling the push notification, runs only while the
        // activity is active and not finishing; otherwise the call is ignored.
        if (!isFinishing() && mIsActive) {
            NotificationUtils.cancelPushNotification(this);
            super.onAppOpenFromPush(notificationId, params, data, isFromPush);
        }
    }

    @Override
    public final void initViews() {
        // Inflated through data binding with no parent, then set as the whole content view.
        final ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.material_main_activity_layout, null, false);
        setContentView(binding.getRoot());

        RemoteDeviceController controller = RemoteDeviceController.INSTANCE;
        android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The cast mini controller goes in through the support fragment manager, unlike pages. It
        // is added only once the remote device controller reports it is initialised, and a failed
        // commit is logged while startup continues.
        if (controller.mIsInited.get()) {
            try {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.cast_mini_controller, new MiniControllerFragment())
                        .commit();
            } catch (Exception e) {
                L.e(e);
            }
        } else {
            L.dTag(controller.getClass().getName(), "Could not add MiniControllerFragment");
        }

        // The base initViews runs after the content view exists.
        super.initViews();
    }

    @Override
    public final boolean hasWelcomeScreen() {
        return true;
    }

    @Override
    public final boolean isNeedShowOnBoarding(final VersionInfo versionInfo) {
        // All conditions must hold: not in the player, first launch after install, shown in the
        // A/B test, onboarding not already on top, and version info present with paywall off and
        // content onboarding on. The explicit null check follows the assert, so a null versionInfo
        // yields false whenever the assert does not throw.
        Assert.assertNotNull(versionInfo);
        return !isInPlayer() && mIsFirstLaunchAfterInstall
                && AbTestsManager.getInstance().isShowInABTest()
                && !(getCurrentFragment() instanceof OnBoardingLikeFilmsFragment)
                && versionInfo != null && !versionInfo.paywall && versionInfo.use_content_onboarding;
    }

    @Override
    public final boolean isNeedShowWelcomeScreen(final VersionInfo versionInfo) {
        Assert.assertNotNull(versionInfo);
        // The preference defaults to true when absent. The last clause is false only when a
        // WelcomeScreenFragment is on top and no deeplink has been received; with a deeplink it
        // passes even over an existing welcome screen.
        boolean result = !isInPlayer()
            && PreferencesManager.getInst().get("pref_can_show_welcome_screen", true)
            && mIsFirstLaunchAfterInstall
            && !versionInfo.paywall
            && !(getCurrentFragment() instanceof WelcomeScreenFragment
            && (!mIsDeeplinkReceived || !(getCurrentFragment() instanceof WelcomeScreenFragment)));
        // The answer is one-shot: a true result writes the preference to false, so every later
        // call returns false.
        if (result) {
            PreferencesManager.getInst().put("pref_can_show_welcome_screen", false);
        }
        return result;
    }

    @Override
    public final boolean isShowingOnBoarding() {
        return getCurrentFragment() instanceof OnBoardingLikeFilmsFragment;
    }

    @Override
    public final boolean isShowingWelcomeScreen() {
        return getCurrentFragment() instanceof WelcomeScreenFragment;
    }

    @Override
    public final void showOnBoarding() {
        super.showOnBoarding();
        // The onboarding fragment is built from version info, so it is created only once that info
        // arrives. It is added without executing pending transactions immediately.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo info) {
                showFragment(null, OnBoardingLikeFilmsFragment.createFragment(info), false);
            }
        });
    }

    @Override
    public final void showWelcomeScreen() {
        super.showWelcomeScreen();
        // The splash is hidden at once and the container made visible before the welcome screen is
        // pushed, undoing the GONE set in onStart on first launch.
        hideSplashImmediately();
        ViewUtils.setViewVisible(findViewById(R.id.fragment_container), true, View.GONE);
        showFragment(null, WelcomeScreenFragment.createFragment(), true);
    }

    @Override
    public final void showEvoPushLanding(final int tag_id) {
        // A missing timestamp reads as 0, which passes both time checks, so the first eligible
        // call can show the landing.
        long lastEvoPushShowTime = PreferencesManager.getInst().get("evo_push_landing_last_show_time", 0L);
        // Лендинг показывается не чаще раза в неделю
        if (!isFinishing() && mIsActive && !NotificationUtils.isPushAllowed(getBaseContext())
            && lastEvoPushShowTime >= 0 && lastEvoPushShowTime + 604800000L < System.currentTimeMillis()) {
            // Shown only when pushes are not allowed for the app. The dialog is still skipped if
            // the player is open by the time version info arrives.
            super.showEvoPushLanding(tag_id);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int version, VersionInfo info) {
                    final DialogController dc = new EvoPushLanding(version, info, tag_id);
                    if (!isInPlayer()) {
                        dc.showDialogFragment(getFragmentManager());
                    }
                }
            });
        }
    }

    @Override
    public final void showRegistrationDialog() {
        super.showRegistrationDialog();
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo info) {
                // The registration dialog is a shared instance. Its version and subsite are
                // refreshed on every call, but it is shown only if it is not already showing and
                // the player is not open.
                RegistrationDialogController registrationDialog = RegistrationDialogController.getInstance();
                registrationDialog.mAppVersion = version;
                registrationDialog.mSubsiteId = info.subsite_id;
                if (!registrationDialog.mIsShowing.get() && !isInPlayer()) {
                    registrationDialog.showDialogFragment(getFragmentManager());
                }
            }
        });
    }

    @Override
    public final void hideRegistrationDialog() {
        RegistrationDialogController.getInstance().dismiss();
    }

    @Override
    public final boolean isRegistrationDialogShowing() {
        return RegistrationDialogController.getInstance().mIsShowing.get();
    }

    @Override
    public final boolean hasPages() {
        // True when a page exists under the top one. With a single page, needToProcessBackPressed
        // and handleBackPressed leave back handling to the base activity.
        return mFragmentsCounter > 1;
    }

    @Override
    public final void reloadCurrentPage() {
        final Fragment currentFragment = getCurrentFragment();
        // Only pages that implement MainActivityViewModel can reload; any other top page is
        // ignored.
        if (currentFragment != null && currentFragment instanceof MainActivityViewModel) {
            ((MainActivityViewModel) currentFragment).reloadPage();
        }
    }

    @Override
    public final void showOfflineScreen(boolean forSearch) {
        super.showOfflineScreen(forSearch);

        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof MainActivityViewModel) {
            // Offline pages already on top are kept, and an offline catalog or series catalog only
            // shows a toast when the trigger was a search. Any other view-model page is asked to
            // open its no-connection page.
            if (currentFragment instanceof OfflineNoConnectionFragment ||
                currentFragment instanceof OfflineCatalogFragment ||
                currentFragment instanceof OfflineSeriesCatalogFragment) {

                if ((currentFragment instanceof OfflineCatalogFragment
                    || currentFragment instanceof OfflineSeriesCatalogFragment)
                    && forSearch) {
                    Toast.makeText(getBaseContext(), R.string.cant_search_without_network, Toast.LENGTH_SHORT).show();
                }

            } else {
                ((MainActivityViewModel) currentFragment).showOfflineNoConnectionFragment();
            }
        }
    }

    @Override
    public final void closeOfflineScreen() {
        super.closeOfflineScreen();

        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof MainActivityViewModel) {
            // Any view-model page on top other than the two offline catalogs is closed with
            // onBackPressed, which removes a no-connection page pushed by showOfflineScreen.
            if (!(currentFragment instanceof OfflineCatalogFragment) && !(currentFragment instanceof OfflineSeriesCatalogFragment)) {
                onBackPressed();
            }
        }
    }

    @Override
    public final void showMainPage(final boolean forceShow, final boolean isCategoryHasContent) {
        super.showMainPage(forceShow, isCategoryHasContent);

        // With forceShow the whole page stack is dismantled before the main page is pushed, so the
        // main page lands at position 1.
        if (forceShow) {
            FragmentManager fragmentManager = getFragmentManager();

            // Глушим все фрагменты перед очисткой стека
            for (int i = 1; i <= mFragmentsCounter; i++) {
                Fragment fragment = getFragment(i);
                if (fragment instanceof BasePresentableFragment) {
                    ((BasePresentableFragment) fragment).mIsMuted = true;
                }
            }
            // Each turn drops the top position from mFragmentsStack and pops one back-stack entry,
            // counting mFragmentsCounter down to 0; a fully opened search page gets one extra
            // immediate pop first. Example: with 3 pages, three turns remove positions 3, 2 and 1
            // and leave the counter at 0.
            while (mFragmentsCounter > 0) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment != null && currentFragment instanceof SearchFragment
                        && ((SearchFragment) currentFragment).isFullyOpened()) {
                    fragmentManager.popBackStackImmediate();
                }
                mFragmentsStack.removeFragmentFromStack(mFragmentsCounter);
                // The pop is skipped when no fragment is found at that position or the manager's
                // back stack is empty. A throwing pop is printed and the loop goes on.
                if (currentFragment != null && fragmentManager.getBackStackEntryCount() > 0) {
                    try {
                        fragmentManager.popBackStackImmediate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                mFragmentsCounter--;
            }
        }

        // Whether or not the stack was cleared, the splash is hidden, the container is shown and a
        // new main page is pushed on top.
        hideSplash();
        ViewUtils.setViewVisible(findViewById(R.id.fragment_container), true, View.GONE);

        AnswersUtils.logFabricEvent("show main page");
        showFragment(null, MainPageFragment.create(), true);
    }

    @Override
    public final void onMainPageLoaded() {
        super.onMainPageLoaded();
        // Runs only when the main page is on top, via isNeedShowNowEnableDownload, and the
        // activity is active.
        if (isNeedShowNowEnableDownload() && isActive()) {
            NowEnableDownloadFragment nowEnableDownloadFragment = new NowEnableDownloadFragment();
            DialogManagerImpl dialogManager = DialogManagerImpl.getInstance();
            boolean show = false;
            // Диалог показывается, только если сейчас не открыт другой
            if (dialogManager.mDialogFragment == null && dialogManager.mSupportDialogFragment == null) {
                // The dialog manager's slots are filled directly, with the support slot holding
                // this dialog, so the manager records it as the open dialog.
                dialogManager.mDialogFragment = null;
                dialogManager.mSupportDialogFragment = nowEnableDownloadFragment;
                dialogManager.mSupportDialogFragment.show(getSupportFragmentManager(), nowEnableDownloadFragment.mTag);
                show = true;
            }
            // The preference is cleared and an open event tracked only when the dialog was
            // actually shown.
            if (show) {
                PreferencesManager.getInst().put("pref_need_to_show_download_enable", false);
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int version, VersionInfo info) {
                        GrootHelper.trackGroot(new GrootTrackData(GrootBlockType.PRECACHE_MESSAGE_OPEN, version, info.subsite_id));
                    }
                });
            }
        }
    }

    @Override
    public final void showCategoryPage(final int categoryId) {
        // Under the changed-category-layout A/B test, the category opens as a catalog info page
        // built from its id. Otherwise the category page opens with subcategory -1 and no
        // ordering.
        if (AbTestsManager.getInstance().isChangeCategoryLayout()) {
            final CatalogInfo catalogInfo = ContentUtils.createCatalogForCategory(categoryId);
            showCatalogInfoPage(catalogInfo, null, true);
        } else {
            showCategoryPage(categoryId, -1, null);
        }
    }

    @Override
    public final void showCategoryPage(final int categoryId, final int subCategoryId, final int[] orderedSubCategoryIds) {
        showFragment(null, CategoryPageFragment.create(categoryId, subCategoryId, orderedSubCategoryIds), true);
    }

    @Override
    public final void showFaqAnswerFragment(final String title, final String faqItemText, final View transitionView) {
        if (transitionView != null) {
            // Naming the source view lets showFragment, on Android M and later, animate it as a
            // shared element into the answer page; the name includes the title.
            ViewCompat.setTransitionName(transitionView, "SHARED_ELEMENT_NAME" + title);
        }
        showFragment(transitionView, FaqAnswerFragment.create(title, faqItemText), true);
    }

    @Override
    public final void showFilmSerialPage(final IContent content, final GrootContentContext grootContentContext, final View transitionView, Bundle additionOptions) {
        // The page opens only if the restriction dialog helper reports a true result for the
        // content's restriction and genres; a false result shows nothing.
        DialogUtils.showAccessRestrictedDialogIfNeeded(this, content.getRestrict(), result -> {
            if (result) {
                showFragment(transitionView, MaterialFilmSerialFragment.createFragment(content, grootContentContext, additionOptions), true);
            }
        }, content.getGenres());
    }
    @Override
    public final void showSeeAlso(final CardlistContent[] movies, final String title, final View transitionView) {
        if (transitionView != null) {
            ViewCompat.setTransitionName(transitionView, "SHARED_ELEMENT_NAME" + title);
        }
        // A null or empty list shows nothing, although the transition name has already been set on
        // the source view.
        if (!ArrayUtils.isEmpty(movies)) {
            showFragment(transitionView, SeeAlsoFragment.createFragment(movies, title),true);
        }
    }

    @Override
    public final void showCollection(final CollectionInfo collectionInfo) {
        // Builds a tracking context from a Content holding only the collection id and kind 4, with
        // -1 and null for the other fields. It then opens the collection with block position -1
        // and no source view.
        final Content content = new Content();
        content.id = collectionInfo.id;
        content.kind = 4;
        final GrootContentContext grootContentContext
            = new GrootContentContext(content, -1, -1, -1, null, -1);
        showCollection(collectionInfo, -1, grootContentContext, null);
    }

    @Override
    public final void showCollection(final CollectionInfo collection, final int blockPosition,
                                     final GrootContentContext grootContentContext, final View transitionView) {

        // A purchasable collection opens as a bundle page only in variant 1 of the ab_bundle test.
        // Every other case, including a null collection, opens the regular collection page.
        if (AbTestsManager.getInstance().isAbTestContains("ab_bundle", "1") && collection != null && collection.purchasable) {
            showFragment(transitionView, BundleFragment.createFragment(collection, blockPosition, grootContentContext), true);
        } else {
            showFragment(transitionView, CollectionFragment.createFragment(collection, blockPosition, grootContentContext), true);
        }
    }

    @Override
    public final void showBundlesPage(final GrootContentContext grootContentContext) {
        showFragment(null, BundlesFragment.createFragment(grootContentContext), true);
    }

    @Override
    public final void showTextFragment(final String title, final String text, final View transitionView) {
        showFragment(transitionView, TextFragment.createFragment(title, text), true);
    }

    @Override
    public final void showAboutFragment() {
        showFragment(null, AboutFragment.createFragment(), true);
    }

    @Override
    public final void showOfflineCatalogFragment(boolean applyLeftDrawerMode) {
        showFragment(null, OfflineCatalogFragment.createFragment(applyLeftDrawerMode), true);
    }

    @Override
    public final void showOfflineNoConnectionFragment(String screenTitle, boolean supportOfflineMode) {
        showFragment(null, OfflineNoConnectionFragment.createFragment(screenTitle, supportOfflineMode), true);
    }

    @Override
    public final void showStatementFragment() {
        showFragment(null, StatementFragment.create(), true);
    }

    @Override
    public final void handlePromoClick(final Promo promo, final GrootContentContext grootContentContext,
                                       final String blockId) {
        super.handlePromoClick(promo, grootContentContext, blockId);
        PromoHelper.handlePromoClick(this, promo, grootContentContext, blockId);
    }

    @Override
    public final void showCatalogPage(CatalogType catalogType, int categoryId) {
        showFragment(null, CatalogWithPromoPageFragment.create(catalogType, categoryId), true);
    }

    @Override
    public final void showPersonPage(final Person actor) {
        showPersonFragment(actor, null);
    }

    @Override
    public final void showCollectionPage(final int collectionId) {
        // Differs from showBundlePage only in purchasable, which decides the bundle branch in
        // showCollection.
        CollectionInfo collectionInfo = new CollectionInfo();
        collectionInfo.id = collectionId;
        collectionInfo.purchasable = false;
        showCollection(collectionInfo);
    }

    @Override
    public final void showBundlePage(final int bundleId) {
        CollectionInfo collectionInfo = new CollectionInfo();
        collectionInfo.id = bundleId;
        collectionInfo.purchasable = true;
        showCollection(collectionInfo);
    }

    @Override
    public final void showLoginPage(Constants.EnterPage.ReturnToFragment returnToFragment) {
        showFragment(null, EnterPageFragment.createFragment(returnToFragment), true);
    }

    @Override
    public final void showLoginCodeConfirmationPage() {
        showFragment(null, LoginCodeConfirmationFragment.createFragment(), true);
    }

    @Override
    public final void showSearchPage() {
        showFragment(null, SearchFragment.createFragment(), true);
    }

    @Override
    public final void showNotificationsPage() {
        showFragment(null, NotificationsFragment.createFragment(), true);
    }

    @Override
    public final void showOfflineSeriesCatalogPage(ArrayList<OfflineFile> files) {
        showFragment(null, OfflineSeriesCatalogFragment.createFragment(files), true);
    }

    @Override
    public final void showPageOfType(int pageType, Bundle params) {
        // Page types 1 to 5 open, in order: a film card from serialized content, login returning
        // to the previous page, the problem report page, the offline catalog in left drawer mode,
        // and a page chosen by a serialized action. Any other value does nothing.
        switch (pageType) {
            case 1:
                try {
                    // If the class name is missing or cannot be loaded, Content is used.
                    // Class.forName throws on null, so a missing key also falls back.
                    Class<?> contentClass;
                    try {
                        contentClass = Class.forName(params.getString("key_content_class"));
                    } catch (Exception e) {
                        contentClass = Content.class;
                    }
                    // Deserializing and opening share one try, so a bad payload is logged instead
                    // of thrown. params are passed on as the page's extra options.
                    IContent info = (IContent) Serializer.read(params.getByteArray("key_content_info"), contentClass);
                    showFilmSerialPage(info, null, null, params);
                } catch (Exception exception) {
                    L.e(exception);
                }
                break;
            case 2:
                showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
                break;
            case 3:
                showReportAProblemPage();
                break;
            case 4:
                showOfflineCatalogFragment(true);
                break;
            case 5:
                try {
                    // The page opens only when both the action name and its serialized params
                    // parse to non-null values, with notifications recorded as the origin.
                    String strActionId = params.getString("key_action");
                    Action action = Action.fromString(strActionId);
                    ActionParams notifyActionParams = Serializer.read(params.getByteArray("action_params"), ActionParams.class);
                    if (action != null && notifyActionParams != null) {
                        openPageByAction(action, notifyActionParams, GrootConstants.From.NOTIFICATIONS);
                    }
                } catch (Exception e) {
                    L.e(e);
                }
                break;
        }
    }

    @Override
    public final void showCatalogInfoPage(final CatalogInfo catalogInfo) {
        showCatalogInfoPage(catalogInfo, null, true);
    }

    @Override
    public final void showCatalogInfoPage(final CatalogInfo catalogInfo, final GrootContentContext grootContentContext,
                                          final boolean applyLeftDrawerMode) {
        showFragment(null, CatalogInfoPageFragment.create(catalogInfo, grootContentContext, applyLeftDrawerMode), true);
        // Opening the downloads catalog also tracks a filter_download event once version info is
        // ready.
        if (catalogInfo.catalogType == CatalogType.DOWNLOADS) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int version, VersionInfo info) {
                    final GrootTrackData gtd = new GrootTrackData("filter_download", version, info.subsite_id);
                    GrootHelper.trackGroot(gtd);
                }
            });
        }
    }

    @Override
    public final void showReportAProblemPage() {
        showFragment(null, SendReportFragment.create(), true);
    }

    @Override
    public final void showDownloadsSettings() {
        showFragment(null, DownloadsSettingsFragment.create(), true);
    }

    @Override
    public final void showFaqPage() {
        showFragment(null, FaqFragment.create(), true);
    }

    @Override
    public final void showRateDialog() {
        // A new rate dialog is shown on every call, tagged with its class name; showPlayerFragment
        // dismisses it.
        RateDialog fragment = new RateDialog();
        fragment.show(getSupportFragmentManager(), RateDialog.class.getName());
    }

    @Override
    public void showMyIvi(View view) {
        showFragment(view, MyIviFragment.create(), true);
    }

    @Override
    public void showProfile(View view) {
        showFragment(view, ProfileFragment.create(), true);
    }

    @Override
    public void showMyCards(View view) {
        showFragment(view, MyCardsFragment.create(), true);
    }

    @Override
    public void showManagingSubscription(View view) {
        showFragment(view, ManagingSubscriptionFragment.create(), true);
    }

    @Override
    public final void showHelpFragment() {
        showFragment(null, HelpFragment.create(), true);
    }

    @Override
    public final void showSettingsFragment() {
        showFragment(null, SettingsFragment.createFragment(), true);
    }

    @Override
    public final void showNotificationsControlFragment() {
        showFragment(null, NotificationsControlFragment.create(), true);
    }

    @Override
    public void showQueue(View view) {
        // The base class runs first, then the list page is pushed with the tapped view as
        // transition source.
        super.showQueue(view);
        showFragment(view, QueueFragment.createFragment(), true);
    }

    @Override
    public void showPurchases(View view) {
        super.showPurchases(view);
        showFragment(view, PurchasesFragment.createFragment(), true);
    }

    @Override
    public void showHistory(View view) {
        super.showHistory(view);
        showFragment(view, HistoryFragment.createFragment(), true);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the depth is saved. After recreation, getFragment can still reach pages through
        // their position tags when mFragmentsStack has no entry.
        outState.putInt("bundle_key_fragments_counter", mFragmentsCounter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields 0, an empty stack.
        mFragmentsCounter = savedInstanceState.getInt("bundle_key_fragments_counter");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Скрываем все фрагменты под верхним, чтобы они не отображались поверх текущего.
        FragmentManager fragmentManager = getFragmentManager();
        // Positions 1 to counter-1 are visited, so the top page is never hidden by this loop.
        // Example: with counter 3, position 1 is checked against the fragment at 2, taken from
        // mFragmentsStack only, and position 2 against the fragment at 3, looked up by tag first.
        for (int i = 1; i < mFragmentsCounter; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (fragment == null) { // Возможно, фрагмент был создан, но еще не добавлен. Можно достать его, чтобы не создавать еще один.
                fragment = mFragmentsStack.getFragmentAtPosition(i);
            }
            if (fragment != null) {
                Fragment fragmentAbove = null;
                if (i + 1 == mFragmentsCounter) { // По тегу ищем только верхний фрагмент.
                    fragmentAbove = fragmentManager.findFragmentByTag(String.valueOf(i + 1));
                }
                if (fragmentAbove == null) { // Возможно, фрагмент был создан, но еще не добавлен. Можно достать его, чтобы не создавать еще один.
                    fragmentAbove = mFragmentsStack.getFragmentAtPosition(i + 1);
                }
                // A page stays visible under a search page that is not fully opened. In every
                // other case, including when no fragment is found above, it is hidden with a
                // state-loss-tolerant commit.
                if (!(fragmentAbove instanceof SearchFragment) || ((SearchFragment) fragmentAbove).isFullyOpened()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction().hide(fragment);
                    safeCommitTransaction(transaction);
                }
            }
        }

        // В плеере скрываем и текущий фрагмент.
        if (isInPlayer()) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction().hide(currentFragment);
                safeCommitTransaction(transaction);
            }
        }
    }

    @Override
    public final boolean needToProcessBackPressed() {
        // Returns true when the caller should run its default back handling and false when the
        // press was consumed here. The top page's own handler goes first, then a page is popped
        // when more than one exists; an offline no-connection page in offline mode passes the
        // press through instead.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).handleBackPressed()) {
            return false;
        } else if (mFragmentsCounter > 1) {
            if (mIsOfflineMode && fragment instanceof OfflineNoConnectionFragment) {
                return true;
            }
            // A fully opened search page gets an extra immediate pop before the normal pop.
            if (fragment instanceof SearchFragment && ((SearchFragment) fragment).isFullyOpened()) {
                getFragmentManager().popBackStackImmediate();
            }

            popBackStack();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean handleBackPressed() {
        // Unlike needToProcessBackPressed, a page implementing BackPressHandler is neither asked
        // nor popped here. A true result means a page was popped.
        Fragment fragment = getCurrentFragment();
        if (!(fragment instanceof BackPressHandler) && mFragmentsCounter > 1) {
            popBackStack();
            return true;
        }
        return false;
    }

    private Fragment getCurrentFragment() {
        // The top page is the fragment at position mFragmentsCounter. It is null when the counter
        // is 0 or nothing is found there.
        return getFragment(mFragmentsCounter);
    }

    private Fragment getFragment(int position) {
        // mFragmentsStack is checked first because it also holds fragments whose add transaction
        // has not executed yet.
        Fragment fragment = mFragmentsStack.getFragmentAtPosition(position);

        // Если фрагмента нет в стеке, ищем его по тегу.
        if (fragment == null) {
            FragmentManager fragmentManager = getFragmentManager();
            fragment = fragmentManager.findFragmentByTag(String.valueOf(position));
        }

        return fragment;
    }

    @Override
    public final void popBackStack() {
        // A missing preference reads as 0, so the first exit from a film card starts the product
        // check. This method only reads the stored time.
        if (getCurrentFragment() instanceof MaterialFilmSerialFragment) {
            long showedTime = PreferencesManager.getInst().get("pref_showed_time", (long) 0);
            if ((System.currentTimeMillis() - showedTime) >= 2592000000L) { // раз в месяц
                new VerifyProductTask(MaterialMainActivity.this).execute();
            }
        }
        // The top position is removed from mFragmentsStack before the manager pops, so lookups at
        // that position fall back to tags. A throwing pop is logged and the base popBackStack
        // still runs.
        mFragmentsStack.removeFragmentFromStack(mFragmentsCounter);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            try {
                fragmentManager.popBackStackImmediate();
            } catch (Throwable e) {
                L.e(e);
            }
        }
        super.popBackStack();
    }

    @Override
    public final void onPopBackStack() {
        super.onPopBackStack();
        // The counter drops here rather than in popBackStack. The drawer and downloads bar are
        // then set for the player fragment when one exists, otherwise for the page now on top.
        mFragmentsCounter--;

        Fragment fragment = getPlayerFragment();
        if (fragment == null) {
            fragment = getCurrentFragment();
        }

        showDrawerWithFragment(fragment);

        if (mDownloadsInfoController != null && fragment != null) {
            mDownloadsInfoController.showWithFragment(fragment.getClass());
        }
    }

    @SuppressWarnings("TypeMayBeWeakened")
    private void showFragment(final View source, final Fragment newFragment, final boolean isLoadImmediately) {
        // Every page opening goes through this runnable, posted with BaseUtils.runOnUiThread and
        // skipped once the activity is finishing.
        BaseUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // The current page is marked to animate back only if the source view has a
                    // non-empty transition name.
                    boolean isReturnWithAnimation = source != null && !TextUtils.isEmpty(source.getTransitionName());
                    FragmentManager fragmentManager = getFragmentManager();
                    boolean isBackWithAnimation = false;
                    Fragment lastFragment = getCurrentFragment();
                    Fragment fragment = getFragment(mFragmentsCounter - 1);
                    // A login page on top is replaced rather than stacked. When the page beneath
                    // it is presentable, that page is muted, the login entry is popped and the
                    // counter decremented. Example: main(1), card(2), login(3) becomes main(1),
                    // card(2), new(3).
                    if (lastFragment instanceof EnterPageFragment
                            && (fragment != null && fragment instanceof BasePresentableFragment)) {
                        isBackWithAnimation = true;
                        ((BasePresentableFragment) fragment).mIsMuted = true;
                        fragmentManager.popBackStackImmediate();
                        mFragmentsCounter--;
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    final Fragment currentFragment = getCurrentFragment();
                    // Не открываем новый фрагмент, пока текущий не разрешил переход.
                    if (currentFragment != null && !(newFragment instanceof OfflineNoConnectionFragment)
                            && !checkCanFragmentTransactAndSetProgress() && !isBackWithAnimation) {
                        return;
                    }
                    // A search page that is not fully opened is popped before the new page is
                    // added.
                    if (currentFragment instanceof SearchFragment && !((SearchFragment) currentFragment).isFullyOpened()) {
                        popBackStack();
                    }
                    // The shared-element transition is set up only from Android M on, with a
                    // source view, a current page and a non-empty source name. The name is also
                    // written into the new fragment's arguments, which therefore must be non-null.
                    if (source != null && currentFragment != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            final String nameSource = source.getTransitionName();
                            if (!TextUtils.isEmpty(nameSource)) {
                                Transition transition = TransitionInflater
                                        .from(MaterialMainActivity.this).inflateTransition(R.transition.expand_side_enter);
                                // The enter transition is shortened to 110 ms.
                                transition.setDuration(110L);
                                newFragment.setSharedElementEnterTransition(transition);
                                newFragment.getArguments().putString("key_shared_element_name", nameSource);
                                transaction.addSharedElement(source, nameSource);
                            }
                        }
                    }
                    if (currentFragment != null) {
                        // A new search page overlays the current page, which stays visible. Any
                        // other new page hides it and, from Lollipop on, tells a presentable page
                        // whether to animate on return.
                        if (!(newFragment instanceof SearchFragment)) {
                            transaction.hide(currentFragment);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (currentFragment instanceof BasePresentableFragment) {
                                    ((BasePresentableFragment) currentFragment).mReturnWithAnimation = isReturnWithAnimation;
                                }
                            }
                        }
                    }

                    // The new page takes position counter+1, and its tag and back-stack name are
                    // that number as a string, which getFragment and onResume rely on. Example:
                    // with 2 pages it becomes position 3 with tag "3".
                    mFragmentsCounter++;
                    String tag = String.valueOf(mFragmentsCounter);
                    mFragmentsStack.mFragmentsStack.put(mFragmentsCounter, newFragment);
                    transaction.add(R.id.fragment_container, newFragment, tag).addToBackStack(tag);
                    safeCommitTransaction(transaction);
                    // With isLoadImmediately the transaction executes now rather than later;
                    // showOnBoarding passes false.
                    if (isLoadImmediately) {
                        fragmentManager.executePendingTransactions();
                    }
                    // The page that was under the replaced login is unmuted once the new page is
                    // committed.
                    if (isBackWithAnimation) {
                        ((BasePresentableFragment) fragment).mIsMuted = false;
                    }
                }
            }
        });

        // These calls sit outside the posted runnable, so they get the new page even when the
        // runnable returns early.
        mDownloadsInfoController.showWithFragment(newFragment.getClass());
        showDrawerWithFragment(newFragment);
    }

    //Этот метод возвращает RecycledViewPool для переданного типа адаптера,
    // используется для того, чтобы переиспользовать вьюхи между экземплярами адаптера одного типа
    public final <T extends RecyclerView.Adapter> RecyclerView.RecycledViewPool getSharedRecycledViewPool(Class<T> adapterClass) {
        // Pools are created lazily and shared by every adapter of the class. View type 0 may hold
        // up to 200 views, and other types keep RecyclerView's default limit.
        RecyclerView.RecycledViewPool recycledViewPool = mSharedRecycledViewPools.get(adapterClass);
        if (recycledViewPool == null) {
            recycledViewPool = new RecyclerView.RecycledViewPool();
            recycledViewPool.setMaxRecycledViews(0, 200);
            mSharedRecycledViewPools.put(adapterClass, recycledViewPool);
        }
        return recycledViewPool;
    }

    @Override
    public final void showPersonFragment(final Person actor, final View source) {
        showFragment(source, PersonPageFragment.createFragment(actor), true);
    }

    public final void clearRecyclerViewsPool() {
        // Each pool is emptied before the map is cleared, so pools still attached to RecyclerViews
        // drop their cached views too.
        if (!mSharedRecycledViewPools.isEmpty()) {
            Collection<RecyclerView.RecycledViewPool> pools = mSharedRecycledViewPools.values();
            for (RecyclerView.RecycledViewPool pool : pools) {
                pool.clear();
            }
            mSharedRecycledViewPools.clear();
        }
    }

    @Override
    public final void restoreAfterPlayer() {
        super.restoreAfterPlayer();
        // Leaving the player drops the keep-screen-on flag set by hideMainFragment and shows the
        // top page again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        restoreMainFragment();
    }

    private void restoreMainFragment() {
        Fragment fragment = getCurrentFragment();
        // Only presentable pages are shown again, and the downloads bar and drawer are set back to
        // that page.
        if (fragment instanceof BasePresentableFragment) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction().show(fragment);
            safeCommitTransaction(transaction);
            mDownloadsInfoController.showWithFragment(fragment.getClass());
            showDrawerWithFragment(fragment);
        }
    }

    @Override
    public final void applyPlayerMiniMode() {
        super.applyPlayerMiniMode();
        // In mini player mode the top page is shown again next to the player.
        restoreMainFragment();
    }

    @Override
    public final void cancelPlayerMiniMode() {
        super.cancelPlayerMiniMode();
        // Leaving mini mode resets the player container and hides the top page again.
        restorePlayerLayout();
        hideMainFragment();
    }

    @Override
    public final void showPlayerFragment(final Bundle initData) {
        super.showPlayerFragment(initData);

        // The container is reset and the page hidden first. One transaction then removes any old
        // player fragment and adds the new one together.
        restorePlayerLayout();
        hideMainFragment();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment oldPlayerFragment = getPlayerFragment();
        Fragment playerFragment = PlayerFragment.create(initData);
        if (oldPlayerFragment != null) {
            fragmentTransaction.remove(oldPlayerFragment).add(R.id.player_fragment_container, playerFragment);
        } else {
            fragmentTransaction.add(R.id.player_fragment_container, playerFragment);
        }
        safeCommitTransaction(fragmentTransaction);

        // Any open rate dialog is dismissed when the player starts.
        RateDialog.dismiss(getSupportFragmentManager());
    }

    private void hideMainFragment() {
        // The screen is kept on while the player is shown, and restoreAfterPlayer clears the flag.
        // The downloads bar is set to the player's class and drawer swiping is turned off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BasePresentableFragment) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction().hide(fragment);
            safeCommitTransaction(transaction);
        }
        mDownloadsInfoController.showWithFragment(PlayerFragment.class);
        setEnableDrawerSwiping(false);
    }

    private void restorePlayerLayout() {
        View playerFragmentContainer = findViewById(R.id.player_fragment_container);
        ViewUtils.applyViewSizes(playerFragmentContainer, -1, -1);
        // Translation and rotation are reset to 0.
        playerFragmentContainer.setTranslationX(0);
        playerFragmentContainer.setTranslationY(0);
        playerFragmentContainer.setRotation(0);
    }

    @Override
    public final Fragment getPlayerFragment() {
        // The fragment in the player container counts only if it is a
        // BasePlayerPresentableFragment. Otherwise, including when the container is empty, the
        // base class decides.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.player_fragment_container);
        if (!(fragment instanceof BasePlayerPresentableFragment)) {
            fragment = super.getPlayerFragment();
        }
        return fragment;
    }

    @Override
    public final void closeMainFragment() {
        super.closeMainFragment();

        // In the player, back goes straight to the base activity's handler, bypassing this class's
        // onBackPressed.
        if (isInPlayer()) {
            super.onBackPressed();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The player fragment gets the first chance at the press. If it is not a handler or
        // declines, an offline series catalog on top is popped directly and every other case goes
        // to the base activity.
        Fragment fragment = getPlayerFragment();
        if (!(fragment instanceof BackPressHandler) || !((BackPressHandler) fragment).handleBackPressed()) {
            Fragment current = getCurrentFragment();
            if (current instanceof OfflineSeriesCatalogFragment) {
                popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onMergeError(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
        // Only errors carrying a user message produce a dialog. Its action listener opens the main
        // control's action with the profile screen as origin.
        if (mapiErrorContainer != null && mapiErrorContainer.hasUserMessage()) {

            final Controls captureControls = mapiErrorContainer.getControls();
            final DialogInterface.OnClickListener clickActions = (dialog, which) -> {
                Assert.assertNotNull(captureControls);
                Control control = (captureControls == null) ? null : captureControls.main;
                openPageByAction(control.action, control.action_params, GrootConstants.From.PROFILE);
            };
            DialogUtils.showDialogWithActions(null, mapiErrorContainer.getUserMessage(),
                mapiErrorContainer.getControls(), clickActions, null, this);
        }
    }

    // Commits with state loss allowed, so a transaction issued after state saving does not throw
    // there. An IllegalStateException from the commit is discarded and the transaction is not
    // retried.
    public static void safeCommitTransaction(FragmentTransaction transaction) {
        try {
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public final boolean isNeedShowNowEnableDownload() {
        // True only when the main page is on top and the base conditions also hold; the page check
        // runs first.
        return getCurrentFragment() instanceof MainPageFragment && super.isNeedShowNowEnableDownload();
    }

    @Override
    public final boolean isCurrentPageMain() {
        return getCurrentFragment() instanceof MainPageFragment;
    }
}
