/*
 * Sets up a Leanback vertical grid with no zoom highlight and no shadow. When a grid view holder
 * is created, any spacing or padding still at -1 is filled from dimension resources. If
 * itemAlignmentOffset is set, a selection listener uses that offset only while focus is in the
 * first row and uses 0 for later rows. Binding also adds the offset's size to the top padding. The
 * most recently created grid view is kept in gridView.
 */
package ru.valvonex.client.tv.ui.components.grid

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import ru.valvonex.client.R

class DefaultGridPresenter(
    var paddingTop: Int,
    var paddingBottom: Int,
    val isNeedAlignLeft: Boolean
) : VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {

    /**
     * -1 means unset. createGridViewHolder replaces it with a dimension resource, except for
     * itemAlignmentOffset, where -1 turns the custom alignment off.
     */
    var horizontalSpacing = -1
    var verticalSpacing = -1
    var leftRightPadding = -1
    var itemAlignmentOffset = -1
    var gridView: VerticalGridView? = null

    init {
        shadowEnabled = false
    }

    override fun createGridViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        if (horizontalSpacing == -1) {
            horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.vertical_grid_horizontal_spacing)
        }
        if (verticalSpacing == -1) {
            verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.vertical_grid_vertical_spacing)
        }
        if (leftRightPadding == -1) {
            leftRightPadding = context.resources.getDimensionPixelSize(R.dimen.column_margin_start_end)
        }
        // Resolved values are written back to the fields, so later holders reuse them and do not
        // read the resources again.
        if (paddingTop == -1) {
            paddingTop = context.resources.getDimensionPixelSize(R.dimen.vertical_grid_padding_top)
        }
        if (paddingBottom == -1) {
            paddingBottom = context.resources.getDimensionPixelSize(R.dimen.vertical_grid_padding_bottom)
        }
        val vh = super.createGridViewHolder(parent)
        vh.gridView.clipChildren = false
        vh.gridView.horizontalSpacing = horizontalSpacing
        vh.gridView.verticalSpacing = verticalSpacing
        vh.gridView.setPadding(leftRightPadding, paddingTop, leftRightPadding, paddingBottom)
        vh.gridView.itemAnimator = null
        vh.gridView.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                if (itemAlignmentOffset != -1) {
                    // The row comes from integer division by the column count. With 4 columns,
                    // positions 0 to 3 are row 0 and position 5 is row 1.
                    val row = position / numberOfColumns
                    val itemAlignmentOffset = vh.gridView.itemAlignmentOffset
                    if (row == 0) {
                        // The offset is written only when it differs from the grid's current
                        // value.
                        if (itemAlignmentOffset != this@DefaultGridPresenter.itemAlignmentOffset) {
                            vh.gridView.setItemAlignmentOffset(this@DefaultGridPresenter.itemAlignmentOffset)
                        }
                    } else {
                        if (itemAlignmentOffset != 0) {
                            vh.gridView.setItemAlignmentOffset(0)
                        }
                    }
                }
            }
        })
        // Replaces the layout params with full-width, wrapped-height LinearLayout params.
        if (isNeedAlignLeft) {
            vh.gridView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        gridView = vh.gridView
        return vh
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        if (itemAlignmentOffset != -1) {
            val gridView = viewHolder.view as VerticalGridView
            val itemAlignmentOffset = gridView.itemAlignmentOffset
            if (itemAlignmentOffset != this.itemAlignmentOffset) {
                // Top padding grows by the offset's absolute value. For example, paddingTop 40
                // with offset -24 gives 64, so a negative offset still adds space above the first
                // row.
                gridView.setPadding(
                    leftRightPadding,
                    paddingTop + abs(this.itemAlignmentOffset),
                    leftRightPadding,
                    paddingBottom
                )
                // After this the grid's offset matches, so later binds of the same view skip the
                // padding change.
                gridView.setItemAlignmentOffset(this.itemAlignmentOffset)
            }
        }
    }

}
