/*
 * Reports clicks on the card's banner and its impressions to analytics through
 * NewContentCardRocketInteractor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.models.content.Branding
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class BannerRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
) {

    /**
     * The banner is identified by its branding id.
     */
    fun sendBannerClickEvent(branding: Branding) {
        contentCardRocketInteractor.sendClickEvent(RocketUiFactory.banner(branding.id.toString()))
    }

    /**
     * Impressions go through sendSectionImpression instead of sendClickEvent but build the same
     * banner element. As a result, both events for one branding carry one identifier.
     */
    fun sendBannerImpressionEvent(branding: Branding) {
        contentCardRocketInteractor.sendSectionImpression(RocketUiFactory.banner(branding.id.toString()))
    }
}
