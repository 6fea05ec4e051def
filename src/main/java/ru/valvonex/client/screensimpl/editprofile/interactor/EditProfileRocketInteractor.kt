/*
 * Ties the edit-profile screen to Rocket. The base class gets the page element from
 * provideRocketPage, and click forwards an element with its context.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class EditProfileRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<EditProfileInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.justType(UIType.edit_profile_page)

    /** A click on an element of the edit-profile page, reported in the given context. */
    fun click(element: RocketUIElement, uiContext: RocketUIElement?) {
        // Passed straight to rocket.click unchanged, and a null uiContext is handed on as it is.
        rocket.click(element, uiContext)
    }

}
