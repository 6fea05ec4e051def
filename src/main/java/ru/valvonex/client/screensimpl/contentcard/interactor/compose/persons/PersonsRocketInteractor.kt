/*
 * Sends analytics clicks and impressions for the persons rows through ContentCardRocketInteractor.
 * Impressions are deduplicated per row: the last visible range reported for each row position is
 * kept in a concurrent map. clearData empties that map, so every row reports again afterwards.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.rocket.RocketUiFactory
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

@BasePresenterScope
class PersonsRocketInteractor @Inject constructor(
    val mRocket: ContentCardRocketInteractor
) {
    val mItemsVisibleRange = ConcurrentHashMap<Any, Any>()

    fun clearData() {
        mItemsVisibleRange.clear()
    }

    /** A click on a person of a row; the row's section is named by its title. */
    fun rocketClickOnPerson(sectionTitle: String, personPos: Int, personId: Int, personName: String?) {
        // Positions are sent one-based, so the first person of a row is sent as 1.
        mRocket.sendClickEvent(
            RocketUiFactory.personPoster(personId, personPos + 1, personName),
            extendedParent1 = RocketUiFactory.persons(sectionTitle),
        )
    }

    /**
     * The persons seen in a row; the same range of the same row is reported once.
     */
    fun rocketImpressionOnPersons(
        sectionTitle: String,
        itemsVisibleRange: IntRange,
        itemsVisible: List<CreatorModel>,
        visibleRowPos: Int,
    ) {
        // Only a range equal to the last one sent for this row is skipped, so any scroll that
        // changes the range sends again.
        if (mItemsVisibleRange[visibleRowPos] == itemsVisibleRange) return
        // The index counts from the first visible item, so a range of 3..5 sends positions 4, 5
        // and 6.
        val posters = itemsVisible.mapIndexed { index, creator ->
            RocketUiFactory.personPoster(creator.person.id, itemsVisibleRange.first + index + 1, creator.person.name)
        }.toTypedArray()
        mRocket.sendSectionImpression(RocketUiFactory.persons(sectionTitle), items = posters)
        mItemsVisibleRange[visibleRowPos] = itemsVisibleRange
    }
}
