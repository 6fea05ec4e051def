/*
 * Supplies the Rocket UI elements for the child popup screen, building page and section the same
 * way through the general popup factory.
 */
package ru.valvonex.client.screensimpl.childpopup.interactor


import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ChildPopupInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Scoped to BasePresenterScope, so one instance is shared within that scope.
 */
@BasePresenterScope
class ChildPopupRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<ChildPopupInitData>(mRocket) {

    /**
     * Builds a new element on each call, with the "set_pin_code" name and a title read through the
     * string wrapper.
     */
    public override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.generalPopup("set_pin_code", mStrings.getString(R.string.string_7f140a10))
    /**
     * Same call as the page, so both report identical values.
     */
    public override fun provideRocketSection(): RocketUIElement =
        RocketUiFactory.generalPopup("set_pin_code", mStrings.getString(R.string.string_7f140a10))

}
