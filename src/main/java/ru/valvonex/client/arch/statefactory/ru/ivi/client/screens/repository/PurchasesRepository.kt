/*
 * Loads purchases from the Sheldon requester. Each app version emitted by the version provider
 * starts a request, and the responses pass through two error checks before their results are
 * unwrapped.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.GetPurchasesResponse
import ru.valvonex.pivi.SheldonPiviRequester

class PurchasesRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val sheldonPiviRequester: SheldonPiviRequester,
) {
    /**
     * Arguments left at their defaults are passed on as null or false; title is sent as
     * contentSale and limit as count.
     */
    fun getPurchases(
        limit: Int,
        pageToken: String? = null,
        collapseSeasons: Boolean = false,
        title: String? = null,
    ): Flow<GetPurchasesResponse> {
        // flatMapConcat runs one request flow at a time. The two throw calls come before map, so
        // map only sees what they let through.
        return versionInfoProvider.fromVersionFlow()
            .flatMapConcat { commonFields ->
                sheldonPiviRequester.getPurchases(
                    pageToken = pageToken,
                    appVersion = commonFields.appVersion,
                    contentSale = title,
                    collapseSeasons = collapseSeasons,
                    count = limit,
                )
            }
            .throwApiExceptionIfServerError()
            .throwApiExceptionIfNoResult()
            .map { it.get() }
    }
}
