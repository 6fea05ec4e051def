/*
 * Builds a focusable, checkable button: a FrameLayout holding a horizontal row with an icon, a
 * caption, a superscript and a status icon, plus an optional colour badge drawn over the row. The
 * constructor reads twelve values per visual part from styled attributes into arrays sized to
 * STATES. It then applies size, background picture, icon, texts, status icon, badge and enabled
 * state in a fixed order, because later steps read values the earlier ones compute. Backgrounds,
 * icons and text colours are state lists over STATES. The children duplicate the parent's drawable
 * state, and onCreateDrawableState adds the checked flag, so the checked entries can match. Icons
 * load asynchronously, and a result is dropped when a newer icon id was requested meanwhile.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.ext.getColorArray
import ru.valvonex.uikit.UiKitGradientDrawable2.Companion.getGradientParams
import ru.valvonex.uikit.UiKitGradientDrawable2.GradientParams
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * The constructor parameters are kept as properties; defStyleRes reaches obtainStyledAttributes
 * but is not passed to the FrameLayout super constructor.
 */
class UiKitControlButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    companion object {
        /**
         * Used when the size attribute is absent and as the initial value of the size property.
         */
        const val DEFAULT_SIZE = R.style.UiKit_ControlButton_Size
        const val DEFAULT_SUPERSCRIPT_STYLE = R.style.UiKit_ControlButton_Superscript

        /**
         * Ordered from most to least specific, because ColorStateList and state-list drawables
         * take the first entry whose states are all present. For example, enabled+checked+pressed
         * matches index 1 before the bare enabled entry at 5. Entry 5 catches every remaining
         * enabled state, so entries 6–11 are reached only when disabled, and the empty last entry
         * matches anything.
         */
        val STATES = arrayOf(
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked,
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked,
                android.R.attr.state_pressed
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_pressed
            ),
            intArrayOf(
                android.R.attr.state_enabled
            ), // enabled,unchecked,unfocused,unpressed

            intArrayOf(
                android.R.attr.state_checked,
                android.R.attr.state_focused
            ), // disabled,checked,focused,unpressed
            intArrayOf(
                android.R.attr.state_checked,
                android.R.attr.state_pressed
            ), // disabled,checked,unfocused,pressed
            intArrayOf(
                android.R.attr.state_checked
            ), // disabled,checked,unfocused,unpressed

            intArrayOf(
                android.R.attr.state_focused
            ), // disabled,unchecked,focused,unpressed
            intArrayOf(
                android.R.attr.state_pressed
            ), // disabled,unchecked,unfocused,pressed

            intArrayOf() // disabled,unchecked,unfocused,unpressed
        )

        /**
         * Merged into the drawable state by onCreateDrawableState while mIsChecked is true.
         */
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * Per-index picture opacity in 0–255; within this class it is only tested for being above zero
     * in createBgPictureDrawable.
     */
    private val mBgPictureOpacity: IntArray
    /**
     * Replaced in init by the gravity parsed from a string resource.
     */
    private var mBgPictureGravity = Gravity.END
    private var mBgPictureHeight: Int = 0
    private var mBgPictureWidth: Int = 0
    /**
     * One picture gradient per index; a null entry makes createBgPictureDrawable return the plain
     * fill for that index.
     */
    private val mBgPictureGradients: Array<GradientParams?> = arrayOfNulls(STATES.size)
    /**
     * Corner radius in pixels, set by setSizeInner and read by createBgDrawable, so it must be set
     * before any background is built.
     */
    private var mBgRounding: Int = 0
    /**
     * Applied as the caption's left margin only while both icon and caption are visible (see
     * updateCaptionMargin).
     */
    private var mCaptionOffsetLeftWhenHasIcon: Int = 0
    /**
     * Added directly to this FrameLayout rather than to mContainer, so it overlays the row.
     */
    private var mColorBadge: UiKitColorBadge? = null
    /**
     * Gravity and offsets come from setSizeInner and are applied to the badge there and in
     * setColorBadgeInner, so either call order positions it.
     */
    private var mColorBadgeGravity: Int = 0
    /**
     * View alpha per STATES index; the default of 0 makes the badge fully transparent in any state
     * whose attribute is missing.
     */
    private val mColorBadgeOpacity = FloatArray(STATES.size)
    private var mColorBadgeOffsetX: Int = 0
    private var mColorBadgeOffsetY: Int = 0
    /**
     * Row holding the four children; its padding comes from the size style.
     */
    private val mContainer: LinearLayout
    /**
     * Both opacities default to 0 and setEnabled writes them into alpha, so a style that lacks
     * them leaves the button fully transparent.
     */
    private val mDisabledOpacity: Float
    private val mEnabledOpacity: Float
    /**
     * When an entry is non-null, createBgDrawable uses this gradient instead of the colour at the
     * same index in mFillColors.
     */
    private val mFillGradients = arrayOfNulls<GradientParams>(STATES.size)
    /**
     * Fill colours in STATES order; a missing attribute gives 0, a transparent colour.
     */
    private val mFillColors = IntArray(STATES.size)
    private val mIcon: ImageView
    /**
     * Holds a placeholder until init replaces it with the twelve keys read from attributes.
     */
    private var mIconStateKeys: List<SoleaColors> = List(STATES.size) { SoleaColors.bypass }
    /**
     * Latest requested icon id; the load callback compares against it to discard stale results.
     */
    @Volatile
    private var mIconId: Int = 0
    /**
     * Assigning this directly skips refreshDrawableState; setChecked also refreshes the drawable
     * state.
     */
    var mIsChecked: Boolean = false
    private val mStatusIcon: ImageView
    /**
     * Raw strings in STATES order, empty when absent, converted with soleaColorOf on each
     * setStatusIconInner call.
     */
    private val mStatusIconStateKeys = Array(STATES.size) { "" }
    /**
     * Per-state alpha in 0–255, passed to loadStateListDrawable for the status icon.
     */
    private val mStatusIconStateAlpha: IntArray
    @Volatile
    private var mStatusIconId: Int = 0
    private val mSuperscript: UiKitSuperscript
    private val mCaption: UiKitTextView
    /**
     * Both durations are 0 unless hasTransitionAnimation is set; they are passed to every
     * generated background state list.
     */
    private val mTransitionDurationIn: Int
    private val mTransitionDurationOut: Int

    init {
        // Reachable by key navigation, but not focused on touch.
        isFocusable = true
        isFocusableInTouchMode = false

        // create all children
        mContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            isBaselineAligned = false
            // Lets the row, and through the same flag its children, mirror the button's pressed,
            // focused and checked states.
            isDuplicateParentStateEnabled = true
        }
        // Added before the badge, so the badge (added later to the frame) draws on top of the row.
        addView(mContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Stays open until recycle at the end of init, because setSizeInner reads
        // background_rounding from it.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitControlButton,
            defStyleAttr,
            defStyleRes
        )

        // Durations are resource integers only when animation is enabled; otherwise state changes
        // switch instantly.
        if (a.getBoolean(R.styleable.UiKitControlButton_hasTransitionAnimation, false)) {
            mTransitionDurationIn = resources.getInteger(R.integer.UiKit_ControlButtonState_CheckedTransitionIn)
            mTransitionDurationOut = resources.getInteger(R.integer.UiKit_ControlButtonState_CheckedTransitionOut)
        } else {
            mTransitionDurationIn = 0
            mTransitionDurationOut = 0
        }

        // load alpha attributes
        mDisabledOpacity = a.getFloat(R.styleable.UiKitControlButton_disabledOpacity, 0f)
        mEnabledOpacity = a.getFloat(R.styleable.UiKitControlButton_enabledOpacity, 0f)

        // Children are added in order icon, caption, superscript, status icon, which is their
        // left-to-right order. Being children of mContainer is also what makes the
        // LinearLayout.LayoutParams casts in setSizeInner valid.
        mIcon = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
            mContainer.addView(this)
        }

        mCaption = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
            mContainer.addView(this)
        }

        mSuperscript = UiKitSuperscript(context).apply {
            isDuplicateParentStateEnabled = true
            mContainer.addView(this)
        }

        mStatusIcon = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
            mContainer.addView(this)
        }

        // load background picture attributes
        mBgPictureGravity =
           DsGravity.parseGravityX(context.resources.getString(R.string.UiKit_ControlButton_Side))
        // Entries 0–5 read the disabled, enabled, focused, pressed, checked and checked-hover
        // picture gradients; entries 6–11 read the same six attributes again in the same order.
        mBgPictureGradients[0] = getGradientParams(
            context,
            a,
            R.styleable.UiKitControlButton_bgPictureBgDisabled
        )
        mBgPictureGradients[1] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgEnabled
        )
        mBgPictureGradients[2] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgFocused
        )
        mBgPictureGradients[3] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgPressed
        )
        mBgPictureGradients[4] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgChecked
        )
        mBgPictureGradients[5] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgCheckedHover
        )
        mBgPictureGradients[6] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgDisabled
        )
        mBgPictureGradients[7] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgEnabled
        )
        mBgPictureGradients[8] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgFocused
        )
        mBgPictureGradients[9] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgPressed
        )
        mBgPictureGradients[10] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgChecked
        )
        mBgPictureGradients[11] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_bgPictureBgCheckedHover
        )

        // Each 0–1 float is scaled to 0–255 and truncated; the default 1f gives 255, and 0.4 gives
        // 102. The enabled and checked slots read the touch or TV attribute depending on
        // UiKitUtils.isTouchUi.
        mBgPictureOpacity = intArrayOf(
            (a.getFloat(R.styleable.UiKitControlButton_bgPictureOpacityDisabled,
                1f) * 255).toInt(),
            (a.getFloat(
                if (UiKitUtils.isTouchUi(context)) R.styleable.UiKitControlButton_bgPictureOpacityTouchEnabled
                else R.styleable.UiKitControlButton_bgPictureOpacityTvEnabled, 1f) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_bgPictureOpacityFocused,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_bgPictureOpacityPressed,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                if (UiKitUtils.isTouchUi(context)) R.styleable.UiKitControlButton_bgPictureOpacityTouchChecked else R.styleable.UiKitControlButton_bgPictureOpacityTvChecked,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_bgPictureOpacityCheckedHover,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_bgPictureOpacityDisabled,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                if (UiKitUtils.isTouchUi(context)) R.styleable.UiKitControlButton_bgPictureOpacityTouchEnabled else R.styleable.UiKitControlButton_bgPictureOpacityTvEnabled,
                1f
            ) * 255).toInt(),
            (a.getFloat(R.styleable.UiKitControlButton_bgPictureOpacityFocused,
                1f) * 255).toInt(),
            (a.getFloat(R.styleable.UiKitControlButton_bgPictureOpacityPressed,
                1f) * 255).toInt(),
            (a.getFloat(
                if (UiKitUtils.isTouchUi(context)) R.styleable.UiKitControlButton_bgPictureOpacityTouchChecked else R.styleable.UiKitControlButton_bgPictureOpacityTvChecked,
                1f
            ) * 255).toInt(),
            (a.getFloat(R.styleable.UiKitControlButton_bgPictureOpacityCheckedHover,
                1f) * 255).toInt()
        )

        // load background attributes
        mFillGradients[0] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientDisabled
        )
        // As with the picture gradients, entries 6–11 repeat the six attributes read for entries
        // 0–5.
        mFillGradients[1] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientEnabled
        )
        mFillGradients[2] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientFocused
        )
        mFillGradients[3] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientPressed
        )
        mFillGradients[4] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientChecked
        )
        mFillGradients[5] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientCheckedHover
        )
        mFillGradients[6] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientDisabled
        )
        mFillGradients[7] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientEnabled
        )
        mFillGradients[8] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientFocused
        )
        mFillGradients[9] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientPressed
        )
        mFillGradients[10] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientChecked
        )
        mFillGradients[11] = getGradientParams(
            context, a,
            R.styleable.UiKitControlButton_fillGradientCheckedHover
        )

        // Read in STATES order: enabled entries at 0–5, disabled entries at 6–11.
        mFillColors[0] =
            a.getColor(R.styleable.UiKitControlButton_fillColorEnabledCheckedFocused, 0)
        mFillColors[1] =
            a.getColor(R.styleable.UiKitControlButton_fillColorEnabledCheckedPressed, 0)
        mFillColors[2] =
            a.getColor(R.styleable.UiKitControlButton_fillColorEnabledChecked, 0)
        mFillColors[3] =
            a.getColor(R.styleable.UiKitControlButton_fillColorEnabledFocused, 0)
        mFillColors[4] =
            a.getColor(R.styleable.UiKitControlButton_fillColorEnabledPressed, 0)
        mFillColors[5] =
            a.getColor(R.styleable.UiKitControlButton_fillColorEnabled, 0)
        mFillColors[6] =
            a.getColor(R.styleable.UiKitControlButton_fillColorDisabledCheckedFocused, 0)
        mFillColors[7] =
            a.getColor(R.styleable.UiKitControlButton_fillColorDisabledCheckedPressed, 0)
        mFillColors[8] =
            a.getColor(R.styleable.UiKitControlButton_fillColorDisabledChecked, 0)
        mFillColors[9] =
            a.getColor(R.styleable.UiKitControlButton_fillColorDisabledFocused, 0)
        mFillColors[10] =
            a.getColor(R.styleable.UiKitControlButton_fillColorDisabledPressed, 0)
        mFillColors[11] =
            a.getColor(R.styleable.UiKitControlButton_fillColorDisabled, 0)

        // load icon colors
        val iconEnabledCheckedFocused =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconEnabledCheckedFocused) ?: "")
        // Icon colour keys follow STATES order; a missing attribute is passed to soleaColorOf as
        // an empty string.
        val iconEnabledCheckedPressed =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconEnabledCheckedPressed) ?: "")
        val iconEnabledChecked =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconEnabledChecked) ?: "")
        val iconEnabledFocused =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconEnabledFocused) ?: "")
        val iconEnabledPressed =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconEnabledPressed) ?: "")
        val iconEnabled =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconEnabled) ?: "")
        val iconDisabledCheckedFocused =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconDisabledCheckedFocused) ?: "")
        val iconDisabledCheckedPressed =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconDisabledCheckedPressed) ?: "")
        val iconDisabledChecked =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconDisabledChecked) ?: "")
        val iconDisabledFocused =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconDisabledFocused) ?: "")
        val iconDisabledPressed =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconDisabledPressed) ?: "")
        val iconDisabled =
            soleaColorOf(a.getString(R.styleable.UiKitControlButton_iconDisabled) ?: "")

        // Listed in STATES order, which is the order of the STATES array passed alongside the
        // icons in setIconInner.
        mIconStateKeys = listOf(
            iconEnabledCheckedFocused,
            iconEnabledCheckedPressed,
            iconEnabledChecked,
            iconEnabledFocused,
            iconEnabledPressed,
            iconEnabled,
            iconDisabledCheckedFocused,
            iconDisabledCheckedPressed,
            iconDisabledChecked,
            iconDisabledFocused,
            iconDisabledPressed,
            iconDisabled,
        )

        // load caption colors
        mCaption.setTextColor(
            ColorStateList(
                STATES, a.getColorArray(
                    R.styleable.UiKitControlButton_captionColorEnabledCheckedFocused,
                    R.styleable.UiKitControlButton_captionColorEnabledCheckedPressed,
                    R.styleable.UiKitControlButton_captionColorEnabledChecked,
                    R.styleable.UiKitControlButton_captionColorEnabledFocused,
                    R.styleable.UiKitControlButton_captionColorEnabledPressed,
                    R.styleable.UiKitControlButton_captionColorEnabled,
                    R.styleable.UiKitControlButton_captionColorDisabledCheckedFocused,
                    R.styleable.UiKitControlButton_captionColorDisabledCheckedPressed,
                    R.styleable.UiKitControlButton_captionColorDisabledChecked,
                    R.styleable.UiKitControlButton_captionColorDisabledFocused,
                    R.styleable.UiKitControlButton_captionColorDisabledPressed,
                    R.styleable.UiKitControlButton_captionColorDisabled,
                )
            )
        )

        // load superscript styles
        mSuperscript.setStylesRes(
            styleRes = intArrayOf(
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleEnabledCheckedFocused,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleEnabledCheckedPressed,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleEnabledChecked,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleEnabledFocused,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleEnabledPressed,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleEnabled,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleDisabledCheckedFocused,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleDisabledCheckedPressed,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleDisabledChecked,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleDisabledFocused,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleDisabledPressed,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
                a.getResourceId(
                    R.styleable.UiKitControlButton_superscriptStyleDisabled,
                    DEFAULT_SUPERSCRIPT_STYLE
                ),
            ),
            states = STATES
        )

        // load status icons colors

        mStatusIconStateKeys[0] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateEnabledCheckedFocused
            ) ?: ""
        // Stored unconverted; setStatusIconInner maps them through soleaColorOf when an icon is
        // set.
        mStatusIconStateKeys[1] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateEnabledCheckedPressed
            ) ?: ""
        mStatusIconStateKeys[2] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateEnabledChecked
            ) ?: ""
        mStatusIconStateKeys[3] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateEnabledFocused
            ) ?: ""
        mStatusIconStateKeys[4] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateEnabledPressed
            ) ?: ""
        mStatusIconStateKeys[5] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateEnabled
            ) ?: ""
        mStatusIconStateKeys[6] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateDisabledCheckedFocused
            ) ?: ""
        mStatusIconStateKeys[7] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateDisabledCheckedPressed
            ) ?: ""
        mStatusIconStateKeys[8] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateDisabledChecked
            ) ?: ""
        mStatusIconStateKeys[9] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateDisabledFocused
            ) ?: ""
        mStatusIconStateKeys[10] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateDisabledPressed
            ) ?: ""
        mStatusIconStateKeys[11] =
            a.getString(
                R.styleable.UiKitControlButton_statusIconStateDisabled
            ) ?: ""

        // Scaled like the picture opacities; an absent attribute gives fully opaque 255.
        mStatusIconStateAlpha = intArrayOf(
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityEnabledCheckedFocused,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityEnabledCheckedPressed,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityEnabledChecked,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityEnabledFocused,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityEnabledPressed,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityEnabled,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityDisabledCheckedFocused,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityDisabledCheckedPressed,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityDisabledChecked,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityDisabledFocused,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityDisabledPressed,
                1f
            ) * 255).toInt(),
            (a.getFloat(
                R.styleable.UiKitControlButton_statusIconOpacityDisabled,
                1f
            ) * 255).toInt(),
        )


        // load color badge state opacity attributes
        mColorBadgeOpacity[0] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityEnabledCheckedFocused, 0f)
        // Kept as a 0–1 float because drawableStateChanged assigns it directly to the badge's
        // View.alpha.
        mColorBadgeOpacity[1] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityEnabledCheckedPressed, 0f)
        mColorBadgeOpacity[2] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityEnabledChecked, 0f)
        mColorBadgeOpacity[3] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityEnabledFocused, 0f)
        mColorBadgeOpacity[4] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityEnabledPressed, 0f)
        mColorBadgeOpacity[5] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityEnabled, 0f)
        mColorBadgeOpacity[6] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityDisabledCheckedFocused, 0f)
        mColorBadgeOpacity[7] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityDisabledCheckedPressed, 0f)
        mColorBadgeOpacity[8] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityDisabledChecked, 0f)
        mColorBadgeOpacity[9] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityDisabledFocused, 0f)
        mColorBadgeOpacity[10] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityDisabledPressed, 0f)
        mColorBadgeOpacity[11] =
            a.getFloat(R.styleable.UiKitControlButton_colorBadgeOpacityDisabled, 0f)


        // apply attributes
        setSizeInner(a, a.getResourceId(R.styleable.UiKitControlButton_size, DEFAULT_SIZE))
        // Runs after setSizeInner, whose mBgRounding, mBgPictureWidth and mBgPictureHeight it
        // reads; when a picture is given, its state list replaces the fill-only background set
        // there.
        setBgDrawableInner(a.getResourceId(R.styleable.UiKitControlButton_bgPicture, 0))
        // For icon 0 the icon is hidden synchronously, so the margin update in setCaptionInner on
        // the next line already sees it; a loaded icon updates the margin again from its callback.
        setIconInner(a.getResourceId(R.styleable.UiKitControlButton_icon, 0))
        setCaptionInner(a.getString(R.styleable.UiKitControlButton_caption))
        setSuperscriptInner(a.getString(R.styleable.UiKitControlButton_superscript))
        setStatusIconInner(a.getResourceId(R.styleable.UiKitControlButton_statusIcon, 0))
        // Runs after setSizeInner, so the badge's gravity and offsets are already known when it is
        // created.
        setColorBadgeInner(a.getResourceId(R.styleable.UiKitControlButton_colorBadge, 0))
        // Goes through the overridden setEnabled, which also sets focusability and the view alpha.
        isEnabled = a.getBoolean(R.styleable.UiKitControlButton_android_enabled, true)

        // Last use of the attributes; every read from a must come before this.
        a.recycle()
    }

    /**
     * 0 means no picture and leaves the current background unchanged.
     */
    private fun setBgDrawableInner(@DrawableRes value: Int) {
        if (value == 0) return
        setBgDrawableInner(ResourceUtils.getDrawable(context, value))
    }

    /**
     * A null picture is ignored; otherwise one drawable is built per STATES index and combined
     * into a state list using the transition durations.
     */
    private fun setBgDrawableInner(picture: Drawable?) {
        if (picture == null) return

        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 12 matches STATES.size, so index i is drawn for STATES[i].
        val drawables = Array(12) { state ->
            createBgPictureDrawable(picture, state)
        }

        background = ViewStateHelper.generateStateList(
            mTransitionDurationIn, mTransitionDurationOut,
            STATES, drawables
        )
    }

    /**
     * Null or empty text hides the caption, and the margin is recomputed because it depends on
     * caption visibility.
     */
    private fun setCaptionInner(value: CharSequence?) {
        mCaption.text = value
        ViewUtils.setViewVisible(mCaption, !TextUtils.isEmpty(value))
        updateCaptionMargin()
    }

    /**
     * Any existing badge is removed first; styleRes 0 removes it without creating a new one.
     */
    private fun setColorBadgeInner(styleRes: Int) {
        mColorBadge?.let { removeView(it) }
        mColorBadge = null

        if (styleRes == 0) return

        // The style resource is passed as the badge's defStyleRes; the badge mirrors the button's
        // state through isDuplicateParentStateEnabled.
        mColorBadge = UiKitColorBadge(context, null, 0, styleRes).apply {
            isDuplicateParentStateEnabled = true
            this@UiKitControlButton.addView(this)
        }
        (mColorBadge?.layoutParams as? LayoutParams)?.run {
            gravity = mColorBadgeGravity
            leftMargin = mColorBadgeOffsetX
            topMargin = mColorBadgeOffsetY
        }
    }

    private fun setIconInner(@DrawableRes iconId: Int) {
        // Set before the asynchronous load starts. After a call for icon A and then icon B, a late
        // callback for A sees mIconId == B and is dropped.
        mIconId = iconId
        if (iconId == 0) {
            mIcon.setImageDrawable(null)
            ViewUtils.setViewVisible(mIcon, false)
        } else {
            // If iconsOf yields null, the method returns without touching mIcon, so the previous
            // drawable and its visibility remain.
            val icons = SoleaItem.iconsOf(iconId, mIconStateKeys) ?: return
            loadStateListDrawable(context, 0, STATES, icons, null) { drawable ->
                // ignore results of outdated loads
                if (mIconId == iconId) {
                    mIcon.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(mIcon, true)
                    updateCaptionMargin()
                }
            }
        }
    }

    /**
     * Same stale-load guard as setIconInner, with per-state alpha applied; unlike the icon, it
     * does not update the caption margin.
     */
    private fun setStatusIconInner(@DrawableRes iconId: Int) {
        mStatusIconId = iconId
        if (iconId == 0) {
            mStatusIcon.setImageDrawable(null)
            ViewUtils.setViewVisible(mStatusIcon, false)
        } else {
            // Keys are converted on each call from the strings read in init.
            val stateKeys = mStatusIconStateKeys.map { soleaColorOf(it) }
            val icons = SoleaItem.iconsOf(iconId, stateKeys) ?: return
            loadStateListDrawable(context, 0, STATES, icons, mStatusIconStateAlpha) { drawable ->
                if (mStatusIconId == iconId) {
                    mStatusIcon.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(mStatusIcon, true)
                }
            }
        }
    }

    /**
     * Hidden when the text is null or empty.
     */
    private fun setSuperscriptInner(value: CharSequence?) {
        mSuperscript.text = value
        ViewUtils.setViewVisible(mSuperscript, !TextUtils.isEmpty(value))
    }

    /**
     * color is used as an index 0–11 into mFillGradients and mFillColors. A gradient is preferred,
     * and otherwise ViewStateHelper.createDrawable builds a shape from the colour and mBgRounding.
     */
    fun createBgDrawable(color: Int): Drawable {
        return mFillGradients[color]?.let { UiKitGradientDrawable2(it, mBgRounding.toFloat()) }
            ?: ViewStateHelper.createDrawable(0, mFillColors[color], mBgRounding)
    }

    /**
     * state indexes mBgPictureOpacity, mBgPictureGradients and the fill arrays alike. Picture size
     * comes from setSizeInner and gravity from init.
     */
    fun createBgPictureDrawable(picture: Drawable?, state: Int): Drawable {
        // Opacity 0 or a missing picture gradient means no picture layer. Otherwise the fill is
        // wrapped in UiKitControlButtonDrawable with this state's picture gradient.
        val gradient = mBgPictureGradients[state]
        return if (mBgPictureOpacity[state] > 0 && gradient != null) {
            UiKitControlButtonDrawable(
                createBgDrawable(state), picture, mBgPictureWidth, mBgPictureHeight,
                mBgPictureGravity, gradient
            )
        } else {
            createBgDrawable(state)
        }
    }

    /**
     * The badge is shown only while enabled, and its alpha follows the first STATES entry that
     * matches the current drawable state.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        mColorBadge?.let { colorBadge ->
            if (drawableState.contains(android.R.attr.state_enabled)) {
                ViewUtils.setViewVisible(colorBadge, true)

                // Uses the same first-match rule as the state lists. For example, {enabled,
                // focused, checked} gives index 0 and {enabled, pressed} gives 4; an enabled state
                // always stops at or before index 5.
                val stateIndex = STATES.indexOfFirst { stateSet ->
                    StateSet.stateSetMatches(stateSet, drawableState)
                }

                // Guards the array access if no entry matches.
                if (stateIndex != -1) {
                    colorBadge.alpha = mColorBadgeOpacity[stateIndex]
                }
            } else {
                ViewUtils.setViewVisible(colorBadge, false)
            }
        }
    }


    // public form Checkable
    override fun isChecked(): Boolean {
        return mIsChecked
    }

    // public form Checkable
    override fun setChecked(checked: Boolean) {
        // refreshDrawableState triggers onCreateDrawableState and then drawableStateChanged, so
        // the background, the caption colour and the badge alpha all follow the new value.
        mIsChecked = checked
        refreshDrawableState()
    }


    /**
     * Changes the checked state of this button.
     *
     * @see Checkable.toggle
     */
    override fun toggle() {
        // Goes through the isChecked setter, that is setChecked, so the drawable state is
        // refreshed.
        isChecked = !mIsChecked
    }

    /**
     * Focusability follows enabled, so a disabled button cannot take focus, and alpha switches
     * between the two opacities read in init.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isFocusable = enabled
        alpha = if (enabled) mEnabledOpacity else mDisabledOpacity
    }

    /**
     * The getter always returns 0; only the setter has an effect, and a value of 0 leaves the
     * background unchanged.
     */
    var bgPicture: Int
        @DrawableRes get() = 0
        set(value) = setBgDrawableInner(value)

    /**
     * The getter always returns null; setting null is ignored.
     */
    var bgPictureDrawable: Drawable?
        get() = null
        set(value) = setBgDrawableInner(value)

    /**
     * The getter always returns 0; the setter starts an asynchronous icon load, or hides the icon
     * for 0.
     */
    var icon: Int
        @DrawableRes get() = 0
        set(value) = setIconInner(value)

    /**
     * Reads and writes the caption view directly; the setter also updates visibility and margin.
     */
    var caption: CharSequence?
        get() = mCaption.text
        set(value) = setCaptionInner(value)

    var superscript: CharSequence?
        get() = mSuperscript.text
        set(value) = setSuperscriptInner(value)

    /**
     * The getter always returns 0; the setter behaves like icon, but for the status icon.
     */
    var statusIcon: Int
        get() = 0
        set(value) = setStatusIconInner(value)

    /**
     * The getter always returns 0; the setter recreates the badge from a style resource, or
     * removes it for 0.
     */
    var colorBadge: Int
        get() = 0
        set(value) = setColorBadgeInner(value)

    /**
     * The setter passes no TypedArray, so rounding comes only from the size style. A view
     * attribute of 8px gives 8px at inflation, but later setting a size whose style says 12px
     * gives 12px. It also rebuilds the fill-only background, which replaces any picture
     * background.
     */
    var size: Int = DEFAULT_SIZE
        set(value) {
            field = value
            setSizeInner(null, value)
        }

    /**
     * Null is ignored, and mIconId is not changed, so a load still pending for the current id can
     * later overwrite this drawable.
     */
    fun setIconDrawable(drawable: Drawable?) {
        if (drawable != null) {
            mIcon.setImageDrawable(drawable)
            ViewUtils.setViewVisible(mIcon, true)
            updateCaptionMargin()
        }
    }

    /**
     * bgDrawable is the view's own TypedArray during init and null from the size setter; it is
     * used only to read background_rounding.
     */
    fun setSizeInner(bgDrawable: TypedArray?, size: Int) {
        val sizeStyle = context.obtainStyledAttributes(
            size,
            R.styleable.UiKitControlButtonSize
        )
        val padding = sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_padding, 0)
        val paddingVertical =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_paddingVertical, 0)
        // The same padding goes on left and right, and paddingVertical on top and bottom.
        mContainer.setPadding(padding, paddingVertical, padding, paddingVertical)

        // A positive view-level rounding wins; 0 or absent falls back to the size style. For
        // example, view 0 and style 12px give 12px.
        mBgRounding = bgDrawable?.let {
            val rounding = it.getDimensionPixelSize(
                R.styleable.UiKitControlButton_background_rounding,
                0
            )
            if (rounding > 0) {
                rounding
            } else {
                sizeStyle.getDimensionPixelSize(
                    R.styleable.UiKitControlButtonSize_backgroundRounding,
                    0
                )
            }
        } ?: sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_backgroundRounding, 0)
        mBgPictureWidth =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_bgPictureWidth, 0)
        mBgPictureHeight =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_bgPictureHeight, 0)

        // Rebuilt here because mBgRounding may have changed; index i pairs with STATES[i].
        val backgrounds = Array(12) { createBgDrawable(it) }
        background =
            ViewStateHelper.generateStateList(
                mTransitionDurationIn,
                mTransitionDurationOut,
                STATES,
                backgrounds
            )

        // The cast holds because mIcon was added to the LinearLayout mContainer in init.
        val iconLayoutParams = mIcon.layoutParams as LinearLayout.LayoutParams
        iconLayoutParams.gravity =
                DsGravity.parseGravityY(sizeStyle.getString(R.styleable.UiKitControlButtonSize_iconGravity))
        iconLayoutParams.width =
            sizeStyle.getDimensionPixelSize(
                R.styleable.UiKitControlButtonSize_iconSize,
                0
            )
        // The icon is square, with its height copied from the width.
        iconLayoutParams.height = iconLayoutParams.width

        val captionStyle =
            sizeStyle.getResourceId(R.styleable.UiKitControlButtonSize_captionStyle, 0)
        mCaption.setStyle(captionStyle)

        // The caption line limit defaults to 1 when the size style does not set it.
        UiKitUtils.setTextMaxLines(
            mCaption,
            sizeStyle.getInteger(R.styleable.UiKitControlButtonSize_captionMaxLines, 1)
        )
        mCaptionOffsetLeftWhenHasIcon =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_captionOffsetLeftWhenHasIcon, 0)

        val captionLayoutParams = mCaption.layoutParams as LinearLayout.LayoutParams
        captionLayoutParams.gravity =
            DsGravity.parseGravityY(sizeStyle.getString(R.styleable.UiKitControlButtonSize_captionGravity))
        // Only sets the margin and never clears it; updateCaptionMargin applies the full rule once
        // icon and caption visibility are known.
        if (ViewUtils.isVisible(mIcon)) {
            captionLayoutParams.leftMargin = mCaptionOffsetLeftWhenHasIcon
        }

        val superscriptStyle =
            sizeStyle.getResourceId(R.styleable.UiKitControlButtonSize_superscriptStyle, 0)
        mSuperscript.setSizeRes(superscriptStyle)

        val superscriptLayoutParams = mSuperscript.layoutParams as LinearLayout.LayoutParams
        // Vertical gravity comes from a string resource rather than from the size style.
        superscriptLayoutParams.gravity =
            DsGravity.parseGravityY(context.getString(R.string.UiKit_ControlButton_SuperscriptGravity))
        superscriptLayoutParams.leftMargin =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_superscriptLeftMargin, 0)

        val statusIconLayoutParams = mStatusIcon.layoutParams as LinearLayout.LayoutParams
        statusIconLayoutParams.gravity =
            DsGravity.parseGravityY(context.getString(R.string.UiKit_ControlButton_StatusIconGravity))
        statusIconLayoutParams.height =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_statusIconSize, 0)
        // The status icon is square, with its width copied from the height.
        statusIconLayoutParams.width = statusIconLayoutParams.height
        statusIconLayoutParams.leftMargin =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_statusIconLeftMargin, 0)

        // load color badge attributes
        mColorBadgeGravity = DsGravity.parseGravity(
            context.getString(R.string.UiKit_ControlButton_ColorBadgeGravityHorizontal),
            context.getString(R.string.UiKit_ControlButton_ColorBadgeGravityVertical)
        )
        // Stored for badges created later by setColorBadgeInner, and applied below to an existing
        // badge.
        mColorBadgeOffsetX =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_colorBadgeOffsetX, 0)
        mColorBadgeOffsetY =
            sizeStyle.getDimensionPixelSize(R.styleable.UiKitControlButtonSize_colorBadgeOffsetY, 0)
        (mColorBadge?.layoutParams as? LayoutParams)?.run {
            gravity = mColorBadgeGravity
            leftMargin = mColorBadgeOffsetX
            topMargin = mColorBadgeOffsetY
        }

        // Releases the size style after its last read.
        sizeStyle.recycle()
    }

    /**
     * Called whenever icon or caption visibility may have changed. The offset applies only when
     * both are visible; otherwise the margin is 0.
     */
    fun updateCaptionMargin() {
        val captionLayoutParams = mCaption.layoutParams as LinearLayout.LayoutParams
        captionLayoutParams.leftMargin = if (ViewUtils.isVisible(mIcon) && ViewUtils.isVisible(mCaption)) {
            mCaptionOffsetLeftWhenHasIcon
        } else {
            0
        }
    }

    /**
     * Reserves one extra slot for CHECKED_STATE, because mergeDrawableStates writes into the array
     * returned by super.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE.size)
        // Without this merge, the checked entries of STATES would never match.
        if (mIsChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }
}
