/*
 * Gives the delete-profile popup its Rocket page. It wraps the injected Rocket in
 * BaseScreenRocketInteractor, typed on DeleteProfileInitData, and reports the page as a bare
 * profile_delete_page element.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.DeleteProfileInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupDeleteProfileRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<DeleteProfileInitData>(mRocket) {
    /**
     * The page element carries only its UI type, with no title, text or other fields.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.profile_delete_page)
}
