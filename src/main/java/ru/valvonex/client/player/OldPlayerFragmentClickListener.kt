/*
 * Handles a dialog button: classId 0 closes the fragment via finish(false), and any other id asks
 * the presenter to play next, skipped when the presenter is null.
 */
package ru.valvonex.client.player

import android.content.DialogInterface

class OldPlayerFragmentClickListener(
    private val fragment: OldPlayerFragment,
    private val classId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (classId) {
            0 ->
                fragment.finish(false)

            else ->
                (fragment.mPlayerViewPresenter as IviPlayerViewPresenter?)?.onPlayNextButton(true)
        }
    }
}
