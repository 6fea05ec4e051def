/*
 * Builds a feedback dialog where the user ticks one or more options and hands the chosen option
 * ids, plus optional text, to a callback. build picks a TV variant or a basic variant. The TV
 * variant is an AlertDialog with a multi-choice list. The basic variant is an inflated layout with
 * a generated checkbox per option and a text field. In both, a selected-count held in a Ref is
 * shared by the change listeners and decides whether the send or positive button is enabled. The
 * basic variant also requires the text to be at most 500 characters. Set the callback with
 * setOnClickButton before the user confirms.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.FeedbackData
import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.util.isAndroidTV

class FeedbackDialogBuilder(
    val context: Context,
    val feedbackData: FeedbackData,
) {
    /**
     * Receives the result on confirm; when null, confirming still closes the dialog but reports
     * nothing.
     */
    private var onClickButton: ((FeedbackResult) -> Unit)? = null
    /**
     * Filled by buildDialogBasic in option order; onSendClicked reads each box's checked state and
     * id from here.
     */
    private val createdCheckboxes = mutableListOf<CheckBox>()

    /**
     * Returns this builder for chaining; passing null clears the callback.
     */
    fun setOnClickButton(block: ((FeedbackResult) -> Unit)?): FeedbackDialogBuilder = apply {
        onClickButton = block
    }

    fun build(): Dialog {
        return if (context.isAndroidTV()) {
            buildDialogTV()
        } else {
            buildDialogBasic()
        }
    }

    fun buildDialogBasic(): Dialog {
        // Views and colours are resolved through this wrapper so they pick up the feedback dialog
        // theme.
        val contextTheme = ContextThemeWrapper(context, R.style.SdkInternalThemeFeedbackDialog)

        val dialog = Dialog(contextTheme, R.style.SdkInternalThemeFeedbackDialog)
        val dialogView = LayoutInflater.from(contextTheme)
            .inflate(R.layout.feedback_dialog, null)
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val llCheckboxContainer = dialogView.findViewById<LinearLayout>(R.id.ll_checkbox_container)
        val tilDetails = dialogView.findViewById<TextInputLayout>(R.id.til_details)
        val etDetails = dialogView.findViewById<TextInputEditText>(R.id.et_details)
        val btnSend = dialogView.findViewById<Button>(R.id.btn_send)
        val btnClose = dialogView.findViewById<ImageButton>(R.id.btn_close)

        tvTitle.text = feedbackData.headerText


        val primaryText = contextTheme.getColor(R.color.feedback_primary_text)

        val checkboxTintList = ResourcesCompat.getColorStateList(
            contextTheme.resources,
            R.color.feedback_checkbox_tint,
            contextTheme.theme
        )
        feedbackData.options.forEach { option ->
            val checkbox = CheckBox(
                contextTheme,
                null,
                0,
                R.style.SdkFeedbackCheckBox
            ).apply {
                // The view id carries the option id, which onSendClicked turns back into the
                // reported string.
                id = option.id
                text = option.name
                setTextColor(primaryText)
                buttonTintList = checkboxTintList
                // Only the left padding changes, to 1 dp; at density 2.0 that is 2 px.
                setPadding((1 * resources.displayMetrics.density).toInt(), paddingTop, paddingRight, paddingBottom)
                isSingleLine = false
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }

            llCheckboxContainer.addView(
                checkbox,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            createdCheckboxes.add(checkbox)
        }

        // Refs let the checkbox and text-watcher lambdas share mutable state. The count starts at
        // 0, and text starts valid because an empty field is within the limit.
        val selectedCount = Ref.IntRef()
        val isTextValid = Ref.BooleanRef().apply { element = true }

        val update = { updateSendButtonState(btnSend, selectedCount, isTextValid) }
        for (cb in createdCheckboxes) {
            cb.setOnCheckedChangeListener { _, isChecked ->
                onCheckChanged(selectedCount, update, cb, isChecked)
            }
        }

        // ---- Text limit ----
        val maxTextLength = 500
        val colorError = contextTheme.getColor(R.color.color_red_feedback)
        val colorNormal = contextTheme.getColor(R.color.disable_color)
        // The stroke is 2 dp for the error state and half that otherwise; at density 3.0 that is 6
        // px versus 3 px.
        val strokeMax = (2 * contextTheme.resources.displayMetrics.density).toInt()

        etDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0. For example, 500 characters is valid and 501
                // is not.
                val valid = (s?.length ?: 0) <= maxTextLength
                // Restyling and the button check run only when validity flips, not on every
                // keystroke.
                if (valid != isTextValid.element) {
                    isTextValid.element = valid
                    if (valid) {
                        tilDetails.boxStrokeColor = colorNormal
                        tilDetails.setBoxStrokeWidth(strokeMax / 2)
                        tilDetails.setBoxStrokeWidthFocused(strokeMax / 2)
                    } else {
                        tilDetails.boxStrokeColor = colorError
                        tilDetails.setBoxStrokeWidth(strokeMax)
                        tilDetails.setBoxStrokeWidthFocused(strokeMax)
                    }
                    update()
                }
            }
        })

        // Starts disabled because no option is checked yet; later changes go through
        // updateSendButtonState.
        btnSend.isEnabled = false
        etDetails.hint = feedbackData.hintText

        etDetails.setTextColor(contextTheme.getColor(R.color.feedback_primary_text))
        etDetails.setHintTextColor(contextTheme.getColor(R.color.feedback_secondary_text))
        btnSend.text = feedbackData.buttonText

        btnSend.setOnClickListener { onSendClicked(this, etDetails, dialog, it) }
        btnClose.setOnClickListener { onCloseClicked(dialog, it) }

        // Centres the dialog horizontally and lets the window resize when the soft keyboard opens.
        dialog.window?.run {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    /**
     * Reads four theme attributes by index in array order, falling back to white, blue, white and
     * 32 px. recycle sits in finally so the TypedArray is released even if a read throws.
     */
    private fun applyThemedAttributes(dialogView: View) {
        val rootContainer = dialogView.findViewById<LinearLayout>(R.id.root_container)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val btnSend = dialogView.findViewById<Button>(R.id.btn_send)

        val attrs = intArrayOf(
            R.attr.feedbackDialogBackgroundColor,
            R.attr.feedbackDialogAccentColor,
            R.attr.feedbackDialogTitleColor,
            R.attr.feedbackDialogCornerRadius
        )
        
        val ta = context.theme.obtainStyledAttributes(attrs)
        try {
            val bgColor = ta.getColor(0, Color.WHITE)
            val accentColor = ta.getColor(1, Color.BLUE)
            val titleColor = ta.getColor(2, Color.WHITE)
            val cornerRadius = ta.getDimensionPixelSize(3, 32).toFloat()
            
            val bg = GradientDrawable().apply {
                setColor(bgColor)
                this.cornerRadius = cornerRadius
            }
            rootContainer.background = bg
            
            btnSend.setBackgroundColor(accentColor)
            tvTitle.setTextColor(titleColor)
        } finally {
            ta.recycle()
        }

    }

    fun buildDialogTV(): Dialog{
        val options = feedbackData.options
        // selected is parallel to options, so the list callback's which index is also the index
        // into options.
        val optionNames = options.map { it.name }.toTypedArray<CharSequence>()
        val selected = BooleanArray(optionNames.size) { false }

        val selectedCount = Ref.IntRef()
        val dialog = AlertDialog.Builder(context)
            .setTitle(feedbackData.headerText)
            .setMultiChoiceItems(optionNames, selected) { dialogInterface, which, isChecked ->
                selected[which] = isChecked
                // Each tick adds 1 and each untick subtracts 1; the positive button is enabled
                // only while at least one item is ticked.
                selectedCount.element += if (isChecked) 1 else -1
                (dialogInterface as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .isEnabled = (selectedCount.element > 0)
            }
            .setPositiveButton(feedbackData.buttonText) { dialogInterface, which ->
                onOptionsConfirmed(selected, this, dialogInterface, which)
            }
            .setNegativeButton(R.string.feedback_cancel) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            .create()

        // AlertDialog buttons and list exist only once the dialog is shown, so the initial disable
        // and the row styling happen in this listener.
        dialog.setOnShowListener {
            val ad = it as AlertDialog
            ad.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false

            val listView = ad.listView
            // Posted so the list has laid out its rows first; only rows attached at that moment
            // are changed.
            listView.post { limitCheckedTextLines(listView) }
        }
        return dialog
    }

    private fun updateSendButtonState(
        btnSend: Button,
        selectedCount: Ref.IntRef,
        isTextValid: Ref.BooleanRef
    ) {
        // Sending needs at least one option checked and text within the limit, e.g. 1 checked with
        // 501 characters stays disabled.
        btnSend.isEnabled = selectedCount.element > 0 && isTextValid.element
    }

    private fun onCheckChanged(
        selectedCount: Ref.IntRef,
        update: () -> Unit,
        cb: CheckBox,
        checked: Boolean
    ) {
        // Keeps the running count in step with checkbox changes instead of rescanning all boxes.
        selectedCount.element += if (checked) 1 else -1
        update.invoke()
    }

    private fun onSendClicked(
        messageDialogBuilder: FeedbackDialogBuilder,
        etDetails: TextInputEditText,
        dialog: Dialog,
        view: View
    ) {
        // Ids come back as strings in checkbox order, e.g. checked options with ids 3 and 7 give
        // ["3", "7"].
        val checkedIds = messageDialogBuilder.createdCheckboxes
            .filter { it.isChecked }
            .map { it.id.toString() }

        // Surrounding whitespace is trimmed, so a field of only spaces is sent as an empty string.
        val details = etDetails.text.toString().trim()
        messageDialogBuilder.onClickButton?.invoke(FeedbackResult(checkedIds, details))
        dialog.dismiss()
    }

    private fun onCloseClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onOptionsConfirmed(
        selected: BooleanArray,
        messageDialogBuilder: FeedbackDialogBuilder,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        // Maps each true index back to its option's id. The TV variant has no text field, so
        // details is always empty.
        val checkedIds = selected.withIndex()
            .filter { it.value }
            .map { messageDialogBuilder.feedbackData.options[it.index].id.toString() }
        messageDialogBuilder.onClickButton?.invoke(FeedbackResult(checkedIds, ""))
        // cancel closes the dialog and, unlike dismiss, also fires any cancel listener.
        dialogInterface.cancel()
    }

    private fun limitCheckedTextLines(listView: ListView) {
        // Gives each checked-text row the same two-line, end-ellipsized limit used for the basic
        // variant's checkboxes.
        for (i in 0 until listView.childCount) {
            val child = listView.getChildAt(i)
            if (child is CheckedTextView) {
                child.isSingleLine = false
                child.maxLines = 2
                child.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

}
