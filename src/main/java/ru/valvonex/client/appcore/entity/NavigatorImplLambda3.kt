package ru.valvonex.client.appcore.entity

import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreen
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ForeignCountryInitData
import ru.valvonex.utils.ViewUtils

/**
 * This class serves both as a version listener and as a navigator transaction. f0 and f1 are cast
 * on each use, so their types depend on the role and on classId.
 */
class NavigatorImplLambda3(val f0: Any, val f1: Any?, val classId: Int) : VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction {

    /**
     * The version info is cached before the callback is notified.
     */
    override fun onVersionInfo(code: Int, versionInfo: VersionInfo) {
        (f0 as FragmentsTransitionManager).mCachedVersionInfo = versionInfo
        (f1 as FragmentsTransitionManager.OnVersionInfoRetrieved).onVersionInfo(versionInfo)
    }

    override fun doAll(navigator: Navigator) {
        when (classId) {
            0 -> {
                (f0 as NavigatorImpl).closeCurrentFragment()
                (f0 as NavigatorImpl).showChat(f1 as ChatInitData)
            }
            // These are the same steps as NavigatorImplLambda4: schedule the back-stack clear,
            // show the navigation bar, then open the foreign-country screen.
            2 -> {
                (f0 as NavigatorImpl).mFragments.runOnUiWhileAlive(TransactionTaskRunner((f0 as NavigatorImpl).mFragments,
                        NavigatorImplLambda0((f0 as NavigatorImpl).mFragments, 1),
                        2))
                ViewUtils.setViewVisible((f0 as NavigatorImpl).mActivityContentView!!.findViewById(R.id.navigation), true)
                (f0 as NavigatorImpl).showScreen(f1 as ForeignCountryInitData, ForeignCountryScreen::class.java)
            }
            else -> {
                ((f0 as Function1<Any?, Unit>).invoke(true))
                (((f1 as Pair<*, *>).second as Function0<*>).invoke())
            }
        }
    }
}
