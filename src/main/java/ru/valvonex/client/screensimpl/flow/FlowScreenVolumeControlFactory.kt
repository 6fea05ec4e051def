/*
 * A single shared factory object that AndroidView uses to build a new volume control view from its
 * context.
 */
package ru.valvonex.client.screensimpl.flow

import android.content.Context
import ru.valvonex.uikit.UiKitVolumeControl

internal object FlowScreenVolumeControlFactory : (Context) -> UiKitVolumeControl {

    override fun invoke(context: Context): UiKitVolumeControl {
        return UiKitVolumeControl(context)
    }

}
