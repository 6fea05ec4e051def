/*
 * Adds one fragment on top of a tab's stack and in the FragmentManager, then announces it. It
 * resolves the target tab, notifies analytics and listeners, and hides the current fragment. It
 * then pushes the new fragment in FragmentStack, commits and executes the add, and unmutes
 * whatever it muted for the transaction. openFragment routes it through runInTransaction, and
 * replaceStackRoot runs it directly.
 */
package ru.valvonex.client.appcore.entity;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.fragments.FragmentsAddEvent;
import ru.valvonex.appcore.events.player.ShowPlayerFragmentEvent;
import ru.valvonex.client.R;
import ru.valvonex.client.app.AnalyticsDelegateImpl;
import ru.valvonex.client.fragment.CommonFragmentContract;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.L;
import ru.valvonex.tools.FragmentStack;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FragmentsUtils;

/**
 * Pushes fragment onto stack stackIndex and adds it to R.id.content; -1 means the current tab. The
 * current fragment is hidden unless the new one may open as a dialog over it.
 */
public final /* synthetic */ class PushFragmentTask
        implements Runnable {
    public final /* synthetic */ FragmentsTransitionManager manager;
    public final /* synthetic */ int stackIndex;
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ PushFragmentTask(
            FragmentsTransitionManager manager, int stackIndex, Fragment fragment) {
        this.manager = manager;
        this.stackIndex = stackIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentsTransitionManager fragmentsTransitionManager = this.manager;
        // The push requires the activity to be at least STARTED.
        Assert.assertTrue(fragmentsTransitionManager.mLifecycleProvider.stateIsAtLeast(
                ActivityCallbacksProvider.State.STARTED));
        int stackIndex = this.stackIndex;
        FragmentStack fragmentStack = fragmentsTransitionManager.mFragmentStack;
        if (stackIndex == -1) {
            stackIndex = fragmentStack.getCurrentStackIndex();
        }
        // Marks this task as one that changed fragments, so executeTransaction skips its hide/show
        // cycle for it.
        fragmentsTransitionManager.mIsFragmentsChangedInTransaction.set(true);
        Fragment current = fragmentStack.getCurrent();
        AnalyticsDelegateImpl analyticsDelegate = Analytics.sAnalyticsDelegate;
        boolean muteOld = false;
        if (analyticsDelegate != null) {
            analyticsDelegate.applyParameter(current, "Old_fragment");
        }
        Fragment fragment = this.fragment;
        AnalyticsDelegateImpl analyticsDelegate2 = Analytics.sAnalyticsDelegate;
        if (analyticsDelegate2 != null) {
            analyticsDelegate2.applyParameter(fragment, "New_fragment");
        }
        Iterator it = fragmentsTransitionManager.mFragmentsChangedListeners.iterator();
        while (it.hasNext()) {
            ((Navigator.FragmentsChangedListener) it.next()).beforeNewFragment(current, fragment);
        }
        // Pushes over an existing fragment within 110 ms of the previous one are only logged; the
        // push still goes ahead.
        if (current != null) {
            if (fragmentsTransitionManager.mFragmentTransactionInProcess) {
                L.d("warning: fragments are swapping too fast");
            } else {
                fragmentsTransitionManager.mFragmentTransactionInProcess = true;
                fragmentsTransitionManager.mRunnablesHandler
                        .postDelayed(fragmentsTransitionManager.mFragmentTransactionEnablerRunnable,
                                110);
            }
        }
        FragmentManager fragmentManager = fragmentsTransitionManager.mFragmentManager;
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        boolean isFirstTaskInTransaction = fragmentsTransitionManager.isFirstTaskInTransaction();
        boolean isLastTaskInTransaction = fragmentsTransitionManager.isLastTaskInTransaction();
        AtomicBoolean isInTransaction = fragmentsTransitionManager.mIsInTransaction;
        boolean muteNew = false;
        // The current fragment stays visible when the new one may open as a dialog over it.
        // Otherwise it is hidden, and it is muted for the commit when a transaction task other
        // than the first runs.
        if (current != null && !NavigationHelper.allowOpenAsDialog(current, fragment)) {
            if (isInTransaction.get() && !isFirstTaskInTransaction) {
                FragmentsTransitionManager.mute(current);
                muteOld = true;
            }
            beginTransaction.hide(current);
        }
        // Inside a transaction, every task but the last mutes the fragment it adds. Example: in
        // the middle task of three, both the hidden and the added fragment are muted while the
        // commit executes and are unmuted right after.
        if (isInTransaction.get() && !isLastTaskInTransaction) {
            muteNew = true;
        }
        if (muteNew) {
            FragmentsTransitionManager.mute(fragment);
        }
        ((Stack) fragmentStack.mFragments.get(stackIndex)).push(fragment);
        fragmentStack.setCurrentStackIndex(stackIndex);
        Assert.assertFalse(
                "We can't do actual transactions in first pass",
                fragmentsTransitionManager.mIsInTransactionFirstPass.get());
        List<Fragment> fragments = fragmentManager.getFragments();
        // With more than seven fragments in the FragmentManager, the fragment being covered is
        // asked to release its resources.
        if (fragments.size() > 7 && (current instanceof CommonFragmentContract)) {
            ((CommonFragmentContract) current).releaseResources();
        }
        if (FragmentsTransitionManager.isAnimationEnabled(fragment)
                && NavigationHelper.notExcluded(
                        fragment, NavigationHelper.EXCLUDED_TRANSITION_ANIMATION)
                && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction
                        .FRAGMENT_ANIMATION.isOn()
                && (fragment instanceof CommonFragmentContract)) {
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        beginTransaction.add(R.id.content, fragment);
        FragmentsUtils.safeCommitTransaction(beginTransaction);
        // Executed immediately, so the unmutes below happen after the FragmentManager has applied
        // the hide and the add.
        FragmentsUtils.safeExecutePendingTransactions(fragmentManager);
        if (muteOld) {
            FragmentsTransitionManager.unmute(current);
        }
        if (muteNew) {
            FragmentsTransitionManager.unmute(fragment);
        }
        fragmentsTransitionManager.fireFragmentChanged(fragment);
        AppStatesGraph appStatesGraph = fragmentsTransitionManager.mAppStatesGraph;
        appStatesGraph.notifyEvent(new FragmentsAddEvent(
                new Pair(FragmentsTransitionManager.getFragmentClass(current),
                        FragmentsTransitionManager.getFragmentClass(fragment))));
        if (fragment instanceof PlayerFragment) {
            appStatesGraph.notifyEvent(new ShowPlayerFragmentEvent());
        }
        // Clears the pending top only while it still points to the added fragment
        AtomicReference atomicReference = fragmentsTransitionManager.mPendingFragmentsTop;
        // The loop repeats only if compareAndSet failed while the reference still holds this
        // fragment; a different fragment set by a later openFragment is left in place.
        do {
            boolean compareAndSet = atomicReference.compareAndSet(fragment, null);
            if (compareAndSet) {
                return;
            }
        } while (atomicReference.get() == fragment);
    }
}
