package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import ru.valvonex.client.R

class PlayerFragmentRestrictedSubscribeClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // This only works in adv view mode; focus is saved first, as in the ad click.
        if (!fragment.isAdvViewMode()) return
        fragment.saveLastFocusedView()
        val presenter = fragment.mPlayerViewPresenter!!
        // The text is resolved on the calling thread; only showing the popup is posted to the UI
        // thread.
        val restrictedContentText = fragment.getString(R.string.player_restricted_subscribe)
        presenter.runOnUiThread { presenter.showRestrictedContentPopup(restrictedContentText) }
    }
}
