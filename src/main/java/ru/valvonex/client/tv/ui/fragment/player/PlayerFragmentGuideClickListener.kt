package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import ru.valvonex.client.R

class PlayerFragmentGuideClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens if there is no controller. The button label comes from a string
        // resource.
        fragment.mPlayerViewPresenter!!.mPlayerController?.onGuideButtonClicked(fragment.getString(R.string.player_guide_button))
    }
}
