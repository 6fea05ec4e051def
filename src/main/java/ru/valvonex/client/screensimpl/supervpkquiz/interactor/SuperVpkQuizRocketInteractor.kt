/*
 * Supplies the Rocket page and section elements for the quiz screen. The page is looked up from
 * the navigator on first use and then cached, including a null result. When the lookup finds
 * nothing, a main-page element is used instead. Section elements come from the init data's
 * notification, and the default section is the first slide.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SuperVpkQuizRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    private val navigator: Navigator,
) : BaseScreenRocketInteractor<SuperVpkInitData>(mRocket) {

    private val parentPageUiElement by lazy {
        navigator.findKnownParentPageFromCommunications()
    }

    public override fun provideRocketPage(): RocketUIElement =
        parentPageUiElement ?: RocketUiFactory.justType(UIType.main_page)

    override fun provideRocketSection(): RocketUIElement =
        currentSectionImpression(0)

    /**
     * Takes a 0-based slide index, so index 0 is reported as section 1. A missing notification
     * yields rule id -1 and a null token and title.
     */
    fun currentSectionImpression(sectionPosition: Int): RocketUIElement =
        RocketUiFactory.superVpk(
            sectionPosition + 1,
            initData.notification?.ruleId ?: -1,
            initData.notification?.communicationType?.token,
            initData.notification?.data?.slides?.get(sectionPosition)?.title,
        )

}
