/*
 * Runs one of two navigator transactions chosen by classId. Case 0 shows the main page, stores url
 * and type as the custom content source in ContentSettingsController's static fields, and opens
 * the player for a Video with fixed id and kind titled by the type. Other cases show the main page
 * and then the location-changed screen with url and action.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.player.VideoPlayerUtils
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreen
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.LocationChangedInitData
import ru.valvonex.player.settings.ContentSettingsController

class NavigatorImplLambda29(val navigatorImpl: NavigatorImpl, val url: String?, val typeOrAction: String?, val classId: Int) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        when (classId) {
            0 -> {
                val type = typeOrAction
                navigatorImpl.showMainPage(false, false)
                // These are static fields, so the values outlive this transaction; nothing in this
                // class resets them.
                ContentSettingsController.sIsUseCustomContentUrl = true
                ContentSettingsController.sCustomContentUrl = url
                ContentSettingsController.sCustomContentType = type

                val video = Video()
                video.id = 7029
                video.kind = 1
                video.title = type
                val bundle = VideoPlayerUtils.createVideoPlayerArgs(video)
                navigatorImpl.openPlayer(bundle, true)
            }
            else -> {
                val action = typeOrAction
                navigator.showMainPage()
                // url must be non-null on this path; a null url throws before the screen is shown.
                navigatorImpl.showScreen(LocationChangedInitData(url!!, action), LocationChangedScreen::class.java)
            }
        }
    }
}
