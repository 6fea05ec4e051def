/*
 * Routes a navigation task by the manager's transaction state. During a first pass the task is
 * recorded for executeTransaction; otherwise it runs through Assert.safelyRunTask or is deferred.
 * Kind 0 backs runInTransaction and defers work outside an active transaction through two hops.
 * Kind 2 backs runInTransactionNow, popBackStackNTimes and the tab switch.
 */
package ru.valvonex.client.appcore.entity;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

/**
 * Wraps a Runnable. kind 0 checks the pending-execution state and otherwise posts through
 * the UI thread and alive runner (1). Other values only record during a first pass or run at once.
 */
public final /* synthetic */ class TransactionTaskRunner
        implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FragmentsTransitionManager manager;
    public final /* synthetic */ Runnable task;

    public /* synthetic */ TransactionTaskRunner(
            FragmentsTransitionManager manager, Runnable task, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        FragmentsTransitionManager fragmentsTransitionManager = this.manager;
        switch (this.kind) {
            case 0:
                if (fragmentsTransitionManager.mIsInTransactionFirstPass.get()) {
                    fragmentsTransitionManager.mTransactionTasks.add(runnable);
                } else if (fragmentsTransitionManager
                        .isInTransactionAndIsNotInFragmentTransaction()) {
                    // Inside an active transaction, and outside FragmentsUtils'
                    // pending-transaction execution, the task runs inline and sees the current
                    // first/last flags.
                    Assert.safelyRunTask(runnable);
                } else {
                    ThreadUtils.postOnUiThread(
                            new TransactionTaskRunner(
                                    fragmentsTransitionManager, runnable, 1));
                }
                break;
            case 1:
                fragmentsTransitionManager.runOnUiWhileAlive(runnable);
                break;
            default:
                if (fragmentsTransitionManager.mIsInTransactionFirstPass.get()) {
                    fragmentsTransitionManager.mTransactionTasks.add(runnable);
                } else {
                    // There is no transaction check here: outside a first pass the task runs at
                    // once, whatever the transaction state.
                    Assert.safelyRunTask(runnable);
                }
                break;
        }
    }
}
