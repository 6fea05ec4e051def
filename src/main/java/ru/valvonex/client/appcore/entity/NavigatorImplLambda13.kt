package ru.valvonex.client.appcore.entity

import ru.valvonex.utils.FragmentsUtils

/**
 * Case 0 drops the NavigatorImpl references; any other classId treats f0 as an IntentStarterImpl.
 * Both branches return null.
 */
class NavigatorImplLambda13(val f0: Any, val classId: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (classId) {
        0 -> {
            (f0 as NavigatorImpl).mActivity = null
            (f0 as NavigatorImpl).mActivityContentView = null

            (f0 as NavigatorImpl).mFragments.mFragmentStack.clearRouteHistory()
            // Each fragment is removed in its own transaction, which is executed before the next
            // one begins.
            for (f in (f0 as NavigatorImpl).mFragmentManager!!.fragments) {
                val transaction = (f0 as NavigatorImpl).mFragmentManager!!.beginTransaction()
                transaction.remove(f)
                FragmentsUtils.safeCommitTransaction(transaction)
                FragmentsUtils.safeExecutePendingTransactions((f0 as NavigatorImpl).mFragmentManager!!)
            }
            (f0 as NavigatorImpl).mFragmentManager = null

            (f0 as NavigatorImpl).mConnectionController = null
            (f0 as NavigatorImpl).mIntentStarter = null
            null
        }
        else -> {
            (f0 as IntentStarterImpl).mActivity = null
            null
        }
    }
}
