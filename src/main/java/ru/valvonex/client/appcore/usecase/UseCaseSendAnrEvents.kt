/*
 * Sends recorded ANRs to the rocket as error events, then deletes the ANR report file once the
 * rocket queue has been polled. The first trigger is the first FIRST_APP_PAGE_LOADED event, and
 * after that a timer fires every five minutes. Each trigger re-reads the report and sends every
 * item in it. The subscription is added to the alive disposable.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.anr.AnrHandler
import ru.valvonex.mapi.RxUtils
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent

@Singleton
class UseCaseSendAnrEvents @Inject constructor(aliveRunner: AliveRunner, appStatesGraph: AppStatesGraph, rocket: Rocket) : BaseUseCase() {
    init {
        // take(1) lets only the first page-load event through. The interval waits five minutes
        // before its first tick and runs on the computation scheduler.
        aliveRunner.mAliveDisposable.add(Observable.merge(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED).take(1),
                Observable.interval(5, 5, TimeUnit.MINUTES, Schedulers.computation()))
                .map {
                    // A null report or null item list skips the loop, but the map still emits
                    // true, so the wait-and-delete step runs anyway.
                    val anrReport = AnrHandler.getRecordedAnrReport()
                    anrReport?.anrItems?.let {
                        for (anr in it) {
                            val message = anr.message
                            val timestamp = anr.timestamp
                            val codeVersion = anr.codeVersion
                            val uid = anr.uid
                            // Each ANR gets its own details with its timestamp, code version and
                            // uid, and is sent under "android_anr" with its stacktrace.
                            val details = RocketBaseEvent.Details().apply {
                                put(timestamp, "anr_timestamp")
                                put(codeVersion, "anr_code_version")
                                put(uid, "anr_event_id")
                            }
                            val stacktrace = anr.stacktrace
                            rocket.error(message, "android_anr", details, stacktrace)
                        }
                    }
                    // The map always yields true, so the following filter passes every trigger.
                    // Because of skipLast(1), the first poll event is delivered only once a second
                    // one arrives, and only then is the report file deleted.
                    return@map true
                }
                .filter { ok -> ok }
                .flatMap { _ ->
                    appStatesGraph.eventsOfType(AppStatesGraph.Type.ROCKET_QUEUE_POLLED).skipLast(1).take(1)
                }
                .subscribe(
                        { _ -> AnrHandler.reportFile?.delete() },
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION
                )
        )
    }
}
