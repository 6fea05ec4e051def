/*
 * Supplies the Rocket page, section and nested parents for the inputs screen from its init data
 * and the previous fragment. The page comes from the screen that opened this one, and the section
 * comes from the notification's rule id, communication type token and title.
 */
package ru.valvonex.client.screensimpl.svpkinputs.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.initdata.SvpkInputsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SvpkInputsRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val navigator: Navigator,
) : BaseScreenRocketInteractor<SvpkInputsInitData>(
    rocket
) {
    /**
     * Resolved once on first access; it is null when there is no previous fragment, and
     * provideRocketPage then returns null.
     */
    val parentPageUiElement by lazy { navigator.previousFragment?.let { RocketUiElementUtils.getRocketParent(it) } }

    override fun provideRocketPage(): RocketUIElement? = parentPageUiElement

    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.superVpk(
        initData.notification?.ruleId ?: -1,
        initData.notification?.communicationType?.token,
        initData.notification?.data?.title
    )

    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        val notification: SuperVpkOverlay? = initData.notification
        return when {
            notification == null -> null
            // Only a notification opened from the background gets a wakeup parent; a missing
            // notification yields no parents.
            notification.fromBackground -> arrayOf(RocketUiFactory.justType(UIType.wakeup))
            else -> null
        }
    }
}
