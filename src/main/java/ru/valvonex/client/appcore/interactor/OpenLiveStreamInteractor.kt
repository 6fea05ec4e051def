/*
 * Turns an hru into either a live stream card or a content page. Each value from the version flow
 * starts an uncached request for running broadcasts matching the hru, and flatMapMerge merges all
 * of these responses into one stream. Each response is routed by the id of its first broadcast.
 * The work runs in a new scope taken from the AliveRunner.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flatMapMerge
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.ActionParams
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.modelrepository.VersionInfoProvider

@Singleton
class OpenLiveStreamInteractor @Inject constructor(
    private val runner: AliveRunner,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val navigator: Navigator,
    private val openContentPageInteractor: OpenContentPageInteractor,
) {

    fun doBusinessLogic(hru: String) {
        val coroutineScope = runner
            .newAliveWorkerCoroutineScope()

        // flatMapMerge lets requests for successive versions run at the same time, so a later
        // version does not cancel an earlier request, and each response is routed on its own.
        coroutineScope.launch {
            versionInfoProvider
                .fromVersionFlow()
                .flatMapMerge { versionInfo ->
                    FlowRequester.getWithFlowNoCache(
                        MapiRetrofitArrayRequest(
                            RequesterBroadcastsFlow.broadcastsApi.getBroadcasts(
                                JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java),
                                44,
                                "running",
                                hru,
                                DefaultParams(versionInfo.first)
                            ),
                            null,
                            BroadcastInfo::class.java,
                        ),
                        true
                    )
                }
                .collect {
                    // A null result, an empty list or a null id all become 0. For example, no
                    // running broadcast for this hru gives 0 and takes the else branch.
                    val broadcastId = it.get()?.firstOrNull()?.id ?: 0

                    // Only a positive id opens the live stream card. Zero or a negative id goes to
                    // the content page instead.
                    if (broadcastId > 0) {
                        navigator.showLiveStreamContentCard(
                            LiveStreamContentCardInitData(broadcastId = broadcastId)
                        )
                    } else {
                        // The fallback builds a placeholder Content with id -1 that carries only
                        // the hru and a fixed kind, and passes default ActionParams and an empty
                        // callback.
                        openContentPageInteractor.doBusinessLogic(
                            Content().apply {
                                id = -1
                                this.hru = hru
                                kind = 2
                            },
                            ActionParams(),
                            { })
                    }
                }
        }
    }
}
