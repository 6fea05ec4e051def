/*
 * Sets up a Leanback vertical grid with no focus zoom, no focus dimming and no shadow, and fills
 * in its spacing and padding from dimension resources. createGridViewHolder turns each -1 size
 * into a pixel value the first time it runs, styles the new grid view and keeps a reference to it.
 * A selection listener and onBindViewHolder both use itemAlignmentOffset to adjust the grid's item
 * alignment offset and top padding, so the first row can be aligned differently from the rows
 * below it.
 */
package ru.valvonex.client.arch.uicomponent.grid

import ru.valvonex.client.R
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

/**
 * A paddingTop or paddingBottom of -1 means the value is read from resources. isNeedAlignLeft
 * replaces the grid's layout params with full-width LinearLayout params.
 */
class DefaultGridPresenter(
    private var paddingTop: Int,
    private var paddingBottom: Int,
    private val isNeedAlignLeft: Boolean,
) : VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {

    /**
     * -1 means the size has not been read yet. The first createGridViewHolder call replaces it,
     * and later calls reuse the stored value.
     */
    private var horizontalSpacing = -1
    private var verticalSpacing = -1
    private var leftRightPadding = -1
    public val itemAlignmentOffset = -1
    /**
     * Holds the most recently created grid view and is overwritten on each createGridViewHolder
     * call.
     */
    private var gridView: VerticalGridView? = null

    init {
        shadowEnabled = false
    }

    override fun createGridViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        if (horizontalSpacing == -1) {
            horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.square_margin)
        }
        if (verticalSpacing == -1) {
            verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.square_margin_y)
        }
        if (leftRightPadding == -1) {
            leftRightPadding = context.resources.getDimensionPixelSize(R.dimen.padding_40)
        }

        // A constructor value other than -1 is used instead of the resource, so paddingTop = 0
        // keeps the grid flush with its top edge.
        if (paddingTop == -1) {
            paddingTop = context.resources.getDimensionPixelSize(R.dimen.leaderboard_offset_y)
        }

        if (paddingBottom == -1) {
            paddingBottom = context.resources.getDimensionPixelSize(R.dimen.cage_margin_y)
        }

        val vh = super.createGridViewHolder(parent)
        vh.gridView.apply {
            // Children are not clipped to the grid's bounds, so items can draw into the padding
            // area.
            clipChildren = false
            setHorizontalSpacing(this@DefaultGridPresenter.horizontalSpacing)
            setVerticalSpacing(this@DefaultGridPresenter.verticalSpacing)
            setPadding(
                leftRightPadding,
                this@DefaultGridPresenter.paddingTop,
                leftRightPadding,
                this@DefaultGridPresenter.paddingBottom
            )
            // With no item animator, adapter changes are applied without animation.
            itemAnimator = null
            setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView?,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int,
                ) {
                    if (this@DefaultGridPresenter.itemAlignmentOffset != -1) {
                        val newAlignmentOffset = this@DefaultGridPresenter.itemAlignmentOffset
                        // The row is the position divided by the column count. For example,
                        // position 7 in a 4-column grid is row 1, so its offset is reset to 0,
                        // while positions 0 to 3 get itemAlignmentOffset.
                        val row = position / this@DefaultGridPresenter.numberOfColumns
                        val prevAlignmentOffset = vh.gridView.itemAlignmentOffset
                        if (row == 0) {
                            if (prevAlignmentOffset != newAlignmentOffset) {
                                vh.gridView.setItemAlignmentOffset(newAlignmentOffset)
                            }
                        } else {
                            if (prevAlignmentOffset != 0) {
                                vh.gridView.setItemAlignmentOffset(0)
                            }
                        }
                    }
                }
            })

            // Full-width, wrap-height params make the grid span its LinearLayout parent instead of
            // keeping the default params.
            if (isNeedAlignLeft) {
                layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
            }

        }
        gridView = vh.gridView
        return vh
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        if (itemAlignmentOffset != -1) {
            val verticalGridView = viewHolder?.view as VerticalGridView
            val newAlignmentOffset = itemAlignmentOffset
            val prevAlignmentOffset = verticalGridView.itemAlignmentOffset
            if (newAlignmentOffset != prevAlignmentOffset) {
                // The top padding grows by the absolute offset, so paddingTop 40 with an offset of
                // -20 gives 60. This runs only when the offset differs, so rebinding with the same
                // offset leaves the padding unchanged.
                verticalGridView.setPadding(
                    leftRightPadding,
                    paddingTop + Math.abs(newAlignmentOffset),
                    leftRightPadding,
                    paddingBottom
                )
                verticalGridView.itemAlignmentOffset = newAlignmentOffset
            }
        }
    }

    companion object {

    }
}
