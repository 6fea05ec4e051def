/*
 * Builds parts of the rating-info block state: text attributes and chart items whose titles come
 * from string resources, plus the text form of a rating. The empty block state for the base
 * interactor comes from stateFactory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo

import androidx.annotation.StringRes
import java.util.Locale
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.attribute.TextAttributeItemState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.NewRatingInfoBlockState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.RatingChartItemState

@BasePresenterScope
class NewRatingInfoStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val resources: ResourcesWrapper,
) : BaseStateBlockInteractor<NewRatingInfoBlockState>(contentParamsHolder) {

    override fun stateFactory(): NewRatingInfoBlockState = NewRatingInfoBlockState()

    fun createAttribute(@StringRes title: Int, text: String?, testTag: String): TextAttributeItemState =
        TextAttributeItemState().apply {
            this.title = resources.getString(title)
            // A missing text becomes an empty string, and no tip guide text is set.
            this.text = text.orEmpty()
            this.tipGuideText = null
            this.testTag = testTag
        }

    fun buildChartItem(rating: Float, @StringRes title: Int): RatingChartItemState? {
        // Zero or negative ratings give no chart item, so callers get null and can leave it out.
        if (rating > 0f) {
            return RatingChartItemState().apply {
                this.title = resources.getString(title)
                // The rating is scaled by 100 and truncated to an int, e.g. 0.5 gives 50.
                this.score = (rating * 100).toInt()
            }
        }
        return null
    }

    companion object {
        private const val RATING_IVI_MAX = 10f

        private object Tags

        /**
         * Exactly 10 prints as "10"; any other value gets one decimal, with a dot from
         * Locale.ROOT, e.g. 7 gives "7.0".
         */
        fun getRatingText(rating: Float): String =
            if (rating == RATING_IVI_MAX) {
                "${rating.toInt()}"
            } else {
                "%.1f".format(Locale.ROOT, rating)
            }
    }

}
