package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import ru.valvonex.utils.UrlSchemeUtils

class PlayerFragmentAdvClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks outside adv view mode are ignored, so nothing below runs during content playback.
        if (!fragment.isAdvViewMode()) return
        // Focus is saved before any navigation so it can be restored on return.
        fragment.saveLastFocusedView()
        val presenter = fragment.mPlayerViewPresenter!!
        val currentAdv = presenter.mCurrentAdv
        // An absent or non-clickable ad swallows the click.
        if (currentAdv != null && currentAdv.isClickable) {
            val link = currentAdv.link
            if (presenter.isReady()) {
                // Ссылка на подписку внутри приложения ведёт на покупку, иначе — к владельцу рекламы
                if (with(UrlSchemeUtils) { link.isIviScheme() } && link.contains("subscription")) {
                    val controller = presenter.mPlayerController
                    if (controller != null) {
                        // The ad click is reported before the purchase flow starts.
                        controller.handleAdvClick()
                        controller.buySubscription()
                    }
                } else {
                    presenter.mPlayerController?.goToCurrentAdvOwner(link)
                }
            }
        }
    }
}
