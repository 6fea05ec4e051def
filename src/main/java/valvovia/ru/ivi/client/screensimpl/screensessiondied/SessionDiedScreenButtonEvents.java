/*
 * Turns a session-died screen into a no-argument callback. invoke maps the stored classId to one
 * of three click events and hands it to the screen's fireEvent, so the screen's own event handling
 * decides what happens next.
 */
package valvovia.ru.ivi.client.screensimpl.screensessiondied;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.valvonex.client.arch.screen.BaseComposeScreen;
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenEvents;

/**
 * One Function0 serves three button callbacks on screen. classId picks which event
 * is fired. Every call builds a fresh event object and returns Unit.
 */
public final class SessionDiedScreenButtonEvents implements Function0 {
    public final int classId;
    public final SessionDiedScreen screen;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseComposeScreen sessionDiedScreen = this.screen;
        // classId 0 gives the primary click and 1 the other-button click; every other value,
        // negative or above 1, falls to the close click.
        switch (this.classId) {
            case 0:
                int i = SessionDiedScreen.$r8$clinit;
                sessionDiedScreen.fireEvent(new SessionDiedScreenEvents.PrimaryButtonClick());
                return Unit.INSTANCE;
            case 1:
                int i2 = SessionDiedScreen.$r8$clinit;
                sessionDiedScreen.fireEvent(new SessionDiedScreenEvents.OtherButtonClick());
                return Unit.INSTANCE;
            default:
                int i3 = SessionDiedScreen.$r8$clinit;
                sessionDiedScreen.fireEvent(new SessionDiedScreenEvents.CloseButtonClick());
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive as screen then classId. Both fields are final, so each instance fires the
     * same event for its whole lifetime.
     */
    public SessionDiedScreenButtonEvents(SessionDiedScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }
}
