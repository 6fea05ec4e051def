/*
 * Shows a note, then a title, then a vertical list of check bars, each a toggleable criterion with
 * a progress value. Styling comes from UiKitRateDetailsStyleReader, which init fills from the
 * attributes before the text views are created. initWithAttributes then applies typography, line
 * limits and margins to the note and title. It also stores the bar height, gap and size resource
 * used by bars added later. Each bar click toggles the bar and reports its id and new state
 * through mOnRateDetailsClickListener.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.JvmOverloads

import ru.valvonex.uikit.generated.stylereaders.UiKitRateDetailsStyleReader

class UiKitRateDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val mTitle: UiKitTextView
    val mNote: UiKitTextView
    /**
     * Bars in insertion order. Keeping them separately lets them be removed without touching the
     * note and title children.
     */
    val mCheckBars: MutableList<UiKitCheckBar>
    val mAttrs: UiKitRateDetailsStyleReader
    /**
     * Read only when a bar is added, so a later style change does not resize bars already shown.
     */
    var mCheckBarHeight: Int = 0
    var mCheckBarGapY: Int = 0
    var mCheckBarSizeRes: Int = 0
    var mOnRateDetailsClickListener: Function2<Int, Boolean, Unit>? = null

    fun setNote(note: String?) {
        mNote.text = note
    }

    fun setTitle(title: String?) {
        mTitle.text = title
    }

    /**
     * The container takes focus only to pass it to the first bar; with no bars, it keeps the focus
     * itself.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            if (!mCheckBars.isEmpty()) mCheckBars[0].requestFocus()
        }
    }

    fun setOnCheckClickedListener(clickListener: Function2<Int, Boolean, Unit>) {
        mOnRateDetailsClickListener = clickListener
    }

    /**
     * Adds a check bar for the criterion [id] below the title: its [progress] in whole units, its
     * [checked] state and [title]. A click toggles it and tells the listener the id and new state.
     */
    fun addCheckBar(id: Int, progress: Int, checked: Boolean, title: String?) {
        val bar = UiKitCheckBar(context, null, 0, mCheckBarSizeRes)
        bar.setProgress(progress)
        bar.setCheckedState(checked)
        bar.setTitle(title)
        // Toggles before notifying, so the listener receives the bar's new checked state with the
        // caller's id.
        bar.setOnClickListener {
            bar.toggle()
            mOnRateDetailsClickListener?.invoke(id, bar.isChecked)
        }
        // The first bar gets no top margin and later ones get mCheckBarGapY. With a gap of 8 px,
        // three bars get 0, 8 and 8.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, mCheckBarHeight)
        if (mCheckBars.isNotEmpty()) lp.topMargin = mCheckBarGapY
        mCheckBars.add(bar)
        addView(bar, lp)
    }

    fun removeAllCheckBars() {
        // Only bars are removed; the note and title stay. Clearing the list makes the next bar
        // count as the first again.
        for (bar in mCheckBars) removeView(bar)
        mCheckBars.clear()
    }

    /**
     * Stores the bar settings in fields because addCheckBar reads them each time it creates a bar.
     */
    fun initWithAttributes() {
        val attrs: UiKitRateDetailsStyleReader = mAttrs
        val noteTypo: Int = attrs.noteTypo
        val noteLineCountMax: Int = attrs.noteLineCountMax
        val noteHeightMax: Int = attrs.noteHeightMax
        val noteOffsetLeft: Int = attrs.noteOffsetLeft
        val noteOffsetRight: Int = attrs.noteOffsetRight
        val noteOffsetBottom: Int = attrs.noteOffsetBottom
        val note: UiKitTextView = mNote
        note.setStyle(noteTypo)
        UiKitUtils.setTextMaxLines(note, noteLineCountMax)
        note.setMaxHeight(noteHeightMax)
        // Casting to LinearLayout.LayoutParams requires the note and title to have been added to
        // this layout first, as init does before calling this method.
        val lpNote: LayoutParams = note.getLayoutParams() as LayoutParams
        lpNote.setMarginStart(noteOffsetLeft)
        lpNote.setMarginEnd(noteOffsetRight)
        lpNote.bottomMargin = noteOffsetBottom
        val titleTypo: Int = attrs.titleTypo
        val titleLineCountMax: Int = attrs.titleLineCountMax
        val titleHeightMax: Int = attrs.titleHeightMax
        val titleOffsetLeft: Int = attrs.titleOffsetLeft
        val titleOffsetRight: Int = attrs.titleOffsetRight
        val titleOffsetBottom: Int = attrs.titleOffsetBottom
        val title: UiKitTextView = mTitle
        title.setStyle(titleTypo)
        UiKitUtils.setTextMaxLines(title, titleLineCountMax)
        title.setMaxHeight(titleHeightMax)
        val lpTitle: LayoutParams = title.layoutParams as LayoutParams
        lpTitle.setMarginStart(titleOffsetLeft)
        lpTitle.setMarginEnd(titleOffsetRight)
        lpTitle.bottomMargin = titleOffsetBottom
        mCheckBarHeight = attrs.checkBarHeight
        mCheckBarGapY = attrs.checkBarGapY
        mCheckBarSizeRes = attrs.checkBarSizeData
    }

    /**
     * The reader is initialized first because the text colors are taken from it as the views are
     * created. The title and note texts are then read from the same attributes, and the array is
     * recycled.
     */
    init {
        mAttrs = UiKitRateDetailsStyleReader(context)
        mAttrs.initialize(attrs, defStyleAttr, defStyleRes)
        mCheckBars = ArrayList()
        isFocusable = true
        isFocusableInTouchMode = false
        orientation = VERTICAL
        val note: UiKitTextView = UiKitTextView(context)
        note.setTextColor(mAttrs.noteTextColor)
        mNote = note
        val title: UiKitTextView = UiKitTextView(context)
        title.setTextColor(mAttrs.titleTextColor)
        mTitle = title
        // -2 is WRAP_CONTENT for both sides. The note is added before the title, so it sits above
        // it.
        addView(mNote, LayoutParams(-2, -2))
        addView(mTitle, LayoutParams(-2, -2))
        initWithAttributes()
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitRateDetails, defStyleAttr, defStyleRes)
        setTitle(a.getString(11))
        setNote(a.getString(4))
        a.recycle()
    }

    /**
     * Re-applies typography, offsets and the bar settings for future bars. The text colors set in
     * init are not read again.
     */
    fun setStyle(styleRes: Int) {
        mAttrs.initialize(defStyleRes = styleRes)
        initWithAttributes()
    }
}
