/*
 * Opens, on click, the content card for the content id carried by a DialRemoteDevice; ids of zero
 * or below are ignored and the click does nothing.
 */
package ru.valvonex.client.appcore.entity

import android.view.View
import ru.valvonex.client.gcm.DialRemoteDevice
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.screen.ContentParams

class NavigatorImplLambda2(val navigator: NavigatorImpl, val device: DialRemoteDevice) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contentId: Int = device.contentId
        if (contentId > 0) {
            val contentInitData = ContentCardScreenInitDataFactory.create(ContentParams(contentId, 0, true, false, false, false))
            navigator.showContentScreen(contentInitData)
        }
    }
}
