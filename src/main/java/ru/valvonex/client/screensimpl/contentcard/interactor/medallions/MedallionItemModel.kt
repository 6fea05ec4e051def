/*
 * Sealed set of medallion items on a content card: a match, a rating or a creator, each wrapping
 * its source model.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardModel

sealed class MedallionItemModel {
    class Match(
        val content: ContentCardMatch,
    ) : MedallionItemModel()

    class Rating(
        val content: ContentCardModel,
    ) : MedallionItemModel()

    class Creator(
        val creator: CreatorModel,
    ) : MedallionItemModel()
}
