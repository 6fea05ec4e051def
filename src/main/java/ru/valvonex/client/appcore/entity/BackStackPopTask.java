/*
 * Removes several fragments from the current navigation as one step and reports the change once.
 * popBackStackNTimes creates it with kind 1 and runs it through a TransactionTaskRunner. It calls
 * removeCurrentAndShowBackgroundFragment popCount times and collects every fragment those calls
 * muted. It then lets the FragmentManager execute the committed transactions, unmutes the
 * collected fragments, and fires the listener and FragmentsPopEvent notifications for the final
 * fragment.
 */
package ru.valvonex.client.appcore.entity;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.valvonex.appcore.events.fragments.FragmentsPopEvent;
import ru.valvonex.tools.FragmentStack;
import ru.valvonex.utils.FragmentsUtils;

/**
 * kind 0 reruns popBackStackNTimes. Other values pop popCount fragments and report a single
 * pop event.
 */
public final /* synthetic */ class BackStackPopTask
        implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FragmentsTransitionManager manager;
    /**
     * Number of fragments to remove. A value of 1 or less still removes one, because the removal
     * after the loop does not depend on it.
     */
    public final /* synthetic */ int popCount;

    public /* synthetic */ BackStackPopTask(
            FragmentsTransitionManager manager, int popCount, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.popCount = popCount;
    }

    @Override
    public final void run() {
        FragmentsTransitionManager fragmentsTransitionManager = this.manager;
        switch (this.kind) {
            case 0:
                fragmentsTransitionManager.popBackStackNTimes(popCount);
                break;
            default:
                FragmentStack fragmentStack = fragmentsTransitionManager.mFragmentStack;
                Fragment current = fragmentStack.getCurrent();
                ArrayList mutedFragments = new ArrayList();
                // The loop runs popCount - 1 times and the call after it makes the last removal.
                // For popCount 3, the loop pops at popIndex 1 and 2, and the call after the loop
                // pops a third time.
                for (int popIndex = 1; popIndex < popCount; popIndex++) {
                    int currentStackIndex = fragmentStack.getCurrentStackIndex();
                    int stackSize = fragmentStack.getStackSize(currentStackIndex);
                    // When further pops will follow in this tab, the fragment just below the top
                    // is muted before the removal that reveals it. The route-history test requires
                    // more than two entries, or exactly two entries with more than two fragments
                    // in the current tab.
                    if (stackSize > 1) {
                        int routeHistorySize = fragmentStack.mRouteHistory.size();
                        if (routeHistorySize > 2 || (routeHistorySize == 2
                                && fragmentStack.getStackSize(
                                        fragmentStack.getCurrentStackIndex()) > 2)) {
                            Fragment[] allInStack =
                                    fragmentStack.getAllInStack(currentStackIndex);
                            Fragment fragmentToShow = allInStack[stackSize - 2];
                            FragmentsTransitionManager.mute(fragmentToShow);
                            mutedFragments.add(fragmentToShow);
                        }
                    }
                    mutedFragments.addAll(fragmentsTransitionManager.removeCurrentAndShowBackgroundFragment());
                }
                mutedFragments.addAll(fragmentsTransitionManager.removeCurrentAndShowBackgroundFragment());
                // Read after the pops, so a fragment queued by openFragment but not yet pushed
                // counts as the destination.
                Fragment newFragment = fragmentsTransitionManager.getTopOrPendingFragment();
                fragmentsTransitionManager.checkPendingTransactions();
                fragmentsTransitionManager.fireBeforeCloseFragment(current, newFragment);
                // The collected fragments are unmuted only after the committed transactions have
                // executed, so they stay muted while the FragmentManager applies the hides, shows
                // and removals.
                FragmentsUtils.safeExecutePendingTransactions(fragmentsTransitionManager.mFragmentManager);
                for (int j = 0; j < mutedFragments.size(); j++) {
                    FragmentsTransitionManager.unmute((Fragment) mutedFragments
                            .get(j));
                }
                fragmentsTransitionManager.fireFragmentChanged(newFragment);
                fragmentsTransitionManager.mAppStatesGraph.notifyEvent(new FragmentsPopEvent(
                        new Pair(FragmentsTransitionManager.getFragmentClass(current),
                                FragmentsTransitionManager.getFragmentClass(newFragment))));
                break;
        }
    }
}
