package ru.valvonex.client.appcore.entity;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.utils.ThreadUtils;

/**
 * Runs a NavigatorTransaction. $r8$classId 0 is nested entry, 1 reposts through the alive runner,
 * and any other value starts a top-level transaction.
 */
public final /* synthetic */ class FragmentsTransitionManager$$ExternalSyntheticLambda0
        implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FragmentsTransitionManager f$0;
    public final /* synthetic */ NavigatorTransaction f$1;

    public /* synthetic */ FragmentsTransitionManager$$ExternalSyntheticLambda0(
            FragmentsTransitionManager fragmentsTransitionManager,
            NavigatorTransaction navigatorTransaction, int i) {
        this.$r8$classId = i;
        this.f$0 = fragmentsTransitionManager;
        this.f$1 = navigatorTransaction;
    }

    @Override
    public final void run() {
        NavigatorTransaction navigatorTransaction = this.f$1;
        FragmentsTransitionManager fragmentsTransitionManager = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // Outside an inline-runnable transaction, this re-enters later as step 1 and then
                // as a top-level start.
                if (!fragmentsTransitionManager.isInTransactionAndIsNotInFragmentTransaction()) {
                    ThreadUtils.postOnUiThread(
                            new FragmentsTransitionManager$$ExternalSyntheticLambda0(
                                    fragmentsTransitionManager, navigatorTransaction, 1));
                } else if (fragmentsTransitionManager.mIsInTransactionFirstPass.get()) {
                    // During the parent's first pass, the child's tasks join the parent's task
                    // list.
                    navigatorTransaction.doAll(fragmentsTransitionManager.mNavigator);
                } else {
                    // The previous child flag is saved and restored, so nesting more than one
                    // level deep keeps the outer state.
                    AtomicBoolean isChildTransaction = fragmentsTransitionManager
                            .mIsChildTransaction;
                    boolean wasChildTransaction = isChildTransaction.get();
                    isChildTransaction.set(true);
                    fragmentsTransitionManager.executeTransaction(navigatorTransaction);
                    isChildTransaction.set(wasChildTransaction);
                }
                break;
            case 1:
                fragmentsTransitionManager.runOnUiWhileAlive(
                        new FragmentsTransitionManager$$ExternalSyntheticLambda0(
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
                    // A transaction is already running, so this comes back as a nested entry.
                    fragmentsTransitionManager.runOnUiWhileAlive(
                            new FragmentsTransitionManager$$ExternalSyntheticLambda0(
                                    fragmentsTransitionManager, navigatorTransaction, 0));
                }
                break;
        }
    }
}
