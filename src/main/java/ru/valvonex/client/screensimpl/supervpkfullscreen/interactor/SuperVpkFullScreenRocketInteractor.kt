package ru.valvonex.client.screensimpl.supervpkfullscreen.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.client.screensimpl.supervpkfullscreen.factory.SuperVpkFullScreenControlFactory
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SuperVpkFullScreenRocketInteractor @Inject constructor(
    private val rocket: Rocket,
    private val navigator: Navigator,
) : BaseScreenRocketInteractor<SuperVpkInitData>(
    mRocket = rocket,
) {

    /**
     * Resolved once on first use. Later calls reuse the cached result, even when it is null.
     */
    private val parentPageUiElementDelegate = lazy {
        // The page of the screen this one was opened over, as the SVPK result screen reads it.
        navigator.previousFragment?.let { RocketUiElementUtils.getRocketParent(it) }
    }

    override fun provideRocketPage(): RocketUIElement {
        // Falls back to the main page when no parent page is found.
        return parentPageUiElementDelegate.value ?: RocketUiFactory.justType(UIType.main_page)
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.superVpk(
            initData.notification?.ruleId ?: -1,
            initData.notification?.communicationType?.token,
            initData.notification?.data?.title,
        )
    }

    /**
     * Back and the toolbar's close report a cancel of the section.
     */
    fun cancelRocket() {
        sendCancelRocketEvent()
    }

    /**
     * The notification's MAIN button, as the other super VPK screens report a primary button.
     */
    fun clickPrimaryButton() {
        rocket.click(
            RocketUiFactory.primaryButtonSuperVpk(
                ruleId(),
                communicationToken(),
                SuperVpkFullScreenControlFactory.createPrimaryButton(initData.notification)?.caption ?: "",
            ),
            getSection(),
        )
    }

    /**
     * The first button that is neither MAIN nor a link, reported as an other button.
     */
    fun clickSecondaryButton() {
        rocket.click(
            RocketUiFactory.otherButtonSuperVpk(
                ruleId(),
                communicationToken(),
                SuperVpkFullScreenControlFactory.createSecondaryButton(initData.notification)?.caption ?: "",
            ),
            getSection(),
        )
    }

    /**
     * The LINK button. Like every non-MAIN super VPK control (see the result screen), it is
     * reported as an other button.
     */
    fun clickLinkText() {
        rocket.click(
            RocketUiFactory.otherButtonSuperVpk(
                ruleId(),
                communicationToken(),
                SuperVpkFullScreenControlFactory.createLinkText(initData.notification)?.caption ?: "",
            ),
            getSection(),
        )
    }

    // -1 stands in for a missing notification, as in the section
    private fun ruleId(): Int = initData.notification?.ruleId ?: -1

    private fun communicationToken(): String? = initData.notification?.communicationType?.token

    /**
     * A notification that came from the background nests the section under a wakeup element.
     * Otherwise there are no nested parents.
     */
    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        return when {
            initData.notification?.fromBackground == true -> {
                arrayOf(
                    RocketUiFactory.justType(UIType.wakeup),
                )
            } else -> null
        }
    }
}
