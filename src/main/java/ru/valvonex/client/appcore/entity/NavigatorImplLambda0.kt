/*
 * Performs one of five back-stack actions on a FragmentsTransitionManager chosen by classId; case
 * 1 only reschedules case 2, which clears the back stack and the route history.
 */
package ru.valvonex.client.appcore.entity

class NavigatorImplLambda0(val manager: FragmentsTransitionManager, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> manager.popBackStackNTimes(1)
            1 -> manager.runOnUiWhileAlive(NavigatorImplLambda0(manager, 2))
            2 -> {
                manager.clearBackStack(-1, true)
                manager.mFragmentStack.clearRouteHistory()
            }
            3 -> manager.mFragmentTransactionInProcess = false
            else -> manager.popBackStackNTimes(2)
        }
    }
}
