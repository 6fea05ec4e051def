/*
 * Builds a teaser tile view: a rounded container with idle and state backgrounds, an optional
 * overlay band (gradient, image fill, stroke) and a content area holding an optional picture and a
 * caption. The size and style resource setters copy attributes into plain fields and then call
 * updateViews, which rebuilds drawables, layout params and caption colors from those fields. The
 * R.bool.isTv resource picks the interaction: on TV, setSelected swaps backgrounds and overlay
 * opacity; otherwise touch events animate scale and state-background alpha. The init block must
 * find every child view before assigning properties whose setters use them.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

class UiKitTeaserTile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read once at construction; it decides whether the tile reacts to selection or to touch, and
     * which fill and shadow updateViews gives the state background.
     */
    private val isTv = resources.getBoolean(R.bool.isTv)
    /**
     * When false, init hides the picture view and the pictureName setter only stores the value
     * without loading anything.
     */
    val hasPicture = resources.getBoolean(R.bool.uikit_teasertile_has_picture)

    /**
     * Durations for the animations in onTouchEvent: the touched one for ACTION_DOWN, the idle one
     * for going back on ACTION_UP or ACTION_CANCEL.
     */
    private val idleTransitionDuration =
        resources.getInteger(R.integer.uikit_teasertile_idle_transition_duration)
    private val touchedTransitionDuration =
        resources.getInteger(R.integer.uikit_teasertile_touched_transition_duration)

    private val mContainerView: RelativeLayout
    private val mIdleBackground: View
    private val mStateBackground: View
    private val mBgOverlayView: RelativeLayout
    private val mBgOverlayFillGradientView: View
    val mBgOverlayFillImageView: ShapeableImageView
    val mBgOverlayCorner1ImageView: ImageView
    val mBgOverlayCorner2ImageView: ImageView
    private val mBgOverlayFillStrokeView: View
    private val mContentView: LinearLayout
    private val mPictureView: ImageView
    private val mCaptionView: UiKitTextView

    /**
     * Pixel width of the container; 0 or less makes updateViews use MATCH_PARENT instead.
     */
    @JvmField
    var containerWidth: Int = 0

    /**
     * Used as is, so a size style without this attribute leaves the container 0 pixels tall.
     */
    var containerHeight: Int = 0

    /**
     * Corner radius in pixels shared by the background drawables, the overlay gradient, the image
     * fill shape and the stroke.
     */
    var rounding: Int = 0

    var bgOverlayHeight: Int = 0

    /**
     * Serves both as the stroke width and as the inset of the gradient and image fills, so the
     * fills sit inside the stroke line.
     */
    var bgOverlayStrokeThickness: Int = 0

    var bgOverlayStrokeColor: Int = 0

    /**
     * Resource id of the overlay fill gradient; 0 hides the gradient view.
     */
    var bgOverlayFillGradient: Int = 0

    var contentOffsetTop: Int = 0

    /**
     * Applied to the overlay container only by setSelected on TV; the idle value is used when
     * deselected.
     */
    var focusedBgOverlayOpacity: Float = 0f

    var idleBgOverlayOpacity: Float = 0f

    /**
     * These four feed the ColorStateList built at the end of updateViews, where pressed and
     * touched compete for the same slot.
     */
    var focusedCaptionTextColor: Int = 0
    var idleCaptionTextColor: Int = 0
    var pressedCaptionTextColor: Int = 0
    var touchedCaptionTextColor: Int = 0

    /**
     * Idle fills the idle background; focused fills the TV state background and touched fills the
     * touch state background.
     */
    var focusedFillColor: Int = 0
    var idleFillColor: Int = 0
    var touchedFillColor: Int = 0

    /**
     * Resource ids passed as the shadow argument to getDrawable; the touch state background gets
     * null instead.
     */
    var focusedShadow: Int = 0

    var idleShadow: Int = 0

    /**
     * Picture reference for the overlay image fill; null or blank hides the image view.
     */
    var bgOverlayFillImageData: String? = null

    /**
     * Null is mapped to SoleaItem.NOTHING rather than skipped, so when hasPicture is true the
     * picture view is always handed an item.
     */
    var pictureName: String? = null
        set(value) {
            field = value

            if (hasPicture) {
                applySoleaItem(
                    mPictureView,
                    if (value == null) SoleaItem.NOTHING else SoleaItem.pictureOf(value),
                    true
                )
            }
        }

    var caption: String? = null
        set(value) {
            field = value

            mCaptionView.text = field
        }

    /**
     * Assigning a style id overwrites six pixel fields, each falling back to 0 when its attribute
     * is missing, then rebuilds the views; null only stores the value and leaves fields and views
     * as they were.
     */
    var uiKitSize: Int? = null
        set(value) {
            field = value

            if (value == null) return

            val typedArray = context.obtainStyledAttributes(value, R.styleable.UiKitTeaserTileSize)

            bgOverlayHeight = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTeaserTileSize_uiKitTeaserTileBgOverlayHeight,
                0
            )
            bgOverlayStrokeThickness = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTeaserTileSize_uiKitTeaserTileBgOverlayStrokeThickness,
                0
            )
            contentOffsetTop = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTeaserTileSize_uiKitTeaserTileContentOffsetTop,
                0
            )
            containerHeight = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTeaserTileSize_uiKitTeaserTileContainerHeight,
                0
            )
            rounding = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTeaserTileSize_uiKitTeaserTileRounding,
                0
            )
            containerWidth = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTeaserTileSize_uiKitTeaserTileContainerWidth,
                0
            )

            // Released once its values are copied into fields, before updateViews reads those
            // fields.
            typedArray.recycle()

            updateViews()
        }

    /**
     * Like uiKitSize, missing attributes fall back to 0 (0f for opacities, null for the image
     * data), and null leaves every field and view unchanged.
     */
    var uiKitStyle: Int? = null
        set(value) {
            field = value

            if (value == null) return

            val typedArray = context.obtainStyledAttributes(value, R.styleable.UiKitTeaserTileStyle)

            typedArray.getString(R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileDebugBgFillColor)
            typedArray.getString(R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileDebugBgOverlayFillColor)
            // A result of 0 means no gradient, which updateViews treats as hidden.
            bgOverlayFillGradient = typedArray.getResourceId(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileBgOverlayFillGradient,
                0
            )
            bgOverlayFillImageData =
                typedArray.getString(R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileBgOverlayFillImageData)
            bgOverlayStrokeColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileBgOverlayStrokeColor,
                0
            )
            focusedBgOverlayOpacity = typedArray.getFloat(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileFocusedBgOverlayOpacity,
                0f
            )
            typedArray.getFloat(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileFocussediOSGradientBase,
                0f
            )
            idleBgOverlayOpacity = typedArray.getFloat(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleBgOverlayOpacity,
                0f
            )
            typedArray.getFloat(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTilePressedAndroidOverlayOpac,
                0f
            )
            typedArray.getFloat(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileTouchediOSGradientBase,
                0f
            )
            focusedCaptionTextColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileFocusedCaptionTextColor,
                0
            )
            typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleAndroidTextColor,
                0
            )
            idleCaptionTextColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleCaptionTextColor,
                0
            )
            pressedCaptionTextColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTilePressedCaptionTextColor,
                0
            )
            touchedCaptionTextColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileTouchedCaptionTextColor,
                0
            )
            focusedFillColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileFocusedFillColor,
                0
            )
            typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleAndroidFillColor,
                0
            )
            idleFillColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleFillColor,
                0
            )
            typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTilePressedFillColor,
                0
            )
            touchedFillColor = typedArray.getColor(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileTouchedFillColor,
                0
            )
            // Shadows are kept as resource ids, 0 when absent.
            focusedShadow = typedArray.getResourceId(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileFocusedShadow,
                0
            )
            typedArray.getResourceId(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleAndroidShadow,
                0
            )
            idleShadow = typedArray.getResourceId(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileIdleShadow,
                0
            )
            typedArray.getResourceId(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTilePressedShadow,
                0
            )
            typedArray.getResourceId(
                R.styleable.UiKitTeaserTileStyle_uiKitTeaserTileTouchedShadow,
                0
            )

            typedArray.recycle()

            updateViews()
        }

    /**
     * Runs after the property initializers above, so the size and style fields already hold 0 when
     * the setters below first call updateViews.
     */
    init {
        // Inflating with this as root attaches the layout's views to the tile, which must happen
        // before any findViewById.
        inflate(getContext(), R.layout.uikit_teaser_tile, this)

        mContainerView = findViewById(R.id.uiKitTeaserContainer)
        mIdleBackground = findViewById(R.id.containerIdleBackground)
        mStateBackground = findViewById(R.id.containerStateBackground)
        // Touch devices keep the state background laid out but transparent so onTouchEvent can
        // fade it in; TV removes it from layout until setSelected shows it.
        if (!isTv) {
            mStateBackground.alpha = 0f
        } else {
            mStateBackground.visibility = GONE
        }

        mBgOverlayView = findViewById(R.id.bgOverlayContainer)
        mBgOverlayFillGradientView = findViewById(R.id.bgOverlayGradientFill)
        mBgOverlayFillImageView = findViewById(R.id.bgOverlayImageFill)
        mBgOverlayCorner1ImageView = findViewById(R.id.bgOverlayCorner1Image)
        mBgOverlayCorner2ImageView = findViewById(R.id.bgOverlayCorner2Image)
        mBgOverlayFillStrokeView = findViewById(R.id.bgOverlayStroke)

        mContentView = findViewById(R.id.uiKitTeaserContent)

        mPictureView = findViewById(R.id.uiKitTeaserPicture)
        // Visibility is fixed here from hasPicture; the pictureName setter never changes it.
        ViewUtils.setViewVisible(mPictureView, hasPicture)

        mCaptionView = findViewById(R.id.uiKitTeaserCaption)
        // The caption line limit comes from an integer resource, so it can differ per device
        // configuration.
        setTextMaxLines(
            mCaptionView,
            resources.getInteger(R.integer.uikit_teaser_icon_text_length)
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitTeaserTile)

        // These assignments go through the custom setters, so mPictureView and mCaptionView must
        // already be found above.
        pictureName = typedArray.getString(R.styleable.UiKitTeaserTile_uiKitTeaserTilePictureName)

        caption = typedArray.getString(R.styleable.UiKitTeaserTile_uiKitTeaserTileCaption)

        // getResourceId never returns null, so both setters run here; size goes first, so the
        // first updateViews pass sees zero colors and the style assignment triggers a second,
        // complete pass.
        uiKitSize = typedArray.getResourceId(
            R.styleable.UiKitTeaserTile_uiKitTeaserTileUiKitSize,
            DEFAULT_SIZE
        )
        uiKitStyle = typedArray.getResourceId(
            R.styleable.UiKitTeaserTile_uiKitTeaserTileUiKitStyle,
            DEFAULT_STYLE
        )

        typedArray.recycle()
    }

    /**
     * Adds only visual feedback; the result still comes from the superclass, so click handling is
     * unchanged. Example: a tap shrinks the tile to 96% over touchedTransitionDuration and returns
     * it to 100% over idleTransitionDuration on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTv) {
            val action = event.actionMasked

            val stateBackgroundView = mStateBackground

            when (action) {
                // Starting a new ViewPropertyAnimator animation on the same properties cancels the
                // running one and continues from the current values, so a quick release mid-shrink
                // grows back smoothly.
                MotionEvent.ACTION_DOWN -> {
                    animate()
                        .scaleX(.96f)
                        .scaleY(.96f)
                        .setDuration(touchedTransitionDuration.toLong())

                    stateBackgroundView.animate()
                        .alpha(1f)
                        .setDuration(touchedTransitionDuration.toLong())
                }

                // ACTION_CANCEL is handled with ACTION_UP so a gesture taken over by a parent,
                // such as a scrolling list, still returns the tile to idle.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(idleTransitionDuration.toLong())

                    stateBackgroundView.animate()
                        .alpha(0f)
                        .setDuration(idleTransitionDuration.toLong())
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * The superclass call first keeps the standard selected state and passes it on to child views;
     * on touch devices nothing else changes here.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (isTv) {
            val teasertileStateOverlay: View = mStateBackground
            val teasertileIdleOverlay: View = mIdleBackground

            val bgOverlayView: RelativeLayout = mBgOverlayView

            // After each call exactly one of the two backgrounds is visible, and the overlay alpha
            // changes at once without animation.
            if (selected) {
                bgOverlayView.alpha = focusedBgOverlayOpacity
                ViewUtils.setViewVisible(teasertileIdleOverlay, false)
                ViewUtils.setViewVisible(teasertileStateOverlay, true)
            } else {
                bgOverlayView.alpha = idleBgOverlayOpacity
                ViewUtils.setViewVisible(teasertileStateOverlay, false)
                ViewUtils.setViewVisible(teasertileIdleOverlay, true)
            }
        }
    }

    /**
     * Only the uiKitSize and uiKitStyle setters call this, so it must be called again after
     * changing any of the public size or style fields directly.
     */
    fun updateViews() {
        val containerParams = mContainerView.layoutParams as FrameLayout.LayoutParams
        // Example: containerWidth 0 gives MATCH_PARENT, so the tile spans its parent, while 320
        // gives a fixed 320-pixel width.
        containerParams.width = if (containerWidth > 0) containerWidth else ViewGroup.LayoutParams.MATCH_PARENT
        containerParams.height = containerHeight

        val idleStateDrawable =
            getDrawable(context, idleFillColor, rounding, idleShadow)
        mIdleBackground.background = idleStateDrawable

        // The TV state background carries the focused fill and shadow; the touch one uses the
        // touched fill and no shadow.
        val selectedStateDrawable =
            if (isTv)
                getDrawable(context, focusedFillColor, rounding, focusedShadow)
            else
                getDrawable(context, touchedFillColor, rounding, null)
        mStateBackground.background = selectedStateDrawable

        // Band height; 0 from a size style without this attribute collapses the band.
        val bgOverlayViewParams = mBgOverlayView.layoutParams as RelativeLayout.LayoutParams
        bgOverlayViewParams.height = bgOverlayHeight

        val hasGradient = bgOverlayFillGradient != 0
        if (hasGradient) {
            val params = mBgOverlayFillGradientView.layoutParams as RelativeLayout.LayoutParams
            // An inset equal to the stroke thickness, for example 2 px on each side, keeps the
            // fill inside the outline drawn by mBgOverlayFillStrokeView.
            params.setMargins(
                bgOverlayStrokeThickness,
                bgOverlayStrokeThickness,
                bgOverlayStrokeThickness,
                bgOverlayStrokeThickness
            )

            // When createGradientParams yields null, the background becomes null while the view is
            // still shown.
            val descriptor2Params =
                UiKitGradientDrawable2.createGradientParams(bgOverlayFillGradient, context)
            mBgOverlayFillGradientView.background = descriptor2Params?.let {
                UiKitGradientDrawable2(it, rounding)
            }
        }
        ViewUtils.setViewVisible(mBgOverlayFillGradientView, hasGradient)

        // Copied into a local so the blank check and the later use read the same value of the
        // mutable property.
        val bgOverlayFillImageData = bgOverlayFillImageData
        val hasFill = bgOverlayFillImageData.isNullOrBlank().not()
        if (hasFill) {
            val imageFillParams = mBgOverlayFillImageView.layoutParams as RelativeLayout.LayoutParams
            imageFillParams.setMargins(
                bgOverlayStrokeThickness,
                bgOverlayStrokeThickness,
                bgOverlayStrokeThickness,
                bgOverlayStrokeThickness
            )

            // Rebuilt from the current shape model so only the corner settings change.
            mBgOverlayFillImageView.shapeAppearanceModel = mBgOverlayFillImageView
                .shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, rounding.toFloat())
                .build()

            applySoleaItem(
                mBgOverlayFillImageView,
                if (bgOverlayFillImageData == null) SoleaItem.NOTHING else SoleaItem.pictureOf(
                    bgOverlayFillImageData
                ),
                true
            )
        }
        ViewUtils.setViewVisible(mBgOverlayFillImageView, hasFill)

        // Example: thickness 2 with an opaque color shows the stroke; thickness 0 or a fully
        // transparent color hides the view and leaves its previous background in place.
        val hasStroke = bgOverlayStrokeThickness > 0 && bgOverlayStrokeColor != Color.TRANSPARENT
        if (hasStroke) {
            // The transparent fill leaves the gradient and image underneath visible, so only the
            // outline is painted.
            val strokeBackground = GradientDrawable()
            strokeBackground.setColor(Color.TRANSPARENT)
            strokeBackground.cornerRadius = rounding.toFloat()
            strokeBackground.setStroke(bgOverlayStrokeThickness, bgOverlayStrokeColor)
            mBgOverlayFillStrokeView.background = strokeBackground
        }
        ViewUtils.setViewVisible(mBgOverlayFillStrokeView, hasStroke)

        val contentParams = mContentView.layoutParams as RelativeLayout.LayoutParams
        // Pushes the picture and caption down from the top of their RelativeLayout parent.
        contentParams.topMargin = contentOffsetTop

        // Цвета подписи идут в порядке состояний DEFAULT_STATES;
        // цвет нажатия зависит от того, сенсорный ли интерфейс.
        val secondCaptionColor = focusedCaptionTextColor
        val thirdCaptionColor =
            if (isTouchUi(context))
                touchedCaptionTextColor
            else
                pressedCaptionTextColor
        val forthCaptionColor = idleCaptionTextColor
        // ColorStateList tests the view state against each state spec in order and takes the color
        // at the same index, so this array must match DEFAULT_STATES in length and order; the
        // first two slots share the focused color.
        val captionColors = intArrayOf(
            secondCaptionColor,
            secondCaptionColor,
            thirdCaptionColor,
            forthCaptionColor
        )
        val captionColorStates = ColorStateList(DEFAULT_STATES, captionColors)
        mCaptionView.setTextColor(captionColorStates)
    }

    companion object {
        /**
         * Taken from ViewStateHelper so the caption color array in updateViews lines up with its
         * state order.
         */
        @JvmField
        val DEFAULT_STATES = ViewStateHelper.DEFAULT_STATES
        /**
         * Fallbacks used by init when the layout XML gives no size or style.
         */
        @JvmField
        val DEFAULT_SIZE = R.style.uikit_teasertile_size_default
        @JvmField
        val DEFAULT_STYLE = R.style.uikit_teasertile_style_default
    }
}
