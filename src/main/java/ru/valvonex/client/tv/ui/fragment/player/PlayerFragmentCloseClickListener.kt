/*
 * Dialog click handler that closes the player with close(true), whichever button was pressed.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.content.DialogInterface

import java.util.Objects

import ru.valvonex.models.OfflineFile

internal class PlayerFragmentCloseClickListener(private val mPlayerFragment: PlayerFragment,
                                                file: OfflineFile) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Throws NullPointerException when the presenter is null, so close is then never reached.
        Objects.requireNonNull(mPlayerFragment.mPlayerViewPresenter)
        mPlayerFragment.close(true)
    }
}
