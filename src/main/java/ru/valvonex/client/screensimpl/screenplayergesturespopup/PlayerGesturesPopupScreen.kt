/*
 * Shows a popup about player gestures whose layout follows the current grid type. onViewInflated
 * picks resource ids for margins and text styles and one of two gesture layouts. It converts the
 * margin ids to pixels and inflates the chosen layout into gesturesContainer. Then it styles the
 * three gesture texts and, for two-column layouts only, sets the start margin of both columns. The
 * continue button only fires ButtonEvent for the presenter. The lifecycle hooks are empty and no
 * screen states are subscribed.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.gridlayout.widget.GridLayout

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.screenplayergesturespopup.events.ButtonEvent
import ru.valvonex.ext.res
import ru.valvonex.mapi.RxUtils
import ru.valvonex.screenplayergesturespopup.R
import ru.valvonex.screenplayergesturespopup.databinding.PlayerGesturesPopupScreenLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.grid.GridType

class PlayerGesturesPopupScreen : BaseScreen<PlayerGesturesPopupScreenLayoutBinding>() {

    override fun provideLayoutId(): Int = R.layout.player_gestures_popup_screen_layout
    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>?> = PlayerGesturesPopupScreenPresenter::class.java
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = emptyArray()
    override fun onViewDestroy(contentBinding: PlayerGesturesPopupScreenLayoutBinding) {}
    override fun onStart() {}
    override fun onStop(isFinishing: Boolean) {}
    override fun blurBackgroundOverlayColorRes(): Int = R.color.black_alpha_70

    override fun onViewInflated(
        commonBinding: PlayerGesturesPopupScreenLayoutBinding,
        contentBinding: PlayerGesturesPopupScreenLayoutBinding?,
    ) {
        commonBinding.continueButton.setOnClickListener { fireEvent(ButtonEvent()) }
        val context = mLayoutBinding.root.context
        // The same argument 3 is passed here and to getColumnsCount below.
        val gridType = GridHelper.getCurrentGridType(3, context)
        val buttonMarginBottom: Int
        val titleStyle: Int
        val titleMarginBottom: Int
        val gesturesStyle: Int
        val gesturesMarginBottom: Int
        val gesturesColumnsMarginStart: Int
        val gesturesLayout: Int
        // isInflate is cleared only on the narrow path with fewer than 4 columns. That lets the
        // method return before it touches the column views.
        var isInflate = true
        // Any grid type other than NARROW always uses the non-narrow dimens and styles with the
        // two-column layout.
        if (gridType != GridType.NARROW) {
            buttonMarginBottom = R.dimen.gesture_popup_continue_btn_margin_bottom
            titleStyle = R.style.TextView_700_sf_text_18_24
            titleMarginBottom = R.dimen.gesture_popup_title_margin_bottom
            gesturesStyle = R.style.TextView_400_sf_text_16_20_primary
            gesturesMarginBottom = R.dimen.gesture_popup_image_margin_bottom
            gesturesColumnsMarginStart = R.dimen.gesture_popup_gestures_columns_margin_start
            gesturesLayout = R.layout.gesture_popup_gestures_two_columns
        } else {
            val columnsCount = GridHelper.getColumnsCount(3, context)
            buttonMarginBottom = R.dimen.gesture_popup_continue_btn_margin_bottom_narrow
            titleStyle = R.style.TextView_700_sf_text_16_20
            gesturesStyle = R.style.TextView_400_sf_text_13_16_primary
            // For example, 3 columns picks the single-column layout with its own margins. 4 or
            // more columns keeps two columns but uses the small-screen column start margin.
            if (columnsCount < 4) {
                titleMarginBottom = R.dimen.gesture_popup_title_margin_bottom_narrow_two_columns
                gesturesMarginBottom = R.dimen.gesture_popup_image_margin_bottom_narrow_two_columns
                // This 0 is never resolved as a dimension, because isInflate is false here and the
                // method returns before the column margins are read.
                gesturesColumnsMarginStart = 0
                gesturesLayout = R.layout.gesture_popup_gestures_single_columns
                isInflate = false
            } else {
                titleMarginBottom = R.dimen.gesture_popup_title_margin_bottom_narrow
                gesturesMarginBottom = R.dimen.gesture_popup_image_margin_bottom_narrow
                gesturesColumnsMarginStart = R.dimen.gesture_popup_gestures_columns_margin_start_small_two_columns
                gesturesLayout = R.layout.gesture_popup_gestures_two_columns
            }
        }
        // The branches above only chose resource ids. The pixel sizes are read here, and each
        // margin is applied to its view through GridLayout params.
        val res = mLayoutBinding.res()
        mLayoutBinding.continueButton.updateLayoutParams<GridLayout.LayoutParams> {
            bottomMargin = res.getDimensionPixelSize(buttonMarginBottom)
        }
        mLayoutBinding.title.updateLayoutParams<GridLayout.LayoutParams> {
            bottomMargin = res.getDimensionPixelSize(titleMarginBottom)
        }
        mLayoutBinding.gesturesContainer.updateLayoutParams<GridLayout.LayoutParams> {
            bottomMargin = res.getDimensionPixelSize(gesturesMarginBottom)
        }
        mLayoutBinding.title.setStyle(titleStyle)
        val localContext = mLayoutBinding.root.context
        val localRes = localContext.resources

        // Because a parent is passed, the inflated layout is attached to gesturesContainer and the
        // container is returned. The findViewById calls below therefore search inside it.
        val view = LayoutInflater.from(localContext).inflate(gesturesLayout, mLayoutBinding.gesturesContainer)

        (view.findViewById(R.id.gesture_popup_text_rewind) as UiKitTextView).setStyle(gesturesStyle)
        (view.findViewById(R.id.gesture_popup_text_quality) as UiKitTextView).setStyle(gesturesStyle)
        (view.findViewById(R.id.gesture_popup_text_brightness_volume) as UiKitTextView).setStyle(gesturesStyle)

        // The single-column layout ends here, so the left and right column lookups run only for
        // two-column layouts.
        if (!isInflate) return

        val leftColumn = view.findViewById(R.id.gesture_popup_gestures_left) as LinearLayout
        val rightColumn = view.findViewById(R.id.gesture_popup_gestures_right) as LinearLayout

        // Both columns get the same start margin, which was chosen in the branch above.
        leftColumn.updateLayoutParams<LinearLayout.LayoutParams> {
            marginStart = localRes.getDimensionPixelSize(gesturesColumnsMarginStart)
        }
        rightColumn.updateLayoutParams<LinearLayout.LayoutParams> {
            marginStart = localRes.getDimensionPixelSize(gesturesColumnsMarginStart)
        }
    }
}
