/*
 * Creates rating block states under the Rating block type and supplies the texts shown in them.
 * `getTopRatingDescription` picks a resource string for the highest of the four detailed scores.
 * `getRatingText` formats the main rating number. `mResources` is public because
 * `RatingBlockStateUpdater` also reads strings and screen width through it.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.utils.ScreenUtils

@StabilityInferred(parameters = 0)
@BasePresenterScope
public class RatingStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    public val mResources: ResourcesWrapper
) : BaseStateInteractor<RatingBlockState>(PapirusBlockType.Rating, contentParamsHolder) {

    // Describes the highest of the detailed scores; without a clear leader a generic text is shown on wide screens only
    public fun getTopRatingDescription(ready: RatingInfo): String? {
        val actors = ready.actors
        val director = ready.director
        val pretty = ready.pretty
        val story = ready.story
        // The checks run in a fixed order, so ties go to actors, then director, then pretty, then
        // story. For example, actors 0.6 and director 0.6 select the actors text.
        return when {
            actors >= director && actors >= pretty && actors >= story ->
                mResources.getString(R.string.rating_block_actors)
            director >= pretty && director >= story && director >= actors ->
                mResources.getString(R.string.rating_block_director)
            pretty >= story && pretty >= actors && pretty >= director ->
                mResources.getString(R.string.rating_block_pretty)
            story >= pretty && story >= director && story >= actors ->
                mResources.getString(R.string.rating_block_story)
            ScreenUtils.isWindowWidth600dp(mResources) ->
                mResources.getString(R.string.rating_block_too_early)
            else -> null
        }
    }

    companion object {
        /**
         * Exactly 10.0 prints as "10", and any other value gets one decimal, so 7.5 prints "7.5".
         * `Locale.US` keeps the decimal point as a dot whatever the device locale.
         */
        fun getRatingText(ratingValue: Float): String {
            return if (ratingValue == 10.0f)
                ratingValue.toInt().toString()
            else
                String.format(Locale.US, "%.1f", ratingValue)
        }
    }
}
