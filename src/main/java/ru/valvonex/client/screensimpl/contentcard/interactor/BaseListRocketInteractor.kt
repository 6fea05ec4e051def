/*
 * Reports clicks and section impressions for a list block through ContentCardRocketInteractor.
 * Subclasses supply the list, the element for each item and the section element. onItemClick sends
 * one click with the item as initiator and the section as parent. onSection sends one impression
 * for the items in a range of indices.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

@StabilityInferred(parameters = 0)
abstract class BaseListRocketInteractor<Data>(
    private val mRocket: Rocket,
    private val mContentCardRocketInteractor: ContentCardRocketInteractor,
) {
    /**
     * Extra details sent with section impressions; none by default.
     */
    open fun createExtendedDetails(): Map<String, Any>? {
        return null
    }

    abstract fun getAllData(): List<Data>?

    abstract fun getDataAtPosition(position: Int): Data?

    abstract fun createItemInitiator(data: Data, position: UiPosition): RocketUIElement

    abstract fun createSectionInitiator(): RocketUIElement?

    fun onItemClick(position: Int) {
        // A position for which the subclass returns null sends no click.
        val data = getDataAtPosition(position)
        if (data == null) {
            return
        }
        mContentCardRocketInteractor.sendClickEvent(
            initiator = createItemInitiator(data, UiPosition(position)),
            extendedParent1 = createSectionInitiator(),
        )
    }

    fun onSection(range: IntRange) {
        val items = getAllData()
        if (items.isNullOrEmpty()) {
            return
        }
        // The range is clipped to the list: for five items, 3..8 becomes 3..4 and 6..8 gives no
        // items.
        val data = if (items.isEmpty()) {
            emptyList()
        } else if (range.last < items.size) {
            items.slice(range)
        } else if (range.first < items.size) {
            items.slice(range.first until items.size)
        } else {
            emptyList()
        }
        // Each item keeps its list index, range.first plus its offset in the slice. These elements
        // are built before the section check below, even when no impression is sent.
        val itemInitiators = Array<RocketUIElement>(data.size) { index ->
            createItemInitiator(data[index], UiPosition(range.first + index))
        }
        // A block without a section element sends no impression.
        val sectionInitiator = createSectionInitiator() ?: return
        mContentCardRocketInteractor.sendSectionImpression(
            extendedDetails = createExtendedDetails(),
            initiator = sectionInitiator,
            items = itemInitiators,
        )
    }

    @StabilityInferred(parameters = 0)
    class UiPosition(val position: Int)
}
