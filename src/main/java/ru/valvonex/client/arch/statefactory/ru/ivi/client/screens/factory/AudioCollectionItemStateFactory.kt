/*
 * Builds the list-row state for one audio item in a collection from a LightContent, resource
 * access and optional shield and tone data. Its single static method fills a new
 * CollectionItemState with ids, title, a duration subtitle, the vertical poster URL, the first
 * shield and first tone when present, and the audio collection view type.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.factory

import java.util.Locale
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.AudioPosterType
import ru.valvonex.client.utils.BeerkaShieldUtils
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

object AudioCollectionItemStateFactory {

    @JvmStatic
    fun createAudioCollectionItemState(
        content: LightContent,
        resourcesWrapper: ResourcesWrapper,
        shieldsAndTones: ShieldsAndTones?
    ): CollectionItemState {
        return CollectionItemState().apply {
            this.contentId = content.id
            // The id and kind are joined as text before hashing, so id 42 with kind 1 hashes the
            // string "421".
            this.id = ("${content.id}${content.kind}").hashCode()
            this.title = content.title.orEmpty()
            // LightContent holds minutes; the formatter takes seconds.
            this.subTitle = MetaInfoUtils.getDurationForVideo(content.duration_minutes * 60, resourcesWrapper).orEmpty()
            this.imageUrl = PosterUtilsKt.getAudioPosterUrl(
                PosterUtilsKt.getAudioPoster(content.posters, AudioPosterType.VERTICAL)
            )

            val shield = shieldsAndTones?.shields?.firstOrNull()
            // When shieldsAndTones is null or has no shields, beerkaShield is left at its default.
            if (shield != null) {
                this.beerkaShield =
                    BeerkaShieldUtils.createBeerkaShield(shield, resourcesWrapper, null)
            }

            // Tone title with its first letter capitalized
            val tone = shieldsAndTones?.tones?.firstOrNull()?.title
            this.tone = when {
                tone == null -> null
                // Locale.ROOT keeps the uppercasing independent of the device locale, so "calm"
                // becomes "Calm"; an empty title goes to the else branch unchanged.
                tone.isNotEmpty() -> tone[0].toString().uppercase(Locale.ROOT) + tone.substring(1)
                else -> tone
            }
            this.viewType = RecyclerViewTypeImpl.PAGES_AUDIO_COLLECTION_ITEM.viewType
        }
    }
}
