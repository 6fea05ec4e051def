/*
 * Builds a blinking stub placeholder for a landing button block, sized from the grid and a styled
 * attribute set. The stub sits inside a full-width RelativeLayout that is padded on the left by
 * one column plus its gap. Bind and unbind do nothing, because the placeholder carries no data.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.app.ActionBar
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.leanback.widget.Presenter
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitStub

class LoadingLandingButtonBlockViewPresenter(private val gridType: Int) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val context = parent!!.context
        val stub = UiKitStub(context!!)
        val attrs = context.obtainStyledAttributes(R.style.style_7f150bb4, R.styleable.UiKitTeaserTileSize)
        val columnCount = GridHelper.getAllColumnsCount(gridType, context)
        // Half the grid's columns, rounded down: for example, 12 columns give 6 spans.
        val spansCount = (columnCount / 2.0f).toInt()
        // Above 3 spans, two are dropped, so 6 becomes 4 while 3 stays 3.
        val reallyOccupiedSpansCount = if (spansCount > 3) spansCount - 2 else spansCount
        val width = GridHelper.getItemWidth(context, gridType, reallyOccupiedSpansCount)
        // Indices 3 and 4 of the UiKitTeaserTileSize styleable supply height and rounding, falling
        // back to 0 when absent.
        val height = attrs.getDimensionPixelSize(3, 0)
        val layoutParams = ViewGroup.LayoutParams(width, height)

        val rounding = attrs.getDimensionPixelSize(4, 0)
        stub.setHasBlinkAnimation(true)
        stub.rounding = rounding

        stub.layoutParams = layoutParams

        // The left padding is one column width plus one inter-column margin, which shifts the stub
        // right by one grid column.
        val leftBorder = GridHelper.getColumnWidth(gridType, context) + GridHelper.getMarginBetweenColumns(gridType, context)
        val layoutParamsContainer = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val container = RelativeLayout(context)
        container.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
        container.setPadding(leftBorder, 0, 0, 0)
        container.layoutParams = layoutParamsContainer
        container.addView(stub)

        return ViewHolder(container)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
