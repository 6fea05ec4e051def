/*
 * Fetches buttons for a season of a compilation. For each app version from the version flow it
 * runs the requester, turns server errors into exceptions, and then passes the results through
 * FlowUtils.filterAndMapNotNull.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.HomerPiviRequesterV2

@BasePresenterScope
class HomerRepository @Inject internal constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val homerPiviRequesterV2: HomerPiviRequesterV2,
) {

    /**
     * flatMapConcat runs one request per emitted version, in order, and waits for each to finish
     * before starting the next, so no request is cancelled.
     */
    fun getButtonsV2(compilationId: Int, seasonNumber: Int) =
        FlowUtils.filterAndMapNotNull(
            versionInfoProvider.fromVersionFlow()
                .flatMapConcat {
                    // Passes a fixed int array holding 0 and 1 as the last argument.
                    homerPiviRequesterV2
                        .getButtonsV2(
                            it.appVersion,
                            compilationId,
                            seasonNumber,
                            intArrayOf(0, 1)
                        )
                }
                .throwApiExceptionIfServerError()
        )

}
