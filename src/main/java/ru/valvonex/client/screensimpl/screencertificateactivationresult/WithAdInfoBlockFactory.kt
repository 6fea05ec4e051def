/*
 * Creates a UiKitInfoBlock for a given Context, sized by screen width and always aligned Twin,
 * with the same settings as DefaultInfoBlockFactory.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import android.content.Context

import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.uikit.UiKitInfoBlock

internal class WithAdInfoBlockFactory(private val isWideScreen: Boolean) : (Context) -> UiKitInfoBlock {
    override fun invoke(context: Context): UiKitInfoBlock {
        val infoBlock = UiKitInfoBlock(context)
        // Wide screens get size Limbo and others get Ghost. The flag is fixed when the factory is
        // built.
        infoBlock.setSizeCriterion(if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost)
        infoBlock.setAlignCriterion(DsInfoBlock.Align.Twin)
        return infoBlock
    }
}
