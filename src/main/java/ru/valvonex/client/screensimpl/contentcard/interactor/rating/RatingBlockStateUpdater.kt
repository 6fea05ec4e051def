/*
 * Fills a `RatingBlockState` from a content card model and serves as the updater passed to
 * `createVisibleState`. When a ready rating exists, it sets the main text, the top-score
 * description, the accent flag and four detailed scores. Otherwise it falls back to
 * `ivi_rating_10`, or to the too-early text when that value is not positive.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating

import ru.valvonex.client.R

import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.utils.ScreenUtils

internal class RatingBlockStateUpdater(
    private val content: ContentCardModel,
    private val interactor: RatingStateInteractor
) : (RatingBlockState) -> Unit {
    override fun invoke(state: RatingBlockState) {
        val data = content
        val rating = data.rating
        val rated: RatingInfo? = rating?.ready
        if (rated != null) {
            if (rating != null) {
                state.mainRating = RatingStateInteractor.getRatingText(rating.ready.main)

                state.accentRatingDescription = interactor.getTopRatingDescription(rating.ready)

                // The accent threshold is inclusive, so 7.0 is accented and 6.9 is not.
                state.isAccent = rating.ready.main >= 7.0f
                // Scores are multiplied by 100 and truncated toward zero, so 0.5 becomes 50.
                state.directorScore = (rating.ready.director * 100).toInt()
                state.storyScore = (rating.ready.story * 100).toInt()
                state.prettyScore = (rating.ready.pretty * 100).toInt()
                state.actorsScore = (rating.ready.actors * 100).toInt()
                // Detailed ratings count as present only if at least one score is non-zero after
                // truncation. A raw value below 0.01 therefore counts as zero.
                state.hasDetailedRating = state.directorScore != 0
                        || state.storyScore != 0
                        || state.prettyScore != 0
                        || state.actorsScore != 0
            }
        } else {
            val irating = data.ivi_rating_10

            // A positive value gives the main text and accent flag, and adds the too-early text
            // only when `isWindowWidth600dp` is true. Zero or below leaves the main text unset and
            // always shows the too-early text.
            if (irating > 0) {
                state.mainRating = RatingStateInteractor.getRatingText(irating)
                state.isAccent = irating >= 7.0f
                if (ScreenUtils.isWindowWidth600dp(interactor.mResources)) {
                    state.accentRatingDescription = interactor.mResources.getString(R.string.rating_block_too_early)
                }
            } else {
                state.accentRatingDescription = interactor.mResources.getString(R.string.rating_block_too_early)
            }
        }
    }

}
