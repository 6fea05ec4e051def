/*
 * Describes the media notification's custom buttons as parcelable type and slot pairs, and turns
 * them into Media3 CommandButtons. Each Type supplies an icon and the SessionCommand that a press
 * sends back to the session. Each Slot maps one-to-one to a Media3 slot constant. getUponOrDefault
 * first settles which buttons to show, either filling in back/forward 15 or swapping the bookmark.
 * build then converts that list in order, so the list getUponOrDefault returns is the input build
 * expects.
 */
package ru.valvonex.client.player.mediaservice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

import kotlinx.parcelize.Parcelize

class CustomCommandButtons {

    /**
     * Parcelable so that a list of buttons can travel in a Bundle's parcelable array, which the
     * service reads for its set-buttons command.
     */
    @Parcelize
    data class Button(
        val type: Type,
        val slot: Slot
    ) : Parcelable

    @SuppressLint("UnsafeOptInUsageError")
    enum class Type {
        FORWARD_10,
        BACK_10,
        FORWARD_15,
        BACK_15,
        BOOKMARK_UNFILLED,
        BOOKMARK_FILLED;

        fun toCommandButtonIcon(): Int = when (this) {
            FORWARD_10 -> CommandButton.ICON_SKIP_FORWARD_10
            BACK_10 -> CommandButton.ICON_SKIP_BACK_10
            FORWARD_15 -> CommandButton.ICON_SKIP_FORWARD_15
            BACK_15 -> CommandButton.ICON_SKIP_BACK_15
            BOOKMARK_UNFILLED -> 59494
            BOOKMARK_FILLED -> 1042534
        }

        /**
         * Only the direction is sent: FORWARD_10 and FORWARD_15 produce the same command with
         * isForward true, so whoever handles onFastSeek decides the seek distance. The unfilled
         * bookmark asks to add to favorites (true) and the filled one asks to remove (false).
         */
        fun toSessionCommand() = when (this) {
            FORWARD_10,
            FORWARD_15 -> SessionCommand(
                CustomSessionCommands.WidgetToControllerCommand.FAST_SEEK,
                Bundle().apply { putBoolean(CustomSessionCommands.WidgetToControllerCommand.FAST_SEEK_PARAM_IS_FORWARD, true) }
            )

            BACK_10,
            BACK_15 -> SessionCommand(
                CustomSessionCommands.WidgetToControllerCommand.FAST_SEEK,
                Bundle().apply { putBoolean(CustomSessionCommands.WidgetToControllerCommand.FAST_SEEK_PARAM_IS_FORWARD, false) }
            )

            BOOKMARK_UNFILLED -> SessionCommand(
                CustomSessionCommands.WidgetToControllerCommand.TOGGLE_FAVORITE,
                Bundle().apply { putBoolean(CustomSessionCommands.WidgetToControllerCommand.FAVORITE_PARAM_ADD_TO_FAVORITE, true) }
            )

            BOOKMARK_FILLED -> SessionCommand(
                CustomSessionCommands.WidgetToControllerCommand.TOGGLE_FAVORITE,
                Bundle().apply { putBoolean(CustomSessionCommands.WidgetToControllerCommand.FAVORITE_PARAM_ADD_TO_FAVORITE, false) }
            )
        }

    }

    enum class Slot {
        CENTRAL,
        BACK,
        FORWARD,
        BACK_SECONDARY,
        FORWARD_SECONDARY,
        OVERFLOW;

        @OptIn(UnstableApi::class)
        fun toCommandButtonSlot(): Int = when (this) {
            CENTRAL -> CommandButton.SLOT_CENTRAL
            BACK -> CommandButton.SLOT_BACK
            FORWARD -> CommandButton.SLOT_FORWARD
            BACK_SECONDARY -> CommandButton.SLOT_BACK_SECONDARY
            FORWARD_SECONDARY -> CommandButton.SLOT_FORWARD_SECONDARY
            OVERFLOW -> CommandButton.SLOT_OVERFLOW
        }
    }

    companion object {

        /**
         * @param customCommandButtons `null` for default
         */
        fun getUponOrDefault(
            customCommandButtons: ArrayList<Button>?,
            showFavoriteButton: Boolean,
            isAddToFavButton: Boolean
        ): ArrayList<Button> {
            // Null and empty input both take the default branch. For example, null with
            // showFavoriteButton true and isAddToFavButton false gives [BACK_15@BACK,
            // FORWARD_15@FORWARD, BOOKMARK_FILLED@OVERFLOW].
            val res = (if (customCommandButtons.isNullOrEmpty()) {
                arrayListOf(
                    Button(Type.BACK_15, Slot.BACK),
                    Button(Type.FORWARD_15, Slot.FORWARD)
                ).apply {
                    if (showFavoriteButton) {
                        add(Button(if (isAddToFavButton) Type.BOOKMARK_UNFILLED else Type.BOOKMARK_FILLED, Slot.OVERFLOW))
                    }
                }
            } else {
                // Copied so that the caller's list is left unchanged.
                val list = ArrayList(customCommandButtons)

                val addFavoriteWasPresented = list.firstOrNull {
                    it.type == Type.BOOKMARK_UNFILLED || it.type == Type.BOOKMARK_FILLED
                }
                // The favorite button is only replaced when the custom set already contains one
                addFavoriteWasPresented?.let {
                    // Only the first bookmark found is removed, and any replacement goes to the
                    // end of the list in OVERFLOW, whatever slot the old one had. For example,
                    // [BACK_10@BACK, BOOKMARK_FILLED@CENTRAL, FORWARD_10@FORWARD] with true/true
                    // becomes [BACK_10@BACK, FORWARD_10@FORWARD, BOOKMARK_UNFILLED@OVERFLOW].
                    list.remove(it)

                    if (!showFavoriteButton) return@let

                    list.add(Button(if (isAddToFavButton) Type.BOOKMARK_UNFILLED else Type.BOOKMARK_FILLED, Slot.OVERFLOW))
                }

                list
            })

            return res
        }

        fun build(list: ArrayList<Button>) = list.mapIndexed { index, button ->
            CommandButton.Builder(
                button.type.toCommandButtonIcon()
            ).apply {
                setSlots(button.slot.toCommandButtonSlot())
                // Display names are the 1-based list positions, so a three-button list is named
                // "1", "2", "3", and reordering the list renames the buttons.
                setDisplayName((index + 1).toString())
                setSessionCommand(button.type.toSessionCommand())
            }.build()
        } as ArrayList<CommandButton>

    }

}
