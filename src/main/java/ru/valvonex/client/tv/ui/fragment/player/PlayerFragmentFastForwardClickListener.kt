package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

class PlayerFragmentFastForwardClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Always passes 0, whatever view was clicked or how often it was clicked.
        fragment.onFastForwardButtonClicked(0)
    }
}
