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
        // Without a notification there is no section. The section is built from the
        // notification's rule id, communication token and title.
        val notification = initData.notification ?: return null
        return RocketUiFactory.superVpk(
            notification.ruleId,
            notification.communicationType?.token,
            notification.data?.title,
        )
    }

    /**
     * The primary button is the notification's first button, as the presenter shows it.
     */
    fun primaryButtonClick() {
        mRocket.click(
            RocketUiFactory.primaryButtonSuperVpk(ruleId(), communicationToken(), buttonCaption(0)),
            getSection(),
        )
    }

    /**
     * The other button is the notification's second button.
     */
    fun otherButtonClick() {
        mRocket.click(
            RocketUiFactory.otherButtonSuperVpk(ruleId(), communicationToken(), buttonCaption(1)),
            getSection(),
        )
    }

    // -1 stands in for a missing notification, and a missing caption is reported as empty.
    private fun ruleId(): Int = initData.notification?.ruleId ?: -1

    private fun communicationToken(): String? = initData.notification?.communicationType?.token

    private fun buttonCaption(index: Int): String =
        initData.notification?.data?.buttons?.getOrNull(index)?.caption ?: ""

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
