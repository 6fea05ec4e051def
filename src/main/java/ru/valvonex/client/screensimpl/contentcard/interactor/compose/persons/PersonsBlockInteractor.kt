/*
 * Builds the content card's persons block as an Rx stream of PersonsBlockState and handles the
 * block's click and visibility events. requestState merges card info with the persons list, queues
 * every person image for prefetching, and turns an error or an empty completion into the invisible
 * state. The click and impression handlers look rows up in the data interactor's data list by
 * index, and clearData resets that list together with the rocket interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.PersonsClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.PersonsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher
import javax.inject.Inject

@BasePresenterScope
class PersonsBlockInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mDataInteractor: PersonsDataInteractor,
    private val mNavigationInteractor: PersonsNavigatorInteractor,
    private val mPrefetcher: Prefetcher,
    private val mRocketInteractor: PersonsRocketInteractor,
    private val mStateInteractor: PersonsStateInteractor,
    holder: ContentParamsHolder,
) : BaseBlockInteractor<PersonsBlockState>(holder) {

    override fun createLoadingState(): ScreenState =
        mStateInteractor.createLoadingBlockState()

    override fun isNeedLoadingState(): Boolean = true

    /**
     * Emits only after both sources have emitted, then again whenever either one emits. The
     * card-info value is ignored, so the state comes from the persons list alone. A source that
     * completes without emitting makes the stream empty, which switches it to the invisible
     * observable.
     */
    override fun requestState(params: ContentParams): Observable<PersonsBlockState> =
        Observable
            .combineLatest(
                mContentCardInfoInteractor.fireObservable(params, true),
                mDataInteractor.fireObservable(params, true),
            ) { _, list -> mStateInteractor.createBlockState(list) }
            .doOnNext {
                // prefetch every person image of every row
                it.states.forEach { personsData ->
                    personsData.persons.forEach {
                        mPrefetcher.enque(it.imageUrl)
                    }
                }
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty { mStateInteractor.createInvisibleObservable().subscribe(it) }

    /**
     * Resets both the rocket interactor and the persons data, whereas clearRocket resets only the
     * rocket interactor.
     */
    override fun clearData() {
        mRocketInteractor.clearData()
        mDataInteractor.clearData()
    }

    override fun clearRocket() {
        mRocketInteractor.clearData()
    }

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType(PersonsClickEvent::class.java).onEach { event ->
            processClicks(event)
        },
        collector.ofType(PersonsVisibleEvent::class.java).onEach { event ->
            logVisibleItems(event)
        }
    )

    /**
     * Finds the row by rowPos and the person by pos. A null row or an out-of-range index does
     * nothing. A null title is sent as an empty string, and the click is reported before the
     * person screen opens.
     */
    private fun processClicks(event: PersonsClickEvent) {
        (mDataInteractor.data?.getOrNull(event.rowPos) as PersonsData?)?.persons?.getOrNull(event.pos)?.let {
            mRocketInteractor.rocketClickOnPerson(
                sectionTitle = event.title ?: "",
                personPos = event.pos,
                personId = it.person.id,
                personName = it.person.name,
            )
            mNavigationInteractor.openPersonScreen(it.person, it.personTypeId)
        }
    }

    private fun logVisibleItems(event: PersonsVisibleEvent) {
        val firstVisible = event.firstVisible
        val lastVisible = event.lastVisible
        val visibleRow = event.rowPos

        val range = firstVisible..lastVisible
        val personsData = (mDataInteractor.data?.getOrNull(visibleRow) as PersonsData?)
        val persons = personsData?.persons

        // The visible range is clipped to the row's size. For example, with five persons and range
        // 3..7 the third branch gives persons 3 and 4, and with range 6..8 the list is empty.
        val visiblePersons = when {
            // no visible items
            persons.isNullOrEmpty() -> emptyList()

            // all visible items are valid
            range.last < persons.size -> persons.slice(range)

            // has some visible items
            firstVisible < persons.size -> persons.slice(firstVisible..persons.lastIndex)

            // all visible items invalid
            else -> emptyList()
        }

        // The impression is sent even when no person matched, and it carries the unclipped range.
        mRocketInteractor.rocketImpressionOnPersons(
            sectionTitle = event.title ?: "",
            itemsVisibleRange = firstVisible..lastVisible,
            itemsVisible = visiblePersons,
            visibleRowPos = visibleRow,
        )
    }

}
