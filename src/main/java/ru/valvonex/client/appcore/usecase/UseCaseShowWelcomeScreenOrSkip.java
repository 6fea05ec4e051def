package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.AppStartCountEvent;
import ru.valvonex.appcore.events.auth.UserExistEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.RxUtils;

/**
 * Kept as a single instance so that the startup chain below is subscribed only once. A second
 * instance would subscribe again and report the use case as finished a second time.
 */
@Singleton
public class UseCaseShowWelcomeScreenOrSkip extends BaseUseCase {

    /**
     * zip pairs the n-th event of each source, so the chain fires only after version info,
     * lifecycle start, an existing user and a start count have all arrived. User events with
     * without a user are filtered out and never take a slot. The subscription lives in
     * mAliveDisposable and ends with it. It ends by reporting the welcome screen skipped
     * (WELCOME_SCREEN_END_OR_SKIP), which the main page use case waits for. Completion does nothing.
     */
    @Inject
    public UseCaseShowWelcomeScreenOrSkip(
            final AliveRunner aliveRunner,
            final AppStatesGraph appStatesGraph,
            final Navigator navigator,
            final AppBuildConfiguration appBuildConfiguration) {

        // ждём информацию о версии, старт приложения, существующего пользователя и счётчик запусков
        aliveRunner.mAliveDisposable.add(Observable.zip(
                Observable.zip(
                        Observable.zip(
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO)
                                        .doOnNext(stage("have version")),
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                                        .doOnNext(stage("started")),
                                (versionStarted, appbarLayoutStarted) -> true),
                        appStatesGraph.eventsOfType(AppStatesGraph.Type.USER, UserExistEvent.class)
                                .filter(event -> event.data() != null)
                                .doOnNext(stage("user exist")),
                        (started, userExist) -> true),
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.APP_START_COUNT, AppStartCountEvent.class)
                        .doOnNext(stage("have counter")),
                (ready, startCountEvent) -> startCountEvent)
                        .flatMap(startCountEvent -> appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO).take(1))
                        .doOnNext(l("use case!"))
                        .doOnNext(notifyStartupUseCase())
                        .compose(RxUtils.betterErrorStackTrace())
        .subscribe(value -> appStatesGraph.notifyEvent(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP),
                RxUtils.assertOnError(),
                Functions.EMPTY_ACTION));
    }
}
