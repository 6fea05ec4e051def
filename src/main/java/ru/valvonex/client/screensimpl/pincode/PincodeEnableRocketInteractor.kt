/*
 * Presenter-scoped interactor that gives the base rocket interactor, typed by EnablePinInitData,
 * two UI elements: a section built as a pincode popup titled with a string resource, and a page of
 * the pin_code_page type.
 */
package ru.valvonex.client.screensimpl.pincode

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.EnablePinInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PincodeEnableRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper,
) :
    BaseScreenRocketInteractor<EnablePinInitData>(mRocket) {
    override fun provideRocketSection(): RocketUIElement {
        // The popup title is looked up through StringResourceWrapper each time this method runs,
        // rather than being stored in a field.
        return RocketUiFactory.pincodePopup(mStringResourceWrapper.getString(R.string.string_7f140a23))
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.pin_code_page)
    }
}
