/*
 * Creates a UiKitInfoBlock for a given Context, with its size chosen by screen width and a fixed
 * Twin alignment.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import android.content.Context

import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.uikit.UiKitInfoBlock

internal class DefaultInfoBlockFactory(private val isWideScreen: Boolean) : (Context) -> UiKitInfoBlock {
    override fun invoke(context: Context): UiKitInfoBlock {
        val infoBlock = UiKitInfoBlock(context)
        // Wide screens get size Limbo and others get Ghost. The flag is fixed when the factory is
        // built, not when it is invoked.
        infoBlock.setSizeCriterion(if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost)
        infoBlock.setAlignCriterion(DsInfoBlock.Align.Twin)
        return infoBlock
    }
}
