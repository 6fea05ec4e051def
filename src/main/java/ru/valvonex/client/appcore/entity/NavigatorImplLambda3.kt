/*
 * Holds three navigator transactions and a version-info callback. onVersionInfo caches the
 * received info on a FragmentsTransitionManager before forwarding it to the OnVersionInfoRetrieved
 * listener. Transaction 0 closes the current fragment and opens chat. Transaction 2 schedules a
 * back-stack clear, shows the navigation bar and opens the foreign-country screen. Any other id
 * calls a one-argument function with true, then calls the function held in a Pair's second slot.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreen
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ForeignCountryInitData
import ru.valvonex.utils.ViewUtils

/**
 * This class serves both as a version listener and as a navigator transaction. target and argument
 * are cast on each use, so their types depend on the role and on classId.
 */
class NavigatorImplLambda3(val target: Any, val argument: Any?, val classId: Int) : VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction {

    /**
     * The cache is written first, so mCachedVersionInfo is already set when the listener runs.
     */
    override fun onVersionInfo(code: Int, versionInfo: VersionInfo) {
        (target as FragmentsTransitionManager).mCachedVersionInfo = versionInfo
        (argument as FragmentsTransitionManager.OnVersionInfoRetrieved).onVersionInfo(versionInfo)
    }

    override fun doAll(navigator: Navigator) {
        // classId 1 has no branch of its own and takes the else path.
        when (classId) {
            0 -> {
                (target as NavigatorImpl).closeCurrentFragment()
                (target as NavigatorImpl).showChat(argument as ChatInitData)
            }
            2 -> {
                (target as NavigatorImpl).mFragments.runOnUiWhileAlive(TransactionTaskRunner((target as NavigatorImpl).mFragments,
                        NavigatorImplLambda0((target as NavigatorImpl).mFragments, 1),
                        2))
                ViewUtils.setViewVisible((target as NavigatorImpl).mActivityContentView!!.findViewById(R.id.navigation), true)
                (target as NavigatorImpl).showScreen(argument as ForeignCountryInitData, ForeignCountryScreen::class.java)
            }
            else -> {
                ((target as Function1<Any?, Unit>).invoke(true))
                (((argument as Pair<*, *>).second as Function0<*>).invoke())
            }
        }
    }
}
