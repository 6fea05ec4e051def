/*
 * Drives the no-connection screen from event streams of the app states graph, wired once in the
 * constructor. A Connected paired with a resume hides the screen. A Disconnected paired with
 * either an absent stored version info or a no-data event shows it.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.NoDataToShowEvent;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.connection.Disconnected;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.events.version.StoredVersionInfoAbsent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.mapi.RxUtils;

public final class UseCaseShowHideNoConnectionScreen extends BaseUseCase {
    public UseCaseShowHideNoConnectionScreen(final AppStatesGraph appStatesGraph,
                                             final ActivityViewController activityViewController) {
        // zipWith pairs events by position, so the nth Connected is matched with the nth resume.
        // For example, two Connected events and one resume give one hide, and the second Connected
        // waits for a later resume.
        appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected.class)
                .doOnNext(l("connected"))
                .zipWith(appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume.class), (first, second) -> RxUtils.IGNORED)
                .doOnNext(l("connected and resumed"))
                .subscribe(o -> activityViewController.hideNoConnectionScreen());

        // Shows the screen when a Disconnected meets an absent-version event. The first
        // started-version event hides the screen and makes takeUntil end this chain, so later
        // absent-version pairs no longer show it.
        appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Disconnected.class)
                .zipWith(appStatesGraph.eventsOfType(AppStatesGraph.Type.STORED_VERSION_INFO, StoredVersionInfoAbsent.class), (first, second) -> RxUtils.IGNORED)
                .takeUntil(appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class).doOnNext(o -> activityViewController.hideNoConnectionScreen()).doOnNext(l("started version info")))
                .doOnNext(l("disconnected without version info"))
                .subscribe(o -> activityViewController.showNoConnectionScreen());

        // Pairs each Disconnected with a no-data event by position. With no takeUntil, this chain
        // keeps showing the screen for as long as it is subscribed.
        appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Disconnected.class)
                .doOnNext(l("disconnected"))
                .zipWith(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.NO_DATA_TO_SHOW, NoDataToShowEvent.class).doOnNext(l("no data to show")), (first, second) -> RxUtils.IGNORED)
                .doOnNext(l("disconnected with no data"))
                .subscribe(o -> activityViewController.showNoConnectionScreen());

    }
}
