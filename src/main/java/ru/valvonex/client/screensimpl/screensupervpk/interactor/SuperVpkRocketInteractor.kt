package ru.valvonex.client.screensimpl.screensupervpk.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SuperVpkRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
) : BaseScreenRocketInteractor<SuperVpkInitData>(mRocket) {
    /**
     * The page is always main_page, whatever overlay is shown.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.main_page)
    }

    override fun provideRocketSection(): RocketUIElement? {
        val token = initData.notification.communicationType.token
        val title = initData.notification.data.title
        // The section is built from the notification's rule id, communication token and title.
        return RocketUiFactory.superVpk(
            initData.notification.ruleId,
            token,
            title,
        )
    }

    /**
     * Adds a wakeup parent only when the overlay came from background; otherwise the section has
     * no nested parents.
     */
    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        val notification: SuperVpkOverlay? = initData.notification
        return if (notification != null && notification.fromBackground) {
            arrayOf(RocketUiFactory.justType(UIType.wakeup))
        } else {
            null
        }
    }
}
