package ru.valvonex.client.appcore.entity

/**
 * Case 1 does not clear anything itself; it only schedules case 2 through runOnUiWhileAlive.
 */
class NavigatorImplLambda0(val f0: FragmentsTransitionManager, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> f0.popBackStackNTimes(1)
            1 -> f0.runOnUiWhileAlive(NavigatorImplLambda0(f0, 2))
            2 -> {
                f0.clearBackStack(-1, true)
                f0.mFragmentStack.clearRouteHistory()
            }
            3 -> f0.mFragmentTransactionInProcess = false
            else -> f0.popBackStackNTimes(2)
        }
    }
}
