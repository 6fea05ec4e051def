/*
 * Handles a tap on a row of the long-click dropdown by turning the row's id back into a
 * ContextMenuItem, which decides what happens. Toggle rows swap an icon in the screen's
 * mDropdownItems, fire an event and post a dismiss runnable on the screen's handler after a delay.
 * SIMILAR and RATE dismiss the dropdown at once, and RATE also shows the rate block beside the
 * poster. The row indexes used here rely on the order in which LongClickContentScreenStateConsumer
 * builds the rows. After a tap that reaches the menu switch, mIsBlockUserClicks is set, and this
 * class never clears it.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.view.View
import android.widget.AdapterView
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.longclickcontent.event.BadAdviceClickScreenEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.GoToContentEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RateClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RecommendationsClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RemoveFromWatchHistoryEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.ShareContextMenuClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.WatchLaterClickScreenEvent
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBinding

class LongClickContentScreenItemClickListener(private val screen: LongClickContentScreen) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (screen.mIsBlockUserClicks) {
            return
        }
        // No items yet, or a position outside them, is ignored like a missing row
        val clickedItem = screen.mDropdownAdapter!!.mItems?.getOrNull(position)
        if (clickedItem == null) {
            return
        }

        // A row without an id returns early and, unlike a handled row, leaves clicks unblocked.
        val itemId = clickedItem.getId() ?: return
        // Ids are the enum names the state consumer gives each row; valueOf throws
        // IllegalArgumentException for any other string.
        val itemEnum = ContextMenuItem.valueOf(itemId)
        val handler = screen.mHandler
        val dismissRunnable = screen.mDismissRunnable
        when (itemEnum) {
            ContextMenuItem.NOTIFY, ContextMenuItem.WATCH_LATER, ContextMenuItem.NOTIFY_NOT_FAVORITE, ContextMenuItem.WATCH_LATER_NOT_FAVORITE -> {
                // the first item's icon is switched between its favourite and not favourite drawables
                val isNowFavorite = screen.mDropdownItems!![0].iconResId == 2131232190
                        || screen.mDropdownItems!![0].iconResId == 2131232302
                val isFromQueue = screen.mIsFromQueue
                // Example: the first icon is 2131232190 and the screen came from the queue, so it
                // becomes 2131232195; not from the queue it would become 2131232309. An icon
                // matching neither checked id counts as not favourite.
                val newIcon = if (isNowFavorite) {
                    if (isFromQueue) 2131232195 else 2131232309
                } else {
                    if (isFromQueue) 2131232190 else 2131232302
                }
                // Index 0 holds this toggle row whenever the state consumer builds the five-row
                // list, which is the only list containing these four items.
                screen.mDropdownItems!![0].iconResId = newIcon
                screen.fireEvent(WatchLaterClickScreenEvent())

                // Cleared before the delayed dismiss; the GO_TO_CONTENT and REMOVE branches post
                // the same runnable without clearing it.
                screen.mIsCanceledByUser = false
                handler.postDelayed(dismissRunnable, 1000)
            }
            ContextMenuItem.SIMILAR -> {
                // The popup's dismiss listener is detached first so that this dismiss does not run
                // it.
                screen.mUiKitDropDown!!.mPopup.mOnDismissListener = null
                screen.mUiKitDropDown!!.dismiss()
                screen.fireEvent(RecommendationsClickEvent())
            }
            ContextMenuItem.SHARE -> {
                screen.fireEvent(ShareContextMenuClickEvent())
                // Sharing closes through a different runnable after 500 ms and leaves
                // mIsCanceledByUser untouched.
                handler.postDelayed(screen.mCloseScreenRunnableWithoutCancelGroot, 500)
            }
            ContextMenuItem.RATE -> {
                screen.mUiKitDropDown!!.mPopup.mOnDismissListener = null
                screen.mUiKitDropDown!!.dismiss()
                val layoutBinding: LongClickContentScreenLayoutBinding = screen.mLayoutBinding as LongClickContentScreenLayoutBinding
                val rateBlockHeight: Float = layoutBinding.root.resources.getDimension(R.dimen.long_click_content_rate_block_height)
                val posterView = screen.mPosterBlockView!!
                val screenHeight: Float = layoutBinding.root.height.toFloat()
                val ratePadding: Float = layoutBinding.root.resources.getDimension(2131166252)
                // Example: screen height 2000, padding 24, rate block 400, poster bottom 1700 and
                // height 500 give 2124 > 2000, so y becomes 2000 - 24 - 500 - 400 = 1076, leaving
                // exactly padding plus block below it.
                if (posterView.bottom + ratePadding + rateBlockHeight > screenHeight) {
                    posterView.y = screenHeight - ratePadding - posterView.height.toFloat() - rateBlockHeight
                }
                screen.show((screen.mLayoutBinding as LongClickContentScreenLayoutBinding).rateBlock.root)
                (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).container.setOnTouchListener(View.OnTouchListener { v, event -> true })
                // The state consumer reads this flag and then stops re-placing the poster and
                // reopening the dropdown.
                screen.mIsRatingShown = true
                screen.fireEvent(RateClickEvent())
            }
            ContextMenuItem.DISLIKE, ContextMenuItem.DISLIKE_BAD -> {
                // Index 4 is DISLIKE or DISLIKE_BAD in the five-row list; its icon flips between
                // 2131232222 and 2131232351, and any other value becomes 2131232222.
                screen.mDropdownItems!![4].iconResId =
                    if (screen.mDropdownItems!![4].iconResId == 2131232222)
                        2131232351 else 2131232222
                screen.fireEvent(BadAdviceClickScreenEvent())
                screen.mIsCanceledByUser = false
                handler.postDelayed(dismissRunnable, 1000)
            }
            ContextMenuItem.GO_TO_CONTENT -> {
                screen.fireEvent(GoToContentEvent())
                handler.postDelayed(dismissRunnable, 1000)
            }
            ContextMenuItem.REMOVE -> {
                screen.fireEvent(RemoveFromWatchHistoryEvent())
                handler.postDelayed(dismissRunnable, 1000)
            }
        }
        // Set after any row with an id, even an item no branch handles, so a second tap during the
        // delayed dismiss is dropped by the check at the top.
        screen.mIsBlockUserClicks = true
    }
}
