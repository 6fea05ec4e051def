package valvovia.ru.ivi.client.screensimpl.screensessiondied;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.valvonex.client.arch.screen.BaseComposeScreen;
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenEvents;

/**
 * One Function0 serves three button callbacks on the screen in f$0. $r8$classId picks which event
 * is fired. Every call builds a fresh event object and returns Unit.
 */
public final class SessionDiedScreen$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SessionDiedScreen f$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseComposeScreen sessionDiedScreen = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = SessionDiedScreen.$r8$clinit;
                sessionDiedScreen.fireEvent(new SessionDiedScreenEvents.PrimaryButtonClick());
                return Unit.INSTANCE;
            case 1:
                int i2 = SessionDiedScreen.$r8$clinit;
                sessionDiedScreen.fireEvent(new SessionDiedScreenEvents.OtherButtonClick());
                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here and fires CloseButtonClick, so a new button
            // needs its own case above this one.
            default:
                int i3 = SessionDiedScreen.$r8$clinit;
                sessionDiedScreen.fireEvent(new SessionDiedScreenEvents.CloseButtonClick());
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ SessionDiedScreen$$ExternalSyntheticLambda0(SessionDiedScreen sessionDiedScreen, int i) {
        this.$r8$classId = i;
        this.f$0 = sessionDiedScreen;
    }
}
