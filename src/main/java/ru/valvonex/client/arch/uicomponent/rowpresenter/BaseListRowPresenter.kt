/*
 * Base presenter for horizontal list rows with leanback's shadow, rounded corners and select
 * effect turned off. Spacing and side padding fields use -1 as unset and are filled from uikit_16
 * or uikit_24 the first time createRowViewHolder needs them, so later rows reuse the cached pixel
 * values. onBindRowViewHolder then optionally paints the row background.
 */
package ru.valvonex.client.arch.uicomponent.rowpresenter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.RowPresenter
import ru.valvonex.arch.R

/**
 * ListRowPresenter(0, false) asks for no focus zoom and no focus dimmer.
 */
abstract class BaseListRowPresenter(headerPresenter: RowHeaderPresenter?) : ListRowPresenter(0, false) {

    @JvmField
    var horizontalItemSpacing = -1
    @JvmField
    var verticalItemSpacing = -1
    @JvmField
    var leftRightPadding = -1
    /**
     * Space above and below the row's items (the grid's top and bottom padding); 0 unless a screen
     * sets it.
     */
    @JvmField
    var topPadding = 0
    @JvmField
    var bottomPadding = 0
    /**
     * A color resource id, not a color value; -1 leaves the row background untouched.
     */
    @JvmField
    var backgroundColor = -1

    init {
        shadowEnabled = false
        enableChildRoundedCorners(false)
        selectEffectEnabled = false
        this.headerPresenter = headerPresenter
    }

    /**
     * The row's side padding: leftRightPadding when set, else uikit_24 (resolved once and kept).
     * Rows laid on a column background start at that column instead.
     */
    open fun getLeftRightPadding(context: Context): Int =
        leftRightPadding.takeIf { it != -1 }
            ?: context.resources.getDimensionPixelSize(R.dimen.uikit_24).also { leftRightPadding = it }

    public override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val rowView = ListRowView(parent.context)
        val context = parent.context

        // раздвигаем элементы
        rowView.setPadding(0, 0, 0, 0)
        // Lets items draw outside the grid's bounds instead of being clipped at its edges.
        rowView.gridView.clipChildren = false
        // Example: with horizontalItemSpacing at -1, uikit_16 is read once and stored, so the next
        // row skips the lookup.
        rowView.gridView.setHorizontalSpacing(
            if (horizontalItemSpacing != -1) horizontalItemSpacing else context.resources.getDimensionPixelSize(R.dimen.uikit_16).also { horizontalItemSpacing = it }
        )
        rowView.gridView.setVerticalSpacing(
            if (verticalItemSpacing != -1) verticalItemSpacing else context.resources.getDimensionPixelSize(R.dimen.uikit_16).also { verticalItemSpacing = it }
        )
        // Both sides use one value.
        val padding = getLeftRightPadding(context)
        rowView.gridView.setPadding(padding, topPadding, padding, bottomPadding)

        // устанавливаем выравнивание оффсет
        rowView.gridView.windowAlignmentOffsetPercent = 0f
        rowView.gridView.itemAlignmentOffsetPercent = 0f
        // With both percents at 0, the focused item's start edge is aligned uikit_24 pixels from
        // the grid's start edge.
        rowView.gridView.windowAlignmentOffset = context.resources.getDimensionPixelSize(R.dimen.uikit_24)
        rowView.gridView.itemAlignmentOffset = 0


        return ViewHolder(rowView, rowView.gridView, this)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        if (backgroundColor != -1) {
            (holder as ViewHolder).view.setBackgroundColor(
                ContextCompat.getColor(holder.view.context, backgroundColor)
            )
        }
    }

    companion object
}
