/*
 * Binds upright poster data onto the UiKitPosterUprightBlock held in the
 * uikit_item_poster_upright_block layout, with each setter writing one property or flag of that
 * block. Badge setters work as pairs of a visibility flag and its content. The subscription badge
 * size depends on that flag already being set, so setSubscriptionBadge has to come before
 * setSubscriptionBadgeSize. loadImage hands fetching to the shared ImageFetcher, and unbind clears
 * the titles, the long-click listener and the image bitmap.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.UikitItemPosterUprightBlockBinding
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.poster.UiKitPosterUprightBlock
import ru.valvonex.uikit.poster.UiKitTextBadge

@SuppressLint("ViewConstructor")
open class PosterUprightBlockCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
    gridType: Int
): PosterUprightBlockBaseCardView<UikitItemPosterUprightBlockBinding>(context, columnCount, ratio, gridType) {
    override fun getLayoutID(): Int = R.layout.uikit_item_poster_upright_block

    /**
     * Read from the binding on every access rather than cached in a field.
     */
    private val posterBlock: UiKitPosterUprightBlock
        get() = binding.posterBlock

    /**
     * Thumb mode is switched on for every call, even when the url is null or empty. Only a
     * non-empty url starts a fetch, and its callback puts the result into posterImageView.
     */
    final override fun loadImage(url: String?) {
        posterBlock.setThumb(true)
        if (!url.isNullOrEmpty()) {
            ImageFetcher.getInstance()
                .loadImage(url, ApplyImageToViewCallback(posterBlock.posterImageView))
        }
    }

    override fun setAgeRating(ageRating: Int) {
        posterBlock.setAgeRating(ageRating)
    }
    override fun setChecked(aCheckBoxVisible: Boolean) {
        posterBlock.setChecked(aCheckBoxVisible)
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        posterBlock.contentDescription = contentDescription
    }

    /**
     * A null date leaves hasDateBadge and any earlier date untouched. Only a non-null value turns
     * the badge on and sets its text.
     */
    override fun setDateBadge(dateBadge: String?) {
        if (dateBadge != null) {
            posterBlock.hasDateBadge = true
            posterBlock.setDateBadge(dateBadge)
        }
    }

    override fun setDateTextBadgeOffset(@DimenRes padding: Int) {
        posterBlock.setDateBadgeOffset(padding)
    }

    override fun setDateTextBadgeSize(@StyleRes size: Int) {
        posterBlock.setDateBadgeSize(size)
    }

    override fun setDateTextBadgeStyle(@StyleRes style: Int) {
        posterBlock.setDateBadgeStyle(style)
    }

    override fun setExtras(extra: String) {
        posterBlock.posterUprightBlockExtraTitle = extra
    }

    override fun setHasExtra(hasExtra: Boolean) {
        posterBlock.hasExtra = hasExtra
    }

    override fun setHasSubscriptionBadge(hasBadge: Boolean) {
        posterBlock.hasSubscriptionBadge = hasBadge
    }

    override fun setHasSubtitle(hasSubtitle: Boolean) {
        posterBlock.hasSecondTitle = hasSubtitle
    }

    override fun setHasTitle(hasTitle: Boolean) {
        posterBlock.hasTitle = hasTitle
    }

    /**
     * Fades only the poster image; titles and badges are not touched by this call.
     */
    override fun setOpacity(alpha: Float) {
        posterBlock.posterImageView.alpha = alpha
    }

    override fun setProgress(progress: Int) {
        posterBlock.progress = progress
    }

    override fun setStatus(status: DsPosterUprightBlock.Status.BaseStatus) {
        posterBlock.posterUprightBlockStatus = status
    }

    /**
     * Null hides the badge. Otherwise the flag is set and then read back, and style and brand go
     * onto the nested subscriptionBadge only if the block still reports the badge as shown.
     */
    override fun setSubscriptionBadge(badges: SubscriptionBadgeState?) {
        if(badges == null) {
            posterBlock.hasSubscriptionBadge = false
        } else {
            posterBlock.hasSubscriptionBadge = true
            val block = posterBlock
            if (block.hasSubscriptionBadge) {
                val subscriptionBadge: UiKitSubscriptionBadge = block.mPosterView.subscriptionBadge
                subscriptionBadge.setStyle(badges.style)
                subscriptionBadge.setBrand(badges.brand)
            }
        }
    }

    /**
     * Ignored while hasSubscriptionBadge is false, so a size passed before the badge is enabled is
     * lost.
     */
    override fun setSubscriptionBadgeSize(@StyleRes size: Int) {
        if (posterBlock.hasSubscriptionBadge) {
            posterBlock.setSubscriptionBadgeSize(size)
        }
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        posterBlock.posterUprightBlockSecondTitle = subtitle
    }

    /**
     * The size is always DADOM, whatever the badge holds. Null only hides the badge and does not
     * reset its text or style.
     */
    override fun setTextBadge(textBadge: TextBadge?) {
        if(textBadge != null) {
            posterBlock.hasTextBadge = true
            posterBlock.setTextBadge(textBadge.text)
            posterBlock.setTextBadgeStyle(textBadge.style)
            posterBlock.setTextBadgeSize(UiKitTextBadge.Size.DADOM)
        } else {
            posterBlock.hasTextBadge = false
        }
    }

    override fun setTitle(title: CharSequence?) {
        posterBlock.posterUprightBlockTitle = title
    }

    override fun setType(type: DsPosterUprightBlock.Type.BaseType) {
        posterBlock.posterUprightBlockType = type
    }

    /**
     * Resets only the titles, the long-click listener and the image. Badges, flags, progress,
     * status and opacity keep their last values.
     */
    final override fun unbind() {
        posterBlock.posterUprightBlockTitle = null
        posterBlock.posterUprightBlockSecondTitle = null
        setOnItemLongClickListener(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(posterBlock.posterImageView)
    }

}
