/*
 * Builds analytics elements for the stories screen from the init data's notification and reports
 * clicks through the injected Rocket. A story page's element, from currentSectionImpression,
 * serves as the section and as context for button clicks.
 */
package ru.valvonex.client.screensimpl.supervpkstories.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SuperVpkStoriesRocketInteractor @Inject constructor(
	val mRocket: Rocket,
) : BaseScreenRocketInteractor<SuperVpkInitData>(mRocket) {
	
	/**
	 * The page number is one-based, so currentPage 0 is reported as 1; a missing ruleId becomes
	 * -1.
	 */
	fun currentSectionImpression(currentPage: Int): RocketUIElement {
		return RocketUiFactory.superVpk(
			currentPage + 1,
			initData.notification?.ruleId ?: -1,
			initData.notification?.communicationType?.token,
			initData.notification?.data?.stories?.get(currentPage)?.title,
		)
	}
	
	
	
	fun handleOtherButtonClickEvent(currentPage: Int, buttonTitle: String) {
		mRocket.click(
			RocketUiFactory.otherButtonSuperVpk(
				initData.notification?.ruleId ?: -1,
				initData.notification?.communicationType?.token,
				buttonTitle,
			),
			currentSectionImpression(currentPage)
		)
	}
	
	override fun provideRocketPage(): RocketUIElement {
		return RocketUiFactory.justType(UIType.main_page)
	}
	
	/**
	 * The default section is the first story, index 0.
	 */
	override fun provideRocketSection(): RocketUIElement? {
		return currentSectionImpression(0)
	}
}
