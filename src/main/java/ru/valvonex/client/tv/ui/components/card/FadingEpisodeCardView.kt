/*
 * Episode card whose setters forward to a broad poster block from the view binding, with a
 * separate warning text view beside it. The poster block's background is a state list that is
 * rebuilt whenever the faded or upcoming overlay is toggled, and it uses an inactive fill while
 * that overlay is on. setWarningText chooses the text style, color and start icon from
 * WarningStyle. unbind recycles both bitmaps and returns every setter to its default so the card
 * can be bound to another item.
 */
package ru.valvonex.client.tv.ui.components.card

import ru.valvonex.client.R

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.databinding.UikitItemFadingEpisodeBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@SuppressLint("ViewConstructor")
class FadingEpisodeCardView(context: Context?, width: Int, ratio: Float) :
    BaseCardView<UikitItemFadingEpisodeBinding>(context, width, ratio, true) {

    /**
     * context is nullable in the constructor, but these lines dereference it with !!, so building
     * the card with a null context throws.
     */
    private val mBgFillColor = ContextCompat.getColor(context!!, R.color.fading_episode_bg_fill_color)
    private val mBgSelectedColor = ContextCompat.getColor(context!!, R.color.fading_episode_bg_selected_color)
    private val mBgPressedColor = ContextCompat.getColor(context!!, R.color.fading_episode_bg_selected_color)
    private val mBgInactiveFillColor = ContextCompat.getColor(context!!, R.color.fading_episode_bg_inactive_fill_color)

    companion object {
        // Rows pair by index with the four colors passed in updatePosterBlockBackground. The empty
        // last row matches any state in an Android state list, so it serves as the default and has
        // to stay last.
        private val STATES = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
    }

    /**
     * Selects the style, color and icon that setWarningText applies. NORMAL and FADING differ only
     * in color and icon, while FADED uses another style and no icon.
     */
    enum class WarningStyle {
        NORMAL, FADING, FADED
    }

    override fun getLayoutID(): Int = R.layout.uikit_item_fading_episode

    val posterBlock: UiKitBroadPosterBlock
        get() = binding.posterBlock

    /**
     * Hands the URL to the shared ImageFetcher, and its callback puts the result into the poster's
     * image view, which unbind clears and recycles.
     */
    fun loadImage(url: String) {
        ImageFetcher.getInstance().loadImage(
            url,
            ApplyImageToViewCallback(binding.posterBlock.imageView)
        )
    }

    fun setCompleteText(text: CharSequence?) {
        binding.posterBlock.setCompleteText(text)
    }

    /**
     * Focusability follows the enabled flag, so a disabled card cannot take focus; unbind sets it
     * back with setEnabled(true).
     */
    override fun setEnabled(enabled: Boolean) {
        binding.posterBlock.isEnabled = enabled
        isFocusable = enabled
    }

    fun setFooter(text: CharSequence?) {
        binding.posterBlock.setFooter(text)
    }

    /**
     * The faded and upcoming setters both rebuild the same background from their own flag, so the
     * last call wins. For example, setHasFadedOverlay(true) followed by
     * setHasUpcomingOverlay(false) leaves the normal fill.
     */
    fun setHasFadedOverlay(hasFadedOverlay: Boolean) {
        binding.posterBlock.setHasFadedOverlay(hasFadedOverlay)
        updatePosterBlockBackground(hasFadedOverlay)
    }

    fun setHasUpcomingOverlay(hasUpcomingOverlay: Boolean) {
        binding.posterBlock.setHasUpcomingOverlay(hasUpcomingOverlay)
        updatePosterBlockBackground(hasUpcomingOverlay)
    }

    fun setLocked(locked: Boolean) {
        binding.posterBlock.setLocked(locked)
    }

    fun setProgress(progress: Int) {
        binding.posterBlock.setProgress(progress)
    }

    fun setSubtitle(text: CharSequence?) {
        binding.posterBlock.setSubtitle(text)
    }

    fun setTextBadge(text: CharSequence?) {
        binding.posterBlock.setTextBadge(text)
    }

    fun setTitle(text: CharSequence?) {
        binding.posterBlock.setTitle(text)
    }


    fun setUpcomingSubtitle(text: CharSequence?) {
        binding.posterBlock.setUpcomingSubtitle(text)
    }


    fun setUpcomingTitle(text: CharSequence?) {
        binding.posterBlock.setUpcomingTitle(text)
    }

    /**
     * A null style takes the empty branch: the earlier style, color and icon stay, and only the
     * text and visibility change.
     */
    fun setWarningText(text: String?, style: WarningStyle?) {
        when (style) {
            WarningStyle.NORMAL -> {
                binding.warningTxt.setStyle(R.style.fading_episode_set_style)
                binding.warningTxt.setTextColor(ContextCompat.getColor(context, R.color.fading_episode))
                val drawable = ResourceUtils.getDrawable(context, R.drawable.fading_episode_drawable)
                binding.warningTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            WarningStyle.FADING -> {
                binding.warningTxt.setStyle(R.style.fading_episode_set_style)
                binding.warningTxt.setTextColor(ContextCompat.getColor(context, R.color.fading_episode_2))
                val drawable = ResourceUtils.getDrawable(context, R.drawable.fading_episode_drawable_2)
                binding.warningTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            WarningStyle.FADED -> {
                binding.warningTxt.setStyle(R.style.fading_episode_set_style_2)
                binding.warningTxt.setTextColor(ContextCompat.getColor(context, R.color.fading_episode_3))
                // Clears any icon left over from NORMAL or FADING.
                binding.warningTxt.setCompoundDrawables(null, null, null, null)
            }
            else -> {}
        }
        binding.warningTxt.text = text
        // Null or empty text hides the warning view whatever the style, so unbind's call with null
        // and NORMAL resets the styling and hides the view.
        ViewUtils.setViewVisible(binding.warningTxt, !TextUtils.isEmpty(text))
    }

    override fun unbind() {
        // Bitmaps are released before the texts and flags are reset, so a recycled card never
        // shows the previous item's images.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.posterBlock.imageView)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.posterBlock.fadedOverlayView)

        setTitle(null)
        setSubtitle(null)
        setFooter(null)
        setTextBadge(null)
        setProgress(0)
        setWarningText(null, WarningStyle.NORMAL)
        // Both overlay flags are reset to false, so the background ends up with the normal fill
        // color.
        setHasFadedOverlay(false)
        setHasUpcomingOverlay(false)
        setUpcomingTitle(null)
        setUpcomingSubtitle(null)
        setLocked(false)
        setCompleteText(null)
        setEnabled(true)
    }

    /**
     * Example: with isInactive true, selected and focused show mBgSelectedColor, pressed shows
     * mBgPressedColor, and any other state shows mBgInactiveFillColor.
     */
    private fun updatePosterBlockBackground(isInactive: Boolean) {
        val secondColor: Int = if (isInactive) mBgInactiveFillColor else mBgFillColor
        val drawable = ViewStateHelper.generateStateList(
            0, 0, STATES,
            intArrayOf(mBgSelectedColor, mBgSelectedColor, mBgPressedColor, secondColor),
            0
        )
        // A new drawable is built and assigned on every call, replacing the previous background.
        binding.posterBlock.background = drawable
    }
}
