/*
 * Supplies the page and section analytics elements that BaseScreenRocketInteractor reports for the
 * device limit screen. The section is built from the notification in the screen's init data: its
 * rule id, a fixed label and a title string chosen by communication type.
 */
package ru.valvonex.client.screensimpl.devicelimiter.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeviceLimiterRocketInteractor @Inject constructor(
    private val mStrings: StringResourceWrapper,
    internal val mRocket: Rocket,
) : BaseScreenRocketInteractor<SuperVpkInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.deviceLimit()
    public override fun provideRocketSection(): RocketUIElement {
        // string resource id of the section title, depending on the limit type
        val titleId = if (initData.notification?.communicationType == SuperVpkCommunicationType.SUBS_LIMIT_NEW)
            // Only SUBS_LIMIT_NEW selects this id; any other type, or a null notification, falls
            // through to the id below.
            2131952892
        else
            2131952904
        // A null notification makes the rule id -1.
        return RocketUiFactory.superVpk(initData.notification?.ruleId ?: -1,
            "devices_limit",
            mStrings.getString(titleId))
    }

}
