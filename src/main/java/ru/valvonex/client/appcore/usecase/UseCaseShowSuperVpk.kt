/*
 * Two subscriptions decide when SuperVpk is shown. The first reacts to fragment changes once the
 * first app page has loaded. If SuperVpk is in use and no ignore result is pending, it closes the
 * informer and shows SuperVpk for the second class of the pair, provided that class is allowed and
 * the first is not excluded. The second reacts to lifecycle resume and fetches version info. It
 * closes the informer and, when the current fragment is the main screen, shows SuperVpk from
 * background unless skipSvpk is set, in which case it clears skipSvpk instead.
 */
package ru.valvonex.client.appcore.usecase

import androidx.core.util.Pair

import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.getScreenCls
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider

@Singleton
class UseCaseShowSuperVpk @Inject constructor(
        mAliveRunner: AliveRunner,
        mAppStatesGraph: AppStatesGraph,
        private val mSuperVpkController: SuperVpkController,
        private val mNavigator: Navigator,
        private val mAbTestsManager: AbTestsManager,
        private val versionInfoProvider: VersionInfoProvider.Runner,
        private val screenResultProvider: ScreenResultProvider,
) : BaseUseCase() {

    init {
        // consumeScreenResult runs only when isUsingSuperVpk is true, because of the short
        // circuit. It removes the one-shot ignore key, so one stored true suppresses exactly one
        // fragment change; null or false lets the event through.
        mAliveRunner.mAliveDisposable.add(
                mAppStatesGraph.eventsOfType(1, FragmentsChangeEvent::class.java)
                        .withLatestFrom(mAppStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)) { fragmentsChangeEvent, _ -> fragmentsChangeEvent.data() as Pair<Class<*>, Class<*>> }
                        .filter { mSuperVpkController.isUsingSuperVpk && screenResultProvider.consumeScreenResult(ScreenResultKeys.IGNORE_NEXT_SVPK_REQUEST) != true }
                        .filter { info ->
                            mNavigator.closeSuperVpkInformer()
                            // For example, if info.second maps to a class in ALLOW_SUPER_VPK and
                            // info.first maps to one in EXCLUDE_SUPER_VPK, the result is false.
                            // The informer has already been closed by then, because closing
                            // happens for every event that reaches this filter, whether it passes
                            // or not.
                            val canShowSuperVpk = (NavigationHelper.ALLOW_SUPER_VPK.contains(NavigationHelper.getClass(info.second)) && !NavigationHelper.EXCLUDE_SUPER_VPK.contains(NavigationHelper.getClass(info.first)))
                            L.l2("can show supervpk=", canShowSuperVpk, info.first, info.second)
                            canShowSuperVpk
                        }
                        .doOnNext(BaseUseCase.l("use case!"))
                        .subscribe({ info -> mSuperVpkController.showSuperVpk(info.second) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
        // Each resume while SuperVpk is in use goes through fromVersion, so the check below runs
        // for every item that call emits.
        mAliveRunner.mAliveDisposable.add(
                mAppStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume::class.java)
                        .filter { mSuperVpkController.isUsingSuperVpk }
                        .flatMap { versionInfoProvider.fromVersion() }
                        .filter {
                            // The flag passed to getMainScreenCls is true only when lenta_android
                            // holds group 2 or 3 and infinity_enabled is set in the version
                            // parameters. The event passes only if the resulting main screen class
                            // equals the screen class of the current fragment.
                            mNavigator.closeSuperVpkInformer()
                            NavigationHelper.getMainScreenCls(
                                    (mAbTestsManager.mCore.isAbTestContains("lenta_android", "2") || mAbTestsManager.mCore.isAbTestContains("lenta_android", "3")) && it.second.parameters.infinity_enabled,
                            ) == getScreenCls(mNavigator.currentFragment)
                        }
                        .doOnNext(BaseUseCase.l("use case!"))
                        .subscribe(
                                {
                                    // skipSvpk works as a one-shot switch. When it is set, this
                                    // resume shows nothing and resets it, so the next qualifying
                                    // resume shows SuperVpk from background.
                                    val svpkSkipDisposable = mSuperVpkController.skipSvpk.get()
                                    if (!svpkSkipDisposable)
                                        mSuperVpkController.showSuperVpkFromBackground()
                                    else
                                        mSuperVpkController.skipSvpk.set(false)
                                },
                                RxUtils.assertOnError(),
                                Functions.EMPTY_ACTION
                        )
        )
    }
}
