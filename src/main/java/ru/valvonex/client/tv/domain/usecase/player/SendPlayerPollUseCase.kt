/*
 * Sends the player poll in the background: when subscribed, it first reports the problem data,
 * then turns each poll tab into an optional id and answer pair, packs up to three pairs into one
 * event for mRocket, and finally emits true.
 */
package ru.valvonex.client.tv.domain.usecase.player

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollTab
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

/**
 * Отправляет результаты опроса о работе плеера в фоновом потоке.
 */
@StabilityInferred(parameters = 0)
class SendPlayerPollUseCase @Inject constructor(
        private val mRocket: Rocket,
        private val mConnectionController: ConnectionController,
        private val mStrings: StringResourceWrapper,
) : UseCase<Boolean, SendPlayerPollUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // A null params throws NullPointerException here, before any Observable is built, so
        // callers must always pass Params.
        params!!
        // fromCallable runs nothing until subscription, and an exception thrown inside reaches the
        // subscriber as onError instead of true.
        return Observable.fromCallable {
            MetricaNew.sendReportProblemEvent(params.reportProblemData)

            val problemsRocketCallbackMap = params.tabsData
            val problems = problemsRocketCallbackMap.map { localPlayerPollTab ->
                // The tab's answer: the titles of its chosen options.
                val reasonsAnswer = localPlayerPollTab.mTabsData.filter { it.mSelected }.joinToString { it.mTitle }
                // A tab with no options or no selected option maps to null rather than being
                // dropped, so each tab keeps its position and fills the matching event slot. For
                // example, tab A with "X" and "Y" selected and tab B with nothing selected give
                // [(idA, "X, Y"), null].
                if (localPlayerPollTab.mTabsData.isEmpty() || reasonsAnswer.isEmpty()) null
                else android.util.Pair(localPlayerPollTab.mGrootId, reasonsAnswer)
            }

            // Only the first three tabs fill the event (a missing tab, such as subtitles, leaves
            // its slots null), and the last three id/answer slots are always null.
            val rocketEvent = RocketUiComfortPlayerPoll2(problems.getOrNull(0)?.first, problems.getOrNull(0)?.second,
                                                         problems.getOrNull(1)?.first, problems.getOrNull(1)?.second,
                                                         problems.getOrNull(2)?.first, problems.getOrNull(2)?.second,
                                                         null, null,
                                                         null, null,
                                                         null, null)

            // True is emitted only after this call returns; if it throws, the Observable fails
            // instead.
            mRocket.comfortPlayerPoll2(rocketEvent)
            true
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The order of tabsData decides which event slot each tab fills.
     */
    class Params(val tabsData: List<LocalPlayerPollTab>, val reportProblemData: ReportProblemData) {
        companion object {
        }
    }
}
