/*
 * Creates a UiKitInfoBlock for a given Context, sized by screen width and aligned Twin, matching
 * the other info block factories here.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import android.content.Context

import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.uikit.UiKitInfoBlock

internal class WithHiddenActivationInfoBlockFactory(private val isWideScreen: Boolean) : (Context) -> UiKitInfoBlock {
    override fun invoke(context: Context): UiKitInfoBlock {
        val infoBlock = UiKitInfoBlock(context)
        // Wide screens get size Limbo and others get Ghost. The choice is fixed when this factory
        // is constructed.
        infoBlock.setSizeCriterion(if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost)
        infoBlock.setAlignCriterion(DsInfoBlock.Align.Twin)
        return infoBlock
    }
}
