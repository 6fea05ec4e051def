/*
 * Shows a warning as a bottom sheet filled from the presenter's RemoteWarningState flow, which
 * binds the text, badge visibility and image, then expands the sheet. Collapsing the sheet,
 * whether by tapping outside it or by dragging, fires ToolBarBackClickEvent through a callback
 * that onStart adds and onStop removes. The close and next buttons fire their own events.
 * onViewCreated must run before onStart because it assigns the lateinit behavior that the callback
 * is attached to. When the view is created, the layout adapts to the window width and rotation.
 */
package ru.valvonex.client.screensimpl.remotewarning

import ru.valvonex.client.R

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.remotewarning.event.RemoteWarningButtonClickEvent
import ru.valvonex.models.screen.state.RemoteWarningState
import ru.valvonex.screenremotewarning.databinding.RemoteWarningLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.setViewVisible

class RemoteWarningScreen : BaseCoroutineScreen<RemoteWarningLayoutBinding>(
    RemoteWarningScreenPresenter::class.java,
    R.layout.remote_warning_layout,
    backgroundColorRes = 2131102432
) {

    /**
     * Assigned in onViewCreated, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSheetBehavior: BottomSheetBehavior<*>

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(RemoteWarningState::class.java).onEach { state ->
                useLayoutBinding { binding ->
                    binding.setState(state)

                    // A null, empty or whitespace-only title hides the badge, so only real text
                    // shows it.
                    val showBadge = !state.subscriptionBadgeTitle.isNullOrBlank()
                    binding.subscriptionBadge.setViewVisible(showBadge)
                    ImageViewBindings.setImageUrl(state.imageUrl, binding.image)
                    // Posting runs the expansion after the image view's queued work, and every
                    // state emission expands the sheet again.
                    binding.image.post { hideBlockLoaderAndShowScreen() }
                }
            }
        )
    }

    override fun onStart() {
        // Paired with the removal in onStop, so repeated start and stop cycles do not stack
        // duplicate callbacks.
        mSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
    }


    override fun onStop(isFinishing: Boolean) {
        mSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
        // Frees the image's bitmap while the screen is stopped.
        useLayoutBinding { ApplyImageToViewCallback.clearBitmapAndRecycle(it.image) }
    }

    override fun onViewCreated(
        binding: RemoteWarningLayoutBinding,
        oldBinding: RemoteWarningLayoutBinding?
    ) {
        // Tapping outside the sheet collapses it, and the callback then reports that collapse as a
        // back event.
        binding.coordinator.setOnClickListener {
            mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Safe-called because the binding exposes background as nullable.
        binding.background?.setOnClickListener {
            mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Make this screen as BottomSheet
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        mSheetBehavior = behavior
        // This runs before onStart adds the callback, so the initial collapse fires no back event.
        // The sheet stays collapsed until the first state arrives.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.closeButton.setOnClickListener {
            fireEvent(CloseButtonClickEvent())
        }
        binding.nextButton.setOnClickListener {
            fireEvent(RemoteWarningButtonClickEvent())
        }
        binding.root.run {
            val screenRotation = ScreenUtils.getScreenRotation(context)
            val isLandscape =
                screenRotation == ScreenUtils.ScreenRotation.LANDSCAPE || screenRotation == ScreenUtils.ScreenRotation.REVERSE_LANDSCAPE
            // If the window is at least 600dp wide or the device is in landscape and its smallest
            // side is at least 600dp, only the title style changes. Otherwise, for example a phone
            // in landscape, the title and badge get dp24 top margins and the headline style, and
            // the image is hidden. The badge margin is applied only when the width check passes.
            if (ScreenUtils.isWindowWidth600dp(context.resources.configuration) || isLandscape) {
                val tablet = ScreenUtils.smallestSide600dp(context)
                if (tablet) {
                    binding.titleText.setStyle(R.style.UiKit_Text_TitleMedium)
                } else {
                    val dynamicMargin = context.resources.getDimensionPixelSize(R.dimen.dp24)
                    if (ScreenUtils.isWindowWidth600dp(context.resources.configuration)) {
                        binding.subscriptionBadge?.let { badge ->
                            (badge.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dynamicMargin
                            badge.requestLayout()
                        }
                    }
                    binding.subscriptionTitle?.let { title ->
                        (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dynamicMargin
                        title.requestLayout()
                    }
                    binding.titleText.setStyle(R.style.UiKit_Text_HeadlineSmall)
                    binding.image.setViewVisible(false)
                }
            }
        }
    }

    override fun onViewDestroy(binding: RemoteWarningLayoutBinding) {}

    /**
     * Opens the sheet, which stays collapsed until the first state and its image are in place
     * (this screen has no loader of its own to hide).
     */
    private fun hideBlockLoaderAndShowScreen() {
        mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(
                bottomSheet: View,
                @BottomSheetBehavior.State newState: Int
            ) {
                // Every collapse, whether from an outside tap or a drag, is reported as a back
                // click. Expanded and dragging states are ignored.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fireEvent(ToolBarBackClickEvent())
                }
            }
        }
}
