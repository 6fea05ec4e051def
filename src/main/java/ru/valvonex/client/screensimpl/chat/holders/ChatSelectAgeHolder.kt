/*
 * Binds an age-picking chat item to a ChatSelectAgeState using two lists: one of twelve month
 * titles and one of the numbers 1 to 12. Each tap writes the chosen month index or year number
 * back into the state and fires a click event on the bus. It then checks whether both values are
 * set; the first time they are, it fires EnableAgeButton. The isButtonEnabled flag stops that
 * event from repeating until recycleViews clears it.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatSelectItemAdapter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.MonthClickEvent
import ru.valvonex.client.screensimpl.chat.events.YearClickEvent
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAgeState
import ru.valvonex.models.screen.state.SimpleTitleItemState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatSelectAgeLayoutBinding
import ru.valvonex.utils.ViewUtils

class ChatSelectAgeHolder(layoutBinding: ChatSelectAgeLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatSelectAgeLayoutBinding, ChatSelectAgeState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Set to true once EnableAgeButton has fired, and only recycleViews sets it back to false, so
     * unselecting a value later fires nothing.
     */
    var isButtonEnabled = false

    override fun bindState(binding: ChatSelectAgeLayoutBinding, state: ChatSelectAgeState) {
        val adapterMonth = ChatSelectItemAdapter()
        ViewUtils.applyAdapter(LayoutBinding.listMonths, adapterMonth)
        // Only the first 12 entries of this array are read, so it must hold at least 12 or
        // titles[i] throws.
        val titles = LayoutBinding.root.context.resources.getStringArray(R.array.table_pagination_months)
        val states = arrayOfNulls<SimpleTitleItemState>(12)
        for (i in 0..11) {
            val title = titles[i]
            val monthState = SimpleTitleItemState(i, title)
            // The month is kept as a zero-based index, so state.month 0 selects the first item and
            // -1 selects none.
            monthState.selected = i == state.month
            states[i] = monthState
        }
        adapterMonth.setItems(states)
        // With canUnselectAge, tapping the month that is already chosen (say index 3) sets month
        // to -1 and fires no event. Otherwise month becomes the tapped index and MonthClickEvent
        // carries that item's title.
        adapterMonth.mOnItemClickListener = { pos: Int ->
            adapterMonth.setItemsWithSelectedPosition(states.requireNoNulls(), pos, state.canUnselectAge)
            if (state.canUnselectAge && state.month == pos) {
                state.month = -1
            } else {
                state.month = pos
                val monthItem = states[pos]
                bus.fireEvent(MonthClickEvent(monthItem!!.title))
            }
            checkAndEnableButtonIfNeeded(state.year, state.month)
        }
        val adapterYear = ChatSelectItemAdapter()
        ViewUtils.applyAdapter(LayoutBinding.listYears, adapterYear)
        // Item at position i stands for the value i + 1
        val yearStates = arrayOfNulls<SimpleTitleItemState>(12)
        for (i in 0..11) {
            val yearTitle = i + 1
            val yearState = SimpleTitleItemState(i, yearTitle.toString())
            yearState.selected = yearTitle == state.year
            yearStates[i] = yearState
        }
        adapterYear.setItems(yearStates)
        // The year is stored as position + 1, so tapping position 4 sets year 5 and fires
        // YearClickEvent(5). With canUnselectAge, tapping the year already chosen resets it to -1
        // with no event.
        adapterYear.mOnItemClickListener = { pos: Int ->
            adapterYear.setItemsWithSelectedPosition(yearStates.requireNoNulls(), pos, state.canUnselectAge)
            if (state.canUnselectAge && state.year == pos + 1) {
                state.year = -1
            } else {
                state.year = pos + 1
                bus.fireEvent(YearClickEvent(pos + 1))
            }
            checkAndEnableButtonIfNeeded(state.year, state.month)
        }
        // Also runs at bind time, so a state that already holds both values enables the button
        // without any tap.
        checkAndEnableButtonIfNeeded(state.year, state.month)
    }

    fun checkAndEnableButtonIfNeeded(year: Int, month: Int) {
        // -1 marks an unset value for both year and month.
        if (year != -1 && month != -1 && !isButtonEnabled) {
            bus.fireEvent(ChatEvents.EnableAgeButton())
            isButtonEnabled = true
        }
    }

    override fun recycleViews(binding: ChatSelectAgeLayoutBinding) {
        isButtonEnabled = false
        ViewUtils.applyAdapter(LayoutBinding.listMonths, null)
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isSnapped(): Boolean? {
        return null
    }

    companion object
}
