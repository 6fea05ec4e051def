/*
 * Click listener that shows the programmes menu by setting its visibility state to true; it never
 * hides it.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.View
import androidx.compose.runtime.MutableState

internal class TvChannelScreenLambda34(
    private val tvChannelsMenuProgramsVisible: MutableState<Boolean>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        tvChannelsMenuProgramsVisible.value = true
    }
}
