package ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ChooseAccountRocketInteractor @Inject constructor(
    val mRocket: Rocket
) : BaseScreenRocketInteractor<ChooseAccountPopupInitData>(mRocket) {

    var title: String? = null
    /**
     * Always exactly two slots, both zero until filled; the array cannot be resized.
     */
    val userIds: LongArray = longArrayOf(0, 0)

    /**
     * title may still be null when the section is built.
     */
    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.authSeamless(title)

    /**
     * No page element; only the section is reported.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    /**
     * A click on one of the popup's elements (the support button, an account's avatar) under the
     * popup's section and its parents.
     */
    fun rocketClick(element: RocketUIElement) {
        mRocket.click(element, getSection(), *(getPopupParents() ?: emptyArray()))
    }
}
