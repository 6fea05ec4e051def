/*
 * Screen events of the quantitative restrictions dialog and of its nested add-restriction
 * sub-dialog. The outer dialog and the sub-dialog each have their own confirm and dismiss events.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.pages.BlockType

object QuantitativeRestrictionsDialogEvents {

    /**
     * The key is accepted but not kept as a property, so handlers of the enable, add and clear
     * clicks cannot read which option sent them.
     */
    class EnabledQuantitativeRestrictionsClickedEvent(
        @Suppress("UNUSED_PARAMETER") key: String,
    ) : ScreenEvent()

    class AddQuantitativeRestrictionsClickedEvent(
        @Suppress("UNUSED_PARAMETER") key: String,
    ) : ScreenEvent()

    object AddRestrictionPart {

        /**
         * Confirms one restriction for the chosen block type. The high bound is nullable, and no
         * range is enforced on it here.
         */
        class DialogConfirmedEvent(
            val key: String,
            val blockType: BlockType,
            val high: Int?,
        ) : ScreenEvent()

        class DialogDismissedEvent(val key: String) : ScreenEvent()
    }

    class ClearQuantitativeRestrictionsClickedEvent(
        @Suppress("UNUSED_PARAMETER") key: String,
    ) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()

    class DialogConfirmedEvent(val key: String) : ScreenEvent()
}
