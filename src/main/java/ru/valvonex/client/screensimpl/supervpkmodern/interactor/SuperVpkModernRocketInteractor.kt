/*
 * Supplies the Rocket UI elements that place this screen. These are the page it was opened from, a
 * superVpk section built from the init data's notification, and a wakeup parent when that
 * notification came from the background.
 */
package ru.valvonex.client.screensimpl.supervpkmodern.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SuperVpkModernRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val navigator: Navigator,
) : BaseScreenRocketInteractor<SuperVpkInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        // A bare main_page element is used only when there is no previous fragment.
        return parentPageUiElement ?: RocketUiFactory.justType(UIType.main_page)
    }

    public override fun provideRocketSection(): RocketUIElement {
        val notification = initData.notification
        // With no notification, the rule id becomes -1 and the token and title are null. For
        // example, ruleId 7 with null data gives (7, token, null).
        return RocketUiFactory.superVpk(
            notification?.ruleId ?: -1,
            notification?.communicationType?.token,
            notification?.data?.title
        )
    }

    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        val notification = initData.notification
        // Returns null, not an empty array, unless the notification came from the background.
        return if (notification != null && notification.fromBackground) {
            arrayOf(RocketUiFactory.justType(UIType.wakeup))
        } else null
    }

    /**
     * Computed once on first read, so later navigation does not change it.
     */
    private val parentPageUiElement: RocketUIElement? by lazy {
        // A fragment that is not a CommonFragmentContract, or whose getRocketPage returns null,
        // falls back to the main page element.
        navigator.previousFragment?.let { fragment ->
            (fragment as? CommonFragmentContract)?.getRocketPage()
                ?: RocketUiElementUtils.mainPageUiElement
        }
    }
}
