/*
 * Singleton use case that reads a preference flag when constructed and, if the flag is set,
 * subscribes to app state events to run a version check that may show an update dialog.
 * Observable.zip pairs resume events with started-version-info events, and each pair starts
 * runner.fromVersion(). Each emitted version goes to a consumer built from the preferences manager
 * and the Activity. The subscription is added to the alive runner's disposable, so it ends when
 * that is disposed.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UseCaseCheckVersionAndShowUpdateDialogIfNeeded extends BaseUseCase {

	@Inject
	public UseCaseCheckVersionAndShowUpdateDialogIfNeeded(AliveRunner aliveRunner,
	                                                      Activity activity,
	                                                      AppStatesGraph appStatesGraph,
	                                                      PreferencesManager preferencesManager,
	                                                      VersionInfoProvider.Runner runner) {
		// Read once, in the constructor. With the default false nothing is subscribed, and this
		// instance never runs the check, even if the flag is set later.
		final boolean needCheck = preferencesManager.get("PREF_NEED_CHECK_VERSION", false);
		if (needCheck) {
			// zip pairs items by position. With three resumes and one version event it emits once,
			// and a second version event would pair at once with the second buffered resume.
			// flatMap merges every fromVersion() stream, so overlapping checks can run side by
			// side.
			CompositeDisposable aliveDisposable = aliveRunner.mAliveDisposable;
			// waits for both a resume and the started version info before running the check
			Observable observable = MapiRequestShapes.withCallSiteErrors(
					Observable.zip(appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume.class)
									.doOnNext(BaseUseCase.l("resumed")),
							appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
									.doOnNext(BaseUseCase.l("version")),
							(lifecycleEventResume, o) -> true)
							.doOnNext(BaseUseCase.l("use case!")))
					.flatMap(o -> runner.fromVersion());
			// Every version clears the flag (that only affects later constructions, and this
			// subscription keeps running) and shows the update dialog if the checker decides so.
			aliveDisposable.add(observable.subscribe(
					new UseCaseMapiActionLambda1(preferencesManager, activity, 2),
					RxUtils.assertOnError()));
		}
	}
}
