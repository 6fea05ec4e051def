/*
 * Overlays two text lines, a title and an extra label, on a rounded frame. Both are TextViews
 * styled from resources and placed as separate children of the frame, each with its own height,
 * vertical gravity and margins. Only those settings keep them from overlapping. The public setters
 * just replace the text; each accepts either a string or a string resource id, and an id of
 * ID_NULL clears the text.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitTextView

class UiKitBroadcastOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created at property initialization, before init configures them and adds them to the frame.
     */
    private val mTitleView = UiKitTextView(context, R.style.ui_kit_broadcast_overlay_title_view)
    private val mExtraView = UiKitTextView(context, R.style.ui_kit_broadcast_overlay_extra_view)

    fun setTitle(title: String?) {
        mTitleView.text = title
    }

    /**
     * Resources.ID_NULL (0) names no resource, so it clears the text through the String overload
     * instead of resolving an id.
     */
    fun setTitle(@StringRes res: Int) {
        if (res != Resources.ID_NULL) {
            mTitleView.setText(res)
        } else {
            setTitle(null)
        }
    }

    fun setExtra(label: String?) {
        mExtraView.text = label
    }

    fun setExtra(@StringRes res: Int) {
        if (res != Resources.ID_NULL) {
            mExtraView.setText(res)
        } else {
            setExtra(null)
        }
    }

    init {
        // Horizontal text gravity is parsed from a string resource by DsGravity.
        mTitleView.gravity = DsGravity.parseGravityX(mTitleView.resources.getString(R.string.ui_kit_broadcast_overlay_title_view_gravity))
        mTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.ui_kit_broadcast_overlay_title_color))
        mTitleView.maxLines = mTitleView.resources.getInteger(R.integer.ui_kit_broadcast_overlay_title_view_max_lines)
        // Single-line mode is on only when the configured limit is 1.
        mTitleView.isSingleLine = mTitleView.maxLines == 1
        // Changing single-line mode rewrites the TextView's line limit, and turning it off drops
        // the limit, so the configured count is applied again.
        mTitleView.maxLines = mTitleView.resources.getInteger(R.integer.ui_kit_broadcast_overlay_title_view_max_lines)
        mTitleView.ellipsize = TextUtils.TruncateAt.END
        // The fixed title height comes from a dimension given by literal id; the width fills the
        // frame minus the margins below.
        val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(2131165425))
        // Vertical gravity decides where the title sits in the frame; the extra view uses its own
        // gravity string.
        layoutParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_broadcast_overlay_layout_gravity))
        layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_layout_left_margin)
        layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_layout_right_margin)
        // The same vertical margin is used above and below.
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_layout_vertical_margin)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_layout_vertical_margin)
        addView(mTitleView, layoutParams)
        mExtraView.gravity = DsGravity.parseGravityX(mExtraView.resources.getString(R.string.ui_kit_broadcast_overlay_extra_view_gravity))
        mExtraView.setTextColor(ContextCompat.getColor(getContext(), R.color.ui_kit_broadcast_overlay_extra_color))
        mExtraView.maxLines = mExtraView.resources.getInteger(R.integer.ui_kit_broadcast_overlay_extra_view_max_lines)
        mExtraView.isSingleLine = mExtraView.maxLines == 1
        mExtraView.maxLines = mExtraView.resources.getInteger(R.integer.ui_kit_broadcast_overlay_extra_view_max_lines)
        mExtraView.ellipsize = TextUtils.TruncateAt.END
        // The extra line mirrors the title setup with its own resources.
        val extraLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(2131165417))
        extraLayoutParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_broadcast_overlay_extra_layout_gravity))
        extraLayoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_extra_layout_left_margin)
        extraLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_extra_layout_right_margin)
        extraLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_extra_layout_vertical_margin)
        extraLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_broadcast_overlay_extra_layout_vertical_margin)
        addView(mExtraView, extraLayoutParams)
    }
}
