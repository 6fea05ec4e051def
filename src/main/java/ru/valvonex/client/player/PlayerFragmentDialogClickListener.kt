/*
 * Reacts to a dialog button without checking which one was pressed: kind 0 finishes the fragment
 * with false, and any other kind calls onPlayNextButton(true) on the fragment's presenter if it is
 * non-null.
 */
package ru.valvonex.client.player

import android.content.DialogInterface

class PlayerFragmentDialogClickListener(val fragment: PlayerFragment, val kind: Int)
        : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                fragment.finish(false)
            }
            else -> {
                val presenter = fragment.mPlayerViewPresenter as IviPlayerViewPresenter?
                presenter?.onPlayNextButton(true)
            }
        }
    }
}
