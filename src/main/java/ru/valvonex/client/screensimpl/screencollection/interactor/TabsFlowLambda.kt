/*
 * Builds the flow of tabs to show. For each version the provider emits, it requests the
 * collection's available filters and applies throwApiExceptionIfServerError.
 * FlowUtils.filterAndMapNotNull turns the results into dynamic filters, which become meta genre
 * counts and then the given genres, filtered and sorted.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.content.Genre

class TabsFlowLambda(
    private val interactor: CollectionTabsInteractor,
    private val id: Int,
) {
    suspend operator fun invoke(genres: Array<Genre>): Flow<Array<Genre>> {
        // flatMapConcat collects each version's request flow to its end before it starts the next
        // one, so results keep the order of the versions.
        return AvailableFiltersLambda(interactor, id).let { lambda ->
            SortedGenresFlow(
                MetaGenresFlow(
                    FlowUtils.filterAndMapNotNull(
                        interactor.versionInfoProvider.fromVersionFlow()
                            .flatMapConcat { lambda(it) }
                            .throwApiExceptionIfServerError()
                    )
                ),
                genres
            )
        }
    }
}
