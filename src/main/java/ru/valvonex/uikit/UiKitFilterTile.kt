/*
 * Draws a filter tile that has two layouts: unfilled, with a title and an icon, and filled, with a
 * category line, a different icon and a vertical stack of genre, country and year lines. Fill,
 * text and icon colors come from three tables indexed by selection state and tile state; a
 * non-zero cell overrides the default color and 0 keeps it. Setters store a flag and then call
 * updateLayout or updateItems, which recompute visibility, drawables, styles and colors from the
 * current flags, so a flag must be written before its update runs. While loading, every child is
 * hidden and the base class's animation drawable becomes the background.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.utils.ViewUtils

/**
 * mIsLoading, mState, mSelectionState, mIsEnabled, mRounding, mHeight, mDisabledGlobalOpacity and
 * mAnimationDrawable are not declared here and come from UiKitBaseTile; the constructor creates
 * and adds all four children.
 */
class UiKitFilterTile(context: Context?, attrs: AttributeSet?) : UiKitBaseTile(context, attrs) {

    /**
     * Rows are indexed by SelectionState ordinal and columns by State ordinal; the constructor
     * fills the UNSELECTED and SELECTED rows for DEFAULT, FOCUSED and PRESSED, and updateLayout
     * changes the background only for a non-zero cell.
     */
    @JvmField
    val mFillColors = Array(SELECTION_STATE_COUNT) { IntArray(STATE_COUNT) }

    /**
     * A non-zero cell replaces the title, category and item colors for that state; 0 lets each
     * keep its default rule.
     */
    @JvmField
    val mTextOverrideColors = Array(SELECTION_STATE_COUNT) { IntArray(STATE_COUNT) }

    /**
     * A non-zero cell tints the icon instead of mFilledIconColor or mUnfilledIconColor.
     */
    @JvmField
    val mIconOverrideColors = Array(SELECTION_STATE_COUNT) { IntArray(STATE_COUNT) }

    @ColorInt
    @JvmField
    val mUnfilledIconColor: Int

    @ColorInt
    @JvmField
    val mFilledIconColor: Int

    /**
     * Item text colors for picked and unpicked genre, country and year lines, used when the text
     * override cell is 0.
     */
    @ColorInt
    @JvmField
    val mPickedItemColor: Int

    @ColorInt
    @JvmField
    val mUnpickedItemColor: Int

    /**
     * Applied to the title and category when they are created, and again only in the DEFAULT,
     * unselected case with no override.
     */
    @ColorInt
    @JvmField
    val mTitleColor: Int

    @ColorInt
    @JvmField
    val mCategoryColor: Int

    /**
     * Line limit for every text made by createItemTextView; a value of 1 also turns on single-line
     * mode.
     */
    @JvmField
    val mLineCount: Int

    /**
     * Chooses between the two layouts; read from XML in the constructor and changed by setFilled.
     */
    @JvmField
    var mIsFilled: Boolean = false
    /**
     * Filled and unfilled drawables, square sizes in pixels and gravity flags that
     * updateFilterIcon swaps by mIsFilled.
     */
    @JvmField
    val mUnfilledIcon: Drawable?
    @JvmField
    val mFilledIcon: Drawable?
    @JvmField
    val mUnfilledIconSize: Int
    @JvmField
    val mFilledIconSize: Int
    @JvmField
    val mUnfilledIconGravity: Int
    @JvmField
    val mFilledIconGravity: Int
    @JvmField
    val mIcon: ImageView
    @JvmField
    val mTitle: UiKitTextView
    @JvmField
    val mCategory: UiKitTextView

    /**
     * Style applied to an item line whose flag is true; mUnpickedItemTypo is used otherwise.
     */
    @StyleRes
    @JvmField
    val mPickedItemTypo: Int

    @StyleRes
    @JvmField
    val mUnpickedItemTypo: Int
    /**
     * Vertical stack of mGenre, mCountry and mYear in that order, shown only in the filled layout.
     */
    @JvmField
    val mItemsLayout: LinearLayout
    @JvmField
    val mGenre: UiKitTextView
    @JvmField
    val mCountry: UiKitTextView
    @JvmField
    val mYear: UiKitTextView
    /**
     * Per-line flags; they change only the style and color of their line, never its visibility.
     */
    @JvmField
    var mIsGenreSelected: Boolean
    @JvmField
    var mIsCountrySelected: Boolean
    @JvmField
    var mIsYearSelected: Boolean

    /**
     * Hides the icon while loading and picks drawable, tint, size and gravity by mIsFilled.
     * Example: filled with the current icon override cell at 0 gives mFilledIconColor, while a
     * non-zero cell wins in either layout. A new LayoutParams is built on every call, so any other
     * params set on mIcon are replaced.
     */
    fun updateFilterIcon() {
        ViewUtils.setViewVisible(mIcon, !mIsLoading)
        mIcon.setImageDrawable(if (mIsFilled) mFilledIcon else mUnfilledIcon)
        val defaultColor = if (mIsFilled) mFilledIconColor else mUnfilledIconColor
        val overrideColor = iconOverrideColor
        val iconColor = if (overrideColor != 0) overrideColor else defaultColor
        // SRC_IN keeps the drawable's alpha shape and paints it in the single tint color.
        mIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        val size = if (mIsFilled) mFilledIconSize else mUnfilledIconSize
        val params = FrameLayout.LayoutParams(size, size)
        params.gravity = if (mIsFilled) mFilledIconGravity else mUnfilledIconGravity
        mIcon.layoutParams = params
    }

    /**
     * An override color always wins; without one, mTitleColor is restored only when mState is
     * DEFAULT and super.isSelected() is false, a view flag separate from mSelectionState, so other
     * states keep the color set last. The title shows only when unfilled and not loading.
     */
    fun updateTitle() {
        val overrideColor = textOverrideColor
        if (overrideColor != 0) {
            mTitle.setTextColor(overrideColor)
        } else if (mState == State.DEFAULT && !super.isSelected()) {
            mTitle.setTextColor(mTitleColor)
        }
        ViewUtils.setViewVisible(mTitle, !mIsFilled && !mIsLoading)
    }

    /**
     * Same color rule as updateTitle with mCategoryColor, but the category shows only in the
     * filled layout and not while loading, the opposite of the title.
     */
    fun updateCategory() {
        val overrideColor = textOverrideColor
        if (overrideColor != 0) {
            mCategory.setTextColor(overrideColor)
        } else if (mState == State.DEFAULT && !super.isSelected()) {
            mCategory.setTextColor(mCategoryColor)
        }
        ViewUtils.setViewVisible(mCategory, mIsFilled && !mIsLoading)
    }

    /**
     * Style is set before color, so the color chosen here is the last one applied to the line.
     * Example: a picked line with a 0 override cell gets mPickedItemTypo and mPickedItemColor.
     */
    fun updateItemStyleAndColor(
        view: UiKitTextView,
        isSelected: Boolean
    ) {
        val style = if (isSelected) mPickedItemTypo else mUnpickedItemTypo
        view.setStyle(style)
        val defaultColor = if (isSelected) mPickedItemColor else mUnpickedItemColor
        val overrideColor = textOverrideColor
        val color = if (overrideColor != 0) overrideColor else defaultColor
        view.setTextColor(color)
    }

    /**
     * The stack shares the category's visibility rule; each line's look follows its own flag.
     */
    fun updateItems() {
        ViewUtils.setViewVisible(mItemsLayout, mIsFilled && !mIsLoading)
        updateItemStyleAndColor(mGenre, mIsGenreSelected)
        updateItemStyleAndColor(mCountry, mIsCountrySelected)
        updateItemStyleAndColor(mYear, mIsYearSelected)
    }

    /**
     * Makes a line that ends in an ellipsis once it exceeds mLineCount lines; the constructor
     * calls it for the category and the three items, so mLineCount must be assigned first.
     */
    fun createItemTextView(context: Context): UiKitTextView {
        val textView = UiKitTextView(context, null)
        textView.isSingleLine = mLineCount == 1
        textView.maxLines = mLineCount
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    /**
     * The [UNSELECTED][DEFAULT] cell, used once by the constructor as the starting background.
     */
    @get:ColorInt
    private val unselectedDefaultFillColor: Int
        private get() = mFillColors[SelectionState.UNSELECTED.ordinal][State.DEFAULT.ordinal]

    /**
     * Cells for the current mSelectionState and mState; each of these lookups returns 0 when no
     * override is set for that pair.
     */
    @get:ColorInt
    private val fillOverrideColor: Int
        private get() = mFillColors[mSelectionState.ordinal][mState.ordinal]

    @get:ColorInt
    private val textOverrideColor: Int
        private get() = mTextOverrideColors[mSelectionState.ordinal][mState.ordinal]

    @get:ColorInt
    private val iconOverrideColor: Int
        private get() = mIconOverrideColors[mSelectionState.ordinal][mState.ordinal]

    /**
     * Reports the tile's own mIsEnabled flag, the same flag updateLayout uses to pick full or
     * disabled opacity.
     */
    override fun isEnabled(): Boolean {
        return mIsEnabled
    }

    /**
     * The background is replaced only when the current fill cell is non-zero and the tile is not
     * loading. Disabled tiles are
     * drawn at mDisabledGlobalOpacity instead of being hidden.
     */
    override fun updateLayout() {
        updateFilterIcon()
        updateTitle()
        updateCategory()
        updateItems()
        // While loading, this check keeps the animation drawable that setLoadingState installed as
        // background.
        val backgroundColor = fillOverrideColor
        if (backgroundColor != 0 && !mIsLoading) {
            setBackgroundColor(backgroundColor)
        }
        alpha = if (mIsEnabled) 1f else mDisabledGlobalOpacity
    }

    /**
     * With a positive mRounding the color is wrapped in a RoundedDrawableWrapper given that radius
     * so the fill keeps rounded corners; at 0 or less the plain View behavior applies.
     * updateLayout and the constructor both set their fill through this override.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        if (mRounding > 0) {
            val backgroundDrawable = RoundedDrawableWrapper(ColorDrawable(color))
            backgroundDrawable.mRoundedRectangleDrawer.setRadius(mRounding)
            background = backgroundDrawable
        } else {
            super.setBackgroundColor(color)
        }
    }

    /**
     * Text setters change only the text; whether it shows still depends on mIsFilled and loading,
     * and no update runs here.
     */
    fun setCategory(category: CharSequence?) {
        mCategory.setText(category)
    }

    fun setCountry(country: CharSequence?) {
        mCountry.setText(country)
    }

    /**
     * Needs a full updateLayout because filling swaps the icon and toggles title, category and
     * items together.
     */
    fun setFilled(isFilled: Boolean) {
        mIsFilled = isFilled
        updateLayout()
    }

    fun setGenre(genre: CharSequence?) {
        mGenre.setText(genre)
    }

    /**
     * Only the item lines are refreshed, since this flag affects nothing else; the genre and year
     * setters work the same way.
     */
    fun setIsCountrySelected(isFilterSelected: Boolean) {
        mIsCountrySelected = isFilterSelected
        updateItems()
    }

    fun setIsGenreSelected(isFilterSelected: Boolean) {
        mIsGenreSelected = isFilterSelected
        updateItems()
    }

    fun setIsYearSelected(isFilterSelected: Boolean) {
        mIsYearSelected = isFilterSelected
        updateItems()
    }

    /**
     * The flag is written first because updateLayout reads it to hide children and skip the fill.
     * On start, updateLayout runs before the animation becomes the background so no fill replaces
     * it; on stop, the animation is stopped and hidden before updateLayout restores the children
     * and, for a non-zero fill cell, a color background.
     */
    fun setLoadingState(isInLoadingState: Boolean) {
        mIsLoading = isInLoadingState
        if (isInLoadingState) {
            updateLayout()
            background = mAnimationDrawable
            mAnimationDrawable.setVisible(true, true)
            mAnimationDrawable.start()
        } else {
            mAnimationDrawable.stop()
            mAnimationDrawable.setVisible(false, false)
            updateLayout()
        }
    }

    /**
     * Picks the row of all three color tables; the column still comes from mState.
     */
    fun setSelectionState(isSelected: Boolean) {
        mSelectionState = if (isSelected) SelectionState.SELECTED else SelectionState.UNSELECTED
        updateLayout()
    }

    fun setTitle(title: CharSequence?) {
        mTitle.setText(title)
    }

    fun setYear(year: CharSequence?) {
        mYear.setText(year)
    }

    /**
     * Order matters: colors before the first setBackgroundColor, mLineCount before
     * createItemTextView, icon fields and mIcon before updateFilterIcon, and every child before
     * the final updateLayout.
     */
    init {
        // A null context throws here, though the parameter type allows null.
        val resources = context!!.resources
        // fill, text and icon colors for each selection state and tile state
        prepareColor(mFillColors, resources, SelectionState.UNSELECTED, State.DEFAULT, R.color.ui_kit_filter_tile_fill_unselected_default)
        prepareColor(mFillColors, resources, SelectionState.UNSELECTED, State.FOCUSED, R.color.ui_kit_filter_tile_fill_unselected_focused)
        prepareColor(mFillColors, resources, SelectionState.UNSELECTED, State.PRESSED, R.color.ui_kit_filter_tile_fill_unselected_pressed)
        prepareColor(mFillColors, resources, SelectionState.SELECTED, State.DEFAULT, R.color.ui_kit_filter_tile_fill_selected_default)
        prepareColor(mFillColors, resources, SelectionState.SELECTED, State.FOCUSED, R.color.ui_kit_filter_tile_fill_selected_focused)
        prepareColor(mFillColors, resources, SelectionState.SELECTED, State.PRESSED, R.color.ui_kit_filter_tile_fill_selected_pressed)
        prepareColor(mTextOverrideColors, resources, SelectionState.UNSELECTED, State.DEFAULT, R.color.ui_kit_filter_tile_text_unselected_default)
        prepareColor(mTextOverrideColors, resources, SelectionState.UNSELECTED, State.FOCUSED, R.color.ui_kit_filter_tile_text_unselected_focused)
        prepareColor(mTextOverrideColors, resources, SelectionState.UNSELECTED, State.PRESSED, R.color.ui_kit_filter_tile_text_unselected_pressed)
        prepareColor(mTextOverrideColors, resources, SelectionState.SELECTED, State.DEFAULT, R.color.ui_kit_filter_tile_text_selected_default)
        prepareColor(mTextOverrideColors, resources, SelectionState.SELECTED, State.FOCUSED, R.color.ui_kit_filter_tile_text_selected_focused)
        prepareColor(mTextOverrideColors, resources, SelectionState.SELECTED, State.PRESSED, R.color.ui_kit_filter_tile_text_selected_pressed)
        prepareColor(mIconOverrideColors, resources, SelectionState.UNSELECTED, State.DEFAULT, R.color.ui_kit_filter_tile_icon_unselected_default)
        prepareColor(mIconOverrideColors, resources, SelectionState.UNSELECTED, State.FOCUSED, R.color.ui_kit_filter_tile_icon_unselected_focused)
        prepareColor(mIconOverrideColors, resources, SelectionState.UNSELECTED, State.PRESSED, R.color.ui_kit_filter_tile_icon_unselected_pressed)
        prepareColor(mIconOverrideColors, resources, SelectionState.SELECTED, State.DEFAULT, R.color.ui_kit_filter_tile_icon_selected_default)
        prepareColor(mIconOverrideColors, resources, SelectionState.SELECTED, State.FOCUSED, R.color.ui_kit_filter_tile_icon_selected_focused)
        prepareColor(mIconOverrideColors, resources, SelectionState.SELECTED, State.PRESSED, R.color.ui_kit_filter_tile_icon_selected_pressed)

        mUnfilledIconColor = resources.getColor(R.color.ui_kit_filter_tile_unfilled_icon_color)
        mFilledIconColor = resources.getColor(R.color.ui_kit_filter_tile_filled_icon_color)
        mPickedItemColor = resources.getColor(R.color.ui_kit_filter_tile_picked_item_color)
        mUnpickedItemColor = resources.getColor(R.color.ui_kit_filter_tile_unpicked_item_color)
        mTitleColor = resources.getColor(R.color.ui_kit_filter_tile_title_color)
        mCategoryColor = resources.getColor(R.color.ui_kit_filter_tile_category_color)
        // Starting background; updateLayout later replaces it only if its own current cell is
        // non-zero.
        setBackgroundColor(unselectedDefaultFillColor)

        mHeight = resources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_height)
        mLineCount = resources.getInteger(R.integer.ui_kit_filter_tile_line_count)
        // getValue with resolveRefs true follows resource references, and the float read becomes
        // the alpha used for disabled tiles.
        run {
            val typedValue = TypedValue()
            resources.getValue(2131427716, typedValue, true)
            mDisabledGlobalOpacity = typedValue.float
        }
        // The left value also serves as right padding and the top value as bottom padding.
        var paddingLeft = resources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_padding_left)
        var paddingTop = resources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_padding_top)
        setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)
        setRounding(resources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_rounding))

        var unfilledTitle: String? = null
        var filledCategory: String? = null
        var filledGenre: String? = null
        var filledCountry: String? = null
        var filledYear: String? = null
        var isGenreSelected = false
        var isCountrySelected = false
        var isYearSelected = false
        // Without attrs mIsFilled stays false, mIsEnabled keeps its inherited value and every text
        // stays null.
        if (attrs != null) {
            val attrTypedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitFilterTile)
            try {
                mIsFilled = attrTypedArray.getBoolean(3, false)
                mIsEnabled = attrTypedArray.getBoolean(2, true)
                unfilledTitle = attrTypedArray.getString(8)
                // Filled-layout texts and flags are read only when the XML marks the tile filled,
                // so an unfilled tile ignores them even if they are set.
                if (mIsFilled) {
                    filledCategory = attrTypedArray.getString(0)
                    filledGenre = attrTypedArray.getString(4)
                    filledCountry = attrTypedArray.getString(1)
                    filledYear = attrTypedArray.getString(9)
                    isGenreSelected = attrTypedArray.getBoolean(6, false)
                    isCountrySelected = attrTypedArray.getBoolean(5, false)
                    isYearSelected = attrTypedArray.getBoolean(7, false)
                }
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                attrTypedArray.recycle()
            }
        }

        val iconsResources = context.resources
        mUnfilledIcon = ContextCompat.getDrawable(context, R.drawable.ui_kit_filter_tile_unfilled_icon)
        mFilledIcon = ContextCompat.getDrawable(context, R.drawable.ui_kit_filter_tile_filled_icon)
        mUnfilledIconSize = iconsResources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_unfilled_icon_size)
        mFilledIconSize = iconsResources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_filled_icon_size)
        mUnfilledIconGravity = DsGravity.parseGravity(iconsResources.getString(2131953240), iconsResources.getString(2131953241))
        mFilledIconGravity = DsGravity.parseGravity(iconsResources.getString(2131953236), iconsResources.getString(2131953237))
        mIcon = ImageView(context)

        // updateFilterIcon needs mIcon and every icon field, so it runs only after they are
        // assigned; it also gives mIcon its layout params before addView.
        updateFilterIcon()
        addView(mIcon)

        val textsResources = context.resources
        mTitle = UiKitTextView(context, null)
        mTitle.setStyle(2132019233)
        mTitle.setText(unfilledTitle)
        // Default title color first; updateTitle then applies any override and sets visibility.
        mTitle.setTextColor(mTitleColor)
        val titleLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleLayoutParams.gravity = DsGravity.parseGravity(textsResources.getString(2131953232), textsResources.getString(2131953233))
        updateTitle()
        addView(mTitle, titleLayoutParams)

        mCategory = createItemTextView(context)
        mCategory.setStyle(2132019234)
        mCategory.setText(filledCategory)
        mCategory.setTextColor(mCategoryColor)
        val categoryLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        categoryLayoutParams.gravity = DsGravity.parseGravity(textsResources.getString(2131953234), textsResources.getString(2131953235))
        // Reserves a strip one filled-icon size wide to the right of the category.
        categoryLayoutParams.rightMargin = iconsResources.getDimensionPixelSize(R.dimen.ui_kit_filter_tile_filled_icon_size)
        updateCategory()
        addView(mCategory, categoryLayoutParams)

        mPickedItemTypo = R.style.ui_kit_filter_tile_picked_item_typo
        mUnpickedItemTypo = R.style.ui_kit_filter_tile_unpicked_item_typo
        mItemsLayout = LinearLayout(context)
        mItemsLayout.orientation = LinearLayout.VERTICAL
        mGenre = createItemTextView(context)
        mGenre.setText(filledGenre)
        mCountry = createItemTextView(context)
        mCountry.setText(filledCountry)
        mYear = createItemTextView(context)
        mYear.setText(filledYear)
        run {
            val itemParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mItemsLayout.addView(mGenre, itemParams)
            mItemsLayout.addView(mCountry, itemParams)
            mItemsLayout.addView(mYear, itemParams)
        }
        val itemsLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemsLayoutParams.gravity = DsGravity.parseGravity(textsResources.getString(2131953238), textsResources.getString(2131953239))
        updateItems()
        addView(mItemsLayout, itemsLayoutParams)

        // The XML selection flags are stored here, and the updateLayout below applies them to the
        // item lines.
        mIsGenreSelected = isGenreSelected
        mIsCountrySelected = isCountrySelected
        mIsYearSelected = isYearSelected

        // Final pass applies colors, visibility and background for the state read from XML.
        updateLayout()
        alpha = if (mIsEnabled) 1f else mDisabledGlobalOpacity
    }
}
