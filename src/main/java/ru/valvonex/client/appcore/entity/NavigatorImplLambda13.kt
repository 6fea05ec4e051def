/*
 * Releases what a NavigatorImpl or an IntentStarterImpl holds when invoked, choosing by classId.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.utils.FragmentsUtils

/**
 * Case 0 drops the NavigatorImpl references; any other classId treats target as an
 * IntentStarterImpl. Both branches return null.
 */
class NavigatorImplLambda13(val target: Any, val classId: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (classId) {
        0 -> {
            (target as NavigatorImpl).mActivity = null
            (target as NavigatorImpl).mActivityContentView = null

            (target as NavigatorImpl).mFragments.mFragmentStack.clearRouteHistory()
            // mFragmentManager must still be set here, since it is only nulled after the loop.
            for (f in (target as NavigatorImpl).mFragmentManager!!.fragments) {
                // Each fragment gets its own remove transaction, and pending transactions are
                // flushed right after every commit, so all removals go through the manager before
                // its reference is dropped below.
                val transaction = (target as NavigatorImpl).mFragmentManager!!.beginTransaction()
                transaction.remove(f)
                FragmentsUtils.safeCommitTransaction(transaction)
                FragmentsUtils.safeExecutePendingTransactions((target as NavigatorImpl).mFragmentManager!!)
            }
            (target as NavigatorImpl).mFragmentManager = null

            (target as NavigatorImpl).mConnectionController = null
            (target as NavigatorImpl).mIntentStarter = null
            null
        }
        else -> {
            (target as IntentStarterImpl).mActivity = null
            null
        }
    }
}
