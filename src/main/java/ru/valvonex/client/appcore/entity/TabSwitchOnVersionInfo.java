/*
 * Carries out a tab bar switch once version info is available; runWithVersion calls it on behalf
 * of showFragmentStack. onVersionInfo derives the VPN restriction, the screen data to use and the
 * infinity flag. It then builds a task that the alive runner runs as a kind 2
 * TransactionTaskRunner, so the task is recorded during a first pass and runs at once otherwise.
 * The task either rebuilds the tab from its base screen, resets the current tab to its root, or
 * shows another tab's top fragment, and then notifies listeners and AppStatesGraph.
 */
package ru.valvonex.client.appcore.entity;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent;
import ru.valvonex.appcore.events.fragments.FragmentsPopEvent;
import ru.valvonex.client.fragment.CommonFragmentContract;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.tools.FragmentStack;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FragmentsUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Switches to tab tabIndex once version info is known. screenInitData is the screen data used to
 * rebuild the tab.
 */
public final /* synthetic */ class TabSwitchOnVersionInfo
        implements FragmentsTransitionManager.OnVersionInfoRetrieved {
    public final /* synthetic */ FragmentsTransitionManager manager;
    /**
     * Ordinal of the target tab bar item, used as the FragmentStack stack index.
     */
    public final /* synthetic */ int tabIndex;
    public final /* synthetic */ ScreenInitData screenInitData;

    public /* synthetic */ TabSwitchOnVersionInfo(
            FragmentsTransitionManager manager, int tabIndex, ScreenInitData screenInitData) {
        this.manager = manager;
        this.tabIndex = tabIndex;
        this.screenInitData = screenInitData;
    }

    @Override
    public final void onVersionInfo(VersionInfo versionInfo) {
        FragmentsTransitionManager fragmentsTransitionManager = this.manager;
        // A null VersionInfo skips the VPN check entirely; otherwise flow counts as allowed when
        // flow_config is present.
        boolean flowForbiddenForVpn = versionInfo != null
                && fragmentsTransitionManager.checkFlowForbiddenForVpn(tabIndex, versionInfo.parameters.flow_config != null);
        ScreenInitData screenInitData = this.screenInitData;
        // When FLOW is blocked for VPN the screen data is dropped, so the task does not rebuild
        // FLOW with it.
        ScreenInitData screenData = flowForbiddenForVpn ? null : screenInitData;
        boolean infinityEnabled = versionInfo != null && versionInfo.parameters.infinity_enabled;
        Runnable
                lambda =
                () -> {
                    ThreadUtils.assertMainThread();
                    fragmentsTransitionManager.mIsFragmentsChangedInTransaction.set(true);
                    FragmentStack fragmentStack = fragmentsTransitionManager.mFragmentStack;
                    FragmentManager fragmentManager = fragmentsTransitionManager.mFragmentManager;
                    // A current phone PlayerFragment is removed from the FragmentManager before
                    // any switch; its stack entry is not popped here.
                    if (fragmentStack.getCurrent() instanceof PlayerFragment) {
                        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                        beginTransaction.remove(fragmentStack.getCurrent());
                        FragmentsUtils.safeCommitTransaction(beginTransaction);
                        FragmentsUtils.safeExecutePendingTransactions(fragmentManager);
                    }
                    NavigatorImpl navigatorImpl = fragmentsTransitionManager.mNavigator;
                    // With screen data, the tab is emptied and rebuilt from its base screen, and
                    // nothing further runs.
                    if (screenData != null) {
                        fragmentsTransitionManager.clearBackStack(tabIndex);
                        navigatorImpl.showBaseScreen(tabIndex, screenData, flowForbiddenForVpn, infinityEnabled);
                        return;
                    }
                    Fragment current = fragmentStack.getCurrent();
                    CommonFragmentContract commonFragmentContract =
                            current instanceof CommonFragmentContract
                                    ? (CommonFragmentContract) current
                                    : null;
                    boolean sameFragmentStack = fragmentStack.getCurrentStackIndex() == tabIndex;
                    boolean isPseudoBase = commonFragmentContract != null && commonFragmentContract.isPseudoBaseScreen();
                    Stack tabStack = (Stack) fragmentStack.mFragments.get(tabIndex);
                    boolean tabStackEmpty = tabStack.empty();
                    // Selecting the tab already shown, while its current fragment is a pseudo base
                    // screen, only scrolls that screen to the top.
                    if (sameFragmentStack && isPseudoBase) {
                        commonFragmentContract.scrollToTop();
                        return;
                    }
                    AtomicBoolean isInTransaction = fragmentsTransitionManager.mIsInTransaction;
                    AppStatesGraph appStatesGraph = fragmentsTransitionManager.mAppStatesGraph;
                    // Selecting the current tab again pops everything above its root. Example:
                    // with four fragments the loop runs three times and the root is shown. With
                    // one fragment nothing is popped, the root is shown again and scrolled to the
                    // top.
                    if (sameFragmentStack && commonFragmentContract != null) {
                        boolean isFirstTaskInTransaction = fragmentsTransitionManager.isFirstTaskInTransaction();
                        boolean isLastTaskInTransaction = fragmentsTransitionManager.isLastTaskInTransaction();
                        int stackSize = fragmentStack.getStackSize(tabIndex);
                        FragmentTransaction beginTransaction2 = fragmentManager.beginTransaction();
                        Fragment fragment = fragmentStack.getCurrent();
                        for (int popIndex = 0; popIndex < stackSize - 1; popIndex++) {
                            Fragment poppedFragment = fragmentStack.getCurrent();
                            // The first popped fragment is the one on screen and is muted only in
                            // a transaction task other than the first. The ones beneath it are
                            // muted before removal in every case.
                            if (popIndex != 0 || isInTransaction.get() && !isFirstTaskInTransaction) {
                                FragmentsTransitionManager.mute(poppedFragment);
                            }
                            beginTransaction2.remove(poppedFragment);
                            Assert.assertTrue(fragmentStack.canPopStack());
                            fragmentStack.popStack();
                        }
                        Fragment newFragment = fragmentStack.getCurrent();
                        boolean muteNew = false;
                        if (isInTransaction.get() && !isLastTaskInTransaction) {
                            muteNew = true;
                        }
                        if (muteNew) {
                            FragmentsTransitionManager.mute(newFragment);
                        }
                        beginTransaction2.show(newFragment);
                        fragmentsTransitionManager.fireBeforeCloseFragment(fragment, newFragment);
                        // The close transition depends on the fragment being left, as in
                        // removeCurrentAndShowBackgroundFragment.
                        if (FragmentsTransitionManager.isAnimationEnabled(fragment)
                                && NavigationHelper.notExcluded(
                                        fragment, NavigationHelper.EXCLUDED_TRANSITION_ANIMATION)
                                && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction
                                        .FRAGMENT_ANIMATION.isOn()) {
                            beginTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        }
                        FragmentsUtils.safeCommitTransaction(beginTransaction2);
                        FragmentsUtils.safeExecutePendingTransactions(fragmentManager);
                        if (muteNew) {
                            FragmentsTransitionManager.unmute(newFragment);
                        }
                        if (stackSize == 1) {
                            commonFragmentContract.scrollToTop();
                        }
                        fragmentsTransitionManager.fireFragmentChanged(newFragment);
                        appStatesGraph.notifyEvent(new FragmentsPopEvent(
                                new Pair(
                                        FragmentsTransitionManager.getFragmentClass(fragment),
                                        FragmentsTransitionManager.getFragmentClass(newFragment))));
                        return;
                    }
                    // An empty target tab is built from its base screen; screenData is null here,
                    // because non-null data returned earlier.
                    if (tabStackEmpty) {
                        navigatorImpl.showBaseScreen(tabIndex, screenData, flowForbiddenForVpn, infinityEnabled);
                        return;
                    }
                    // The remaining case replaces the current fragment with the target tab's top
                    // fragment. It also covers the current tab when its fragment is not a
                    // CommonFragmentContract.
                    Fragment topFragment = tabStack.empty() ? null : (Fragment) tabStack.peek();
                    boolean muteOld = false;
                    FragmentTransaction beginTransaction3 = fragmentManager.beginTransaction();
                    Fragment oldFragment = fragmentStack.getCurrent();
                    // Muting follows PushFragmentTask: the old fragment in each non-first task and
                    // the new one in each non-last task, both lifted after the transaction
                    // executes.
                    if (isInTransaction.get() && !fragmentsTransitionManager.isFirstTaskInTransaction()) {
                        muteOld = true;
                    }
                    if (muteOld) {
                        FragmentsTransitionManager.mute(oldFragment);
                    }
                    boolean muteNew = isInTransaction.get() && !fragmentsTransitionManager.isLastTaskInTransaction();
                    if (muteNew) {
                        FragmentsTransitionManager.mute(topFragment);
                    }
                    beginTransaction3.hide(oldFragment);
                    beginTransaction3.show(topFragment);
                    if (FragmentsTransitionManager.isAnimationEnabled(topFragment)
                            && NavigationHelper.notExcluded(
                                    topFragment, NavigationHelper.EXCLUDED_TRANSITION_ANIMATION)
                            && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction
                                    .FRAGMENT_ANIMATION.isOn()
                            && (topFragment instanceof CommonFragmentContract)) {
                        beginTransaction3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    }
                    FragmentsUtils.safeCommitTransaction(beginTransaction3);
                    FragmentsUtils.safeExecutePendingTransactions(fragmentManager);
                    if (muteOld) {
                        FragmentsTransitionManager.unmute(oldFragment);
                    }
                    if (muteNew) {
                        FragmentsTransitionManager.unmute(topFragment);
                    }
                    // The stack index changes only after the FragmentManager work, so getCurrent
                    // still returned the old fragment above.
                    fragmentStack.setCurrentStackIndex(tabIndex);
                    fragmentsTransitionManager.fireFragmentChanged(topFragment);
                    appStatesGraph.notifyEvent(new FragmentsChangeEvent(
                            new Pair(
                                    FragmentsTransitionManager.getFragmentClass(oldFragment),
                                    FragmentsTransitionManager.getFragmentClass(topFragment))));
                };
        // Handed to the alive runner instead of being run directly inside onVersionInfo.
        fragmentsTransitionManager.runOnUiWhileAlive(new TransactionTaskRunner(
                fragmentsTransitionManager, lambda, 2));
    }
}
