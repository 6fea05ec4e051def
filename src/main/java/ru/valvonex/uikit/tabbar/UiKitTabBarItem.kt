/*
 * Builds one tab bar entry from a UiKitTabBar.Item by inflating a layout with glow, Lottie
 * animation, icon, avatar, bulb and caption views. The caption, icon and glow are coloured through
 * state lists that switch on the selected state. Items with a lottieRes show the animation view
 * instead of the static icon and preload two fixed animations through LottieCompositionFactory.
 * The composition listener stores the results in mLottieClickComposition and
 * mLottieIdleComposition, and animateFlowClick and animateFlowIdle use them once they are ready
 * and load from raw resources until then. The remaining setters toggle the bulb, choose between
 * avatar and icon, and keep the caption and avatar text in step.
 */
package ru.valvonex.uikit.tabbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitBulb
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@SuppressLint("ViewConstructor")
class UiKitTabBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    data: UiKitTabBar.Item = UiKitTabBar.Item.MY_IVI
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mItemGlowImageView: ImageView
    val mItemLottie: LottieAnimationView
    val mItemIcon: ImageView
    val mItemAvatarView: UiKitAvatar
    val mItemIconBulbView: UiKitBulb
    val mItemCaptionView: UiKitTextView

    /**
     * Each of these stays null until its LottieCompositionFactory load finishes and
     * UiKitTabBarItemCompositionListener stores the result.
     */
    var mLottieIdleComposition: LottieComposition? = null
    var mLottieClickComposition: LottieComposition? = null

    init {
        val rootView = inflate(context, R.layout.ui_kit_tabbar_item, this)

        // Every item built by this class gets the same id, root_tabbar.
        id = R.id.root_tabbar
        clipChildren = false
        clipToPadding = false

        mItemGlowImageView = rootView.findViewById(R.id.glow)
        mItemLottie = rootView.findViewById(R.id.lottie)
        mItemIcon = rootView.findViewById(R.id.icon)
        mItemAvatarView = rootView.findViewById(R.id.ui_kit_avatar)
        mItemIconBulbView = rootView.findViewById(R.id.bulb)
        mItemCaptionView = rootView.findViewById(R.id.caption)

        // The first colour pairs with not-selected, and the empty second state set matches
        // anything else, so a selected item gets the active colour.
        val textColorStateList = ColorStateList(
            STATES,
            intArrayOf(
                ContextCompat.getColor(context, R.color.ui_kit_tabbar_item_font_color_default),
                ContextCompat.getColor(context, R.color.ui_kit_tabbar_item_font_color_active)
            )
        )

        mItemCaptionView.apply {
            setTextColor(textColorStateList)
            // The caption's content description carries the item's uiId, not its visible title.
            contentDescription = data.uiId
            UiKitUtils.setTextMaxLines(mItemCaptionView, resources.getInteger(R.integer.ui_kit_tabbar_item_caption_max_lines))
        }

        // data.lottieRes only decides the visibility and which branch runs; the animations that
        // get loaded are always the two fixed play_flow_button raw resources.
        ViewUtils.setViewVisible(mItemLottie, data.lottieRes != null)
        if (data.lottieRes != null) {
            // Preloads the click and idle animations of the flow button
            ThreadUtils.runOnUiThread {
                LottieCompositionFactory.fromRawRes(context, R.raw.ui_kit_tabbar_play_flow_button_pressed)
                    .addListener(UiKitTabBarItemCompositionListener(this, 0))
                LottieCompositionFactory.fromRawRes(context, R.raw.ui_kit_tabbar_play_flow_button_idle)
                    .addListener(UiKitTabBarItemCompositionListener(this, 1))
            }
        } else {
            val icon = ResourceUtils.getDrawable(context, data.icon)?.apply {
                val iconTintStateList = ColorStateList(
                    STATES,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.ui_kit_tabbar_item_icon_color_default),
                        ContextCompat.getColor(context, R.color.ui_kit_tabbar_item_icon_color_active)
                    )
                )
                setTintList(iconTintStateList)
            }
            // When no drawable comes back, the icon view keeps whatever image the layout gave it.
            if (icon != null) {
                mItemIcon.setImageDrawable(icon)
            }
        }

        ResourceUtils.getDrawable(context, R.drawable.backlight)?.let { drawable: Drawable ->
            val glowAlpha = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_tabbar_item_glow_alpha_default) * 255f
            drawable.alpha = glowAlpha.toInt()
            // Only a bitmap backlight gets a selected variant; any other drawable is dimmed here
            // but never placed in the glow view.
            if (drawable !is BitmapDrawable) return@let
            val glowIconAlpha = (ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_tabbar_item_glow_alpha_active) * 255f).toInt()
            val bitmap = drawable.bitmap
            val originalWidth = drawable.intrinsicWidth
            val originalHeight = drawable.intrinsicHeight
            // The copy takes the drawable's intrinsic size, and the bitmap is drawn at the origin
            // with the active alpha baked into its pixels.
            val glowIcon = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888)
            Canvas(glowIcon).apply {
                drawBitmap(
                    bitmap,
                    0f,
                    0f,
                    Paint().apply {
                        this.alpha = glowIconAlpha
                    }
                )
            }
            mItemGlowImageView.setImageDrawable(
                ViewStateHelper.generateStateList(
                    200,
                    if (glowIconAlpha == 0) 0 else 200,
                    STATES,
                    arrayOf(
                        drawable,
                        BitmapDrawable(resources, glowIcon)
                    )
                )
            )
        }
        // setTitle is used here so that the avatar text is initialised together with the caption.
        setTitle(resources.getString(data.title))
    }

    /**
     * Plays the pressed animation once, using the cached composition when preloading has finished
     * and otherwise loading it by resource id. Resetting repeatCount to 0 is what allows a later
     * animateFlowIdle call to start the idle loop.
     */
    fun animateFlowClick() {
        val lottieComposition = mLottieClickComposition
        with(mItemLottie) {
            if (lottieComposition != null) {
                setComposition(lottieComposition)
            } else {
                setAnimation(R.raw.ui_kit_tabbar_play_flow_button_pressed)
            }
            setRepeatCount(0)
            playAnimation()
        }
    }

    fun animateFlowIdle() {
        with(mItemLottie) {
            // A repeatCount of 0 means the idle loop is not running, either initially or after a
            // click, so repeated calls while idling never restart it.
            if (repeatCount == 0) {
                val lottieComposition = mLottieIdleComposition
                if (lottieComposition != null) {
                    setComposition(lottieComposition)
                } else {
                    setAnimation(R.raw.ui_kit_tabbar_play_flow_button_idle)
                }
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    }

    fun getAvatar(): UiKitAvatar {
        return mItemAvatarView
    }

    fun getTitle(): String {
        return mItemCaptionView.text.toString()
    }

    fun setIsBulbVisible(visible: Boolean) {
        ViewUtils.setViewVisible(mItemIconBulbView, visible)
    }

    /**
     * Avatar and icon never show together: making one visible hides the other.
     */
    fun setIsHasAvatar(isAvatar: Boolean) {
        ViewUtils.setViewVisible(mItemAvatarView, isAvatar)
        ViewUtils.setViewVisible(mItemIcon, !isAvatar)
    }

    fun setTitle(title: CharSequence?) {
        mItemCaptionView.text = title
        // The avatar receives the same text, so it stays consistent with the caption.
        mItemAvatarView.setText(title)
    }

    companion object {

        /**
         * The caption colours, the icon tint and the glow list in this class all index into these
         * two states.
         */
        val STATES = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf())
    }
}
