/*
 * Implements a checkable option button that shows either an icon or a caption as its single child,
 * with padding, height, colors and background that change with the view's drawable state. Setting
 * size reads per-state dimension arrays, and setting style reads per-state colors, fills, icon
 * color keys and shadows, then builds the state-list background. Each per-state array is indexed
 * like STATES. drawableStateChanged picks the first matching state set and applies that entry of
 * the arrays. Size must be applied before style, and style before icon, because later steps read
 * fields that earlier steps fill.
 */
package ru.valvonex.uikit

import ru.valvonex.dskt.generated.solea.SoleaColors
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StyleRes

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.ext.getColorArray
import ru.valvonex.ext.getDimensionPixelSizeArray
import ru.valvonex.ext.getResourceIdArray
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ViewUtils

/**
 * Опция для переключения состояния.
 *
 * Содержимое - иконка или надпись.
 */
class UiKitOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Animation duration passed to the icon and background state lists. It is read only when style
     * or icon is set, so changing it later affects only later loads.
     */
    var duration: Int = 0

    /**
     * Only one of these two views is attached at a time, chosen by mCurrentState in updateViews.
     */
    private val mCaptionView: UiKitTextView
    private val mIcon: ImageView

    /**
     * mCurrentState is the content the option should show; mOldState is the content actually
     * attached. updateViews rebuilds children only when the two differ.
     */
    private var mOldState = CurrentState.NONE
    private var mCurrentState = CurrentState.NONE

    private var mIsChecked = false

    /**
     * Holds the last requested icon id so an asynchronous drawable callback can check that its id
     * is still current. A callback that finishes after a newer icon was set is dropped.
     */
    @Volatile
    private var mIconResId = 0
    /**
     * One color key per state, filled by the style setter. While this is null, setting an icon
     * loads no drawable.
     */
    private var mIconColorKey: ArrayList<SoleaColors>? = null
    private var mIconSize = 0
    private var mIconOffsetTop: IntArray? = null

    /**
     * Like the other IntArray fields, these hold one value per entry of STATES and stay null until
     * size or style is applied. The state setters dereference them with !!.
     */
    private var mCaptionHeight: IntArray? = null
    private var mCaptionOffsetTop: IntArray? = null

    private var mHeight: IntArray? = null
    private var mPadLeft: IntArray? = null
    private var mPadRight: IntArray? = null

    private var mCaptionTypo: IntArray? = null
    private var mCaptionTextColor: IntArray? = null

    private var mFillColor: IntArray? = null
    private var mFillGradient: IntArray? = null
    private var mShadow: IntArray? = null
    /**
     * Corner radius from the size style. setStyleInner reads it when building backgrounds, so the
     * size must be set first.
     */
    private var mRounding = 0

    /**
     * Storing the field and then reloading keeps the property and the applied resources in step.
     * The setter calls updateViews through setSizeInner.
     */
    var size: Size = DEFAULT_SIZE
        set(value) {
            field = value
            setSizeInner(value)
        }

    var style: Int = DEFAULT_STYLE
        set(value) {
            field = value
            setStyleInner(value)
        }

    /**
     * 0 and -1 mean no icon. In that case the state is left as it was rather than reset to NONE,
     * and only updateViews runs.
     */
    var icon: Int = 0
        set(id) {
            field = id
            mIconResId = id

            if (id != 0 && id != -1) {
                mCurrentState = CurrentState.ICON
                // The state-list drawable arrives in a callback. It is applied only if mIconResId
                // still equals this id, so an older load cannot overwrite a newer icon.
                mIconColorKey?.let { keys -> SoleaItem.iconsOf(id, keys) }?.let { types ->
                    loadStateListDrawable(context, duration, STATES, types, null) { drawable ->
                        if (mIconResId == id) {
                            mIcon.background = drawable
                            updateViews()
                        }
                    }
                }
            }
            // Runs right away, so the ImageView is attached before its drawable arrives. The
            // callback calls updateViews again once the drawable is set.
            updateViews()
        }

    var caption: CharSequence?
        get() = mCaptionView.text
        set(caption) {
            // A null or empty caption keeps the current text and state, so it cannot switch an
            // icon option back to a caption.
            if (!TextUtils.isEmpty(caption)) {
                mCurrentState = CurrentState.CAPTION
                mCaptionView.text = caption
            }
            updateViews()
        }

    /**
     * Order matters here. The child views exist before size runs, because setSizeInner sets
     * maxLines on the caption. Size comes before style, which needs mRounding. Style comes before
     * icon, which needs mIconColorKey.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true

        mCaptionView = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        mIcon = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitOption)

        // The attribute holds the Size ordinal. For example, 1 selects ORON, and a missing
        // attribute keeps TELI's ordinal 0.
        size = Size.entries[array.getInteger(R.styleable.UiKitOption_UiKitOption_size, size.ordinal)]
        style = array.getResourceId(R.styleable.UiKitOption_UiKitOption_style, DEFAULT_STYLE)
        caption = array.getString(R.styleable.UiKitOption_UiKitOption_caption)
        // Icon is applied after caption. If both attributes are given, the icon setter sets the
        // state to ICON last, so the icon is shown.
        icon = array.getResourceId(R.styleable.UiKitOption_UiKitOption_icon, 0)

        array.recycle()

        updateViews()
    }

    /**
     * The bottom padding fills what is left of the height. For example, height 40, top offset 10
     * and caption height 20 give a bottom padding of 10.
     */
    private fun setCaptionState(index: Int) {
        with(mCaptionView) {
            setStyle(mCaptionTypo!![index])
        }

        setPadding(
            mPadLeft!![index],
            mCaptionOffsetTop!![index],
            mPadRight!![index],
            mHeight!![index] - mCaptionOffsetTop!![index] - mCaptionHeight!![index]
        )
        minimumHeight = mHeight!![index]
        mCaptionView.minimumHeight = mCaptionHeight!![index]
        mCaptionView.setTextColor(mCaptionTextColor!![index])
    }

    /**
     * Icon layout sets only the top offset and clears side and bottom padding. The icon's own size
     * comes from mIconSize in updateViews.
     */
    private fun setIconState(index: Int) {
        setPadding(0, mIconOffsetTop!![index], 0, 0)
        minimumHeight = mHeight!![index]
    }

    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(size: Size) {
        val array = context.obtainStyledAttributes(size.styleRes, R.styleable.UiKitOptionSize)

        // Каждый массив содержит по значению на каждое состояние из STATES
        mIconSize = array.getDimensionPixelOffset(15, 0)
        mIconOffsetTop = array.getDimensionPixelSizeArray(
            5,
            27,
            35,
            20
        )

        mCaptionView.maxLines = array.getInt(0, 0)
        mCaptionHeight = array.getDimensionPixelSizeArray(
            1,
            23,
            31,
            16
        )
        mCaptionOffsetTop = array.getDimensionPixelSizeArray(
            2,
            24,
            32,
            17
        )

        mCaptionTypo = array.getResourceIdArray(
            3,
            25,
            33,
            18
        )

        mHeight = array.getDimensionPixelSizeArray(
            4,
            26,
            34,
            19
        )
        mPadLeft = array.getDimensionPixelSizeArray(
            6,
            28,
            36,
            21
        )
        mPadRight = array.getDimensionPixelSizeArray(
            7,
            29,
            37,
            22
        )

        mRounding = array.getDimensionPixelSize(30, 0)

        array.recycle()

        // Re-lays out the current child so new dimensions take effect at once.
        updateViews()
    }

    @SuppressLint("CustomViewStyleable")
    private fun setStyleInner(@StyleRes styleRes: Int) {
        val array = context.obtainStyledAttributes(styleRes, R.styleable.UiKitOptionStyle)

        mCaptionTextColor = array.getColorArray(
            0,
            15,
            20,
            10
        )

        mFillColor = array.getColorArray(
            1,
            16,
            21,
            11
        )
        mFillGradient = array.getResourceIdArray(
            2,
            17,
            22,
            12
        )

        val colorKeyIds = intArrayOf(
            3,
            18,
            23,
            13
        )
        // Missing string entries become null here and are replaced by a fixed key below, so
        // mIconColorKey always has one key per state.
        val colored = Array(colorKeyIds.size) { index -> array.getString(colorKeyIds[index]) }
        mIconColorKey = ArrayList<SoleaColors>(colored.size).apply {
            colored.forEach { color ->
                add(soleaColorOf(color ?: "bypass"))
            }
        }

        mShadow = array.getResourceIdArray(
            4,
            19,
            24,
            14
        )

        // Перекрашиваем уже заданную иконку под новые цвета
        val iconResWithoutColor = icon
        // The captured id is compared again in the callback. A recolor result is dropped if the
        // icon changed meanwhile. Unlike the icon setter, this callback does not call updateViews.
        if (iconResWithoutColor != 0) {
            mIconColorKey?.let { keys -> SoleaItem.iconsOf(iconResWithoutColor, keys) }?.let { types ->
                loadStateListDrawable(context, duration, STATES, types, null) { drawable ->
                    if (iconResWithoutColor == icon) {
                        mIcon.background = drawable
                    }
                }
            }
        }

        // Each state gets a gradient when its gradient resource resolves to parameters, and
        // otherwise a drawable built from its fill color and mRounding.
        val drawables = Array<Drawable>(STATES.size) { index ->
            val params = UiKitGradientDrawable2.createGradientParams(mFillGradient!![index], context)

            val gradient: Drawable = params?.let { gradientParams ->
                UiKitGradientDrawable2(gradientParams, mRounding)
            } ?: ViewStateHelper.createDrawable(Color.TRANSPARENT, mFillColor!![index], mRounding)

            // A shadow resource of 0 means no shadow wrapper for that state.
            if (mShadow!![index] != 0) {
                val shadowParams = ShadowDrawableWrapper.createShadowParams(mShadow!![index], context)
                ShadowDrawableWrapper(gradient).apply {
                    setShadow(shadowParams)
                }
            } else {
                gradient
            }
        }

        // The same duration is passed for both duration arguments.
        background = ViewStateHelper.generateStateList(duration, duration, STATES, drawables)

        array.recycle()

        updateViews()
    }

    /**
     * STATES is scanned in order and the first set matching the current drawable state wins, so
     * more specific sets must come first in STATES.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        var index = -1

        val viewState = drawableState
        for (j in STATES.indices) {
            val stateSet = STATES[j]
            if (StateSet.stateSetMatches(stateSet, viewState)) {
                index = j
                break
            }
        }

        // If no set matches, the last applied layout stays. With NONE, nothing is applied, because
        // no child is attached.
        if (index != -1) {
            when (mCurrentState) {
                CurrentState.ICON -> setIconState(index)
                CurrentState.CAPTION -> setCaptionState(index)
                CurrentState.NONE -> {}
            }
        }
    }

    /**
     * Stores the flag and re-runs drawableStateChanged through refreshDrawableState, which picks
     * the state entry again.
     */
    override fun setChecked(isChecked: Boolean) {
        mIsChecked = isChecked
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * Goes through the isChecked property, so toggling also refreshes the drawable state.
     */
    override fun toggle() {
        isChecked = !mIsChecked
    }

    /**
     * On a content change, children are removed and the matching view is added with its layout
     * params. Otherwise, only the icon size is reapplied and the state layout is refreshed.
     */
    fun updateViews() {
        if (mOldState != mCurrentState) {
            if (childCount > 0) {
                removeAllViews()
            }

            mOldState = mCurrentState
            when (mOldState) {
                CurrentState.ICON -> {
                    val icon = mIcon
                    val params = LayoutParams(mIconSize, mIconSize).apply {
                        // Horizontal gravity is parsed from a string resource, so the icon and the
                        // caption can be placed differently.
                        gravity = DsGravity.parseGravityX(resources.getString(2131953829))
                    }
                    addView(icon, params)

                    refreshDrawableState()
                    // Makes the freshly attached icon show its current state at once instead of
                    // animating into it.
                    icon.jumpDrawablesToCurrentState()
                }
                CurrentState.CAPTION -> {
                    val text = mCaptionView
                    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        gravity = DsGravity.parseGravityX(resources.getString(2131953823))
                    }
                    addView(text, params)

                    refreshDrawableState()
                }
                CurrentState.NONE -> {}
            }
        } else {
            if (mCurrentState == CurrentState.ICON) {
                ViewUtils.applyViewSizes(mIcon, mIconSize, mIconSize)
            }
            refreshDrawableState()
        }
    }

    /**
     * NONE is the state until a caption or icon is given. In that state no child is attached and
     * no state layout is applied.
     */
    enum class CurrentState {
        NONE,
        ICON,
        CAPTION
    }

    /**
     * @property styleRes Ключ размера
     */
    enum class Size(@StyleRes val styleRes: Int) {
        TELI(R.style.ui_kit_option_teli),
        ORON(R.style.ui_kit_option_oron),
        PLUS(R.style.ui_kit_option_plus);

        companion object {
            /** The size whose style is [styleRes]; the default size for any other. */
            fun getSizeByResId(@StyleRes styleRes: Int): Size =
                entries.firstOrNull { it.styleRes == styleRes } ?: DEFAULT_SIZE
        }
    }

    companion object {
        /**
         * State sets that index every per-state array. Their order must match the attribute order
         * used in setSizeInner and setStyleInner.
         */
        @JvmField
        val STATES = ViewStateHelper.DEFAULT_STATES

        @JvmField
        val DEFAULT_SIZE = Size.TELI

        @JvmField
        val DEFAULT_STYLE = R.style.ui_kit_option_default_style
    }
}
