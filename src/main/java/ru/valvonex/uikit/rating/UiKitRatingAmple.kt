/*
 * Builds a rating summary widget: a large main rating split into integer and fraction text, a grid
 * of per-parameter progress bars with name labels, a description line and an optional button.
 * Boolean, string and dimension resources fix the arrangement once, at construction. Assigning
 * ratingState drives every later update. It picks EMPTY, PARTIAL or FILLED, applies that state's
 * style to colours and visibility, writes the main value, and rebuilds the grid only for FILLED.
 * Direction, order and reversal are not re-read afterwards, so changing them needs a new view.
 */
package ru.valvonex.uikit.rating

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitProgressBar
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class UiKitRatingAmple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * Each state points at a style whose attributes setState reads for the main-rating colours and
     * for the visibility of the grid and the description.
     */
    enum class State(
        @StyleRes val styleRes: Int,
    ) {
        EMPTY(
            R.style.DsRatingAmpleEmpty
        ),
        PARTIAL(
            R.style.DsRatingAmplePartial
        ),
        FILLED(
            R.style.DsRatingAmpleFilled
        )
    }

    /**
     * Every assignment, including the null assigned at the end of init, runs setRatingStateInner;
     * null renders the EMPTY state with dash placeholders.
     */
    var ratingState: UiKitRatingState? = null
        set(value) {
            field = value
            setRatingStateInner(value)
        }

    /**
     * These four resource values are read as property initializers, before init runs, and fix the
     * grid's shape and spacing for the view's lifetime.
     */
    private val mIsProgressLineVertical: Boolean = context.resources.getBoolean(R.bool.uikit_rating_ample_progress_line_vertical)
    private val mIsProgressLineReverse: Boolean = context.resources.getBoolean(R.bool.uikit_rating_ample_progress_line_reverse)
    private val mProgressBarHasRounding: Boolean = context.resources.getBoolean(R.bool.uikit_rating_ample_progress_bar_has_rounding)
    private val mProgressLineOffsetY = context.resources.getDimensionPixelSize(R.dimen.uikit_rating_ample_progress_line_offset)

    private val mValueIntegerTxt: UiKitTextView
    private val mValueFractionTxt: UiKitTextView
    private val mProgressLayout: GridLayout
    private val mDescriptionTxt: UiKitTextView
    private val mButton: UiKitButton?

    init {
        val isServiceValuesLeft = context.resources.getBoolean(R.bool.uikit_rating_ample_left)
        val isServiceValuesTop = context.resources.getBoolean(R.bool.uikit_rating_ample_top)

        orientation = VERTICAL

        // Общий блок с рейтингами и линией оценки
        val ratingContentLayout = LinearLayout(context)
        // When isServiceValuesLeft is true, the values block, grid and description stack
        // vertically; otherwise they sit side by side in one row.
        ratingContentLayout.orientation = if (isServiceValuesLeft) VERTICAL else HORIZONTAL
        addView(
            ratingContentLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )

        // Блок со значениями рейтингами
        val ratingValuesLayout = LinearLayout(context)
        ratingValuesLayout.isDuplicateParentStateEnabled = true
        ratingValuesLayout.orientation = VERTICAL
        // LinearLayout honours child layout gravity only across its orientation, so the gravity
        // string is parsed along X for a vertical container and along Y for a horizontal one.
        val ratingContentLayoutParams = if (isServiceValuesLeft) {
            val gravityString = resources.getString(R.string.uikit_rating_ample_rating_values_gravity)
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityX(gravityString)
            }
        } else {
            val gravityString = resources.getString(R.string.uikit_rating_ample_rating_values_gravity)
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityY(gravityString)
            }
        }
        ratingContentLayout.addView(ratingValuesLayout, ratingContentLayoutParams)

        // Блок с главным рейтингом
        val mainRatingLayout = LinearLayout(context)
        mainRatingLayout.isDuplicateParentStateEnabled = true
        mainRatingLayout.orientation = HORIZONTAL
        val mainRatingLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mainRatingLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.uikit_rating_ample_main_rating_margin)
        ratingValuesLayout.addView(mainRatingLayout, mainRatingLayoutParams)

        // Целое значение рейтинга
        mValueIntegerTxt = UiKitTextView(context, R.style.DsRatingAmpleMainRatingInteger)
        mValueIntegerTxt.isDuplicateParentStateEnabled = true
        UiKitUtils.setTextMaxLines(mValueIntegerTxt, mValueIntegerTxt.resources.getInteger(R.integer.uikit_rating_ample_main_rating_integer_max_lines))
        val mainRatingIntegerLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mainRatingIntegerLayoutParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.uikit_rating_ample_main_rating_integer_gravity))
        mainRatingLayout.addView(mValueIntegerTxt, mainRatingIntegerLayoutParams)

        // Дробная часть рейтинга
        mValueFractionTxt = UiKitTextView(context, R.style.DsRatingAmpleMainRatingFraction)
        mValueFractionTxt.isDuplicateParentStateEnabled = true
        UiKitUtils.setTextMaxLines(mValueFractionTxt, mValueFractionTxt.resources.getInteger(R.integer.uikit_rating_ample_main_rating_fraction_max_lines))
        val mainRatingFractionLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mainRatingFractionLayoutParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.uikit_rating_ample_main_rating_fraction_gravity))
        mainRatingLayout.addView(mValueFractionTxt, mainRatingFractionLayoutParams)

        // Txt-заголовок для линий с остальными рейтингами
        val progressHeader = UiKitTextView(context, R.style.DsRatingAmpleProgressLineHeader)
        progressHeader.isDuplicateParentStateEnabled = true
        UiKitUtils.setTextMaxLines(progressHeader, progressHeader.resources.getInteger(R.integer.uikit_rating_ample_progress_header_max_lines))
        progressHeader.setTextColor(ContextCompat.getColor(context, R.color.black_30))
        progressHeader.setText(R.string.uikit_rating_ample_progress_header)
        ratingValuesLayout.addView(progressHeader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Блок с линиями под остальные рейтинги
        mProgressLayout = GridLayout(context)
        mProgressLayout.isDuplicateParentStateEnabled = true
        // далее заполняется set-ом рейтингов

        // Считаем количество столбцов
        val columns = if (mIsProgressLineVertical) 1 else 2
        // Vertical lines put bar and label in one column, one above the other; horizontal lines
        // put them side by side, hence two columns.
        mProgressLayout.columnCount = columns
        mProgressLayout.useDefaultMargins = false
        val mProgressLayoutParams: LayoutParams = if (isServiceValuesLeft) {
            val gravityString = resources.getString(R.string.uikit_rating_ample_progress_gravity)
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityX(gravityString)
            }
        } else {
            val gravityString = resources.getString(R.string.uikit_rating_ample_progress_gravity)
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityY(gravityString)
            }
        }
        // A grid inserted at index 0 gets a bottom or right margin, and one inserted at index 1
        // gets a top or left margin. Vertical stacks use the vertical pair, rows the horizontal
        // pair.
        val progressMargin = resources.getDimensionPixelSize(R.dimen.uikit_rating_ample_progress_margin)
        if (isServiceValuesLeft) {
            if (isServiceValuesTop) {
                mProgressLayoutParams.bottomMargin = progressMargin
            } else {
                mProgressLayoutParams.topMargin = progressMargin
            }
        } else {
            if (isServiceValuesTop) {
                mProgressLayoutParams.rightMargin = progressMargin
            } else {
                mProgressLayoutParams.leftMargin = progressMargin
            }
        }
        // In a row the grid gets width 0 and weight 1, so it fills whatever space the values block
        // and the description leave.
        if (!isServiceValuesLeft) {
            mProgressLayoutParams.width = 0
            mProgressLayoutParams.weight = 1f
        }
        // The insertion index decides the order. With isServiceValuesTop false: [values], then the
        // grid at 1 gives [values, grid], then the description at 1 gives [values, description,
        // grid]. With it true: [grid, values], then [description, grid, values].
        ratingContentLayout.addView(mProgressLayout, if (isServiceValuesTop) 0 else 1, mProgressLayoutParams)


        // Txt-описание состояний
        mDescriptionTxt = UiKitTextView(context, R.style.DsRatingAmpleDescription)
        mDescriptionTxt.isDuplicateParentStateEnabled = true
        mDescriptionTxt.setTextColor(ContextCompat.getColor(context, R.color.black_40))
        val descriptionTxtLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The margin follows the same placement rule as the grid's, and the description is
        // inserted at the same index as the grid, so it always ends up just before it.
        val descriptionMargin = resources.getDimensionPixelSize(R.dimen.uikit_rating_ample_description_margit)
        if (isServiceValuesLeft) {
            if (isServiceValuesTop) {
                descriptionTxtLayoutParams.bottomMargin = descriptionMargin
            } else {
                descriptionTxtLayoutParams.topMargin = descriptionMargin
            }
        } else {
            if (isServiceValuesTop) {
                descriptionTxtLayoutParams.rightMargin = descriptionMargin
            } else {
                descriptionTxtLayoutParams.leftMargin = descriptionMargin
            }
        }
        val descriptionTxtGravityString = resources.getString(R.string.uikit_rating_ample_description_gravity)
        descriptionTxtLayoutParams.gravity = if (isServiceValuesLeft) {
            DsGravity.parseGravityX(descriptionTxtGravityString)
        } else {
            DsGravity.parseGravityY(descriptionTxtGravityString)
        }
        ratingContentLayout.addView(mDescriptionTxt, if (isServiceValuesTop) 0 else 1, descriptionTxtLayoutParams)

        // CTA
        val hasButton = resources.getBoolean(R.bool.uikit_rating_ample_has_button)
        // The button sits below the whole rating block, added to this outer vertical layout rather
        // than to ratingContentLayout.
        if (hasButton) {
            val button = UiKitButton(context, null, 0, R.style.DsRatingAmpleButton)
            // Only the exact string "left" gives left alignment; any other value centres the text.
            button.textAlign = (
                if (button.resources.getString(R.string.uikit_rating_ample_button_style_text_align) == "left") {
                    UiKitButton.TextAlign.TEXT_ALIGN_LEFT
                } else {
                    UiKitButton.TextAlign.TEXT_ALIGN_CENTER
                }
            )
            button.setTitle(button.resources.getString(R.string.uikit_rating_ample_button_title))
            button.isBulbVisible = button.resources.getBoolean(R.bool.uikit_rating_ample_button_bulb_visible)
            mButton = button
            val mButtonParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.uikit_rating_ample_button_margin)
                gravity = DsGravity.parseGravityX(resources.getString(R.string.uikit_rating_ample_button_gravity))
            }
            addView(button, mButtonParams)
        } else {
            mButton = null
        }



        // Задаём состояние по умолчанию
        ratingState = null
    }

    /**
     * With one column (vertical lines) the alignment is horizontal, and with two columns it is
     * vertical, matching each line's cross axis.
     */
    private fun setGravityAcross(layoutParams: GridLayout.LayoutParams, gravityString: String, isProgressLineVertical: Boolean) {
        val gravity = if (isProgressLineVertical) {
            DsGravity.parseGravityX(gravityString)
        } else {
            DsGravity.parseGravityY(gravityString)
        }
        // setGravity gives rowSpec the vertical alignment and columnSpec the horizontal one. Only
        // the parsed axis is non-default, so views align across the line direction.
        layoutParams.setGravity(gravity)
    }

    /**
     * Rebuilds the grid from scratch on each call, with two children per parameter (a bar and its
     * name label), so n parameters yield 2n views.
     */
    private fun setProgressValues(parameters: Array<UiKitRatingState.Parameter>) {
        // Сбрасываем раскладку
        mProgressLayout.removeAllViews()

        // Вычисляем
        val reverse = if (mIsProgressLineReverse) 1 else 0
        // reverse and nonReverse are always 0 and 1 in some order, choosing which cell of each
        // pair gets the bar and which gets the label.
        val nonReverse = if (reverse == 0) 1 else 0

        val textTopBottomPadding = resources.getDimensionPixelSize(R.dimen.uikit_rating_ample_progress_value_padding)

        // Заполняем
        for ((index, parameter) in parameters.withIndex()) {
            // Прогресс
            val progressValue = (parameter.value * 100).toInt()
            val progressBar = UiKitProgressBar(context, null, 0, 0)
            progressBar.isDuplicateParentStateEnabled = true
            progressBar.min = 0
            progressBar.max = 100
            // Values are treated as fractions of 1 scaled to 0..100; toInt truncates, so 0.756
            // gives 75.
            progressBar.progress = progressValue
            progressBar.setStyleRes(R.style.DsRatingAmpleProgressLine)
            progressBar.setSizeRes(R.style.DsRatingAmpleProgressLineSize)
            progressBar.setDirectionRes(R.style.DsRatingAmpleProgressLineDirection)
            progressBar.hasRounding = mProgressBarHasRounding

            // Рейтинг
            val ratingTxt = UiKitTextView(context, R.style.DsRatingAmpleProgressValue)
            UiKitUtils.setTextMaxLines(ratingTxt, ratingTxt.resources.getInteger(R.integer.uikit_rating_ample_progress_value_max_lines))
            val ratingTxtColor = ContextCompat.getColor(ratingTxt.context, R.color.black_20)
            ratingTxt.setTextColor(ratingTxtColor)
            ratingTxt.text = parameter.name

            val progressLayoutParams: GridLayout.LayoutParams
            val ratingTxtLayoutParams: GridLayout.LayoutParams
            if (mIsProgressLineVertical) {
                // Each parameter owns rows 2*index and 2*index+1. Without reverse, index 1 puts
                // the bar in row 2 and the label in row 3; with reverse the label takes row 2 and
                // the bar row 3.
                val rowIndex = 2 * index
                progressLayoutParams = GridLayout.LayoutParams(GridLayout.spec(rowIndex + reverse), GridLayout.spec(0))
                ratingTxtLayoutParams = GridLayout.LayoutParams(GridLayout.spec(rowIndex + nonReverse), GridLayout.spec(0))
                // The offset separates consecutive pairs, so it goes on whichever view sits in the
                // pair's first row; the first pair gets none.
                if (index > 0) {
                    if (reverse == 0) progressLayoutParams.topMargin = mProgressLineOffsetY
                    else ratingTxtLayoutParams.topMargin = mProgressLineOffsetY
                }
                // Padding sits between label and bar: bottom padding when the label is above the
                // bar (reversed), top padding when it is below.
                if (reverse != 0) ratingTxt.setPadding(0, 0, 0, textTopBottomPadding)
                else ratingTxt.setPadding(0, textTopBottomPadding, 0, 0)
            } else {
                // Here each parameter takes one row: the index becomes the row spec, while the
                // column spec picks the side.
                val columnIndex = index
                // The bar's column has weight 1 and the bar has width 0, so it absorbs the spare
                // width while the label column keeps its content width.
                progressLayoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(columnIndex),
                    GridLayout.spec(reverse, 1, 1f)
                )
                progressLayoutParams.width = 0
                ratingTxtLayoutParams = GridLayout.LayoutParams(GridLayout.spec(columnIndex), GridLayout.spec(nonReverse))
                // With reverse the label is in column 0, left of the bar, so its padding goes on
                // the right; otherwise it goes on the left.
                if (reverse != 0) ratingTxt.setPadding(0, 0, textTopBottomPadding, 0)
                else ratingTxt.setPadding(textTopBottomPadding, 0, 0, 0)
                // Both cells of a row get the offset, so the whole row moves down from the
                // previous one.
                if (index > 0) {
                    progressLayoutParams.topMargin = mProgressLineOffsetY
                    ratingTxtLayoutParams.topMargin = mProgressLineOffsetY
                }
            }
            // Bar and label read different gravity strings but follow the same cross-axis rule.
            setGravityAcross(progressLayoutParams, resources.getString(R.string.uikit_rating_ample_progress_gravity), mIsProgressLineVertical)
            setGravityAcross(ratingTxtLayoutParams, resources.getString(R.string.uikit_rating_ample_progress_value_gravity), mIsProgressLineVertical)

            mProgressLayout.addView(progressBar, progressLayoutParams)
            mProgressLayout.addView(ratingTxt, ratingTxtLayoutParams)
        }
    }

    private fun setRatingStateInner(ratingState: UiKitRatingState?) {
        // Состояние
        val state = when {
            // Examples: main 4.2 with every parameter 0 gives PARTIAL, and main 0 gives EMPTY
            // whatever the parameters are.
            ratingState == null || ratingState.main == 0.0f -> State.EMPTY
            // An empty parameters array also yields PARTIAL, because all() is true when there are
            // no elements.
            ratingState.parameters.all { it.value == 0.0f } -> State.PARTIAL
            else -> State.FILLED
        }

        // Стили
        setState(state)

        // Значение основного рейтинга
        val ratingValue = ratingState?.main ?: 0.0f
        // A null state shows the dash placeholders, because 0 falls into setRatingValue's
        // non-positive branch.
        setRatingValue(ratingValue)

        // Значение для полоски
        if (state == State.FILLED) {
            // FILLED is reached only with a non-null state, which the !! relies on. In other
            // states the grid's children stay as they were, and the state style sets its
            // visibility.
            setProgressValues(ratingState!!.parameters)
        }
    }

    private fun setRatingValue(value: Float) {
        // Locale symbols are used, but the separator is forced to ',', which the split below
        // searches for.
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = ','
        // The "0.0" pattern yields exactly one fraction digit and at least one integer digit;
        // DecimalFormat rounds half-even by default.
        val df = DecimalFormat("0.0", symbols)
        val valueString = df.format(value)

        // For 7.46 the string is "7,5" and divider is 1, giving "7" and ",5"; the comma stays with
        // the fraction text.
        val divider = valueString.indexOf(',')
        // Zero and negative values show "-" and ",-", while a small positive value such as 0.04
        // still shows "0" and ",0".
        if (value > 0) {
            mValueIntegerTxt.text = valueString.substring(0, divider)
            mValueFractionTxt.text = valueString.substring(divider, valueString.length)
        } else {
            mValueIntegerTxt.text = "-"
            mValueFractionTxt.text = ",-"
        }
    }

    private fun setState(state: State) {
        // Обрабатываем стили для всех ресурсов
        val a = context.obtainStyledAttributes(state.styleRes, R.styleable.UiKitRatingAmple)
        mValueIntegerTxt.setTextColor(a.getColor(3, Color.TRANSPARENT))
        mValueFractionTxt.setTextColor(a.getColor(2, Color.TRANSPARENT))
        ViewUtils.setViewVisible(mProgressLayout, a.getBoolean(1, false))
        ViewUtils.setViewVisible(mDescriptionTxt, a.getBoolean(0, false))
        a.recycle()

        // Задаём текст
        val text = when (state) {
            State.EMPTY -> resources.getString(R.string.uikit_rating_ample_description_empty)
            State.PARTIAL -> resources.getString(R.string.uikit_rating_ample_description_partial)
            else -> ""
        }
        mDescriptionTxt.text = text
    }

    /**
     * The listener takes effect only when the resource flag created a button; otherwise mButton is
     * null and the listener is dropped.
     */
    fun setOnButtonClickListener(listener: View.OnClickListener) {
        mButton?.setOnClickListener(listener)
    }
}
