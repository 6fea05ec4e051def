package ru.valvonex.client.appcore.entity;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

/**
 * Wraps a Runnable. $r8$classId 0 checks the pending-execution state and otherwise posts through
 * the UI thread and alive runner (1). Other values only record during a first pass or run at once.
 */
public final /* synthetic */ class FragmentsTransitionManager$$ExternalSyntheticLambda5
        implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FragmentsTransitionManager f$0;
    public final /* synthetic */ Runnable f$1;

    public /* synthetic */ FragmentsTransitionManager$$ExternalSyntheticLambda5(
            FragmentsTransitionManager fragmentsTransitionManager, Runnable runnable, int i) {
        this.$r8$classId = i;
        this.f$0 = fragmentsTransitionManager;
        this.f$1 = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.f$1;
        FragmentsTransitionManager fragmentsTransitionManager = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // Recorded tasks run later inside executeTransaction, not here.
                if (fragmentsTransitionManager.mIsInTransactionFirstPass.get()) {
                    fragmentsTransitionManager.mTransactionTasks.add(runnable);
                } else if (fragmentsTransitionManager
                        .isInTransactionAndIsNotInFragmentTransaction()) {
                    Assert.safelyRunTask(runnable);
                } else {
                    ThreadUtils.postOnUiThread(
                            new FragmentsTransitionManager$$ExternalSyntheticLambda5(
                                    fragmentsTransitionManager, runnable, 1));
                }
                break;
            case 1:
                fragmentsTransitionManager.runOnUiWhileAlive(runnable);
                break;
            default:
                // Unlike case 0, this runs inline even while pending fragment transactions
                // execute.
                if (fragmentsTransitionManager.mIsInTransactionFirstPass.get()) {
                    fragmentsTransitionManager.mTransactionTasks.add(runnable);
                } else {
                    Assert.safelyRunTask(runnable);
                }
                break;
        }
    }
}
