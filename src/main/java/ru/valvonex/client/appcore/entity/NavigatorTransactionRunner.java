/*
 * Decides how a NavigatorTransaction reaches executeTransaction. A request made outside an active
 * transaction hops from kind 0 to the UI thread as kind 1, then through the alive runner as kind
 * 2. Kind 2 claims mIsInTransaction and runs the transaction at top level; if another top-level
 * transaction holds the flag, the request goes round again as kind 0. A request made inside an
 * active transaction runs nested, sharing the manager's task list and flags.
 */
package ru.valvonex.client.appcore.entity;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.utils.ThreadUtils;

/**
 * Runs a NavigatorTransaction. kind 0 is nested entry, 1 reposts through the alive runner,
 * and any other value starts a top-level transaction.
 */
public final /* synthetic */ class NavigatorTransactionRunner
        implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FragmentsTransitionManager manager;
    public final /* synthetic */ NavigatorTransaction transaction;

    public /* synthetic */ NavigatorTransactionRunner(
            FragmentsTransitionManager manager,
            NavigatorTransaction transaction, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.transaction = transaction;
    }

    @Override
    public final void run() {
        NavigatorTransaction navigatorTransaction = this.transaction;
        FragmentsTransitionManager fragmentsTransitionManager = this.manager;
        switch (this.kind) {
            case 0:
                // A transaction in progress while FragmentsUtils is executing pending transactions
                // also counts as outside, so the request is deferred.
                if (!fragmentsTransitionManager.isInTransactionAndIsNotInFragmentTransaction()) {
                    ThreadUtils.postOnUiThread(
                            new NavigatorTransactionRunner(
                                    fragmentsTransitionManager, navigatorTransaction, 1));
                } else if (fragmentsTransitionManager.mIsInTransactionFirstPass.get()) {
                    // During the enclosing first pass, the inner navigator calls run against the
                    // same navigator. Their tasks join the outer recording instead of forming a
                    // pass of their own.
                    navigatorTransaction.doAll(fragmentsTransitionManager.mNavigator);
                } else {
                    AtomicBoolean isChildTransaction = fragmentsTransitionManager
                            .mIsChildTransaction;
                    // The previous child flag is restored afterwards, so an enclosing nested level
                    // keeps its own value.
                    boolean wasChildTransaction = isChildTransaction.get();
                    isChildTransaction.set(true);
                    fragmentsTransitionManager.executeTransaction(navigatorTransaction);
                    isChildTransaction.set(wasChildTransaction);
                }
                break;
            case 1:
                fragmentsTransitionManager.runOnUiWhileAlive(
                        new NavigatorTransactionRunner(
                                fragmentsTransitionManager, navigatorTransaction, 2));
                break;
            default:
                AtomicBoolean isInTransaction = fragmentsTransitionManager
                        .mIsInTransaction;
                // compareAndSet allows one top-level transaction at a time. It starts as first and
                // last (a single task is both), and all three flags are reset afterwards.
                if (isInTransaction.compareAndSet(false, true)) {
                    fragmentsTransitionManager.mIsFirstTaskInTransaction.set(true);
                    fragmentsTransitionManager.mIsLastTaskInTransaction.set(true);
                    fragmentsTransitionManager.executeTransaction(navigatorTransaction);
                    isInTransaction.set(false);
                    fragmentsTransitionManager.mIsFirstTaskInTransaction.set(false);
                    fragmentsTransitionManager.mIsLastTaskInTransaction.set(false);
                } else {
                    fragmentsTransitionManager.runOnUiWhileAlive(
                            new NavigatorTransactionRunner(
                                    fragmentsTransitionManager, navigatorTransaction, 0));
                }
                break;
        }
    }
}
