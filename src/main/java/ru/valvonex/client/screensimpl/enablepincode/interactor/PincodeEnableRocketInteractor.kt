/*
 * Gives the base Rocket interactor the page and section descriptors for the pin code screen. The
 * page is a fixed type, and the section is built from a fixed key and a localized title.
 */
package ru.valvonex.client.screensimpl.enablepincode.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.EnablePinInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

/**
 * One instance per BasePresenterScope; mRocket is also handed to the base class.
 */
@BasePresenterScope
class PincodeEnableRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper
): BaseScreenRocketInteractor<EnablePinInitData>(mRocket){

    override fun provideRocketPage(): RocketUIElement{
        return RocketUiFactory.justType(UIType.pin_code_page)
    }

    override fun provideRocketSection(): RocketUIElement? {
        return sectionImpression()
    }

    /**
     * Also callable directly; the title string is looked up on every call.
     */
    fun sectionImpression(): RocketUIElement? {
        return RocketUiFactory.pincodeSection(
            "pin_code_settings",
            mStringResourceWrapper.getString(R.string.pincode_enable_title))
    }

}
