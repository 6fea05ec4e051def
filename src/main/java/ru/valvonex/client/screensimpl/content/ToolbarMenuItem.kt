/*
 * Toolbar button made of a frame holding one square view painted with the given drawable. The
 * padding around it makes the clickable frame larger than the icon.
 */
package ru.valvonex.client.screensimpl.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import ru.valvonex.screencontent.R

class ToolbarMenuItem(context: Context, @DrawableRes backgroundRes: Int, onClickListener: View.OnClickListener) :
    FrameLayout(context) {
    init {
        setOnClickListener(onClickListener)
        val topBottomPadding: Int = getResources().getDimensionPixelSize(R.dimen.toolbar_menu_item_top_bottom_padding)
        val leftRightPadding: Int = getResources().getDimensionPixelSize(R.dimen.toolbar_menu_item_left_right_padding)
        // Width and height come from the same dimension, so the icon is always square.
        val width: Int = getResources().getDimensionPixelSize(R.dimen.toolbar_menu_item_width_height)
        val height: Int = getResources().getDimensionPixelSize(R.dimen.toolbar_menu_item_width_height)
        // The outer size is the icon plus padding on both sides; e.g. a 24 px icon with 12 px side
        // and 8 px top padding gives 48 by 40.
        setLayoutParams(
            ViewGroup.LayoutParams(
                leftRightPadding * 2 + width,
                topBottomPadding * 2 + height
            )
        )
        // The padding equals the space added to the layout size above, so the inner view fills
        // exactly the centre of the frame.
        setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)
        val item = View(context)
        // The inner view gets only the bare icon size and carries the drawable; it has no click
        // listener of its own, so taps on it reach the frame.
        item.setLayoutParams(ViewGroup.LayoutParams(width, height))
        item.setBackgroundResource(backgroundRes)
        addView(item)
    }
}
