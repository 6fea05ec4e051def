/*
 * Shows the super VPK offer screen. The close button and the two action buttons turn taps into
 * events, and each SuperVpkState from the shared flows is bound into the layout. Binding sets the
 * state on the data binding, loads the background image by URL and draws up to three bullet icons.
 * When the screen stops, the bitmaps in the background view and the first two bullet views are
 * released.
 */
package ru.valvonex.client.screensimpl.screensupervpk

import android.widget.ImageView
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screensupervpk.events.SuperVpkButtonClickEvent
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.ext.res
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.screensupervpk.R
import ru.valvonex.screensupervpk.databinding.SuperVpkScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Pairs this view with SuperVpkScreenPresenter and the super_vpk_screen_layout layout.
 */
class SuperVpkScreen @Inject constructor() : BaseCoroutineScreen<SuperVpkScreenLayoutBinding>(
    presenterClass = SuperVpkScreenPresenter::class.java,
    layoutId = R.layout.super_vpk_screen_layout
) {

    override fun onViewCreated(
        view: SuperVpkScreenLayoutBinding,
        binding: SuperVpkScreenLayoutBinding?
    ) {
        // Closing reuses the toolbar back event rather than a screen-specific one.
        view.closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
        view.primaryButton.setOnClickListener {
            // Both buttons send the same event type, and only isPrimary tells the receiver which
            // one was tapped.
            fireEvent(SuperVpkButtonClickEvent(isPrimary = true))
        }
        view.otherButton.setOnClickListener {
            // Relies on the event's default value of isPrimary to mark the secondary button.
            fireEvent(SuperVpkButtonClickEvent())
        }
    }

    override fun onViewDestroy(binding: SuperVpkScreenLayoutBinding) {}

    override fun onStart() {
        // Nothing to do
    }

    override fun onStop(isFinishing: Boolean) {
        // Runs only when the layout binding is available. It clears and recycles the bitmaps
        // loaded into these views.
        useLayoutBinding { binding ->
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.accentBackground)
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.bullet1Icon)
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.bullet2Icon)
        }
    }

    override fun subscribeToScreenStates(
        sharedFlowsHolder: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> = arrayOf(
        sharedFlowsHolder.ofType(SuperVpkState::class.java).onEach { state ->
            useLayoutBinding { binding ->
                binding.setState(state)

                // A null or empty URL skips loading, which leaves whatever image the view already
                // shows.
                state.backgroundImageUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // A compression level is added to the URL before the fetch, and the
                        // callback puts the result into accentBackground.
                        ImageFetcher.getInstance().loadImage(
                            PosterUtils.addImageCompressionLevel(state.backgroundImageUrl),
                            ApplyImageToViewCallback(binding.accentBackground)
                        )
                    }

                // Local helper that is redefined for each emitted state. Its receiver goes unused,
                // because views are passed in explicitly.
                fun SuperVpkScreenLayoutBinding.bindBulletIcon(
                    imageView: ImageView,
                    iconCode: String?
                ) {
                    // Every bullet icon uses the same red tint and a size read from string
                    // resources.
                    val tintColor = SoleaColors.red
                    val size = res().getString(R.string.vpk_dialog_icon_size)
                    // A null or empty code leaves the view as it was, so an icon from an earlier
                    // state can remain.
                    if (iconCode != null && iconCode.isNotEmpty()) {
                        imageView.applySoleaItem(SoleaItem.appendSizeIfNeeded(size, SoleaItem.iconOf(iconCode, tintColor)), true)
                    }
                }
                // The three bullets are bound in order from their matching state fields.
                binding.bindBulletIcon(binding.bullet1Icon, state.bullet1Icon)
                binding.bindBulletIcon(binding.bullet2Icon, state.bullet2Icon)
                binding.bindBulletIcon(binding.bullet3Icon, state.bullet3Icon)
            }
        }
    )
}
