/*
 * Builds a compound view of an icon, a title and an optional extra line on a ConstraintLayout
 * inflated from a layout resource. Every constructor reads vertical biases and a disabled opacity
 * from resources and then inflates the children. The attribute constructors also read text,
 * colors, size variant and icon from XML. A size variant picks a family of resources by name
 * prefix: initSizeAttributes loads them into fields, and invalidateSize then pushes those fields
 * onto the children. Icons load asynchronously, and each callback applies its drawable only if the
 * icon name and color postfix still match the ones it started with.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.generated.UiKitLocalIcons
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

open class UiKitIconedText : ConstraintLayout {

    /**
     * Each prefix is joined with suffixes such as "IconSize" to look resources up by name; for
     * example "iconedTextCho" + "IconSize" gives "iconedTextChoIconSize".
     */
    enum class Size(private val mName: String) {

        SUMI("iconedTextSumi"),
        AYAME("iconedTextAyame"),
        CANER("iconedTextCaner"),
        CHO("iconedTextCho");

        fun getName(): String = mName
    }

    /**
     * Title and extra arrive either as strings or as string resource ids. An id of -1 means the
     * string field is used instead, which setTitleAndExtra checks.
     */
    open class InitData {
        @JvmField
        @DrawableRes
        val icon: Int
        @JvmField
        var title: String? = null
        @JvmField
        var titleId: Int = -1
        @JvmField
        var extra: String? = null
        @JvmField
        var extraId: Int = -1

        constructor(
                @DrawableRes icon: Int,
                title: String?
        ) : this(icon, title, null)

        constructor(
                @DrawableRes icon: Int,
                title: String?,
                extra: String?
        ) {
            this.icon = icon
            this.title = title
            this.extra = extra
        }

        /**
         * Title and extra strings stay null here, so setTitleAndExtra uses the ids unless they are
         * -1.
         */
        constructor(
                icon: Int,
                titleId: Int,
                extraId: Int
        ) {
            this.icon = icon
            this.titleId = titleId
            this.extraId = extraId
        }

        /**
         * icon is still assigned after the assertion because the val must be set on every
         * constructor path.
         */
        constructor() {
            Assert.fail("don't create empty init data for iconed text")
            icon = -1
        }

        /**
         * Prints only the string fields, not the resource ids.
         */
        final override fun toString(): String {
            return "${super.toString()} title = $title extra = $extra"
        }
    }

    @JvmField
    var mIcon: ImageView? = null
    @JvmField
    var mTitle: UiKitTextView? = null
    @JvmField
    var mExtra: UiKitTextView? = null
    @JvmField
    var mTitleColor: Int = 0
    @JvmField
    var mExtraColor: Int = 0
    @JvmField
    var mSize: Size = Size.SUMI
    @JvmField
    var mIconName: String? = null
    @JvmField
    var mIconColorPostfix: String? = null
    @JvmField
    var mIconSize: Int = 0
    @JvmField
    var mIconShiftTop: Int = 0
    @JvmField
    var mTitleTypo: Int = 0
    @JvmField
    var mIconOffsetRight: Int = 0
    @JvmField
    var mExtraOffsetTop: Int = 0
    @JvmField
    var mExtraTypo: Int = 0
    /**
     * The extra line is shown only when this is true and its text is non-empty; see
     * isExtraVisible.
     */
    @JvmField
    var mCanHaveExtra: Boolean = false
    @JvmField
    var mDisabledGlobalOpacity: Float = 0f

    /**
     * 0.5 centers the view vertically. Every constructor overwrites both biases from gravity
     * string resources before inflateLayout applies them.
     */
    @JvmField
    var mIconBiasY = 0.5f
    @JvmField
    var mTextBlockBiasY = 0.5f

    /**
     * Loads neither size resources nor an icon, so mCanHaveExtra stays false and the extra line
     * stays hidden until setSize or setCanHaveExtra runs.
     */
    constructor(context: Context) : super(context) {
        val res = context.resources
        mIconBiasY = UiKitUtils.getBiasFromGravity(res.getString(ru.valvonex.uikit.R.string.iconed_text_icon_gravity))
        mTextBlockBiasY = UiKitUtils.getBiasFromGravity(res.getString(ru.valvonex.uikit.R.string.iconed_text_text_block_gravity))
        mDisabledGlobalOpacity = ResourceUtils.readFloatFromResource(res, ru.valvonex.uikit.R.dimen.ds_disabled_global_opacity)

        // The biases are read first because inflateLayout copies them into the ConstraintSet.
        inflateLayout(context)

        ViewUtils.setViewVisible(mExtra, isExtraVisible())
    }

    /**
     * -1 is ignored and leaves the previous text and visibility unchanged.
     */
    open fun setExtra(@StringRes extraRes: Int) {
        if (extraRes != -1) {
            mExtra!!.setText(extraRes)
            ViewUtils.setViewVisible(mExtra, isExtraVisible())
        }
    }

    /**
     * Null or empty text hides the extra line.
     */
    open fun setExtra(extra: CharSequence?) {
        mExtra!!.text = extra
        ViewUtils.setViewVisible(mExtra, isExtraVisible())
    }

    open fun setTitle(@StringRes titleRes: Int) {
        if (titleRes != -1) {
            mTitle!!.setText(titleRes)
            // Visibility follows the resolved text, so a resource that resolves to an empty string
            // hides the title.
            ViewUtils.setViewVisible(mTitle, !TextUtils.isEmpty(mTitle!!.text))
        }
    }

    open fun setTitle(title: CharSequence?) {
        mTitle!!.text = title
        ViewUtils.setViewVisible(mTitle, !TextUtils.isEmpty(title))
    }

    /**
     * Relies on the children already being inflated, which every constructor does.
     */
    open fun getTitle(): CharSequence {
        return mTitle!!.text
    }

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context, attrs, defStyle) {
        initFromAttributes(context, attrs)
    }

    fun inflateLayout(context: Context) {
        // Passing this as the root attaches the inflated children here, so findViewById and the
        // ConstraintSet clone can reach them.
        LayoutInflater.from(context).inflate(ru.valvonex.uikit.R.layout.view_iconed_text, this)
        mIcon = findViewById(ru.valvonex.uikit.R.id.icon)
        mTitle = findViewById(ru.valvonex.uikit.R.id.title)
        mExtra = findViewById(ru.valvonex.uikit.R.id.extra)

        // apply our biases to icon and text block
        val cs = ConstraintSet()
        // clone copies the children's current constraints. Only the vertical biases of icon and
        // title are edited, and applyTo writes the result back.
        cs.clone(this)
        cs.getConstraint(mIcon!!.id).layout.verticalBias = mIconBiasY
        cs.getConstraint(mTitle!!.id).layout.verticalBias = mTextBlockBiasY
        cs.applyTo(this)
    }

    fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        val res = context.resources
        mIconBiasY = UiKitUtils.getBiasFromGravity(res.getString(R.string.iconed_text_icon_gravity))
        mTextBlockBiasY = UiKitUtils.getBiasFromGravity(res.getString(R.string.iconed_text_text_block_gravity))
        mDisabledGlobalOpacity = ResourceUtils.readFloatFromResource(res, R.dimen.ds_disabled_global_opacity)

        inflateLayout(context)

        // Without attributes, only the biases, the opacity and the inflation have happened at this
        // point.
        if (null != attrs) {
            // indices refer to R.styleable.UiKitIconedText
            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitIconedText)
            try {
                mTitle!!.text = a.getString(6)
                val extra = a.getString(1)
                this.setExtra(extra)
                val size = a.getInt(5, 0)
                // The stored int indexes the enum directly: 0 (the default) gives SUMI, 3 gives
                // CHO, and any other value throws before the finally block recycles.
                mSize = Size.values()[size]
                val iconId = a.getResourceId(4, -1)
                // A missing attribute (-1) or an id not in the map gives null, so mIconName
                // becomes "" and no icon is loaded.
                val icon = UiKitLocalIcons.RES_TO_ICON[iconId]
                mIconName = if (icon == null) "" else icon.item.nameAndSize
                // Colors and the postfix are read first, then the size resources. invalidateSize
                // runs last so it applies the freshly loaded values.
                initStyleableAttributes(a)
                initSizeAttributes()
                mTitle!!.setTextColor(mTitleColor)
                mExtra!!.setTextColor(mExtraColor)
                // init icon
                val expectedIconName = mIconName
                val expectedColorPostfix = mIconColorPostfix
                if (StringUtils.nonBlank(expectedIconName)) {
                    // A null postfix maps to SoleaColors.bypass; any other value, including "",
                    // goes through soleaColorOf.
                    SoleaLoader.loadAndBindToView(mIcon!!, SoleaItem.iconOf(expectedIconName!!, if (expectedColorPostfix == null) SoleaColors.bypass else soleaColorOf(expectedColorPostfix)), true) {
                        // ignore the result if the icon or its color changed while loading
                        if (mIcon != null && StringUtils.equals(expectedIconName, mIconName)
                                && StringUtils.equals(expectedColorPostfix, mIconColorPostfix)) {
                            mIcon!!.background = it
                        }
                    }
                }
                invalidateSize()
            } finally {
                // Recycling in finally returns the TypedArray even when reading throws.
                a.recycle()
            }
        }

        // Recomputed here because setExtra ran before mCanHaveExtra was loaded, while the flag
        // could still be false.
        ViewUtils.setViewVisible(mExtra, isExtraVisible())
    }

    fun initSizeAttributes() {
        val context = context
        val name = mSize.getName()
        mIconSize = ResourceUtils.getDimensionPixelSize(context, name + "IconSize")
        mIconShiftTop = ResourceUtils.getDimensionPixelSize(context, name + "IconShiftTop")

        mIconOffsetRight = ResourceUtils.getDimensionPixelSize(context, name + "IconOffsetRight")
        val caNeed = name + "CanHaveExtra"
        val res = context.resources
        val pkg = context.packageName
        Assert.assertNotNull(res)
        Assert.assertFalse(TextUtils.isEmpty(caNeed))
        // getIdentifier returns 0 when no bool resource has this name, so a missing
        // "<prefix>CanHaveExtra" resource leaves the flag false.
        val need = res.getIdentifier(caNeed, "bool", pkg)
        mCanHaveExtra = if (need > 0) res.getBoolean(need) else false

        mExtraOffsetTop = ResourceUtils.getDimensionPixelSize(context, name + "ExtraOffsetTop")
        // These style ids are applied to the text views later, in invalidateSize.
        mTitleTypo = ResourceUtils.getStyleId(context, name + "TitleTypo")
        mExtraTypo = ResourceUtils.getStyleId(context, name + "ExtraTypo")
    }

    fun initStyleableAttributes(a: TypedArray) {
        // A missing color attribute yields 0, which is a fully transparent color.
        mTitleColor = a.getColor(7, 0)
        mExtraColor = a.getColor(2, 0)
        // When the attribute is absent the postfix becomes "" rather than null, so the icon
        // loaders pass it to soleaColorOf instead of using SoleaColors.bypass.
        if (a.hasValue(3)) {
            val colorRes = a.getString(3)
            mIconColorPostfix = colorRes
        } else {
            mIconColorPostfix = ""
        }
    }

    /**
     * Applies the size fields to the children but never reloads them, so initSizeAttributes must
     * run first for changes to show. Title and extra get the same start margin, so both lines
     * begin at the same distance after the icon.
     */
    fun invalidateSize() {
        ViewUtils.setViewVisible(mExtra, isExtraVisible())

        mTitle!!.setStyle(mTitleTypo)
        mExtra!!.setStyle(mExtraTypo)

        // Adjust icon size and position
        var params = mIcon!!.layoutParams as ConstraintLayout.LayoutParams
        // The icon is square: one dimension sets both width and height.
        params.width = mIconSize
        params.height = mIconSize
        params.topMargin = mIconShiftTop
        mIcon!!.layoutParams = params

        // Adjust text offset
        params = mTitle!!.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = mIconOffsetRight
        mTitle!!.layoutParams = params

        // Adjust extra offset
        params = mExtra!!.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = mExtraOffsetTop
        params.marginStart = mIconOffsetRight
        mExtra!!.layoutParams = params
    }

    /**
     * For example, the extra text "5 min" with mCanHaveExtra false stays hidden.
     */
    fun isExtraVisible(): Boolean {
        return !TextUtils.isEmpty(mExtra!!.text) && mCanHaveExtra
    }

    /**
     * Stores the flag only. Visibility is not recomputed until the next setExtra or
     * invalidateSize.
     */
    open fun setCanHaveExtra(canHaveExtra: Boolean) {
        this.mCanHaveExtra = canHaveExtra
    }

    /**
     * Alpha applies to the whole view, children included. The disabled value comes from
     * ds_disabled_global_opacity.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) {
            1f
        } else {
            mDisabledGlobalOpacity
        }
    }

    /**
     * The field is set before the load starts, so callbacks from earlier loads see a name mismatch
     * and discard their drawables. A blank name starts no load and leaves the current background
     * in place.
     */
    open fun setIconName(iconName: String?) {
        this.mIconName = iconName
        val expectedIconName = this.mIconName
        val expectedColorPostfix = this.mIconColorPostfix
        if (StringUtils.nonBlank(expectedIconName)) {
            SoleaLoader.loadAndBindToView(mIcon!!, SoleaItem.iconOf(expectedIconName!!, if (expectedColorPostfix == null) SoleaColors.bypass else soleaColorOf(expectedColorPostfix)), true) {
                // ignore the result if the icon or its color changed while loading
                if (mIcon != null && StringUtils.equals(expectedIconName, mIconName)
                    && StringUtils.equals(expectedColorPostfix, mIconColorPostfix)) {
                    mIcon!!.background = it
                }
            }
        }
    }

    /**
     * Runs initSizeAttributes before invalidateSize because the latter only reads fields. Extra
     * visibility is re-evaluated since the new variant may change mCanHaveExtra.
     */
    open fun setSize(size: Size) {
        mSize = size
        initSizeAttributes()
        invalidateSize()
    }

    /**
     * From the style, only the two text colors and the icon color postfix are read; text, size and
     * icon are left as they are. The icon is reloaded so the new postfix takes effect.
     */
    open fun setStyle(@StyleRes style: Int) {
        val context = context
        if (style == 0) return
        val a = context.obtainStyledAttributes(style, R.styleable.UiKitIconedText)
        initStyleableAttributes(a)
        a.recycle()
        mTitle!!.setTextColor(mTitleColor)
        mExtra!!.setTextColor(mExtraColor)
        // init icon
        val expectedIconName = mIconName
        val expectedColorPostfix = mIconColorPostfix
        if (StringUtils.nonBlank(expectedIconName)) {
            SoleaLoader.loadAndBindToView(mIcon!!, SoleaItem.iconOf(expectedIconName!!, if (expectedColorPostfix == null) SoleaColors.bypass else soleaColorOf(expectedColorPostfix)), true) {
                // ignore the result if the icon or its color changed while loading
                if (mIcon != null && StringUtils.equals(expectedIconName, mIconName)
                    && StringUtils.equals(expectedColorPostfix, mIconColorPostfix)) {
                    mIcon!!.background = it
                }
            }
        }
    }

    /**
     * For example, InitData(icon, "Wi-Fi") leaves both ids at -1, so the title comes from the
     * string and the null extra hides the extra line. The icon field is not applied here.
     */
    open fun setTitleAndExtra(data: InitData) {
        if (data.titleId == -1) {
            setTitle(data.title)
        } else {
            setTitle(data.titleId)
        }
        if (data.extraId == -1) {
            setExtra(data.extra)
        } else {
            setExtra(data.extraId)
        }
    }
}
