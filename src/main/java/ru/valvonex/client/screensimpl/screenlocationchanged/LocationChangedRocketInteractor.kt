/*
 * Supplies the Rocket UI elements for the location-changed screen: an empty page element and a
 * general popup section whose text is chosen from the country code in the screen's init data.
 */
package ru.valvonex.client.screensimpl.screenlocationchanged

import ru.valvonex.client.R

import java.util.Locale

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LocationChangedInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LocationChangedRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<LocationChangedInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    public override fun provideRocketSection(): RocketUIElement {
        // The text is the Russian-location string when the country code is RU and the
        // foreign-location string for any other code.
        return RocketUiFactory.generalPopup(
            "newlocation_popup",
            if (isRussia) strings.getString(R.string.new_location_rocket_russian)
            else strings.getString(R.string.new_location_rocket_foreign_location)
        )
    }

    /**
     * The comparison is evaluated once on first access and then cached. Uppercasing with
     * Locale.ROOT lets "ru" match regardless of device locale.
     */
    private val isRussia: Boolean by lazy {
        "RU" == initData.countryCode.uppercase(Locale.ROOT)
    }
}
