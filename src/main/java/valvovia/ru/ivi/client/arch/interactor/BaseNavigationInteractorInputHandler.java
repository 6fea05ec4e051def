/*
 * Navigation input handler that maps classId to one navigator action. With 0, the input is treated
 * as PopupConstructorInitData and shown. With 1 and every other value, the current screen is
 * closed and the input is ignored.
 */
package valvovia.ru.ivi.client.arch.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;

public final class BaseNavigationInteractorInputHandler implements BaseNavigationInteractor.InputHandler {
    public final int classId;
    public final Navigator navigator;

    public BaseNavigationInteractorInputHandler(Navigator navigator, int i) {
        this.classId = i;
        this.navigator = navigator;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        switch (this.classId) {
            case 0:
                // The unchecked cast throws ClassCastException if a handler with classId 0
                // receives any other type.
                this.navigator.show((PopupConstructorInitData) obj);
                return;
            case 1:
                this.navigator.closeCurrent();
                return;
            default:
                this.navigator.closeCurrent();
                return;
        }
    }
}
