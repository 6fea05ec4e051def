/*
 * Shows and hides the no-connection screen, and while offline sends the user to downloads. init
 * sets up two subscriptions, both added to the alive runner's disposable. In the first, each
 * cached-data event closes the no-connection screen. In the second, a disconnect after the welcome
 * screen ends, with offline files present and no player open, closes that screen and opens
 * downloads on the main thread. onReconnected sends bus message 1003 with false and closes the
 * screen. showNoConnection hides the splash immediately, then shows the screen.
 */
package ru.valvonex.client.appcore.usecase

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.activity.ActivityViewController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider

@StabilityInferred(parameters = 0)
class UseCaseNoConnectionShowHide @Inject constructor(
                                  val activityViewController: ActivityViewController,
                                  val offlineCatalogManager: OfflineCatalogManager,
                                  val busProvider: VersionInfoProvider.Sender,
                                  navigator: Navigator,
                                  aliveRunner: AliveRunner,
                                  appStatesGraph: AppStatesGraph,
) : BaseUseCaseNoConnectionShowHide(aliveRunner, appStatesGraph, navigator) {
	override fun onReconnected() {
		busProvider.sendModelMessage(1003, false)
		navigator.closeNoConnection()
	}

	override fun showNoConnection() {
		activityViewController.hideSplashImmediately()
		navigator.showNoConnection()
	}

	init {
		// Any cached-data event closes the screen, whatever its content.
		val observable = appStatesGraph.eventsOfType(AppStatesGraph.Type.CACHED_DATA_EXIST_TO_SHOW)
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxUtils.betterErrorStackTrace())
		aliveRunner.mAliveDisposable.add(observable.subscribe({ event ->
			navigator.closeNoConnection()
		}, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
		// combineLatest pairs the latest welcome end with each distinct connection change, so
		// emissions start once the welcome ends; only disconnects with offline files present pass.
		val connectionOnShowEvent: Observable<Boolean> = Observable.combineLatest(
			appStatesGraph.eventsOfType(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP),
			appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
				.map(IsDisconnectedMapper)
				.distinctUntilChanged(),
			CombineStateAndConnection)
			.filter(IsTruePredicate)
			.filter { offlineCatalogManager.isOfflineFilesPresent() }
		// The player check runs on the main thread when the event arrives, so a disconnect seen
		// while in a player is dropped and not replayed. Because of distinctUntilChanged, another
		// emission needs a reconnect and then a new disconnect. A new welcome-stream event is the
		// other way to re-emit.
		val disposable = connectionOnShowEvent
			.compose(RxUtils.betterErrorStackTrace())
			.observeOn(AndroidSchedulers.mainThread())
			.filter(NotInPlayerPredicate(navigator))
			.doOnNext(BaseUseCase.l("use case!"))
			.subscribe({
				navigator.closeNoConnection()
				// Offline files are there to watch: the downloads open.
				navigator.doInOneTransaction { nav -> nav.showDownloads() }
			}, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
		// Disposing the alive runner's disposable ends both subscriptions.
		aliveRunner.mAliveDisposable.add(disposable)
	}
}
