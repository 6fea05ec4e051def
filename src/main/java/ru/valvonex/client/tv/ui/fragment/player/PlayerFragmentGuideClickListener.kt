package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import ru.valvonex.client.R
import ru.valvonex.client.media.TipGuideClosedBy

class PlayerFragmentGuideClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The guide's button closes it: reported as a tip guide closed by the button. Nothing is
        // reported if there is no controller. The guide name comes from a string resource.
        fragment.mPlayerViewPresenter.onTipGuideClosed(fragment.getString(R.string.player_guide_button), TipGuideClosedBy.BUTTON.interactionType)
    }
}
