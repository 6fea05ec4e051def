/*
 * Opens the how-to-update web view. It reuses the title resource that reportHowToUpdateClick sends
 * to mRocket and pairs it with its own URL resource.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.initdata.WebViewInitData

internal suspend fun ChatMobileToTvScreenEventsProvider.showHowToUpdateAppWebView(
    event: ChatEvents.HowToUpdateAppEvent,
) {
    navigator.showWebView(
        WebViewInitData(title = resourcesWrapper.getString(R.string.human_to_tv_webview_title_how_to_update_update), url = resourcesWrapper.getString(R.string.webview_url_how_to_update))
    )
}
