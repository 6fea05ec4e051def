/*
 * Enables or disables the rate block's send button from the flag; the rate value it receives is
 * ignored.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBinding

internal class LongClickContentScreenRateEnabledCallback(private val screen: LongClickContentScreen) : Function2<Int, Boolean, Unit> {

    override fun invoke(rate: Int, isEnabled: Boolean) {
        (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).rateBlock.sendRate.isEnabled = isEnabled
    }
}
