/*
 * Hosts the TV main screen as a stack of fragments in one container. MainFragment is added first
 * with no back stack entry. Every later screen (details, search, guided login and purchase steps)
 * is pushed by showFragment, using its canonical class name as both tag and back stack name.
 * getCurrentFragment looks up the top entry's name as a tag, so back handling, the search
 * duplicate check and the resume fix-up all rely on that naming. With a shared element view,
 * showFragment adds explode/fade and an inflated shared-element transition, and records the
 * element's name in the TransitionHelper singleton.
 */
package ru.valvonex.client.tv.activity;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import androidx.core.view.ViewCompat;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.fragment.CustomSearchFragment;
import ru.valvonex.client.tv.fragment.MainFragment;
import ru.valvonex.client.tv.fragment.MovieDetailsFragment;
import ru.valvonex.client.tv.fragment.guide.BuyContentStepFragment;
import ru.valvonex.client.tv.fragment.guide.BuyIviPlusStepFragment;
import ru.valvonex.client.tv.fragment.guide.LoginStepFragment;
import ru.valvonex.client.tv.fragment.guide.ManageIviPlusStepFragment;
import ru.valvonex.client.tv.ui.BackPressHandler;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.view.BaseFragment;

/**
 * The transition calls below (Explode, Fade, fragment transitions, getTransitionName) need API 21.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MainActivity extends BaseMainActivity {

    /**
     * Milliseconds, used by both the explode enter transition and the fade return transition.
     */
    private static final int TRANSITION_DURATION = 150;

    public static final String TRANSITION_SHARED_ELEMENT_NAME = "SHARED_ELEMENT_NAME";

    /**
     * Set in initViews; the no-connection show and hide methods below dereference it, so they need
     * initViews to have run.
     */
    private View mProgressLoader;

    /**
     * Every instance of a class shares one tag, so findFragmentByTag cannot tell two of them
     * apart. For example, MainFragment gets "ru.valvonex.client.tv.fragment.MainFragment".
     * Anonymous and local classes have no canonical name, so they would get a null tag. A null
     * argument fails the assertion.
     */
    public static String getFragmentTag(Class<? extends Fragment> cls) {
        Assert.assertNotNull("cls == null : 4028818A531CAF6101531CAFC3E50001", cls);
        return cls.getCanonicalName();
    }

    /**
     * Uses the runtime class, so a subclass gets its own tag.
     */
    public static String getFragmentTag(Fragment fragment) {
        Assert.assertNotNull("fragment == null : 4028818A531CAF6101531CAF61FB0000", fragment);
        return getFragmentTag(fragment.getClass());
    }

    @NonNull
    private static Transition createEnterTransition() {
        final Transition transition = new Explode();
        transition.setDuration(TRANSITION_DURATION);
        transition.setInterpolator(new AccelerateInterpolator());
        return transition;
    }

    @NonNull
    private static Transition createReturnTransition() {
        final Transition transition = new Fade();
        transition.setDuration(TRANSITION_DURATION);
        transition.setInterpolator(new AccelerateInterpolator());
        return transition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tv_main_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Лучше всего это позвать как можно раньше
        BaseConstants.sIsAndroidTvUi = true;

        super.onCreate(savedInstanceState);

        // Locks the activity to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mProgressLoader = findViewById(R.id.loader_video);
    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void initViewsInner() {
        // The root screen has no back stack entry, so while it is on top the back stack count is 0
        // and getCurrentFragment returns null.
        getFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, new MainFragment(), getFragmentTag(MainFragment.class))
                .disallowAddToBackStack()
                .commit();
    }

    @Override
    protected void showMegafonDialog() {
    }

    @Override
    protected void showTutorialDialog() {
    }

    @Override
    protected boolean hasPages() {
        return false;
    }

    @Override
    protected void reloadCurrentPage() {
    }

    @Override
    protected void showMainPage(final boolean forced, final boolean removeSubPages) {
    }

    @Override
    public void showFilmSerialPage(final ShortContentInfo shortContentInfo, final View view) {
        // The tapped view becomes the shared element, so the details screen opens with the
        // transition setup in showFragment.
        showFragment(MovieDetailsFragment.newInstance(shortContentInfo), view);
    }

    /**
     * No shared element, so no transitions are set.
     */
    private void showFragment(final Fragment fragment) {
        showFragment(fragment, null);
    }

    /**
     * Needs a fragment already in the container; this is asserted. Each call adds one back stack
     * entry named by the new fragment's tag, which getCurrentFragment relies on.
     */
    private void showFragment(final Fragment fragment, final View sharedElementView) {
        final FragmentManager fragmentManager = getFragmentManager();
        final Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        Assert.assertNotNull(currentFragment);

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElementView != null) {
            // The same inflated transition object serves as both the outgoing fragment's
            // shared-element return transition and the incoming fragment's shared-element enter
            // transition.
            final Transition sharedElemTransition = createSharedElemTransition();

            currentFragment.setReturnTransition(createReturnTransition());
            currentFragment.setSharedElementReturnTransition(sharedElemTransition);

            fragment.setEnterTransition(createEnterTransition());
            fragment.setSharedElementEnterTransition(sharedElemTransition);

            // The view's own transition name is used as both the source and the target name in
            // addSharedElement. It is also stored in TransitionHelper, where getSharedElementName
            // exposes it.
            final String transitionName = sharedElementView.getTransitionName();
            TransitionHelper.getInstance().setSharedElementName(transitionName);
            ViewCompat.setTransitionName(sharedElementView, transitionName);
            transaction.addSharedElement(sharedElementView, transitionName);
        }

        final String tag = getFragmentTag(fragment.getClass());
        // MainFragment is only hidden, so it stays attached under the new screen. Any other screen
        // is removed and comes back when its entry is popped. For example, main, then details,
        // then search: details is removed, and Back re-adds it.
        if (currentFragment instanceof MainFragment) {
            transaction.hide(currentFragment);
            transaction.add(R.id.fragment_container, fragment, tag);
        } else {
            transaction.remove(currentFragment);
            transaction.add(R.id.fragment_container, fragment, tag);
        }
        transaction
                .addToBackStack(tag)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity resumes.
        fixFragmentsHiddenState();
    }

    /**
     * Acts only when a non-main screen is on top. It gives that screen's view focus and hides
     * MainFragment again in a separate committed transaction.
     */
    private void fixFragmentsHiddenState() {
        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && !(currentFragment instanceof MainFragment)) {
            final View view = currentFragment.getView();
            if (view != null) {
                view.requestFocus();
            }
            // Found by its class-name tag, since MainFragment never has a back stack entry.
            final Fragment mainFragment = getFragmentManager().findFragmentByTag(getFragmentTag(MainFragment.class));
            if (mainFragment != null) {
                getFragmentManager().beginTransaction().hide(mainFragment).commit();
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Inflated fresh on each call, so every push gets its own instance.
     */
    public Transition createSharedElemTransition() {
        return TransitionInflater.from(this).inflateTransition(R.transition.tv_transition);
    }

    @Override
    protected void showGenrePage(int type) {
    }

    @Override
    protected void showIviPlusPage(boolean type) {
    }

    @Override
    protected void showCollectionPage(int obj) {
    }

    @Override
    public void showLoginPage() {
        // Login goes through the guided-step path, so it gets the entrance style and no shared
        // element.
        showGuidedStepFragment(new LoginStepFragment());
    }

    @Override
    public void showSearchPage() {
        // Pushes only when search is not already on top, so repeated requests do not stack copies.
        // A search screen lower in the stack does not prevent a new one.
        final Fragment currentFragment = getCurrentFragment();
        if (!(currentFragment instanceof CustomSearchFragment)) {
            showFragment(new CustomSearchFragment());
        }
    }

    @Override
    protected void showPageOfType(int mPageType, Bundle bundle, boolean b) {
    }

    @Override
    public void showReportAProblemPage(String contentUrl) {
    }

    @Override
    protected void showRateDialog() {
    }

    @Override
    protected int getFragmentContainerId() {
        return 0;
    }

    @Override
    protected void setMenuSelection(Bundle bundle, int mPageType) {
    }

    @Override
    public BaseFragment createFragment(int type) {
        return null;
    }

    @Override
    public void openMainPage() {
    }

    @Override
    public void openPageFromUrlScheme(Bundle getExtras) {
    }

    /**
     * Returns false only at the root, which leaves the press to the base class. Otherwise the
     * press is always consumed. If the top fragment is a BackPressHandler and returns true,
     * nothing pops; in every other case one entry pops.
     */
    @Override
    protected boolean handleBackPressed() {
        if (getBackStackSize() > 0) {
            final Fragment fragment = getCurrentFragment();
            boolean isProcessed = false;
            if (fragment instanceof BackPressHandler) {
                final BackPressHandler backPressHandler = (BackPressHandler) fragment;
                isProcessed = backPressHandler.handleBackPressed();
            }
            if (!isProcessed) {
                getFragmentManager().popBackStack();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the name of the newest back stack entry and finds the fragment with that tag. Returns
     * null when the stack is empty, which is while MainFragment is on top.
     */
    public Fragment getCurrentFragment() {
        final FragmentManager fragmentManager = getFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        Fragment result = null;
        if (count > 0) {
            final FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(count - 1);
            result = fragmentManager.findFragmentByTag(entry.getName());
        }
        return result;
    }

    @Override
    public int getBackStackSize() {
        return getFragmentManager().getBackStackEntryCount();
    }

    /**
     * True only at the root screen, the same case in which handleBackPressed returns false.
     */
    @Override
    protected boolean needToProcessBackPressed() {
        return getBackStackSize() == 0;
    }

    @Override
    protected void onNoConnectionButtonClick() {
        // Opens the system Wi-Fi settings screen.
        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Lazy holder singleton: INSTANCE is created once, when getInstance first loads
     * InstanceHolder. mSharedElementName holds the last shared-element name set by showFragment
     * and stays null until the first shared-element push.
     */
    public static class TransitionHelper {
        private String mSharedElementName;

        private static class InstanceHolder {
            public static final TransitionHelper INSTANCE = new TransitionHelper();
        }

        private TransitionHelper() {
        }

        public static TransitionHelper getInstance() {
            return InstanceHolder.INSTANCE;
        }

        public String getSharedElementName() {
            return mSharedElementName;
        }

        public void setSharedElementName(String sharedElementName) {
            this.mSharedElementName = sharedElementName;
        }
    }

    public void showBuyIviPlusFragment(final ProductOptions productOptions,
                                       final String backgoundUrl,
                                       final String title,
                                       final String description) {
        // The arguments are forwarded unchanged to BuyIviPlusStepFragment.create.
        showGuidedStepFragment(BuyIviPlusStepFragment.create(productOptions,
                backgoundUrl,
                title,
                description));
    }

    /**
     * Every guided step goes through here. It sets the entrance style before the push, and the
     * push carries no shared element.
     */
    public void showGuidedStepFragment(final GuidedStepFragment fragment) {
        fragment.setUiStyle(GuidedStepFragment.UI_STYLE_ENTRANCE);
        showFragment(fragment);
    }

    public void showBuyContentFragment(final ShortContentInfo contentInfo) {
        showGuidedStepFragment(BuyContentStepFragment.create(contentInfo));
    }

    public void showManageIviPlusFragment() {
        showGuidedStepFragment(new ManageIviPlusStepFragment());
    }

    @Override
    protected void hideNoConnectionScreen() {
        // The loader is made visible before the base class hides the no-connection screen.
        mProgressLoader.setVisibility(View.VISIBLE);
        super.hideNoConnectionScreen();
    }

    @Override
    protected void showNoConnectionScreen() {
        // The loader is hidden first. The no_connection view is given focus after the base call,
        // so key navigation starts on it.
        mProgressLoader.setVisibility(View.GONE);

        super.showNoConnectionScreen();
        findViewById(R.id.no_connection).requestFocus();
    }
}
