/*
 * Applies each screen state to the long-click screen: it records whether the content came from the
 * queue, places the poster and opens the dropdown, then fills the dropdown rows. Placement runs
 * only while the dropdown is hidden and the rate block is not shown, so later states refresh the
 * rows without moving anything. Rows are enum-named items in a fixed order that
 * LongClickContentScreenItemClickListener reads by index. The poster binder must already have set
 * mPosterBlockView, which is dereferenced with a non-null assertion.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.LongClickContentScreenState
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBinding
import ru.valvonex.uikit.UiKitDropDownAdapter

internal class LongClickContentScreenStateConsumer(private val screen: LongClickContentScreen) : Consumer<Any> {

    override fun accept(state: Any) {
        state as LongClickContentScreenState

        // Read by the click listener to choose the first row's next icon.
        screen.mIsFromQueue = state.isFromQueue

        if (!screen.mUiKitDropDown!!.mPopup.mIsShowing && !screen.mIsRatingShown) {
            val viewProperties = state.viewProperties
            // A missing location places the poster at the top-left corner.
            val location = viewProperties.location ?: intArrayOf(0, 0)
            val contentView: View = screen.mPosterBlockView!!

            // unfinished posters need extra height below the poster
            val addHeight: Int = if (state.isFromUnfinished)
                (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).root.context.resources
                        .getDimensionPixelSize(2131166257)
                else 0

            // Example: width 300, height 450 and an unfinished poster with an extra 40 px give
            // params of 300 by 490.
            val params = FrameLayout.LayoutParams(viewProperties.width, viewProperties.height + addHeight)
            contentView.setPadding(viewProperties.paddingLeft, 0, viewProperties.paddingRight, 0)
            // Left and top margins take the location's x and y; the poster's vertical padding is
            // zeroed just above.
            params.setMargins(location[0], location[1], 0, 0)
            contentView.layoutParams = params
            val dropdownOffset: Int = (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).root.resources
                    .getDimension(2131166252).toInt()
            screen.mUiKitDropDown!!.mVerticalOffset = dropdownOffset
            screen.mUiKitDropDown!!.mHorizontalOffset = viewProperties.paddingLeft

            // Posted so the dropdown opens after the poster is laid out with the new params.
            contentView.post { screen.showDropDown(location) }
        }

        val context: Context = (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).root.context
        if (!state.isLoading) {
            val itemsList: MutableList<ContextMenuItem> = ArrayList()
            if (state.isFromUnfinished) {
                itemsList.add(ContextMenuItem.GO_TO_CONTENT)
                itemsList.add(ContextMenuItem.SIMILAR)
                itemsList.add(ContextMenuItem.REMOVE)
            } else {
                // Exactly one of these four branches matches, since together they cover every
                // combination of the two flags.
                if (state.isFromQueue && state.isInFavourite) {
                    itemsList.add(ContextMenuItem.WATCH_LATER)
                } else if (state.isFromQueue && !state.isInFavourite) {
                    itemsList.add(ContextMenuItem.WATCH_LATER_NOT_FAVORITE)
                } else if (!state.isFromQueue && state.isInFavourite) {
                    itemsList.add(ContextMenuItem.NOTIFY)
                } else if (!state.isFromQueue && !state.isInFavourite) {
                    itemsList.add(ContextMenuItem.NOTIFY_NOT_FAVORITE)
                }
                // This gives five rows; the click listener expects index 0 to be the toggle row
                // above and index 4 the dislike row.
                itemsList.add(ContextMenuItem.SHARE)
                itemsList.add(ContextMenuItem.SIMILAR)
                itemsList.add(ContextMenuItem.RATE)
                if (state.isInBadAdvice) {
                    itemsList.add(ContextMenuItem.DISLIKE_BAD)
                } else {
                    itemsList.add(ContextMenuItem.DISLIKE)
                }
            }
            // Each row's id is the enum name, which the click listener turns back with valueOf;
            // every row starts selected.
            val dropdownItems = itemsList.map { contextMenuItem ->
                val item = UiKitDropDownAdapter.UiKitDropDownContentItem(
                        contextMenuItem.name,
                        context.getString(contextMenuItem.textResId),
                        contextMenuItem.iconResId
                )
                item.isSelected = true
                item
            }.toTypedArray()
            screen.mDropdownItems = dropdownItems
            screen.mDropdownAdapter!!.setItems(dropdownItems)
            // A rateValue of 0 leaves the rate picker unchanged; otherwise it becomes a zero-based
            // index, so 7 checks index 6.
            if (state.rateValue != 0) {
                (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).rateBlock.rate.setChecked(state.rateValue - 1)
            }
        } else {
            // While loading, stub rows fill the adapter but mDropdownItems keeps its earlier
            // value.
            screen.mDropdownAdapter!!.setItems(screen.mDropdownStubItems)
        }
    }
}
