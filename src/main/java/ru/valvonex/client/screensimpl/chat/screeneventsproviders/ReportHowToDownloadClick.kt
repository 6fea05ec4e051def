/*
 * Records a click on the how-to-download section through mRocket, tagged with the interactor's
 * current page. It is built from the HOW_TO_DOWNLOAD id and the same title resource that
 * showHowToDownloadAppWebView shows on its web view.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun ChatMobileToTvScreenEventsProvider.reportHowToDownloadClick(event: ChatEvents.HowToDownloadAppEvent) {
    rocketMobileToTvInteractor.mRocket.click(
        RocketUiFactory.mobileAuthTvSection(
            RocketMobileToTvInteractor.UiId.HOW_TO_DOWNLOAD.getId(),
            rocketMobileToTvInteractor.mStringResourceWrapper.getString(R.string.human_to_tv_webview_title_how_to_download)
        ),
        rocketMobileToTvInteractor.getPage()
    )
}
