/*
 * A ConstraintLayout shows a horizontal list of recorded programs, a date title above the list, a
 * collapse button, and two messages that take the place of the title and button when playback is
 * disabled. init builds every child in code and places them all with a single ConstraintSet. A
 * scroll listener keeps the title in step with the date of the visible items and finishes any
 * focus move that dispatchKeyEvent could not complete. The two share pendingFocusRequest for this.
 * setPrograms accepts data only while the view is not visible, and setVisibility moves focus to
 * the last item and notifies the listener.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.VodState
import ru.welsavia.channelone.tv1player.ui.listeners.VisibilityChangeListener
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.isAndroidTV
import ru.welsavia.channelone.tv1player.util.show
import ru.welsavia.channelone.tv1player.util.VodStateBus

/**
 * The defStyleRes default applies R.style.vtv_recorded_broadcasts_button_view whenever callers
 * pass no style resource of their own.
 */
class RecordedBroadcastsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.vtv_recorded_broadcasts_button_view
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Formats the title as the day of the month without a leading zero, followed by the full month
     * name in the Russian locale.
     */
    private val dateFormatter = SimpleDateFormat("d MMMM", Locale("ru", "RU"))

    private val adapter = ProgramsListAdapter()
    private lateinit var button: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var vodDisableMessageTextViewBig: TextView
    private lateinit var vodDisableMessageTextViewSmall: TextView
    private lateinit var programsList: RecyclerView
    private var visibilityChangeListener: VisibilityChangeListener? = null

    /**
     * Stays internal and nullable, but init always assigns it. The scroll listener reads the
     * visible positions through it and falls back to 0 when it is null.
     */
    internal var layoutManager: LinearLayoutManager? = null

    /**
     * An adapter position waiting to receive focus once scrolling settles. -1 means nothing is
     * pending. Key handling sets it, and the idle callback clears it only after a view holder for
     * that position has been found.
     */
    private var pendingFocusRequest = -1

    init {
        // The inflate call passes false for attachToRoot so that addView below attaches the button
        // exactly once. Every child gets a generated id because ConstraintSet connects views only
        // by id.
        button = LayoutInflater.from(context).inflate(R.layout.collapse_button_view, this, false) as ConstraintLayout
        button.id = View.generateViewId()
        addView(button)

        titleTextView = TextView(context)
        titleTextView.id = View.generateViewId()
        titleTextView.textSize = 24f
        titleTextView.setTextColor(context.resources.getColor(android.R.color.white))
        titleTextView.setTypeface(null, Typeface.BOLD)

        vodDisableMessageTextViewBig = TextView(context)
        vodDisableMessageTextViewBig.id = View.generateViewId()
        vodDisableMessageTextViewBig.textSize = 20f
        vodDisableMessageTextViewBig.setTextColor(context.resources.getColor(android.R.color.white))
        vodDisableMessageTextViewBig.setTypeface(null, Typeface.BOLD)
        vodDisableMessageTextViewBig.text =
            "У передачи истекли\nправа для просмотра в записи"
        // Both message views start GONE and appear only through setProgramIsDisabled.
        vodDisableMessageTextViewBig.visibility = GONE

        vodDisableMessageTextViewSmall = TextView(context)
        vodDisableMessageTextViewSmall.id = View.generateViewId()
        vodDisableMessageTextViewSmall.textSize = 14f
        vodDisableMessageTextViewSmall.setTextColor(context.resources.getColor(android.R.color.white))
        vodDisableMessageTextViewSmall.text =
            "Выберите другую или включите прямой эфир"
        vodDisableMessageTextViewSmall.visibility = GONE

        val titleTextViewParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(titleTextView, titleTextViewParams)

        val noNetworkTextViewParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        vodDisableMessageTextViewBig.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        addView(vodDisableMessageTextViewBig, noNetworkTextViewParams)
        addView(vodDisableMessageTextViewSmall)

        // The list is horizontal and not reversed, so position 0 is the leftmost item and position
        // itemCount - 1 is the rightmost.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        programsList = RecyclerView(context)
        programsList.id = View.generateViewId()
        programsList.adapter = adapter
        programsList.layoutManager = layoutManager
        programsList.addItemDecoration(ItemSpacingDecoration(context, 14))

        val programsListParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        programsList.layoutParams = programsListParams

        addView(programsList)

        programsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Focus is retried only after a scroll settles, because a smooth scroll binds the
                // target holder only when it comes on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pendingFocusRequest != -1) {
                        // Логика обработки конкретной задачи на фокус
                        val viewHolder =
                            programsList.findViewHolderForAdapterPosition(pendingFocusRequest)
                        // If the holder is still unbound, one more attempt runs after the next
                        // layout via post. If that attempt also fails, pendingFocusRequest stays
                        // set and the next idle state tries again.
                        if (viewHolder != null) {
                            viewHolder.itemView.requestFocus()
                            pendingFocusRequest = -1
                        } else {
                            programsList.post {
                                val reViewHolder =
                                    programsList.findViewHolderForAdapterPosition(pendingFocusRequest)
                                reViewHolder?.itemView?.requestFocus()
                                if (reViewHolder != null)
                                    pendingFocusRequest = -1
                            }
                        }
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: 0

                // NO_POSITION is returned when nothing is laid out, for example when the list is
                // empty, so the loop below runs only when items are visible.
                if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                    val uniqueDates = mutableSetOf<String>()
                    // Every visible position from first to last is mapped to its program's date
                    // string, and the set drops duplicates.
                    for (i in firstVisiblePosition..lastVisiblePosition) {
                        val program = adapter.getProgram(i)
                        uniqueDates.add(TimeUtils.extractDateIso8601(program.start_dt_iso8601))
                    }
                    // The title changes only when every visible item falls on one day. If items
                    // from two different days are on screen, the set has size 2 and the previous
                    // title stays.
                    if (uniqueDates.size == 1) {
                        val date = uniqueDates.first()
                        if (titleTextView.text != date) {
                            setTitle(date)
                        }
                    }
                }
            }
        })

        // This is 32dp converted to pixels for the current density. It serves as the title's
        // bottom margin and, on non-TV devices, as the button's start margin.
        val startMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt()

        val constraintSet = ConstraintSet()
        // clone copies the current constraints of the children added above, so the connections
        // below extend them rather than starting empty.
        constraintSet.clone(this)

        constraintSet.connect(titleTextView.id, START, PARENT_ID, START)
        constraintSet.connect(titleTextView.id, END, PARENT_ID, END)
        constraintSet.connect(titleTextView.id, TOP, PARENT_ID, TOP)
        // The title hangs between the parent's top and the list's top. The vertical bias of 1.0
        // pushes it down against the list, leaving the 32dp margin in between.
        constraintSet.connect(titleTextView.id, BOTTOM, programsList.id, TOP)
        constraintSet.setMargin(titleTextView.id, BOTTOM, startMargin)
        constraintSet.getConstraint(titleTextView.id).layout.verticalBias = 1.0f

        val  marginBottomContent = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            22f,
            context.resources.displayMetrics
        ).toInt()
        constraintSet.connect(vodDisableMessageTextViewSmall.id, START, PARENT_ID, START)
        constraintSet.connect(vodDisableMessageTextViewSmall.id, END, PARENT_ID, END)
        // The small message sits 22dp above the list, and the big one stacks directly on top of
        // it. Together they fill the area the title uses, which is why the disabled state hides
        // the title.
        constraintSet.connect(vodDisableMessageTextViewSmall.id, BOTTOM, programsList.id, TOP)
        constraintSet.setMargin(vodDisableMessageTextViewSmall.id, BOTTOM, marginBottomContent)

        constraintSet.connect(vodDisableMessageTextViewBig.id, START, PARENT_ID, START)
        constraintSet.connect(vodDisableMessageTextViewBig.id, END, PARENT_ID, END)
        constraintSet.connect(vodDisableMessageTextViewBig.id, BOTTOM, vodDisableMessageTextViewSmall.id, TOP)

        // The list is constrained on all four sides with wrap_content size, so it is centred in
        // the parent both horizontally and vertically.
        constraintSet.connect(programsList.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(programsList.id, START, PARENT_ID, START)
        constraintSet.connect(programsList.id, END, PARENT_ID, END)
        constraintSet.connect(programsList.id, BOTTOM, PARENT_ID, BOTTOM)

        // On TV the button is centred horizontally, 66dp above the bottom. On other devices it
        // sits 12dp above the bottom, and its 32dp start margin shifts it right of centre because
        // both START and END are connected.
        if (context.isAndroidTV()) {
            constraintSet.connect(button.id, START, PARENT_ID, START)
            constraintSet.connect(button.id, END, PARENT_ID, END)
            constraintSet.connect(button.id, BOTTOM, PARENT_ID, BOTTOM)
            // Нижний отступ кнопки в dp
            val marginInDp = 66f
            val marginInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginInDp,
                context.resources.displayMetrics
            ).toInt()
            constraintSet.setMargin(button.id, BOTTOM, marginInPixels)
        } else {
            // Нижний отступ кнопки в dp
            val marginInDp = 12f
            val marginInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginInDp,
                context.resources.displayMetrics
            ).toInt()
            constraintSet.connect(button.id, BOTTOM, PARENT_ID, BOTTOM)
            constraintSet.setMargin(button.id, BOTTOM, marginInPixels)
            constraintSet.connect(button.id, START, PARENT_ID, START)
            constraintSet.connect(button.id, END, PARENT_ID, END)
            constraintSet.setMargin(button.id, START, startMargin)
        }

        constraintSet.applyTo(this)

        button.setOnClickListener {
            // Setting visibility goes through the override below, so the listener hears about
            // the change from there.
            visibility = GONE
            // After the view hides itself, VodListClosed is posted on the bus, so anything
            // subscribed to VodStateBus learns the list has closed.
            VodStateBus.postVodState(VodState.VodListClosed)
        }
    }

    // Обработка focus TV
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN is handled here. Key-up events, including those for the D-pad keys
        // below, go to the default dispatch.
        val isCenterPressActive = event.action == KeyEvent.ACTION_DOWN
        if (isCenterPressActive) {
            // This is the item view that holds focus. It is null when focus is outside the list,
            // such as on the button.
            val focusedView: View? = programsList.findFocus()?.let { programsList.findContainingItemView(it) }
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // With no item focused, right moves to position 0, the leftmost item. Focus is
                    // tried at once in case the holder is already bound, and otherwise the scroll
                    // listener finishes the job through pendingFocusRequest.
                    if (focusedView == null) {
                        val itemCount = programsList.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            programsList.smoothScrollToPosition(0)
                            pendingFocusRequest = 0
                            val viewHolder = programsList.findViewHolderForAdapterPosition(0)
                            viewHolder?.itemView?.requestFocus()
                        }
                    } else {
                        // focus уже есть – вычисляем следующую позицию
                        val adapterPosition = programsList.getChildAdapterPosition(focusedView)
                        val itemCount = programsList.adapter?.itemCount ?: 0
                        // At the last item nothing moves, but the key is still consumed by the
                        // return below, so focus cannot leave the list sideways. With 5 items, a
                        // focused position of 3 moves to 4, and a focused position of 4 stays at
                        // 4.
                        if (adapterPosition < itemCount - 1) {
                            val nextPosition = adapterPosition + 1
                            programsList.smoothScrollToPosition(nextPosition)
                            pendingFocusRequest = nextPosition

                            val viewHolder =
                                programsList.findViewHolderForAdapterPosition(nextPosition)
                            viewHolder?.itemView?.requestFocus()
                            // Если view не найден, задача будет выполнена при окончании анимации в addOnScrollListener
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (focusedView == null) {
                        val itemCount = programsList.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            programsList.smoothScrollToPosition(0)
                            pendingFocusRequest = 0
                            val viewHolder = programsList.findViewHolderForAdapterPosition(0)
                            viewHolder?.itemView?.requestFocus()
                        }
                    } else {
                        // focus уже есть – вычисляем предыдущую позицию
                        val adapterPosition = programsList.getChildAdapterPosition(focusedView)
                        // At position 0 nothing moves, and the key is consumed as on the right
                        // edge.
                        if (adapterPosition > 0) {
                            val nextPosition = adapterPosition - 1
                            programsList.smoothScrollToPosition(nextPosition)
                            pendingFocusRequest = nextPosition

                            val viewHolder =
                                programsList.findViewHolderForAdapterPosition(nextPosition)
                            viewHolder?.itemView?.requestFocus()
                        }
                    }
                    return true
                }
                // Down always sends focus to the collapse button, whatever item is focused.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    button.requestFocus()
                    return true
                }
                // Up moves to the rightmost item through selectFirstElement, not to the item that
                // was focused before.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    selectFirstElement()
                    programsList.requestFocus()
                    return true
                }
            }
        }
        // All other keys and all non-down actions fall through to the default handling.
        return super.dispatchKeyEvent(event)
    }

    /**
     * Despite its name, this focuses the last item. itemCount is read before the first post. The
     * outer post lets pending adapter changes lay out, and scrollToPosition needs one more layout
     * pass before the holder exists, hence the inner post. pendingFocusRequest is not set here, so
     * a missing holder leaves focus unchanged.
     */
    private fun selectFirstElement() {
        // Проверяем, есть ли элементы в RecyclerView
        val itemCount = programsList.adapter?.itemCount ?: 0
        programsList.post {
            if (itemCount > 0) {
                // Устанавливаем фокус на последний элемент списка
                programsList.scrollToPosition(itemCount - 1)  // Прокручиваем к последнему элементу
                programsList.post {
                    val reViewHolder =
                        programsList.findViewHolderForAdapterPosition(itemCount - 1)
                    reViewHolder?.itemView?.requestFocus()
                }
            }
        }
    }


    /**
     * Returns from the disabled state: the messages are hidden and the title and button are shown
     * again through the util hide/show helpers.
     */
    fun releaseProgramIsDisabled() {
        hide(vodDisableMessageTextViewBig)
        hide(vodDisableMessageTextViewSmall)
        show(titleTextView)
        show(button)
    }

    /**
     * Swaps the title and button out for the two fixed messages, which occupy the same space above
     * the list.
     */
    fun setProgramIsDisabled(){
        show(vodDisableMessageTextViewBig)
        show(vodDisableMessageTextViewSmall)
        hide(titleTextView)
        hide(button)
    }

    /**
     * A call made while the view is VISIBLE is dropped entirely; a list reaches the adapter only
     * while the view is INVISIBLE or GONE. An empty list still replaces the adapter data but keeps
     * the old title.
     */
    fun setPrograms(programs: List<Program>) {
        if (visibility == VISIBLE) {
            // Игнорируем, если список сейчас открыт
        } else {
            adapter.setPrograms(programs)
            if (programs.isNotEmpty()) {
                // The title uses the last program's date, which matches the scroll to the last
                // item below.
                setTitle(TimeUtils.extractDateIso8601(programs.last().start_dt_iso8601))
                // The post runs after the adapter change, and lastIndex is read from the adapter
                // at that moment. The check guards against a list that has become empty by then.
                programsList.post {
                    val lastIndex = adapter.itemCount - 1
                    if (lastIndex >= 0) {
                        programsList.scrollToPosition(lastIndex)
                    }
                }
            }
        }
    }

    internal fun setTitle(date: String) {
        // The input must begin with year-month-day digits separated by dashes.
        // SimpleDateFormat.parse throws ParseException when the start of the string does not
        // match, rather than returning null.
        val parsedDate: Date? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)

        val calendarNow = Calendar.getInstance()
        val todayCalendar = calendarNow.clone() as Calendar
        val yesterdayCalendar = calendarNow.clone() as Calendar
        // Subtracting one day rolls across year boundaries. On the first day of a year, yesterday
        // falls in the previous year, which is why YEAR and DAY_OF_YEAR are both compared.
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)

        // compareDate keeps the current time unless a parsed date replaces it.
        val compareDate = Calendar.getInstance()
        parsedDate?.let { compareDate.time = it }

        val isToday = todayCalendar.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR) &&
                todayCalendar.get(Calendar.DAY_OF_YEAR) == compareDate.get(Calendar.DAY_OF_YEAR)
        val isYesterday =
            yesterdayCalendar.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR) &&
                    yesterdayCalendar.get(Calendar.DAY_OF_YEAR) == compareDate.get(Calendar.DAY_OF_YEAR)

        // Today's and yesterday's dates get a fixed Russian word prefix before the formatted day.
        // Any other day shows the formatted day alone, and a null parse result gives an empty
        // title.
        val title = parsedDate?.let {
            when {
                isToday -> "Сегодня, ${dateFormatter.format(it)}"
                isYesterday -> "Вчера, ${dateFormatter.format(it)}"
                else -> dateFormatter.format(it)
            }
        } ?: ""
        Log.d("RecordedBroadcastsView", "setTitle: $title")
        titleTextView.text = title
    }

    /**
     * super runs first, so the listener and the focus logic see the new state. INVISIBLE and GONE
     * both report false. Every call notifies the listener, even if the visibility value is
     * unchanged.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // При показе переводим фокус на элемент списка
            selectFirstElement()
            visibilityChangeListener?.onChanged(true)
        } else {
            visibilityChangeListener?.onChanged(false)
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the previous one. Changes made before
     * any listener is registered are not reported.
     */
    fun setVisibilityChangeListener(listener: VisibilityChangeListener) {
        visibilityChangeListener = listener
    }
}
