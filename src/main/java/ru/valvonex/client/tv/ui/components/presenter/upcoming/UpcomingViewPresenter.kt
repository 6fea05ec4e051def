/*
 * Fills a Leanback card for content that is not yet available. The card shows a title built from
 * the upcoming title and subtitle helpers, an age rating, an optional text badge and a poster. Its
 * one-line description has a text and colour that depend on how the content will be offered.
 * onCreateView makes the empty card, and onBindViewHolder writes every field from a
 * LocalUpcomingModel whose model holds a CardlistContent. The poster is fetched asynchronously by
 * the shared ImageFetcher into the poster image view of the card's binding.
 */
package ru.valvonex.client.tv.ui.components.presenter.upcoming

import android.content.Context
import javax.inject.Provider
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import android.content.res.Resources
import android.text.TextUtils
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewUpcomingBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalUpcomingModel
import ru.valvonex.client.tv.ui.components.card.upcoming.UpcomingCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.UpcomingEpisodeUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.ContentShieldPlace
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.StringUtils

@StabilityInferred(parameters = 0)
class UpcomingViewPresenter(context: Context?) : BaseCardPresenter<UpcomingCardView, LocalUpcomingModel>(context!!) {
    public override fun onCreateView(): UpcomingCardView {
        return UpcomingCardView(this.context)
    }

    public override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        // These casts expect the adapter to pair this presenter with LocalUpcomingModel items on
        // UpcomingCardView views. Any other item or view fails with ClassCastException, as does a
        // model that is not CardlistContent.
        val model: LocalUpcomingModel = item as LocalUpcomingModel
        val view: UpcomingCardView = viewGroup as UpcomingCardView
        val context = this.context
        val resources: Resources = context.getResources()
        val content: CardlistContent = model.model as CardlistContent
        // The providers give the subtitle builder the same context and resources that the rest of
        // this bind uses.
        val wrapper = ResourcesWrapperImpl(Provider { context }, Provider { resources })

        // UPCOMING title
        val creationTitle: String? = UpcomingEpisodeUtils.buildUpcomingTitle(content)
        val creationSubtitle: String? = UpcomingEpisodeUtils.buildUpcomingSubtitle(wrapper, content)
        val creationAll: String? = StringUtils.concat(" ", creationTitle, creationSubtitle)
        // A non-empty combined title is inserted into the upcoming_card_title format. A null or
        // empty result falls back to the fixed default title.
        view.setTitle(if (!TextUtils.isEmpty(creationAll)) resources.getString(R.string.upcoming_card_title, creationAll) else resources.getString(R.string.upcoming_episode_card_title_default))
        view.setAgeRating(content.restrict)
        // Text badge from the poster shield
        val textBadge: TextBadge? = TextBadgeUtils.getTextBadge(if ((content.posterShield != null) && ((content.posterShield.place.contains(ContentShieldPlace.DEFAULT)) || content.posterShield.place.contains(ContentShieldPlace.POSTER))) content.posterShield else null)
        view.setTextBadge(textBadge)
        // The 200x306 size segment plus the compression level from PosterUtils form the suffix for
        // this card's poster URL.
        val posterUrl: String? = content.getPosterUrl("/200x306/" + PosterUtils.getImageCompressionLevel(true))
        ImageFetcher.getInstance().loadImage(posterUrl, ApplyImageToViewCallback((view.binding as CardViewUpcomingBinding).poster.imageView))
        // The first matching case wins. Preorder uses the promo colour and takes precedence even
        // when a future AVOD, SVOD or EST window also exists. The other three cases share the grey
        // colour.
        if (content.preorderable) {
            view.setDesc(resources.getString(R.string.upcoming_preorder_card_desc))
            view.setDescColor(ContextCompat.getColor(view.getContext(), R.color.iviPromo))
        } else if (content.hasFutureAvod()) {
            view.setDesc(resources.getString(R.string.upcoming_card_desc))
            view.setDescColor(ContextCompat.getColor(view.getContext(), R.color.greyBase))
        } else if (content.hasFutureSvod()) {
            view.setDesc(resources.getString(R.string.upcoming_plus_card_desc))
            view.setDescColor(ContextCompat.getColor(view.getContext(), R.color.greyBase))
        } else if (content.hasFutureEst()) {
            view.setDesc(resources.getString(R.string.upcoming_paid_card_desc))
            view.setDescColor(ContextCompat.getColor(view.getContext(), R.color.greyBase))
        } else {
            // Content with none of these flags gets no description text.
            view.setDesc(null)
        }
    }
}
