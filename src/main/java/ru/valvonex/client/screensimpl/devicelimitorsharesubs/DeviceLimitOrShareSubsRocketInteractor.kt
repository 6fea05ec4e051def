/*
 * Reports analytics for the device limit crossroads screen through Rocket. buttonSection sends a
 * section impression for the button row, nested under the device limit page and the section from
 * provideRocketSection. That section takes the rule id and title from the notification in the
 * SuperVpkInitData.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeviceLimitOrShareSubsRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<SuperVpkInitData>(rocket) {

    /**
     * The element name follows the flag: share_your_subscription when sharing is shown, otherwise
     * manage_devices; text is passed on unchanged, even when null.
     */
    fun buttonSection(text: String?, isShareSubsVisible: Boolean) {
        rocket.sectionImpression(
            RocketUiFactory.deviceLimitCrossroads(
                if (isShareSubsVisible) "share_your_subscription" else "manage_devices",
                text
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.deviceLimit(), provideRocketSection()
        )
    }

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.deviceLimit()

    public override fun provideRocketSection(): RocketUIElement {
        // Unlike the device limit screen, the title comes straight from the notification data, so
        // it may be null; a missing notification makes the rule id -1.
        return RocketUiFactory.superVpk(
            initData.notification?.ruleId ?: -1,
            "devices_limit_crossroads",
            initData.notification?.data?.title
        )
    }
}
