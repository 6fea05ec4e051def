/*
 * Shows the main page once three app-state events have each arrived: a lifecycle start,
 * started-version info and an existing-user event. The constructor builds one zipped stream from
 * the AppStatesGraph and subscribes to it at once, so the use case is active as soon as it is
 * constructed. Each zipped emission switches to the UI thread, makes the main page root view
 * visible and then asks the Navigator to show the main page.
 */
package ru.valvonex.client.appcore.usecase;

import android.view.View;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.auth.UserExistEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.R;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.activity.ActivityViewControllerImpl;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Обрабатывает показ основной страницы приложения.
 */
public final class UseCaseShowMainPage extends BaseUseCase {
    public UseCaseShowMainPage(AppStatesGraph appStatesGraph,
                               Navigator navigator,
                               ActivityViewController activityViewController) {
        // zipWith pairs events by position, so the Nth emission needs the Nth lifecycle start, the
        // Nth version-info event and the Nth user event; a second start waits until a second
        // version-info event and a second user event arrive. Only the version-info value is
        // carried forward.
        appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                .zipWith(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                        .doOnNext(l("started version info")), (lifecycleEventStart, pairWithStartedVersionInfoEvent) -> pairWithStartedVersionInfoEvent)
                .zipWith(appStatesGraph.eventsOfType(AppStatesGraph.Type.USER, UserExistEvent.class)
                        .doOnNext(l("user")), (pairWithStartedVersionInfoEvent, userExistEvent) -> pairWithStartedVersionInfoEvent)
                .doOnNext(l("main page"))
                .subscribe(pairWithLC ->
                    ThreadUtils.runOnUiThread(() -> {
                        // The cast requires the injected controller to be an
                        // ActivityViewControllerImpl, otherwise a ClassCastException is thrown on
                        // the UI thread; the root view is shown before navigation starts.
                        ViewUtils.setViewVisible(((ActivityViewControllerImpl) activityViewController).mContentView.findViewById(R.id.main_page_root), true, View.GONE);
                        navigator.showMainPage();
                    })
                );
    }
}
