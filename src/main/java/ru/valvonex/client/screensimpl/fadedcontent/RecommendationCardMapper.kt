/*
 * Turns a tapped card-list content into init data for a content card screen. The init data also
 * gets the whole content list held by the recommendation request interactor.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils

internal class RecommendationCardMapper(private val presenter: FadingContentScreenPresenter) : Function<CardlistContent, ContentCardScreenInitData> {
    override fun apply(cardlistContent: CardlistContent): ContentCardScreenInitData {
        val interactor = presenter.mRecommendationRequestInteractor
        // The interactor's content list must already be filled and non-empty when a card is
        // mapped.
        Assert.assertTrue(!CollectionUtils.isEmpty(interactor.mContents))
        // The list is turned into an array and cast to Array<IContent> for the factory.
        return ContentCardScreenInitDataFactory.create(cardlistContent, Optional.of(ArrayUtils.toArray(interactor.mContents)).mValue as Array<IContent>)
    }
}
