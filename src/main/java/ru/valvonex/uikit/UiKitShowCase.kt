/*
 * Builds a list-style item from an icon and a vertical content column holding a title, a title
 * tail, a subtitle block with a strikeout line above the main line, and a block of extra text
 * lines. The constructor creates all child views once. Assigning sizeRes then runs setSizeInner,
 * which sets the order of icon and column, the outer orientation, margins and text styles, plus
 * the typography and spacing later used for extras. Each text setter fills its view and hides it
 * when the text is empty. Extra-line colour is kept in mExtraColor and applied by both setExtras
 * and setExtraTextColorInt.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Constructor parameters are passed to obtainStyledAttributes in init, while the LinearLayout
 * super constructor receives only attrs and defStyleAttr.
 */
class UiKitShowCase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @JvmField
    val mIcon: ImageView = ImageView(context)
    @JvmField
    val mTitle: UiKitTextView = UiKitTextView(context)
    @JvmField
    val mTitleTail: UiKitTextView = UiKitTextView(context)
    @JvmField
    val mSubtitleStrikeout: UiKitTextView = UiKitTextView(context)
    @JvmField
    val mSubtitleMain: UiKitTextView = UiKitTextView(context)
    /**
     * Assigned in init rather than inline, because it must exist before the strikeout and main
     * subtitle views are added to it.
     */
    @JvmField
    val mSubtitleBlock: LinearLayout
    @JvmField
    val mExtraBlock: LinearLayout = LinearLayout(context)
    @JvmField
    val mContentBlock: LinearLayout = LinearLayout(context)

    /**
     * Typography style given to each extra line when setExtras builds it; the size style sets it,
     * so a change affects only later setExtras calls.
     */
    @JvmField
    var mExtraTypo = 0
    /**
     * Colour given to new extra lines and pushed to existing ones by setExtraTextColorInt.
     */
    var mExtraColor = 0
    /**
     * Top margin in pixels given to every extra line except the first.
     */
    @JvmField
    var mExtraItemGapY = 0

    /**
     * The initializer stores DEFAULT_SIZE without running the setter, so only later assignments,
     * such as the one in init, rebuild the layout through setSizeInner.
     */
    var sizeRes = DEFAULT_SIZE
        set(@StyleRes sizeRes) {
            field = sizeRes
            setSizeInner(sizeRes)
        }

    init {
        // Captured so the styled size attribute can fall back to the current default.
        val initSizeRes = sizeRes

        mTitle.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_show_case_title_color))
        mTitle.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        mTitle.visibility = View.GONE

        mTitleTail.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_show_case_title_tail_color))
        mTitleTail.gravity = Gravity.START
        mTitleTail.visibility = View.GONE

        mSubtitleBlock = LinearLayout(context)
        mSubtitleBlock.orientation = VERTICAL
        mSubtitleBlock.visibility = View.GONE

        mSubtitleStrikeout.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_show_case_subtitle_strikeout_color))
        mSubtitleStrikeout.background = ContextCompat.getDrawable(context, R.drawable.ui_kit_show_case_subtitle_strikeout)
        mSubtitleStrikeout.visibility = View.GONE
        mSubtitleBlock.addView(
                mSubtitleStrikeout,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )

        mSubtitleMain.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_show_case_subtitle_main_color))
        mSubtitleMain.gravity = Gravity.START
        mSubtitleMain.visibility = View.GONE
        mSubtitleBlock.addView(mSubtitleMain)

        mExtraBlock.orientation = VERTICAL
        mExtraBlock.visibility = View.GONE

        mContentBlock.orientation = VERTICAL
        mContentBlock.addView(mTitle)
        mContentBlock.addView(mTitleTail)
        mContentBlock.addView(mSubtitleBlock)
        mContentBlock.addView(mExtraBlock)

        val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.UiKitShowCase,
                defStyleAttr,
                defStyleRes
        )

        // Assigning through the setter runs setSizeInner, which adds the icon and content column
        // to this layout and sets mExtraTypo and mExtraItemGapY; it must come before setExtras so
        // the extras get that typography and spacing.
        sizeRes = attributes.getResourceId(4, initSizeRes)
        setIcon(attributes.getDrawable(3))
        setTitle(attributes.getString(7))
        setTitleTail(attributes.getString(8))
        setSubtitleStrikeout(attributes.getString(6))
        setSubtitle(attributes.getString(5))
        setExtras(attributes.getString(0))

        val extraStyleRes = attributes.getResourceId(
                2,
                2132020073
        )
        // Unless the chosen extra style equals the one id tested here, its colour is read through
        // setExtraStatus; otherwise the colour comes straight from this view's attributes, with 0
        // when unset.
        if (extraStyleRes != 2132020072) {
            setExtraStatus(extraStyleRes)
        } else {
            setExtraTextColorInt(
                    attributes.getColor(
                            1,
                            0
                    )
            )
        }

        // Recycled only after every attribute has been read.
        attributes.recycle()
    }

    fun setExtra(@StringRes strId: Int) {
        setExtra(resources.getString(strId))
    }

    /**
     * Routes the single value through the vararg setter, so null gives an empty, hidden extra
     * block.
     */
    fun setExtra(extra: CharSequence?) {
        setExtras(extra)
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        setIcon(ResourceUtils.getDrawable(context, drawableId))
    }

    fun setIcon(icon: Drawable?) {
        mIcon.setImageDrawable(icon)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        mSubtitleMain.text = subtitle
        ViewUtils.setViewVisible(mSubtitleMain, !TextUtils.isEmpty(subtitle))
        // The block stays visible while either subtitle line is; for example, empty main text with
        // a strikeout still leaves the block shown.
        ViewUtils.setViewVisible(
                mSubtitleBlock,
                ViewUtils.isVisible(mSubtitleMain) || ViewUtils.isVisible(mSubtitleStrikeout)
        )
    }

    fun setSubtitle(@StringRes strId: Int) {
        setSubtitle(resources.getString(strId))
    }

    fun setSubtitleStrikeout(subtitleStrikeout: CharSequence?) {
        // Null or empty input keeps the previous text in the view, which is then only hidden
        // below.
        if (!subtitleStrikeout.isNullOrEmpty()) {
            mSubtitleStrikeout.text = subtitleStrikeout
        }
        ViewUtils.setViewVisible(mSubtitleStrikeout, !TextUtils.isEmpty(subtitleStrikeout))
        ViewUtils.setViewVisible(
                mSubtitleBlock,
                ViewUtils.isVisible(mSubtitleMain) || ViewUtils.isVisible(mSubtitleStrikeout)
        )
    }

    fun setSubtitleStrikeout(@StringRes strId: Int) {
        setSubtitleStrikeout(resources.getString(strId))
    }

    fun setTitle(title: CharSequence?) {
        mTitle.text = title
        ViewUtils.setViewVisible(mTitle, !TextUtils.isEmpty(title))
    }

    fun setTitle(@StringRes strId: Int) {
        setTitle(resources.getString(strId))
    }

    fun setTitleTail(titleTail: CharSequence?) {
        mTitleTail.text = titleTail
        ViewUtils.setViewVisible(mTitleTail, !TextUtils.isEmpty(titleTail))
    }

    fun setTitleTail(@StringRes strId: Int) {
        setTitleTail(resources.getString(strId))
    }

    /**
     * Rebuilds every extra line from scratch. Null entries are dropped, but empty strings still
     * produce a view. LinkMovementMethod makes link spans in the text clickable.
     */
    fun setExtras(vararg extras: CharSequence?) {
        mExtraBlock.removeAllViews()
        val extrasTV = extras.filterNotNull().map { extra ->
            val extraTV = UiKitTextView(context, mExtraTypo)
            extraTV.setTextColor(mExtraColor)
            extraTV.text = extra
            extraTV.movementMethod = LinkMovementMethod.getInstance()
            extraTV
        }
        extrasTV.forEach { extraTX ->
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Only lines after the first get the gap: with three extras and a 6px gap, the top
            // margins are 0, 6 and 6.
            if (mExtraBlock.childCount > 0) {
                params.topMargin = mExtraItemGapY
            }
            mExtraBlock.addView(extraTX, params)
        }
        // Hidden when nothing was added, as with setExtras() or setExtras(null).
        ViewUtils.setViewVisible(mExtraBlock, mExtraBlock.childCount > 0)
    }

    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(@StyleRes styleRes: Int) {
        val typeArray = context.obtainStyledAttributes(styleRes, R.styleable.UiKitShowCaseSize)

        val reverseOrder = typeArray.getBoolean(5, true)

        removeAllViews()
        val firstView: View = mContentBlock
        val secondView: View = mIcon
        // With the flag true, which is its default, the content column comes before the icon.
        if (reverseOrder) {
            addView(firstView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(secondView)
        } else {
            addView(secondView)
            addView(firstView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Vertical is used when the style leaves this flag unset.
        val isVertical = typeArray.getBoolean(4, true)
        orientation = if (isVertical) VERTICAL else HORIZONTAL
        mExtraItemGapY = typeArray.getDimensionPixelSize(1, 0)
        mExtraTypo = typeArray.getResourceId(3, 0)

        // Титлтэйл (максимум строк)
        mTitleTail.setMaxLines(typeArray.getInteger(16, Int.MAX_VALUE))

        // Иконка (ImageView), квадратная
        val iconSize = typeArray.getDimensionPixelSize(7, 0)
        // The icon is square, and its gap goes below it in vertical orientation or to its right in
        // horizontal orientation.
        mIcon.layoutParams = LayoutParams(iconSize, iconSize).apply {
            val iconGapSize = typeArray.getDimensionPixelSize(6, 0)
            if (isVertical) {
                bottomMargin = iconGapSize
            } else {
                rightMargin = iconGapSize
            }
        }

        // Тайтл (заголовок)
        mTitle.setStyle(typeArray.getResourceId(19, 0))

        // Сабтитр (перечёркнутый)
        mSubtitleStrikeout.apply {
            layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = typeArray.getDimensionPixelSize(14, 0)
            }
            setStyle(typeArray.getResourceId(15, 0))
        }

        // Сабтитр (главный)
        mSubtitleMain.setStyle(typeArray.getResourceId(8, 0))

        // Титлтэйл
        val tailLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        tailLayoutParams.topMargin = typeArray.getDimensionPixelSize(17, 0)
        mTitleTail.layoutParams = tailLayoutParams
        mTitleTail.setStyle(typeArray.getResourceId(18, 0))

        // Блок сабтитра (что-то типа контейнера)
        mSubtitleBlock.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = typeArray.getDimensionPixelSize(9, 0)
        }

        // Блок extra
        mExtraBlock.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = typeArray.getDimensionPixelSize(2, 0)
        }


        typeArray.recycle()
    }

    /**
     * Reads only the colour attribute from the given style, with 0 when absent, and applies it to
     * current and future extra lines.
     */
    fun setExtraStatus(@StyleRes extraStyleRes: Int) {
        // Получаем кастомное значения
        val customAttributes = context.obtainStyledAttributes(extraStyleRes, R.styleable.UiKitShowCase)
        setExtraTextColorInt(
                customAttributes.getColor(
                        1,
                        0
                )
        )
        customAttributes.recycle()
    }

    fun setExtraTextColor(@ColorRes color: Int) {
        setExtraTextColorInt(ContextCompat.getColor(context, color))
    }

    fun setExtraTextColorInt(@ColorInt color: Int) {
        mExtraColor = color
        // The cast holds because setExtras adds only UiKitTextView children to this block.
        for (i in 0 until mExtraBlock.childCount) {
            (mExtraBlock.getChildAt(i) as UiKitTextView).setTextColor(mExtraColor)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_SIZE = R.style.ui_kit_show_case_default_size
    }
}
