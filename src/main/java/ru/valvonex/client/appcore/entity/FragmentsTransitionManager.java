/*
 * Keeps one fragment stack per tab bar item in FragmentStack, mirrors every change in the
 * activity's FragmentManager, and notifies registered listeners and AppStatesGraph. Navigation
 * calls become Runnables routed by TransactionTaskRunner and NavigatorTransactionRunner. During
 * the first pass of executeTransaction these are only recorded in mTransactionTasks. In the second
 * pass each one runs with first/last flags that decide which fragments are muted while their
 * transactions execute. The atomic flags and the task list are shared with the runner classes,
 * PushFragmentTask, BackStackPopTask and TabSwitchOnVersionInfo, and the methods that assert the
 * main thread must be called there.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import android.os.Bundle;
import ru.valvonex.client.activity.MobileDeveloperOptionsFragment;
import ru.valvonex.client.material.viewmodel.cast.CastExpandedControllerFragment;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.PlayerConstants;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppKeysUtil;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.events.player.ClosePlayerFragmentEvent;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.FragmentExtensionsKt;
import ru.valvonex.client.fragment.CommonFragmentContract;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.player.BasePlayerPresentableFragment;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.screensimpl.chat.ChatScreen;
import ru.valvonex.client.screensimpl.flow.FlowScreen;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreen;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.FragmentStack;
import ru.valvonex.tools.ICache;
import ru.valvonex.uikit.tabbar.UiKitTabBar;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FragmentsUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

public class FragmentsTransitionManager {
    /**
     * Cleared by checkPendingTransactions just before it runs the next queued runnable.
     */
    public final AtomicBoolean mIsProcessingTransaction = new AtomicBoolean(false);
    /**
     * Queue of Runnables; checkPendingTransactions takes one per call, in insertion order.
     */
    public final ConcurrentLinkedQueue mPendingTransactions = new ConcurrentLinkedQueue<>();

    public final Context mContext;

    /**
     * True while a top-level NavigatorTransaction executes. NavigatorTransactionRunner claims it
     * with compareAndSet, so a second top-level transaction is deferred instead of starting
     * alongside.
     */
    public final AtomicBoolean mIsInTransaction = new AtomicBoolean();
    /**
     * Set per task by executeTransaction. It is read through isFirstTaskInTransaction and
     * isLastTaskInTransaction, which also require mIsInTransaction, to decide which fragments to
     * mute.
     */
    public final AtomicBoolean mIsFirstTaskInTransaction = new AtomicBoolean(false);

    public final AtomicBoolean mIsLastTaskInTransaction = new AtomicBoolean(false);

    /**
     * True only while NavigatorTransaction.doAll runs inside executeTransaction; runners then
     * record their Runnable in mTransactionTasks instead of touching fragments.
     */
    public final AtomicBoolean mIsInTransactionFirstPass = new AtomicBoolean();
    /**
     * True while a nested transaction executes inside the second pass of another. It keeps a
     * nested task from counting as first or last unless the enclosing task was.
     */
    public final AtomicBoolean mIsChildTransaction = new AtomicBoolean();
    /**
     * Set by each task that changes fragments and reset before each task, so executeTransaction
     * can tell whether a task moved anything.
     */
    public final AtomicBoolean mIsFragmentsChangedInTransaction = new AtomicBoolean();
    /**
     * Tasks recorded during a first pass. The list is emptied before they run, so a nested
     * transaction can record its own tasks.
     */
    public final ArrayList mTransactionTasks = new ArrayList<>();
    public final FragmentManager mFragmentManager;
    public final AppStatesGraph mAppStatesGraph;
    public final NavigatorImpl mNavigator;
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final ScreenResultProvider mScreenResultProvider;
    public final ICache mCache;

    public final Handler mRunnablesHandler;

    /**
     * Held in a HashSet, so a listener added twice is notified once, and notification order is
     * unspecified.
     */
    public final Set mFragmentsChangedListeners = new HashSet<>();
    public final UserController mUserController;

    /**
     * One stack per tab bar item, indexed by the item's ordinal.
     */
    public static final int FRAGMENTS_STACK_COUNT = UiKitTabBar.Item.values().length;
    public final VersionInfoProvider.Runner mRunner;
    /**
     * Filled by runWithVersion from storage on a worker thread and read on the UI thread, hence
     * volatile. A null result leaves it null, so the next call reads storage again.
     */
    public volatile VersionInfo mCachedVersionInfo = null;

    public final FragmentStack mFragmentStack = new FragmentStack(FRAGMENTS_STACK_COUNT);

    /**
     * Current fragment that is being added when a new transaction is run
     */
    public final AtomicReference mPendingFragmentsTop = new AtomicReference();
    /**
     * Set by PushFragmentTask when it pushes over an existing fragment, and cleared 110 ms later
     * by mFragmentTransactionEnablerRunnable. While it is set, a further push only logs a warning
     * and still proceeds.
     */
    public volatile boolean mFragmentTransactionInProcess = false;
    /**
     * Re-enables fragment transactions after a short delay
     */
    public final Runnable mFragmentTransactionEnablerRunnable = this::fragmentTransactionEnabler;
    public final AliveRunner mAliveRunner;

    public FragmentsTransitionManager(final FragmentManager fragmentManager, final AppStatesGraph appStatesGraph,
                                      final AliveRunner aliveRunner, final ScreenResultProvider screenResultProvider,
                                      final NavigatorImpl navigator, final ActivityCallbacksProvider lifecycleProvider,
                                      final AbTestsManager abTestsManager, final UserController userController,
                                      final Context context, final VersionInfoProvider.Runner runner, final ICache cache) {
        mRunnablesHandler = ThreadUtils.getMainThreadHandler();
        mFragmentManager = fragmentManager;
        mAppStatesGraph = appStatesGraph;
        mAliveRunner = aliveRunner;
        mScreenResultProvider = screenResultProvider;
        mNavigator = navigator;
        mLifecycleProvider = lifecycleProvider;
        mUserController = userController;
        mContext = context;
        mRunner = runner;
        mCache = cache;
    }

    /**
     * Receives a VersionInfo that is null when no stored info was found or the stored read did not
     * complete.
     */
    public interface OnVersionInfoRetrieved {
        void onVersionInfo(final VersionInfo versionInfo);
    }

    private void fragmentTransactionEnabler() {
        mFragmentTransactionInProcess = false;
    }

    /**
     * Records the task during a first pass, so executeTransaction runs it later. Inside an active
     * transaction it runs the task inline. Otherwise it sends the task to a worker thread.
     */
    public final void doInBackgroundOrScheduleTransaction(final Runnable runnable) {
        ThreadUtils.assertMainThread();
        if (mIsInTransactionFirstPass.get()) {
            mTransactionTasks.add(runnable);
        } else if (isInTransactionAndIsNotInFragmentTransaction()) {
            Assert.safelyRunTask(runnable);
        } else {
            ThreadUtils.runOnWorker(runnable, true);
        }
    }

    /**
     * Acts only for the FLOW tab; any other tabIndex returns false with no side effects. When flow
     * is not allowed and the active network reports VPN transport, the FLOW stack is emptied and
     * true is returned, which makes TabSwitchOnVersionInfo drop its screen data. Otherwise the
     * FLOW stack is emptied only when its top is not a FlowScreen.
     */
    public final boolean checkFlowForbiddenForVpn(final int tabIndex, final boolean flowAllowed) {
        final int flowIndex = UiKitTabBar.Item.FLOW.ordinal();
        boolean flowForbiddenForVpn = false;

        if (flowIndex == tabIndex) {
            if (!flowAllowed) {
                final ConnectivityManager cm = NetworkUtils.getConnectivityManager(mContext);
                final Network active = cm.getActiveNetwork();
                final NetworkCapabilities activeCaps = cm.getNetworkCapabilities(active);
                // Null capabilities count as no VPN.
                flowForbiddenForVpn = activeCaps != null && activeCaps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }

            if (flowForbiddenForVpn) {
                clearBackStack(flowIndex);
            } else {
                final Stack flowStack = (Stack) mFragmentStack.mFragments.get(flowIndex);
                final Fragment topFlow = flowStack.empty() ? null : (Fragment) flowStack.peek();
                if (NavigationHelper.getClass(topFlow) != FlowScreen.class) {
                    clearBackStack(flowIndex);
                }
            }
        }

        return flowForbiddenForVpn;
    }

    /**
     * Runs at most one queued runnable, synchronously on the calling thread; further entries wait
     * for later calls.
     */
    public final void checkPendingTransactions() {
        mIsProcessingTransaction.set(false);
        if (!mPendingTransactions.isEmpty()) {
            final Runnable runnable = (Runnable) mPendingTransactions.poll();
            runnable.run();
        }
    }

    /**
     * First, doAll runs with mIsInTransactionFirstPass set, so runner-wrapped navigator calls only
     * record their tasks; then the recorded tasks run in order. With a single task no flags
     * change, so the caller's first/last values apply; NavigatorTransactionRunner sets both to
     * true for a top-level run.
     */
    public final void executeTransaction(final NavigatorTransaction navigatorTransaction) {
        mIsInTransactionFirstPass.set(true);
        navigatorTransaction.doAll(mNavigator);
        mIsInTransactionFirstPass.set(false);
        if (mTransactionTasks.isEmpty()) {
            return;
        }

        // это для разруливания вложенных транзакций.
        if (mTransactionTasks.size() == 1) {
            Assert.safelyRunTask((Runnable) mTransactionTasks.remove(0));
        } else {
            // The list is copied and cleared before the tasks run, because a task may start a
            // nested transaction that records into the same list.
            final Runnable[] tasks = ArrayUtils.toArray(Runnable.class, mTransactionTasks);
            mTransactionTasks.clear();
            boolean changeInsideTransaction = false;
            final boolean firstTransactionTask = mIsFirstTaskInTransaction.get();
            final boolean lastTransactionTask = mIsLastTaskInTransaction.get();
            final boolean isChildTransaction = mIsChildTransaction.get();
            for (int i = 0, length = tasks.length; i < length; i++) {
                // A task counts as first while no earlier task has changed fragments, and in a
                // nested transaction only if the enclosing task was first. For three top-level
                // tasks where the first pushes a fragment, task 0 is first, tasks 1 and 2 are not,
                // and only task 2 is last. If no task changes fragments, every task is first.
                final boolean isFirst = (i == 0 || !changeInsideTransaction) && (firstTransactionTask || !isChildTransaction);
                final boolean isLast = (i == (tasks.length - 1)) && (lastTransactionTask || !isChildTransaction);
                mIsLastTaskInTransaction.set(isLast);
                mIsFirstTaskInTransaction.set(isFirst);
                mIsFragmentsChangedInTransaction.set(false);
                Assert.safelyRunTask(tasks[i]);
                changeInsideTransaction = changeInsideTransaction || mIsFragmentsChangedInTransaction.get();
                // When the last task changed no fragments, the current fragment goes through a
                // committed hide while muted, then a committed show after unmuting; each is
                // executed immediately.
                if (isLast && !mIsFragmentsChangedInTransaction.get()) {
                    final Fragment fragment = mFragmentStack.getCurrent();
                    if (fragment == null) {
                        // Only the last task reaches this check, so continuing here ends the loop.
                        continue;
                    }
                    mute(fragment);
                    FragmentTransaction hide = mFragmentManager.beginTransaction();
                    hide.hide(fragment);
                    FragmentsUtils.safeCommitTransaction(hide);
                    FragmentsUtils.safeExecutePendingTransactions(mFragmentManager);

                    unmute(fragment);
                    hide = mFragmentManager.beginTransaction();
                    hide.show(fragment);
                    FragmentsUtils.safeCommitTransaction(hide);
                    FragmentsUtils.safeExecutePendingTransactions(mFragmentManager);
                }
            }
            // The first flag is left false, while the last flag gets back the caller's value for
            // an enclosing transaction that continues.
            mIsFirstTaskInTransaction.set(false);
            mIsLastTaskInTransaction.set(lastTransactionTask);
        }
    }

    /**
     * Prefers the screen class from getScreenCls. When that is null, a null fragment maps to
     * Object.class and any other fragment to its runtime class.
     */
    public static Class getFragmentClass(final Fragment fragment) {
        return FragmentExtensionsKt.getScreenCls(fragment) != null ? FragmentExtensionsKt.getScreenCls(fragment) : fragment == null ? Object.class : fragment.getClass();
    }

    /**
     * Animations are off only for ChatScreen and CertificateActivationResultScreen. They are
     * matched by the canonical name of getFragmentClass, so a screen-backed fragment is judged by
     * its screen class; a null fragment gives true.
     */
    public static boolean isAnimationEnabled(@Nullable final Fragment fragment) {
        boolean isAnimationEnabled = true;
        if (fragment != null) {
            final String canonicalName = getFragmentClass(fragment).getCanonicalName();
            final boolean isChatScreen = Objects.equals(canonicalName, ChatScreen.class.getCanonicalName());
            final boolean isCertificateActivationResultScreen = Objects.equals(canonicalName,
                    CertificateActivationResultScreen.class.getCanonicalName());
            isAnimationEnabled = !isChatScreen && !isCertificateActivationResultScreen;
        }
        return isAnimationEnabled;
    }

    public final void fireBeforeCloseFragment(@NonNull final Fragment current, @Nullable final Fragment next) {
        Assert.assertNotNull(current);
        for (final Navigator.FragmentsChangedListener fragmentsChangedListener : (Set<Navigator.FragmentsChangedListener>) mFragmentsChangedListeners) {
            fragmentsChangedListener.beforeCloseFragment(current, next);
        }
    }

    public final void fireFragmentChanged(@NonNull final Fragment newFragment) {
        Assert.assertNotNull(newFragment);
        for (final Navigator.FragmentsChangedListener fragmentsChangedListener : (Set<Navigator.FragmentsChangedListener>) mFragmentsChangedListeners) {
            fragmentsChangedListener.onNewFragment(newFragment);
        }
    }

    /**
     * The instanceof checks run in order, so a fragment of several of these types is handled by
     * the first match only, and a fragment of none of them is left unchanged.
     */
    public static void mute(final Fragment fragment) {
        if (fragment instanceof BasePresentableFragment) {
            ((BasePresentableFragment) fragment).mIsMuted = true;
        } else if (fragment instanceof CommonFragmentContract) {
            ((CommonFragmentContract) fragment).setMuted(true);
        } else if (fragment instanceof BasePlayerPresentableFragment) {
            ((BasePlayerPresentableFragment) fragment).mIsMuted = true;
        }
    }

    /**
     * Mirrors mute with the same type order.
     */
    public static void unmute(final Fragment fragment) {
        if (fragment instanceof BasePresentableFragment) {
            ((BasePresentableFragment) fragment).mIsMuted = false;
        } else if (fragment instanceof CommonFragmentContract) {
            ((CommonFragmentContract) fragment).setMuted(false);
        } else if (fragment instanceof BasePlayerPresentableFragment) {
            ((BasePlayerPresentableFragment) fragment).mIsMuted = false;
        }
    }

    public final void runOnUiWhileAlive(final Runnable run) {
        mAliveRunner.runOnUiWhileAlive(run);
    }

    /**
     * There are three paths. When the runner already has a version, its listener delivers it. When
     * nothing is cached, a worker reads the stored WhoAmI and the version info for its
     * actual_app_version within a 2000 ms deadline and posts the result to the UI thread; the
     * fallback handler posts null instead. Otherwise the cached value is delivered synchronously
     * on the calling thread.
     */
    public final void runWithVersion(final OnVersionInfoRetrieved onVersion) {
        if (mRunner.haveVersion()) {
            mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> onVersion.onVersionInfo(versionInfo));
        } else if (mCachedVersionInfo == null) {
            ThreadUtils.runOnWorker(() -> ThreadUtils.tryRunWithDeadline(() -> {
                        final WhoAmI whoAmI = AppKeysUtil.readStoredWhoAmI(mCache);
                        final VersionInfo version = whoAmI == null
                                ? null
                                : AppKeysUtil.readStoredVersionInfo(whoAmI.actual_app_version, mCache, false);
                        mCachedVersionInfo = version;
                        ThreadUtils.postOnUiThread(() -> onVersion.onVersionInfo(version));
                        return null;
                    },
                    t -> {
                        ThreadUtils.postOnUiThread(() -> onVersion.onVersionInfo(null));
                        return null;
                    }, 2_000), true);
        } else {
            onVersion.onVersionInfo(mCachedVersionInfo);
        }
    }

    /**
     * The pop is wrapped in a kind 2 TransactionTaskRunner handed to the alive runner. It is
     * recorded if that happens during a first pass and executed at once otherwise.
     */
    public final void popBackStackNTimes(final int popCount) {
        final BackStackPopTask popTask =
                new BackStackPopTask(this, popCount, 1);
        runOnUiWhileAlive(new TransactionTaskRunner(this, popTask, 2));
    }

    /**
     * Empties every stack except backStackIndex and removes their fragments; an index outside 0 to
     * FRAGMENTS_STACK_COUNT - 1 empties all of them. A current PlayerFragment is removed from the
     * FragmentManager even when it belongs to the kept stack, where its entry remains. Fragments
     * removed after the first task of a transaction are muted first and never unmuted here.
     */
    public final void clearBackStack(final int backStackIndex, final boolean clearResults) {
        ThreadUtils.assertMainThread();
        final boolean firstTransactionTask = isFirstTaskInTransaction();

        final boolean inTransaction = mIsInTransaction.get();
        final FragmentManager fragmentManager = mFragmentManager;
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final Fragment currentFragment = mFragmentStack.getCurrent();
        if (currentFragment instanceof PlayerFragment) {
            transaction.remove(currentFragment);
        }
        for (int i = 0; i < FRAGMENTS_STACK_COUNT; i++) {
            if (i != backStackIndex) {
                final Fragment[] backStack = mFragmentStack.getAllInStack(i);
                ((Stack) mFragmentStack.mFragments.get(i)).clear();

                if (backStack != null) {
                    for (int j = 0, backStackLength = backStack.length; j < backStackLength; j++) {
                        if (inTransaction && !firstTransactionTask) {
                            mute(backStack[j]);
                        }
                        transaction.remove(backStack[j]);
                    }
                }
            }
        }
        FragmentsUtils.safeCommitTransaction(transaction);
        FragmentsUtils.safeExecutePendingTransactions(fragmentManager);
        // clearResults additionally drops stored screen results.
        if (clearResults) {
            mScreenResultProvider.clear();
        }
    }

    /**
     * Empties only stack backStackIndex. An index of FRAGMENTS_STACK_COUNT or more leaves every
     * stack alone and commits an empty transaction.
     */
    public final void clearBackStack(final int backStackIndex) {
        ThreadUtils.assertMainThread();
        final boolean firstTransactionTask = isFirstTaskInTransaction();

        final boolean inTransaction = mIsInTransaction.get();
        final FragmentManager fragmentManager = mFragmentManager;
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (backStackIndex < FRAGMENTS_STACK_COUNT) {
            final Fragment[] backStack = mFragmentStack.getAllInStack(backStackIndex);
            ((Stack) mFragmentStack.mFragments.get(backStackIndex)).clear();

            if (backStack != null) {
                for (int j = 0, backStackLength = backStack.length; j < backStackLength; j++) {
                    if (inTransaction && !firstTransactionTask) {
                        mute(backStack[j]);
                    }
                    transaction.remove(backStack[j]);
                }
            }
        }
        FragmentsUtils.safeCommitTransaction(transaction);
        FragmentsUtils.safeExecutePendingTransactions(fragmentManager);
    }

    /**
     * Pops the current fragment and returns the fragments it muted. It commits without executing,
     * so the caller must unmute the returned fragments once the transaction has executed, as
     * BackStackPopTask does. When nothing can be popped it returns an empty list, though the
     * changed flag is still set.
     */
    public final ArrayList removeCurrentAndShowBackgroundFragment() {
        ThreadUtils.assertMainThread();
        final boolean firstTransactionTask = isFirstTaskInTransaction();
        final boolean lastTransactionTask = isLastTaskInTransaction();
        mIsFragmentsChangedInTransaction.set(true);

        final ArrayList hiddenFragments = new ArrayList();
        if (mFragmentStack.canPopStack()) {
            final FragmentManager fragmentManager = mFragmentManager;
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            final Fragment currentFragment = mFragmentStack.getCurrent();

            // With more than one fragment in the current tab, the one below is revealed in the
            // same tab. Otherwise the tab's last fragment is hidden and FragmentStack's next
            // current fragment is shown.
            final boolean showFragmentFromBackstack = mFragmentStack.getStackSize(mFragmentStack.getCurrentStackIndex()) > 1;

            if (showFragmentFromBackstack) {
                transaction.remove(currentFragment);
                mFragmentStack.popStack();
                final Fragment fragment = mFragmentStack.getCurrent();
                fireBeforeCloseFragment(currentFragment, fragment);
                transaction.show(fragment);
                // Mute choice: as the first task, the revealed fragment; as the last task, the
                // removed one; in a middle task, both; outside a transaction, none.
                if (firstTransactionTask) {
                    mute(fragment);
                    hiddenFragments.add(fragment);
                } else if (lastTransactionTask) {
                    mute(currentFragment);
                    hiddenFragments.add(currentFragment);
                } else if (mIsInTransaction.get()) {
                    mute(currentFragment);
                    hiddenFragments.add(currentFragment);
                    mute(fragment);
                    hiddenFragments.add(fragment);
                }
                if (isAnimationEnabled(currentFragment)) {
                    if (NavigationHelper.notExcluded(currentFragment, NavigationHelper.EXCLUDED_TRANSITION_ANIMATION) && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.FRAGMENT_ANIMATION.isOn()) {
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    }
                }
                FragmentsUtils.safeCommitTransaction(transaction);
            } else {
                // Here the fragment is hidden rather than removed before its stack entry is
                // popped.
                transaction.hide(currentFragment);
                if (mIsLastTaskInTransaction.get()) {
                    mute(currentFragment);
                    hiddenFragments.add(currentFragment);
                }
                Assert.assertTrue(mFragmentStack.canPopStack());
                mFragmentStack.popStack();
                // currentFragment can enter the list twice, through this check and the last-task
                // check above.
                if (mIsInTransaction.get() && !firstTransactionTask) {
                    mute(currentFragment);
                    hiddenFragments.add(currentFragment);
                }
                final Fragment fragment = mFragmentStack.getCurrent();
                // Nothing left to show. The hide is committed and, once version info is known, the
                // main page opens.
                if (fragment == null) {
                    fireBeforeCloseFragment(currentFragment, null);
                    FragmentsUtils.safeCommitTransaction(transaction);
                    runWithVersion(versionInfo -> mNavigator.showMainPage());
                } else {
                    fireBeforeCloseFragment(currentFragment, fragment);
                    transaction.show(fragment);
                    // The revealed fragment stays muted in any transaction task except the last.
                    if (mIsInTransaction.get() && !lastTransactionTask) {
                        mute(fragment);
                        hiddenFragments.add(fragment);
                    }
                    if (isAnimationEnabled(fragment)) {
                        if (NavigationHelper.notExcluded(fragment, NavigationHelper.EXCLUDED_TRANSITION_ANIMATION) && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.FRAGMENT_ANIMATION.isOn() && fragment instanceof CommonFragmentContract) {
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        }
                    }
                    FragmentsUtils.safeCommitTransaction(transaction);
                }
            }
            // Sent whenever the popped fragment was the phone PlayerFragment, in either branch.
            if (currentFragment instanceof PlayerFragment) {
                final ClosePlayerFragmentEvent closePlayerFragmentEvent = new ClosePlayerFragmentEvent();
                mAppStatesGraph.notifyEvent(closePlayerFragmentEvent);
            }
        }
        return hiddenFragments;
    }

    /**
     * While the static FragmentsUtils flag reports pending transactions executing, callers defer
     * their tasks instead of running them inline.
     */
    public final boolean isInTransactionAndIsNotInFragmentTransaction() {
        ThreadUtils.assertMainThread();
        return mIsInTransaction.get() && !FragmentsUtils.sArePendingTransactionsExecuting;
    }

    public final boolean isFirstTaskInTransaction() {
        return mIsInTransaction.get() && mIsFirstTaskInTransaction.get();
    }

    public final boolean isLastTaskInTransaction() {
        return mIsInTransaction.get() && mIsLastTaskInTransaction.get();
    }

    /**
     * Uses the last route history entry as the current tab and returns the fragment just below its
     * top. Returns null when the history is empty or that stack holds fewer than two fragments.
     */
    public final Fragment getPreviousFragment() {
        Fragment result = null;
        final List<Integer> fragmentStackHistory = mFragmentStack.mRouteHistory;

        if (fragmentStackHistory.size() > 0) {
            final int stackIndex = fragmentStackHistory.get(fragmentStackHistory.size() - 1);
            final Stack stack = (Stack) mFragmentStack.mFragments.get(stackIndex);

            if (stack.size() > 1) {
                result = (Fragment) stack.elementAt(stack.size() - 2);
            }
        }

        return result;
    }

    /**
     * A fragment passed to openFragment takes precedence until PushFragmentTask clears
     * mPendingFragmentsTop after adding it.
     */
    public final Fragment getTopOrPendingFragment() {
        final Fragment pendingTop = (Fragment) mPendingFragmentsTop.get();
        final Fragment currentFragment = mFragmentStack.getCurrent();

        return pendingTop == null ? currentFragment : pendingTop;
    }

    /**
     * Records the runnable during a first pass, runs it inline inside a transaction, and otherwise
     * posts it to the UI thread while alive.
     */
    public final void runInTransaction(final Runnable runnable) {
        new TransactionTaskRunner(this, runnable, 0).run();
    }

    /** Records the runnable during a first pass, otherwise runs it at once. */
    public final void runInTransactionNow(final Runnable runnable) {
        new TransactionTaskRunner(this, runnable, 2).run();
    }

    /** Runs the navigator calls of the transaction as one fragment transaction. */
    public final void doInOneTransaction(final NavigatorTransaction navigatorTransaction) {
        // With kind 0, a call outside an active transaction is posted and later started as a
        // top-level transaction. Inside one, it runs nested, or merges into the enclosing first
        // pass.
        new NavigatorTransactionRunner(this, navigatorTransaction, 0).run();
    }

    /** Pushes the fragment onto the current tab's stack. */
    public final void openFragment(final Fragment fragment) {
        // Set before the push is routed, so getTopOrPendingFragment reports this fragment even
        // while the push is deferred.
        mPendingFragmentsTop.set(fragment);
        runInTransaction(new PushFragmentTask(this, -1, fragment));
    }

    /** Makes the fragment the only one in the stack and switches to that stack. */
    public final void replaceStackRoot(final int stackIndex, final Fragment fragment) {
        clearBackStack(stackIndex);
        // The push runs directly, bypassing the transaction runners, and mPendingFragmentsTop is
        // not set.
        new PushFragmentTask(this, stackIndex, fragment).run();
    }

    /** Switches to the stack once version info is known; with data the stack is rebuilt. */
    public final void showFragmentStack(final int stackIndex, final ScreenInitData data) {
        runWithVersion(new TabSwitchOnVersionInfo(this, stackIndex, data));
    }

    public final void openBottomTab(final UiKitTabBar.Item item, final ScreenInitData data) {
        // The tab index is the item's ordinal, matching the stack layout.
        showFragmentStack(item.ordinal(), data);
    }

    public final void closeCurrentFragment() {
        popBackStackNTimes(1);
    }

    public final void closeCurrentFragmentWithPrevious() {
        popBackStackNTimes(2);
    }

    public final void closeCurrentFragmentWithNPrevious(final int n) {
        // Example: n of 2 gives popCount 3, removing the current fragment and the two below it.
        popBackStackNTimes(n + 1);
    }

    /** The TV interface (GeneralConstants.sUsingAndroidTvUiNow) opens its own player, the TV PlayerFragment. */
    public final void openPlayer(final Bundle playerArgs) {
        final Fragment playerFragment = GeneralConstants.sUsingAndroidTvUiNow
                ? new ru.valvonex.client.tv.ui.fragment.player.PlayerFragment() : new PlayerFragment();
        playerFragment.setArguments(playerArgs);
        openFragment(playerFragment);
    }

    /** Pops the player (the phone's or the TV's) when it is the current fragment. */
    public final void removePlayerFragment() {
        final Fragment current = mFragmentStack.getCurrent();
        if (current instanceof PlayerFragment || current instanceof ru.valvonex.client.tv.ui.fragment.player.PlayerFragment) {
            popBackStackNTimes(1);
        }
    }

    /** Plays a downloaded file: the player reads it and its video from the args. */
    public final void openOfflineFile(final OfflineFile file, final boolean showSplash, final DialogsController dialogsController) {
        final Bundle playerArgs = new Bundle();
        PersistCache.writeToArgs(playerArgs, OfflineFile.class, file, PlayerConstants.KEY_OFFLINE_FILE);
        PersistCache.writeToArgs(playerArgs, Video.class, new Video(file), PlayerConstants.KEY_CONTENT_VIDEO);
        playerArgs.putBoolean(PlayerConstants.KEY_SHOW_SPLASH, showSplash);
        openPlayer(playerArgs);
    }

    public final void openCastExpandedController(final Bundle playerArgs) {
        final CastExpandedControllerFragment fragment = CastExpandedControllerFragment.newInstance();
        fragment.setArguments(playerArgs);
        openFragment(fragment);
    }

    public final void openDebugSettings() {
        openFragment(new MobileDeveloperOptionsFragment());
    }
}
