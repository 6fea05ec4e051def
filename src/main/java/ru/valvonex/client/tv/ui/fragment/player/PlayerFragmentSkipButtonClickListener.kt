package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

/**
 * Forwards skip-button clicks to the fragment. The clicked view is not used.
 */
class PlayerFragmentSkipButtonClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onSkipButtonClicked()
    }
}
