/*
 * Turns chat screen UI events into flows that record each event in the chat state-machine
 * repository and then navigate, open a deeplink or change presenter state. In the mobile-to-TV
 * auth scenario it also hooks cast controller and Wi-Fi RxJava streams into the presenter, which
 * update chat state and emit activity-finish events. getScreenEvents is the entry point: it
 * registers the cast subscriptions at once, then returns flows built from the collector that do
 * nothing until the caller collects them. In every returned flow, the repository call comes before
 * the UI side effect.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.events.connection.WifiConnection
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.CastController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

/**
 * Holds no per-screen data besides the subscription flag; the presenter and context data are
 * passed in on each call, so one instance can serve calls for different presenters.
 */
class ChatMobileToTvScreenEventsProvider @Inject constructor(
    val repository: ChatStateMachineRepository,
    val castController: CastController,
    val navigator: Navigator,
    val confirmLoginCodeInteractor: ChatConfirmLoginCodeInteractor,
    val resourcesWrapper: ResourcesWrapper,
    val appStatesGraph: AppStatesGraph,
    val connectionController: ConnectionController,
    val rocketMobileToTvInteractor: RocketMobileToTvInteractor,
) {

    @Volatile
    var isSubscriptionsInited = false

    /**
     * Each element of the returned array handles one event type or a merged group of types;
     * collector.ofType picks events by class. Calling this twice in the MobileToTvAuth scenario
     * runs initCastSubscriptions twice.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        data: ChatContextData,
        collector: SharedFlowsHolder.Collector,
    ): Array<Flow<*>> {

        // The cast subscriptions are set up here, at call time, not when the returned flows are
        // collected.
        if (data.currentScenario is ChatContextData.ScenarioType.MobileToTvAuth) {
            initCastSubscriptions(presenter, data)
        }

        return arrayOf(

            collector
                .ofType(ChatEvents.TvClickEvent::class.java)
                .onEach {
                    // No flowOn follows this chain, so the repository call and the deeplink run in
                    // whatever context the caller collects in.
                    repository.onTvClickEvent()
                }
                .onEach {
                    navigator.showDeeplink(data = DeeplinkData(deeplinkTarget = DeeplinkTarget.TV_SEARCH))
                },

            merge(
                collector
                    .ofType(ChatEvents.TvSearchRetryEvent::class.java)
                    .onEach {
                        repository.onTvSearchRetryEvent()
                    },
                collector
                    .ofType(ChatEvents.TvSearchRetryFromErrorEvent::class.java)
                    .onEach {
                        repository.onTvSearchRetryFromErrorEvent()
                    },
                collector
                    .ofType(ChatEvents.TvReadyAppDownloadedEvent::class.java)
                    .onEach {
                        repository.onTvReadyAppDownloadedEvent()
                    },
                collector
                    .ofType(ChatEvents.TvSearchConnectAnotherTvEvent::class.java)
                    .onEach {
                        repository.onTvSearchConnectAnotherTvEvent()
                    }
            )
                .onEach {
                    // The four merged events share this step: after any one is recorded, isLoading
                    // becomes true. flowOn(Dispatchers.Main) moves all upstream onEach blocks of
                    // this chain, the repository calls included, onto the main dispatcher.
                    presenter.updateState { copy(isLoading = true) }
                }
                .flowOn(Dispatchers.Main),


            collector
                .ofType(ChatEvents.TvSearchReloadCodeEvent::class.java)
                .onEach {
                    repository.onTvSearchReloadCodeEvent()
                }
                .onEach {
                    // If tvUserCodeDeeplinkParams is null, error() throws IllegalStateException
                    // after the repository has already recorded the event; the exception ends this
                    // flow unless the collector catches it, and isLoading is then not set.
                    navigator.showDeeplink(
                        DeeplinkData(
                            deeplinkTarget = DeeplinkTarget.TV_USER_CODE,
                            params = data.tvUserCodeDeeplinkParams ?: error("Data is invalid")
                        )
                    )
                }
                .onEach {
                    presenter.updateState { copy(isLoading = true) }
                }
                .flowOn(Dispatchers.Main),


            collector
                .ofType(ChatEvents.CodeTyped::class.java)
                // typed codes are only handled in the mobile-to-TV auth scenario
                .filter { data.currentScenario is ChatContextData.ScenarioType.MobileToTvAuth }
                .onEach {
                    // The steps run in order for each typed code: record the event, show loading,
                    // then confirm the code with the same data and presenter. Because onEach waits
                    // for this block to return, a second CodeTyped is handled only after
                    // confirmLoginCode returns.
                    repository.onCodeTypedEvent()
                    presenter.updateState { copy(isLoading = true) }
                    confirmLoginCodeInteractor.confirmLoginCode(data, presenter)
                },


            merge(
                collector
                    .ofType(ChatEvents.TvNotConnectedEvent::class.java)
                    .onEach {
                        repository.onTvNotConnectedEvent()
                    },
                collector
                    .ofType(ChatEvents.TvSearchHelpEvent::class.java)
                    .onEach {
                        repository.onTvSearchHelpEvent()
                    },
                collector
                    .ofType(ChatEvents.TvSearchHelpFromCodeEnterEvent::class.java)
                    .onEach {
                        repository.onTvSearchHelpFromCodeEnterEvent()
                    }
            )
                .onEach {
                    // it is the event object itself, so the chat state is built from whichever of
                    // the three events arrived.
                    presenter.updateState { copy(chatState = ChatState.readyState(it)) }
                }
                .flowOn(Dispatchers.Main),


            collector
                .ofType(ChatEvents.HowToGetWifiNameEvent::class.java)
                .onEach {
                    // This flow and the next two have no flowOn, so they run in the collector's
                    // context.
                    repository.onHowToGetWifiNameEvent()
                }
                .onEach {
                    navigator.navigateTo(ActivitiesManager.ACTIVITY_CAST_HOW_TO_GET_WIFI)
                },

            collector
                .ofType(ChatEvents.HowToDownloadAppEvent::class.java)
                .onEach {
                    repository.onHowToDownloadAppEvent()
                }
                .onEach {
                    navigator.navigateTo(ActivitiesManager.ACTIVITY_CAST_HOW_TO_DOWNLOAD_APP)
                },

            collector
                .ofType(ChatEvents.HowToUpdateAppEvent::class.java)
                .onEach {
                    // HowToUpdateAppEvent is recorded through onTvCastAppUpdateEvent, not through
                    // a method named after the event.
                    repository.onTvCastAppUpdateEvent()
                }
                .onEach {
                    navigator.navigateTo(ActivitiesManager.ACTIVITY_CAST_HOW_TO_UPDATE_APP)
                },


            merge(
                collector
                    .ofType(ChatEvents.FrequentlyAskedQuestionsEvent::class.java)
                    .onEach {
                        repository.onFrequentlyAskedQuestionsEvent()
                    },
                collector
                    .ofType(ChatEvents.FrequentlyAskedQuestionsFromUpdateEvent::class.java)
                    .onEach {
                        repository.onFrequentlyAskedQuestionsFromUpdateEvent()
                    },
            )
                .onEach {
                    // Both FAQ events lead to the same cast chat activity; only the repository
                    // call differs.
                    navigator.navigateTo(ActivitiesManager.ACTIVITY_CAST_CHAT)
                },


            merge(
                collector
                    .ofType(ChatEvents.TvSearchAnotherMethodEvent::class.java)
                    .onEach {
                        repository.onTvSearchAnotherMethodEvent()
                    },
                collector
                    .ofType(ChatEvents.TvSearchAnotherMethodHelpEvent::class.java)
                    .onEach {
                        repository.onTvSearchAnotherMethodHelpEvent()
                    },
                collector
                    .ofType(ChatEvents.TvSearchAnotherMethodFromErrorEvent::class.java)
                    .onEach {
                        repository.onTvSearchAnotherMethodFromErrorEvent()
                    },
                collector
                    .ofType(ChatEvents.MyTvNotFound::class.java)
                    .onEach {
                        repository.onMyTvNotFound()
                    }
            )
                .onEach {
                    // The event object is passed to readySearch, so each of the four events can
                    // yield a different search state.
                    presenter.updateState { copy(chatState = ChatState.readySearch(it)) }
                }
                .flowOn(Dispatchers.Main),


            collector
                .ofType(ChatEvents.TvSearchGoToCodeEvent::class.java)
                .onEach {
                    // Unlike the other loading flows, this one has no flowOn and sets only
                    // isLoading, with no navigation.
                    repository.onTvSearchGoToCodeEvent()
                }
                .onEach {
                    presenter.updateState { copy(isLoading = true) }
                }
        )
    }

    /**
     * Registers six RxJava streams with the presenter, each tagged by additionalActionDescription.
     * Each one updates presenter state in doOnNext and then maps the item to a
     * FinishWithActivityResult that fireScreenState receives.
     */
    fun initCastSubscriptions(
        presenter: ChatPresenter,
        data: ChatContextData
    ) {
        isSubscriptionsInited = true

        // debounce(100 ms) keeps only the last item of a burst, e.g. two failures 50 ms apart give
        // one update. With no scheduler given, RxJava's debounce emits on the computation
        // scheduler, so observeOn moves this doOnNext back to the main thread.
        presenter.fireScreenState(
            stateObservable = castController.castConnectionFailerObservable
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Two separate updateState calls: the first marks the device list as a
                    // connection error, the second switches the chat to the retry screen.
                    presenter.updateState { deviceConnectionState = DevicesVerticalScrollingSearchState.CONNECT_ERROR }
                    presenter.updateState {
                        chatState = ChatState.readySearch(
                            CastUiType.TV_CAST_SEARCH_CONNECT_ERROR_WITH_RETRY
                        )
                    }
                }
                .map {
                    // The source item is dropped; only a cancel result is emitted.
                    SimpleEvent.FinishWithActivityResult(ActivityManager.RESULT_CANCELED)
                },
            additionalActionDescription = "castConnectFailed"
        )

        // A disconnect gets exactly the same state changes and cancel result as a connection
        // failure.
        presenter.fireScreenState(
            stateObservable = castController.castDisconnectObservable
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    presenter.updateState { deviceConnectionState = DevicesVerticalScrollingSearchState.CONNECT_ERROR }
                    presenter.updateState {
                        chatState = ChatState.readySearch(
                            CastUiType.TV_CAST_SEARCH_CONNECT_ERROR_WITH_RETRY
                        )
                    }
                }
                .map {
                    SimpleEvent.FinishWithActivityResult(ActivityManager.RESULT_CANCELED)
                },
            additionalActionDescription = "castDisconnected"
        )

        // stopSearchObservable() is a method call, so it is invoked once here and its returned
        // stream is the one subscribed to.
        presenter.fireScreenState(
            stateObservable = castController.stopSearchObservable()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    presenter.updateState { deviceConnectionState = DevicesVerticalScrollingSearchState.ERROR }
                    presenter.updateState { chatState = ChatState.readySearch(CastUiType.CAST_ERROR_STOP_SEARCH) }
                }
                .map {
                    SimpleEvent.FinishWithActivityResult(ActivityManager.RESULT_CANCELED)
                },
            additionalActionDescription = "castStopSearch"
        )

        presenter.fireScreenState(
            stateObservable = castController.deviceConnectedObservable
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Unlike the error streams, a connected device moves the chat to the
                    // code-loading state and finishes with RESULT_CONNECTED_DEVICE, not
                    // RESULT_CANCELED.
                    presenter.updateState { isTvCastActive = false }
                    presenter.updateState { chatState = ChatState.readyCodeEnterTv(CastUiType.MOBILE_TO_TV_AUTH_CODE_LOADING) }
                }
                .map {
                    SimpleEvent.FinishWithActivityResult(AuthActivity.RESULT_CONNECTED_DEVICE)
                },
            additionalActionDescription = "castConnectSubscription"
        )

        presenter.fireScreenState(
            stateObservable = castController.easyAuthObservable()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { castController.connectState == CastController.CONNECT_EASY_AUTH }
                .doOnNext {
                    // A null mobileToTvPreferencesLoginParamsDeeplinkParams throws inside
                    // doOnNext; RxJava turns that into onError, which ends this stream before the
                    // chat state update below it.
                    navigator.showDeeplink(
                        DeeplinkData(
                            deeplinkTarget = DeeplinkTarget.TV_PREFERENCES_LOGIN,
                            params = data.mobileToTvPreferencesLoginParamsDeeplinkParams ?: error("Data is invalid")
                        )
                    )
                    presenter.updateState { chatState = ChatState.readySearch(CastUiType.MOBILE_TO_TV_AUTH_INIT_AUTH) }
                }
                .map {
                    SimpleEvent.FinishWithActivityResult(ActivityManager.RESULT_CANCELED)
                },
            additionalActionDescription = "castConnectEasyAuth"
        )

        // This stream has no debounce, so every WifiConnection event leads to the code-loading
        // state and a finish result. The logging doOnNext runs before observeOn, on the emitting
        // thread.
        presenter.fireScreenState(
            stateObservable = appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WIFI_CONNECTION, WifiConnection::class.java)
                .doOnNext(BaseUseCase.l("connection"))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    presenter.updateState { chatState = ChatState.readyCodeEnterTv(CastUiType.MOBILE_TO_TV_AUTH_CODE_LOADING) }
                }
                .map {
                    // The same result code as the device-connected stream, so a Wi-Fi connection
                    // event finishes the screen as if a device had connected.
                    SimpleEvent.FinishWithActivityResult(AuthActivity.RESULT_CONNECTED_DEVICE)
                },
            additionalActionDescription = "wifiSubscription"
        )
    }
}
