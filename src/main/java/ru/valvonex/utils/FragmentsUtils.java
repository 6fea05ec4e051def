/*
 * Wraps fragment transaction commits and pending-transaction execution so that any throwable is
 * printed and passed to Assert.nonFatal instead of propagating to the caller.
 */
package ru.valvonex.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentsUtils {

    /**
     * True only while safeExecutePendingTransactions is running, so other code can tell that it is
     * inside that call.
     */
    public static boolean sArePendingTransactionsExecuting;

    public static void safeCommitTransaction(@NonNull FragmentTransaction tr) {
        try {
            tr.commitAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
            Assert.nonFatal(e);
        }
    }

    public static void safeExecutePendingTransactions(@NonNull FragmentManager fm) {
        sArePendingTransactionsExecuting = true;
        try {
            // The public form of execPendingActions(true) followed by forcePostponedTransactions().
            fm.executePendingTransactions();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                Assert.nonFatal(e);
            } finally {
                // Also cleared on the failure path, so the flag does not stay true after an
                // exception.
                sArePendingTransactionsExecuting = false;
            }
        }
        sArePendingTransactionsExecuting = false;
    }
}
