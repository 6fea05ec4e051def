/*
 * Builds the history page element for Rocket and sends a click on the about-subscription button
 * from that page. provideRocketPage reuses getPage, so both describe the same page, with the title
 * read at construction.
 */
package ru.valvonex.client.screensimpl.history.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class HistoryScreenRocketInteractor @Inject constructor(
    private val rocket: Rocket,
    stringResourceWrapper: StringResourceWrapper
) : BaseScreenRocketInteractor<ScreenInitData>(rocket) {
    @JvmField
    val pageTitle: String =
        stringResourceWrapper.getString(R.string.screen_history_page_name)

    public override fun getPage(): RocketUIElement {
        return RocketUiFactory.profilePage("history", pageTitle)
    }

    override fun provideRocketPage(): RocketUIElement {
        return getPage()
    }

    /** A click on the about-subscription feature of the history page. */
    fun sendAboutSubscriptionClick() {
        rocket.click(RocketUiFactory.otherButton("about_subscription"), getPage())
    }
}
