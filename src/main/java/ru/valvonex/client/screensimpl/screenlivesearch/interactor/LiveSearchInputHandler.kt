/*
 * Routes one live search input to a navigator screen, chosen by the integer classId fixed at
 * construction and not by the input's runtime type. Each branch casts the input to the type its id
 * expects, so a mismatched pairing throws ClassCastException. The cast branch compares the
 * broadcast start with the current time to choose between the not-started screen and the channel
 * player. Any id outside 0..5 opens the filter screen and ignores the input.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor

import org.joda.time.DateTime

import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.utils.ThreadUtils

class LiveSearchInputHandler(
    private val navigationInteractor: LiveSearchNavigationInteractor,
    private val classId: Int,
) : BaseNavigationInteractor.InputHandler<Any> {

    override fun handle(input: Any) {
        when (classId) {
            0 -> navigationInteractor.mNavigator.showCollectionScreen(input as CollectionInfo)
            1 -> navigationInteractor.mNavigator.showPersonScreen(input as Person)
            2 -> navigationInteractor.mNavigator.showSemanticSearch(input as SearchResultSemanticQuery)
            3 -> {
                val tvCast = input as TvCast
                // A null start counts as already started, so the player opens. A start an hour
                // from now is after now, so the not-started screen is shown with that start.
                val master = tvCast.start?.let { DateTime(it).isAfterNow() } ?: false
                // A bare channel holding only the cast's channel id and title is enough for either
                // screen.
                val tvChannel = TvChannel().apply {
                    id = tvCast.tvchannel_id
                    title = tvCast.tvchannel_title
                }

                if (master) {
                    navigationInteractor.mNavigator.showNotStartedBroadcast(tvChannel, tvCast.start, true)
                } else {
                    navigationInteractor.mNavigator.showTvChannelPlayer(tvChannel)
                }
            }
            4 -> {
                val initData = input as LongClickContentScreenInitData
                // Only this branch posts its navigation to the UI thread; the other branches call
                // the navigator on the caller's thread.
                ThreadUtils.runOnUiThread { navigationInteractor.mNavigator.showLongClickContent(initData) }
            }
            5 -> {
                navigationInteractor.mNavigator.showTvChannelPlayer((input as TvChannel).id)
            }
            else -> {
                // A fresh empty CatalogInfo with the genre-navigation and sausages flags set is
                // passed on.
                navigationInteractor.mNavigator.showFilterScreen(FilterScreenInitData().apply {
                    catalogInfo = CatalogInfo()
                    navigateToGenreScreen = true
                    showSausages = true
                })
            }
        }
    }
}
