/*
 * Opens the web view that explains finding the Wi-Fi name. Both its title and URL are read from
 * string resources, and the incoming event is not used.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.initdata.WebViewInitData

internal suspend fun ChatMobileToTvScreenEventsProvider.showHowToGetWifiNameWebView(
    event: ChatEvents.HowToGetWifiNameEvent,
) {
    navigator.showWebView(
        WebViewInitData(title = resourcesWrapper.getString(R.string.human_to_tv_webview_title_how_to_get_wifi_name), url = resourcesWrapper.getString(R.string.webview_url_how_to_get_wifi_name))
    )
}
