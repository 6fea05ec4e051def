package ru.valvonex.client.screensimpl.screenrateapppopup.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenrateapppopup.R
import ru.valvonex.tools.StringResourceWrapper

class RateAppRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mNavigator: Navigator,
        private val mStringResourceWrapper: StringResourceWrapper,
) {

    /**
     * Start as the popup's initial section. sectionHighRate overwrites both, so every later
     * getSection call reports the high-rate section.
     */
    private var mCurrentUiId = "rateapp_popup"
    private var mCurrentUiTitle = mStringResourceWrapper.getString(R.string.rate_title_rate)

    fun getRocketParent(): RocketUIElement {
        // Falls back to main_page when the previous fragment is not a CommonFragmentContract or
        // has no rocket page.
        return when (val fragment = mNavigator.getPreviousFragment()) {
            is CommonFragmentContract -> {
                fragment.getRocketPage() ?: RocketUiFactory.justType(UIType.main_page)
            }
            else -> {
                RocketUiFactory.justType(UIType.main_page)
            }
        }
    }

    fun getSection(): RocketUIElement {
        return RocketUiFactory.rateAppPopup(mCurrentUiId, mCurrentUiTitle)
    }

    fun sectionHighRate() {
        // Update the section before the impression so getSection reports the new id and title.
        mCurrentUiId = "high_rate"
        mCurrentUiTitle = mStringResourceWrapper.getString(R.string.rate_title_rated)
        mRocket.sectionImpression(
                getSection(),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getRocketParent(),
        )
    }

}
