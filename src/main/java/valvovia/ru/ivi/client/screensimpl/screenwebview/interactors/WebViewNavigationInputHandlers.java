/*
 * Routes web-view events to the navigator held by a WebViewNavigationInteractor. A close event
 * closes the current screen, and an error event shows the generic something-went-wrong screen.
 */
package valvovia.ru.ivi.client.screensimpl.screenwebview.interactors;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewCloseEvent;
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewErrorEvent;
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor;
import ru.valvonex.models.response.ErrorObject;

/**
 * Handles two event types. classId 0 expects a WebViewCloseEvent and any other value expects a
 * WebViewErrorEvent. Because of the casts, each instance must be registered only for its matching
 * event class.
 */
public final class WebViewNavigationInputHandlers implements BaseNavigationInteractor.InputHandler {
    public final int classId;
    public final WebViewNavigationInteractor interactor;

    public WebViewNavigationInputHandlers(WebViewNavigationInteractor interactor, int classId) {
        this.classId = classId;
        this.interactor = interactor;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        // Neither event's data is read here. The casts only assert the expected type, so a
        // mismatched event throws ClassCastException before any navigation happens.
        switch (this.classId) {
            case 0:
                WebViewCloseEvent closeEvent = (WebViewCloseEvent) obj;
                this.interactor.mNavigator.closeCurrent();
                return;
            default:
                WebViewErrorEvent errorEvent = (WebViewErrorEvent) obj;
                Navigator navigator = this.interactor.mNavigator;
                // Each error builds a fresh ErrorObject, prepared by somethingWentWrongErrorObject
                // before it is handed to the navigator, rather than sharing one object between
                // errors.
                ErrorObject errorObject = new ErrorObject();
                errorObject.somethingWentWrongErrorObject();
                navigator.showSomethingWentWrong(errorObject);
                return;
        }
    }
}
