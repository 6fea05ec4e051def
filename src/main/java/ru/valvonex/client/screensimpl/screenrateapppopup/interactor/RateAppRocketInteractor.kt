/*
 * Reports the popup's clicks and section impressions to Rocket. The current section id and title
 * are mutable state: getSection builds the section element from them, so every click and
 * impression reports whichever section is current at that moment. sendShowSupportSectionEvent and
 * sectionHighRate switch that state to "low_rate" or "high_rate" and then report an impression, so
 * clicks sent after a switch are tagged with the new section. The parent page is looked up again
 * from the navigator's previous fragment on each report, with the main page type as the fallback.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.models.screen.initdata.ScreenInitData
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
) : BaseScreenRocketInteractor<ScreenInitData>(mRocket) {

    /**
     * The id starts as the first popup section. Only the two section methods change it, and
     * nothing here sets it back.
     */
    private var mCurrentUiId = "rateapp_popup"
    /**
     * The title is read once at construction. After that, only the section methods replace it.
     */
    private var mCurrentUiTitle = mStringResourceWrapper.getString(R.string.rate_title_rate)

    /**
     * The parent is not cached, so it follows whatever fragment the navigator reports as previous
     * when the call is made. The main page type is used in two cases: when that fragment is not a
     * CommonFragmentContract, and when it returns no page.
     */
    fun getRocketParent(): RocketUIElement {
        return when (val fragment = mNavigator.getPreviousFragment()) {
            is CommonFragmentContract -> {
                fragment.getRocketPage() ?: RocketUiFactory.justType(UIType.main_page)
            }
            else -> {
                RocketUiFactory.justType(UIType.main_page)
            }
        }
    }

    public override fun getSection(): RocketUIElement {
        return RocketUiFactory.rateAppPopup(mCurrentUiId, mCurrentUiTitle)
    }

    /**
     * The popup stands over the screen it was opened from, so that screen's page is its page.
     */
    override fun provideRocketPage(): RocketUIElement = getRocketParent()

    /**
     * A star was picked; the rate goes with the click.
     */
    fun sendRateClick(rate: Int) {
        // getSection() reads the current id. A rate sent before either section switch goes out
        // under "rateapp_popup".
        mRocket.click(
                RocketUiFactory.rate(),
                RocketBaseEvent.Details().apply { put(rate, "rate") },
                getRocketParent(),
                getSection(),
        )
    }

    /**
     * A low rate shows the offer to write to support: the section turns to it and is shown.
     */
    fun sendShowSupportSectionEvent() {
        // The id and title must be set before the impression, because getSection() reads them
        // while building the event.
        mCurrentUiId = "low_rate"
        mCurrentUiTitle = mStringResourceWrapper.getString(R.string.rate_app_not_success_title)
        mRocket.sectionImpression(
                getSection(),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getRocketParent(),
        )
    }

    /**
     * uiId names the button in the event. Unlike the rate click, no details are attached.
     */
    fun sendOtherButtonClick(uiId: String) {
        mRocket.click(RocketUiFactory.otherButton(uiId), getRocketParent(), getSection())
    }

    /**
     * This mirrors sendShowSupportSectionEvent for "high_rate". Every click reported afterwards is
     * tagged with this section.
     */
    fun sectionHighRate() {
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
