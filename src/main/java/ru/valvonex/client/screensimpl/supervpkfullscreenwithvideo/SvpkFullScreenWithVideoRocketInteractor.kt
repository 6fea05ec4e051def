/*
 * Reports Rocket analytics for the full-screen super VPK screen with video. The page is the Rocket
 * parent of the fragment underneath, or main_page when there is none. The section is a super VPK
 * element built from the notification. animationSectionImpression separately reports an animation
 * section under that page.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.models.screen.initdata.SuperVpkFullScreenWithVideoInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SvpkFullScreenWithVideoRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val navigator: Navigator
) : BaseScreenRocketInteractor<SuperVpkFullScreenWithVideoInitData>(
    mRocket = rocket,
) {
    /**
     * Being lazy, this reads the previous fragment on the first page request and keeps the result,
     * even a null one, for every later request.
     */
    private val parentPageUiElementDelegate = lazy {
        // The page of the screen this one was opened over, as the SVPK result screen reads it.
        navigator.previousFragment?.let { RocketUiElementUtils.getRocketParent(it) }
    }

    /**
     * Rule ID falls back to -1 without a notification, and the impression carries no nested
     * parents and empty details.
     */
    fun animationSectionImpression() {
        rocket.sectionImpression(
            RocketUiFactory.animation(initData.notification?.ruleId ?: -1),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getPage()
        )
    }

    override fun provideRocketPage(): RocketUIElement {
        return parentPageUiElementDelegate.value ?: RocketUiFactory.justType(UIType.main_page)
    }

    /**
     * The values are read from the notification on each call. A missing notification gives rule ID
     * -1 and a null token and title.
     */
    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.superVpk(
            initData.notification?.ruleId ?: -1,
            initData.notification?.communicationType?.token,
            initData.notification?.data?.title
        )
    }
}
