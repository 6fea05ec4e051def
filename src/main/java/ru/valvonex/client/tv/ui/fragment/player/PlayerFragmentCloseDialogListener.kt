package ru.valvonex.client.tv.ui.fragment.player

import android.content.DialogInterface

/**
 * Closes the player fragment whichever dialog button was pressed; the which argument is ignored.
 */
class PlayerFragmentCloseDialogListener(private val fragment: PlayerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.close(true)
    }
}
