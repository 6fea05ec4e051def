/*
 * Turns medallion models into the view states of the Medallions block. createBlockState returns a
 * callback that replaces the items of whatever block state it is applied to and sets its
 * visibility. Each model kind gets its own view type, caption and title, and an id derived from
 * stable values so the same medallion keeps its id across rebuilds. getRatingCaption is shared
 * with the rocket interactor so both show the same rating text.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.R
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.Person
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.tools.StringResourceWrapper
import java.util.Locale
import javax.inject.Inject

@BasePresenterScope
class MedallionsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val mStrings: StringResourceWrapper,
) : BaseStateInteractor<MedallionBlockState>(PapirusBlockType.Medallions, contentParamsHolder) {

    // Fills the block state with one item per medallion model; the block is hidden when there are none
    fun createBlockState(models: List<MedallionItemModel>): (MedallionBlockState) -> Unit = { state ->
        val items = models.map {
            // Exhaustive when: a new model subtype fails to compile here until it gets a state.
            when (it) {
                is MedallionItemModel.Match -> createMatchLabel(it.content)
                is MedallionItemModel.Rating -> createRatingLabel(it.content)
                is MedallionItemModel.Creator -> createCreatorPoster(it.creator)
            }
        }.toTypedArray()
        state.states = items
        state.isVisible = items.isNotEmpty()
    }

    private fun createMatchLabel(content: ContentCardMatch) = MedallionBlockItemState().apply {
        viewType = RecyclerViewTypeImpl.CONTENT_CARD_MEDALLION_MATCH_ITEM.viewType
        caption = mStrings.format("%d%%", content.match)
        title = mStrings.getString(R.string.medallions_match_label_title)
        // Match and rating ids come from their fixed resource titles, so each stays the same
        // across rebuilds.
        id = title.hashCode()
    }

    private fun createRatingLabel(content: ContentCardModel) = MedallionBlockItemState().apply {
        viewType = RecyclerViewTypeImpl.CONTENT_CARD_MEDALLION_RATING_ITEM.viewType
        val rating = content.rating?.ready?.main ?: content.ivi_rating_10
        caption = getRatingCaption(rating)
        // A rating of 7.0 or more gets the underlay; 6.9 does not.
        isUseUnderlay = rating >= 7.0f
        title = mStrings.getString(R.string.medallions_rating_label_title)
        id = title.hashCode()
    }

    private fun createCreatorPoster(creator: CreatorModel) = MedallionBlockItemState().apply {
        viewType = RecyclerViewTypeImpl.CONTENT_CARD_MEDALLION_CREATOR_ITEM.viewType
        imageUrl = getCreatorImageUrl(creator.person)
        val person = creator.person
        title = person.getFirstName()
        subtitle = person.getLastName()
        // The id mixes person and role: person 120 as type 6 gives 720.
        id = person.id * creator.personTypeId
    }

    companion object {
        /**
         * Exactly 10 shows as "10"; other values get one decimal with a dot whatever the device
         * locale, so 7.84 gives "7.8" and 9.96 rounds to "10.0".
         */
        fun getRatingCaption(rate: Float): String = if (rate == 10.0f) {
            rate.toInt().toString()
        } else {
            String.format(Locale.US, "%.1f", rate)
        }

        // Prefers the portrait image, then the person's portrait, then the plain image
        private fun getCreatorImageUrl(person: Person): String? {
            val images = person.images
            val image = images?.imagePortrait ?: person.portrait ?: images?.image
            // With no image or no path the URL is null; otherwise the 81x81 size segment and the
            // compression level are appended to the path.
            return image?.path?.let { "$it/81x81/" + PosterUtils.getImageCompressionLevel(true) }
        }
    }
}
