/*
 * Turns a click on one of the agreement screen's two links into a navigation step. The handler
 * casts the incoming object to the event type its classId expects. It then builds a
 * GdprAgreementTextOpener with a matching selector (0 for the policy, 1 for the user agreement)
 * plus the shared navigator and strings, and hands it to whoAmIRunner.withWhoAmI rather than
 * running it directly. All four fields are set once in the constructor, so one instance always
 * handles the same kind of click.
 */
package valvovia.ru.ivi.client.screensimpl.gdpragreement.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.event.PolicyClickEvent;
import ru.valvonex.client.screensimpl.gdpragreement.event.UserAgreementClickEvent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Click handler for the agreement screen. classId selects the event: 0 handles a policy click,
 * and any other value handles a user agreement click.
 */
public final class GdprAgreementLinkClickHandlers implements BaseNavigationInteractor.InputHandler {
    public final int classId;
    public final VersionInfoProvider.WhoAmIRunner whoAmIRunner;
    public final Navigator navigator;
    public final StringResourceWrapper strings;

    public GdprAgreementLinkClickHandlers(VersionInfoProvider.WhoAmIRunner whoAmIRunner, Navigator navigator, StringResourceWrapper strings, int classId) {
        this.classId = classId;
        this.whoAmIRunner = whoAmIRunner;
        this.navigator = navigator;
        this.strings = strings;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if an event of the other kind arrives, so the
                // caller must pass the event type that classId selects.
                PolicyClickEvent policyClickEvent = (PolicyClickEvent) obj;
                GdprAgreementTextOpener policyOpener = new GdprAgreementTextOpener(0, this.navigator, this.strings);
                this.whoAmIRunner.withWhoAmI(policyOpener);
                return;
            default:
                UserAgreementClickEvent userAgreementClickEvent = (UserAgreementClickEvent) obj;
                GdprAgreementTextOpener termsOpener = new GdprAgreementTextOpener(1, this.navigator, this.strings);
                this.whoAmIRunner.withWhoAmI(termsOpener);
                return;
        }
    }
}
