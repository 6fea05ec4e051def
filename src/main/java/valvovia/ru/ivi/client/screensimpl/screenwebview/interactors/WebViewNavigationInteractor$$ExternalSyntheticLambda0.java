package valvovia.ru.ivi.client.screensimpl.screenwebview.interactors;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewCloseEvent;
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewErrorEvent;
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor;
import ru.valvonex.models.response.ErrorObject;

/**
 * Handles two event types. $r8$classId 0 expects a WebViewCloseEvent and any other value expects a
 * WebViewErrorEvent. Because of the casts, each instance must be registered only for its matching
 * event class.
 */
public final class WebViewNavigationInteractor$$ExternalSyntheticLambda0 implements BaseNavigationInteractor.InputHandler {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ WebViewNavigationInteractor f$0;

    public /* synthetic */ WebViewNavigationInteractor$$ExternalSyntheticLambda0(WebViewNavigationInteractor webViewNavigationInteractor, int i) {
        this.$r8$classId = i;
        this.f$0 = webViewNavigationInteractor;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                WebViewCloseEvent closeEvent = (WebViewCloseEvent) obj;
                this.f$0.mNavigator.closeCurrent();
                return;
            default:
                WebViewErrorEvent errorEvent = (WebViewErrorEvent) obj;
                Navigator navigator = this.f$0.mNavigator;
                // The error event's contents are not read. The navigator always receives a generic
                // something-went-wrong ErrorObject.
                ErrorObject errorObject = new ErrorObject();
                errorObject.somethingWentWrongErrorObject();
                navigator.showSomethingWentWrong(errorObject);
                return;
        }
    }
}
