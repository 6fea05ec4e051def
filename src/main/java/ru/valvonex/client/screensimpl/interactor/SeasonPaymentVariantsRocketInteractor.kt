/*
 * Gives the Rocket analytics context for the season payment-type choice screen and reports
 * impressions of its buttons. getPage builds a monetization choice page from initData, and
 * provideRocketPage hands that same page to the base. onButtonSection turns server-sent
 * ButtonGrootParams into a UI element with optional details, then sends a section impression on
 * that page.
 */
package ru.valvonex.client.screensimpl.interactor

import javax.inject.Inject

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.screen.initdata.SeasonPaymentVariantsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SeasonPaymentVariantsRocketInteractor @Inject constructor(
        private val mStrings: ResourcesWrapper,
        internal val mRocket: Rocket,
) : BaseScreenRocketInteractor<SeasonPaymentVariantsInitData>(mRocket) {

    /**
     * A null season_id becomes 0. The title fills download_seasons_choose_payment_type with the
     * screen title and the season number, and a new element is built on each call.
     */
    override fun getPage(): RocketUIElement = RocketUiFactory.monetizationChoicePage(
            initData.contentId,
            initData.season.season_id?.toInt() ?: 0,
            mStrings.getString(R.string.download_seasons_choose_payment_type, initData.title, initData.season.number),
            initData.isVideo,
    )


    fun onButtonSection(params: ButtonGrootParams?, text: String?) {
        if (params == null) return
        // An object_id of 0 or below is sent as null, so 0 gives null and 42 gives 42.
        val object_id = if (params.object_id > 0) params.object_id else null
        val element = RocketUiFactory.create(
                params.ui_type,
                text,
                object_id,
                params.object_type
        )

        // Details stay null when params carry no list, and an empty list still gives a new, empty
        // Details. Each detail's value is put under its name.
        var details: RocketBaseEvent.Details? = null
        val paramsDetails = params.details
        if (paramsDetails != null) {
            details = RocketBaseEvent.Details()
            for (detail in paramsDetails) {
                details.put(detail.value, detail.name)
            }
        }

        // The section has no nested parents and falls back to Details.EMPTY when no details were
        // built.
        mRocket.sectionImpression(
                element,
                RocketUIElement.EMPTY_ARRAY,
                details ?: RocketBaseEvent.Details.EMPTY,
                getPage()
        )
    }

    override fun provideRocketPage() = getPage()
}
