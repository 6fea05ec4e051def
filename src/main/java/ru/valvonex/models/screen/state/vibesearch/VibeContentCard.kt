/*
 * Describes one content card among the results: an id, a content id, poster data, rating, tone
 * labels, duration and description texts, favourite and audio flags, and a nullable shield state.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.vibesearch.ContentTypeEnum
import ru.valvonex.processor.Value

@Immutable
class VibeContentCard(
    @Value override var id: Long = -1,
    @Value var contentId: Int? = null,
    @Value var title: String = "",
    @Value var kind: ContentTypeEnum? = null,
    @Value var posterUrl: String? = null,
    @Value var posterId: Int? = null,
    @Value var isFavourite: Boolean = false,
    @Value var rating: String = "",
    @Value var tones: Array<String> = arrayOf(),
    @Value var duration: String = "",
    @Value var description: String = "",
    @Value var beerkaShieldState: BeerkaShieldState? = null,
    @Value var isAudio: Boolean = false,
) : VibeResultItemState()
