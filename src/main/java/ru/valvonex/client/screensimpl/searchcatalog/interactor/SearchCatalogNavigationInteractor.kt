/*
 * Routes items and events chosen on the search and catalog screen to navigator calls, with one
 * handler registered for each input class when the interactor is built. Most handlers pass their
 * data straight on. A TV cast is first turned into a bare channel that holds only its id and
 * title, then sent either to an upcoming-broadcast screen or to the channel player. A filters
 * button click opens the filter screen with a fresh, empty catalog info.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor

import javax.inject.Inject
import org.joda.time.DateTime
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel

@BasePresenterScope
class SearchCatalogNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(CollectionInfo::class.java) { data -> mNavigator.showCollectionScreen(data) }
        registerInputHandler(Person::class.java) { data -> mNavigator.showPersonScreen(data) }
        registerInputHandler(SearchResultSemanticQuery::class.java) { data -> mNavigator.showSemanticSearch(data) }
        registerInputHandler(TvCast::class.java) { data ->
            val date = data.start
            // This is true only when the cast has a start time and that time is in the future; a
            // missing start counts as already running, so the player opens instead.
            val broadcastStarted = date != null && DateTime(date).isAfterNow
            val tvChannel = TvChannel()
            tvChannel.id = data.tvchannel_id
            tvChannel.title = data.tvchannel_title
            if (broadcastStarted) {
                mNavigator.showNotStartedBroadcast(tvChannel, data.start, true)
            } else {
                mNavigator.showTvChannelPlayer(tvChannel)
            }
        }
        registerInputHandler(LongClickContentScreenInitData::class.java) { data -> mNavigator.showLongClickContent(data) }
        // Only the channel id is passed here, unlike the cast handler, which passes a whole
        // channel object.
        registerInputHandler(TvChannel::class.java) { data -> mNavigator.showTvChannelPlayer(data.id) }
        registerInputHandler(FiltersButtonClickEvent::class.java) { _ ->
            val info = CatalogInfo()
            val screenInitData = FilterScreenInitData()
            screenInitData.catalogInfo = info
            screenInitData.navigateToGenreScreen = true
            screenInitData.showSausages = true
            mNavigator.showFilterScreen(screenInitData)
        }
    }

}
