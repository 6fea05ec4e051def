/*
 * Builds the creators block of the new content card and reports its rocket analytics. Creators are
 * requested for the current content params, and the result of distinctPersons is flattened into
 * one poster item state per person and role pack. The items are wrapped in a visible state made by
 * NewCreatorsStateInteractor. Poster images are prefetched from that state. Two screen event flows
 * react to the block: a poster click opens the person screen and sends a click event, and a
 * visibility event reads the state that NewCreatorsStateInteractor has cached to send a section
 * impression for the visible posters.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.visibility.CreatorsItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.client.screensimpl.contentcard.utils.distinctPersons
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewCreatorItemClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.CreatorsRepository
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.getRange

@BasePresenterScope
class NewCreatorsBlockInteractor @Inject constructor(
    val stateInteractor: NewCreatorsStateInteractor,
    val creatorsRepository: CreatorsRepository,
    val navigationInteractor: NewCreatorsNavigationInteractor,
    val contentParamsHolder: ContentParamsHolder,
    val rocketInteractor: NewCreatorsRocketInteractor,
    val prefetcher: Prefetcher
) : ContentCardBlockInteractor<NewCreatorsBlockState>() {

    /**
     * Each emission of the repository flow maps to one new block state. Items keep pack order
     * first, then person order within each pack; for example, pack A with two persons followed by
     * pack B with one gives A1, A2, B1.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewCreatorsBlockState> =
        creatorsRepository.request(contentParamsHolder.contentParams).map {
            val persons = distinctPersons(it)
            stateInteractor.createVisibleState {
                states = persons.flatMap { pack ->
                    pack.persons.map { person -> itemState(person, pack) }
                }.toTypedArray()
            }
        }

    /**
     * One creator poster, built as the old card builds its creator items; the pack's id is the
     * role the person screen opens on, and rocket events name the person by its own id.
     */
    private fun itemState(person: Person, pack: PersonsPack): NewCreatorsBlockItemState {
        val item = CreatorsItemStateFactory.createItemState(CreatorModel(pack.id, pack.title, person))
        return NewCreatorsBlockItemState().apply {
            // id comes straight from the person and is what rocket events report, while personId
            // below comes from the factory item and is what navigation uses.
            id = person.id
            personId = item.personId
            personTypeFocusId = pack.id
            title = item.title
            secondTitle = item.secondTitle
            imageUrl = item.imageUrl
            subtitle = item.subtitle
            // The name is taken from the person, not from the factory item, so it can be null
            // here; the click handler turns null into an empty string only for navigation.
            name = person.name
            isUseNoPhotoPersonPoster = item.isUseNoPhotoPersonPoster
        }
    }

    override fun prefetchImages(state: NewCreatorsBlockState) {
        val states = (state as NewCreatorsBlockState).states
        // The batch is keyed by this class's name and holds every poster URL of the given state in
        // item order.
        prefetcher.registerBatch(NewCreatorsBlockInteractor::class.java.name, states.map { it.imageUrl }.toTypedArray())
    }

    /**
     * The handlers run only while the caller collects the returned flows, because onEach does its
     * work as elements pass through.
     */
    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            collector.ofType(NewCreatorItemClickEvent::class.java).onEach {
                // Navigation happens first; the rocket click event is sent afterwards for the same
                // item.
                navigationInteractor.navigator.showPerson(
                    it.itemState.personId,
                    it.itemState.personTypeFocusId,
                    it.itemState.name.orEmpty()
                )
                rocketInteractor.contentCardRocketInteractor.sendClickEvent(
                    element = RocketUiFactory.personPoster(
                        it.itemState.id,
                        NewContentCardRocketInteractor.UiPosition(it.position).position + 1,
                        it.itemState.name
                    ),
                    destination = RocketUiFactory.persons(rocketInteractor.strings.getString(2131952094))
                )
            },
            collector.ofType(CreatorsItemsVisibleEvent::class.java).onEach {
                // it.range.first + i turns the i-th visible item back into its index in the full
                // array; for example, range 3..5 gives indices 3, 4 and 5. With no cached state,
                // or a cached state of another type, the result is null.
                val rocketElements = (stateInteractor.cachedState as? NewCreatorsBlockState)?.states?.getRange(it.range)?.mapIndexed { i, state ->
                    RocketUiFactory.personPoster(
                        state.id,
                        NewContentCardRocketInteractor.UiPosition(it.range.first + i).position + 1,
                        state.name
                    )
                }?.toTypedArray()

                // A null result skips sending, but an empty visible range still sends an
                // impression with no elements.
                rocketElements?.let { rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                    RocketUiFactory.persons(rocketInteractor.strings.getString(2131952094)),
                    rocketElements
                ) }
            }
        )
    }
}
