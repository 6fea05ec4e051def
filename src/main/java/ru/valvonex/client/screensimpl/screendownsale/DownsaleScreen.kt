/*
 * Shows a downsale offer as an activate panel plus a warning bottom sheet, driven by state objects
 * and reporting taps back as events. subscribeToScreenStates builds four flows that are each
 * filtered by state type. One fills images and the background, one opens the sheet, one closes it,
 * and one switches button loading. onViewCreated must run before onStart, onStop and the sheet
 * flows, since they dereference mSheetBehavior with !!. Two volatile flags record whether the
 * warning was ever shown or hidden, and onViewCreated reads them to restore the sheet on a new
 * binding.
 */
package ru.valvonex.client.screensimpl.screendownsale

import ru.valvonex.client.R

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleActivateOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleActivatePrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleWarningCloseButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleWarningOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleWarningPrimaryButtonClickEvent
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.landing.IconWidgetType
import ru.valvonex.models.screen.state.downsale.DownsaleHideWarningState
import ru.valvonex.models.screen.state.downsale.DownsaleLoadingState
import ru.valvonex.models.screen.state.downsale.DownsaleShowWarningState
import ru.valvonex.models.screen.state.downsale.DownsaleState
import ru.valvonex.screendownsale.databinding.DownsaleScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

class DownsaleScreen : BaseCoroutineScreen<DownsaleScreenLayoutBinding>(
    DownsaleScreenPresenter::class.java,
    ru.valvonex.screendownsale.R.layout.downsale_screen_layout,
    false,
    2131105497
) {
    /**
     * Created from the current binding's bottomSheet view in onViewCreated and null before that,
     * so every later !! on it depends on that call order.
     */
    private var mSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Set to true by the first DownsaleShowWarningState and never cleared in this class, so every
     * later show state is ignored.
     */
    @Volatile
    private var mIsWarningExpanded: Boolean = false

    /**
     * Set to true by the first DownsaleHideWarningState and never cleared here. Because it is
     * never cleared, a sheet that has been hidden once stays hidden when onViewCreated restores
     * it.
     */
    @Volatile
    private var mIsWarningHidden: Boolean = false

    /**
     * Turns any move of the sheet into STATE_HIDDEN, whether from a swipe or from a programmatic
     * state change, into the same close event as the close button and the scrim. It is registered
     * only between onStart and onStop.
     */
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                fireEvent(DownsaleWarningCloseButtonClickEvent())
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Each flow only attaches view work through onEach and returns it unstarted. Collecting them
     * is left to the caller, and no state type depends on another having arrived.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<kotlinx.coroutines.flow.Flow<*>> {
        val stateSettingFlow = session.ofType(
            DownsaleState::class.java
        ).onEach {
            // The binding is force-unwrapped, so a DownsaleState must only arrive while a layout
            // binding exists.
            useLayoutBinding { binding ->
                binding!!.setState(it)
                val context = binding.root.context
                // A null activateState, icon name or icons value leaves the matching views showing
                // whatever they had before.
                it.activateState?.let { activateState ->
                    activateState.iconName?.let{
                        binding.activateImage.applySoleaItem(
                            SoleaItem.pictureOf(it),
                            true
                        )
                    }
                    // Positions are fixed: entry 0 goes to the subscription view, 1 to the add
                    // view and 2 to the device view. A null entry skips only its own view.
                    activateState.icons?.let { icons ->
                        icons[0]?.let {
                            loadIconWidget(
                                it,
                                binding.activateIconsSubscription
                            )
                        }
                        icons[1]?.let {
                            loadIconWidget(
                                it,
                                binding.activateIconsAdd
                            )
                        }
                        icons[2]?.let {
                            loadIconWidget(
                                it,
                                binding.activateIconsDevice
                            )
                        }
                    }
                }
                // Only the warning image comes from warningState here. Its other content reaches
                // the layout through setState above.
                it.warningState?.let { warningState ->
                    warningState.iconName?.let {
                        binding.warningImage.applySoleaItem(
                            SoleaItem.pictureOf(it),
                            true
                        )
                    }
                }
                // The background is rebuilt and reassigned on every DownsaleState emission, not
                // once per view.
                val res = context.resources

                // setup background
                @Suppress("DEPRECATION") val rect = LayerDrawable(
                    arrayOf<Drawable>(
                        ShapeDrawable()
                            .apply { paint.color = res.getColor(android.R.color.transparent) },
                        res.getDrawable(R.drawable.bottom_sheet_rounded)
                    )
                )
                val drawableWrapper = ShadowDrawableWrapper(
                    rect
                )
                // The shadow parameters are colour, size, a horizontal offset of 0 and a top
                // offset, all read from resources.
                drawableWrapper.setShadow(
                    ShadowDrawableWrapper.Parameters(
                        res.getColor(R.color.shadow),
                        res.getDimensionPixelSize(R.dimen.shadow_size),
                        0, res.getDimensionPixelSize(R.dimen.shadow_offset_top)
                    )
                )
                binding.sheet.background = drawableWrapper
            }
        }
        // The scrim is made visible before the sheet expands, so the tappable backdrop is in place
        // when the sheet opens.
        val openSheetFlow = session.ofType(DownsaleShowWarningState::class.java)
            .onEach {
                useLayoutBinding { binding ->
                    if (!mIsWarningExpanded) {
                        mIsWarningExpanded = true
                        ViewUtils.setViewVisible(binding!!.bottomSheetBack, true)
                        mSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        // Setting STATE_HIDDEN while the callback is registered also makes it fire
        // DownsaleWarningCloseButtonClickEvent.
        val closeSheetFlow = session.ofType(
            DownsaleHideWarningState::class.java
        ).onEach {
            useLayoutBinding { binding ->
                if (!mIsWarningHidden) {
                    mIsWarningHidden = true
                    mSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                    ViewUtils.setViewVisible(binding!!.bottomSheetBack, false)
                }
            }
        }

        // Any currentStage outside 1 to 4 changes nothing.
        val loadingFlow = session.ofType(
            DownsaleLoadingState::class.java
        ).onEach {
            useLayoutBinding { binding ->
                // stages: 1, 2 - primary button loading / done; 3, 4 - other button loading / done
                when (it.currentStage) {
                    // While the primary action loads, the spinner shows on both primary buttons
                    // and every other action button is disabled, the warning close included. This
                    // blocks a second request or dismissal mid-load. activateCloseButton is not
                    // touched.
                    1 -> {
                        binding!!.activatePrimaryButton.setIsLoading(true)
                        binding.activatePrimaryButton.isEnabled = false
                        binding.warningPrimaryButton.setIsLoading(true)
                        binding.warningPrimaryButton.isEnabled = false
                        binding.activateOtherButton.isEnabled = false
                        binding.warningOtherButton.isEnabled = false
                        binding.warningCloseButton.isEnabled = false
                    }
                    2 -> {
                        binding!!.activatePrimaryButton.setIsLoading(false)
                        binding.activatePrimaryButton.isEnabled = true
                        binding.warningPrimaryButton.setIsLoading(false)
                        binding.warningPrimaryButton.isEnabled = true
                        binding.activateOtherButton.isEnabled = true
                        binding.warningOtherButton.isEnabled = true
                        binding.warningCloseButton.isEnabled = true
                    }
                    // Mirrors stage 1 for the other buttons. Stages 2 and 4 re-enable all five
                    // buttons regardless of which one was loading.
                    3 -> {
                        binding!!.activateOtherButton.setIsLoading(true)
                        binding.activateOtherButton.isEnabled = false
                        binding.warningOtherButton.setIsLoading(true)
                        binding.warningOtherButton.isEnabled = false
                        binding.activatePrimaryButton.isEnabled = false
                        binding.warningPrimaryButton.isEnabled = false
                        binding.warningCloseButton.isEnabled = false
                    }
                    4 -> {
                        binding!!.activateOtherButton.setIsLoading(false)
                        binding.activateOtherButton.isEnabled = true
                        binding.warningOtherButton.setIsLoading(false)
                        binding.warningOtherButton.isEnabled = true
                        binding.activatePrimaryButton.isEnabled = true
                        binding.warningPrimaryButton.isEnabled = true
                        binding.warningCloseButton.isEnabled = true
                    }
                }
            }
        }

        // The order of this array has no effect inside this class. Each flow acts only on its own
        // state type.
        return arrayOf(
            stateSettingFlow,
            openSheetFlow,
            closeSheetFlow,
            loadingFlow
        )
    }

    /**
     * Runs for each new binding, so the behavior is rebuilt from the new bottomSheet view.
     * Example: shown then hidden gives true && !true, which is false, so the sheet starts hidden.
     * Shown only gives true && !false, which is true, so it starts expanded with the scrim.
     */
    override fun onViewCreated(binding: DownsaleScreenLayoutBinding, oldBinding: DownsaleScreenLayoutBinding?) {
        mSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        val isExpanded = mIsWarningExpanded && !mIsWarningHidden
        if (isExpanded) {
            // The scrim is only made visible here, never hidden, so its hidden case relies on the
            // layout's own default.
            ViewUtils.setViewVisible(binding.bottomSheetBack, true)
        }
        mSheetBehavior!!.setState(
                if (isExpanded)
                    BottomSheetBehavior.STATE_EXPANDED
                else
                    BottomSheetBehavior.STATE_HIDDEN)
        // The activate panel's close sends the generic CloseButtonClickEvent, while every warning
        // dismissal path sends DownsaleWarningCloseButtonClickEvent.
        binding.activateCloseButton.setOnClickListener { fireEvent(CloseButtonClickEvent()) }
        binding.activatePrimaryButton.setOnClickListener {
            fireEvent(DownsaleActivatePrimaryButtonClickEvent())
        }
        binding.activateOtherButton.setOnClickListener {
            fireEvent(DownsaleActivateOtherButtonClickEvent())
        }
        // Tapping the scrim behind the sheet counts as closing the warning, the same as its close
        // button or a swipe.
        binding.bottomSheetBack.setOnClickListener {
            fireEvent(DownsaleWarningCloseButtonClickEvent())
        }
        binding.warningCloseButton.setOnClickListener {
            fireEvent(DownsaleWarningCloseButtonClickEvent())
        }
        binding.warningPrimaryButton.setOnClickListener {
            fireEvent(DownsaleWarningPrimaryButtonClickEvent())
        }
        binding.warningOtherButton.setOnClickListener {
            fireEvent(DownsaleWarningOtherButtonClickEvent())
        }
    }

    override fun onViewDestroy(binding: DownsaleScreenLayoutBinding) {
    }

    /**
     * The callback is added here and removed in onStop, so swipe-to-hide only reports events while
     * the screen is started.
     */
    override fun onStart() {
        mSheetBehavior!!.addBottomSheetCallback(mBottomSheetCallback)
    }

    /**
     * After the callback is removed, the bitmaps in all five image views filled by this screen are
     * cleared and released. Only another DownsaleState refills them.
     */
    override fun onStop(isFinishing: Boolean) {
        mSheetBehavior!!.removeBottomSheetCallback(mBottomSheetCallback)
        useLayoutBinding { binding ->
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding!!.activateImage
            )
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.activateIconsSubscription
            )
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.activateIconsAdd
            )
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.activateIconsDevice
            )
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.warningImage
            )
        }
    }

    /**
     * A PICTURE uses picture_name and an ICON uses icon_name tinted white. Any other type, or a
     * missing name, leaves the view unchanged.
     */
    private fun loadIconWidget(iconWidget: IconWidget, view: ImageView) {
        when (iconWidget.type) {
            IconWidgetType.PICTURE -> {
                iconWidget.picture_name?.let{
                    view.applySoleaItem(
                        SoleaItem.pictureOf(it),
                        true
                    )
                }
            }
            IconWidgetType.ICON -> {
                iconWidget.icon_name?.let{
                    view.applySoleaItem(
                        SoleaItem.iconOf(
                            it,
                            SoleaColors.white
                        ),
                        true
                    )
                }
            }
            else -> {
            }
        }
    }
}
