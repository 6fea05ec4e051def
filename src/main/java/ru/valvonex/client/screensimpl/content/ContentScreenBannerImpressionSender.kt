/*
 * Reports a banner-section impression for the presenter's current content through its content
 * rocket interactor on each sendImpression call.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.modelrepository.BrandingStatisticsHelper

class ContentScreenBannerImpressionSender(val presenter: ContentScreenPresenter) : BrandingStatisticsHelper.ImpressionSender {
    override fun sendImpression() {
        presenter.mContentRocketInteractor.bannerSectionImpression(presenter.content)
    }
}
