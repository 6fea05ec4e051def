/*
 * Declares the setters that upright poster cards must implement on top of BaseCardView: titles,
 * badges, rating, status, progress, image loading and selection. Concrete cards supply the layout
 * and map each setter onto their own widget. This class fixes the clip-children answer and passes
 * column count, ratio and grid type unchanged to the base constructor.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SubscriptionBadgeState

abstract class PosterUprightBlockBaseCardView<T : ViewDataBinding> : BaseCardView<T> {

    abstract fun setDateBadge(dateBadge: String?)
    abstract fun setDateTextBadgeOffset(@DimenRes padding: Int)
    abstract fun setDateTextBadgeSize(@StyleRes size: Int)
    abstract fun setDateTextBadgeStyle(@StyleRes style: Int)
    abstract fun setOpacity(alpha: Float)
    abstract fun setAgeRating(ageRating: Int)
    abstract fun setSubscriptionBadgeSize(@StyleRes size: Int)
    abstract fun setSubscriptionBadge(badges: SubscriptionBadgeState?)
    abstract fun setTitle(title: CharSequence?)
    abstract fun setSubtitle(subtitle: CharSequence?)
    abstract fun setType(type: DsPosterUprightBlock.Type.BaseType)
    abstract fun setStatus(status: DsPosterUprightBlock.Status.BaseStatus)
    abstract fun setExtras(extra: String)
    abstract fun loadImage(url: String?)
    abstract fun setChecked(aCheckBoxVisible: Boolean)
    /**
     * Redeclared abstract so every concrete card chooses where the description lands;
     * PosterUprightBlockCardView sets it on its inner poster block rather than on the card itself.
     */
    abstract override fun setContentDescription(contentDescription: CharSequence?)
    abstract fun setHasSubtitle(hasSubtitle: Boolean)
    abstract fun setHasTitle(hasTitle: Boolean)
    abstract fun setHasExtra(hasExtra: Boolean)
    abstract fun setHasSubscriptionBadge(hasSubscriptionBadge: Boolean)
    abstract fun setTextBadge(textBadge: TextBadge?)
    abstract fun setProgress(progress: Int)

    /**
     * Final, so every upright card answers false and no subclass can override it.
     */
    final override fun isNeedClipChildren(): Boolean = false

    constructor(context: Context?, columnCount: Int, ratio: Float, gridType: Int) : super(context, columnCount, ratio, gridType)

    companion object
}
