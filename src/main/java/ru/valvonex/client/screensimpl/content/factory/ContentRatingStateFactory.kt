package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentRatingState

object ContentRatingStateFactory {
    @JvmStatic
    fun create(content: IContent): ContentRatingState {
        // A full breakdown comes from rating's ready part when present. Otherwise a positive
        // iviRating fills only the main value, and anything else gives all zeros.
        return if (content.rating?.ready != null) {
            val ratingInfo = content.rating.ready
            ContentRatingState(
                ratingInfo.main,
                ratingInfo.director,
                ratingInfo.story,
                ratingInfo.pretty,
                ratingInfo.actors
            )
        } else if (content.iviRating > 0) {
            ContentRatingState(content.iviRating, 0f, 0f, 0f, 0f)
        } else {
            ContentRatingState(0f, 0f, 0f, 0f, 0f)
        }
    }
}
