package valvovia.ru.ivi.client.screensimpl.gdpragreement.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.event.PolicyClickEvent;
import ru.valvonex.client.screensimpl.gdpragreement.event.UserAgreementClickEvent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Click handler for the agreement screen. $r8$classId selects the event: 0 handles a policy click,
 * and any other value handles a user agreement click.
 */
public final class GdprAgreementNavigationInteractor$$ExternalSyntheticLambda0 implements BaseNavigationInteractor.InputHandler {
    public final int $r8$classId;
    public final VersionInfoProvider.WhoAmIRunner f$0;
    public final Navigator f$1;
    public final StringResourceWrapper f$2;

    public GdprAgreementNavigationInteractor$$ExternalSyntheticLambda0(VersionInfoProvider.WhoAmIRunner whoAmIRunner, Navigator navigator, StringResourceWrapper stringResourceWrapper, int i) {
        this.$r8$classId = i;
        this.f$0 = whoAmIRunner;
        this.f$1 = navigator;
        this.f$2 = stringResourceWrapper;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        // Each branch casts the event to the type it expects, so a handler built with the wrong id
        // throws ClassCastException on its first event.
        switch (this.$r8$classId) {
            case 0:
                PolicyClickEvent policyClickEvent = (PolicyClickEvent) obj;
                GdprAgreementNavigationInteractor$$ExternalSyntheticLambda2 gdprAgreementNavigationInteractor$$ExternalSyntheticLambda2 = new GdprAgreementNavigationInteractor$$ExternalSyntheticLambda2(0, this.f$1, this.f$2);
                // Navigation is handed to withWhoAmI because the link chosen next depends on the
                // user's country code.
                this.f$0.withWhoAmI(gdprAgreementNavigationInteractor$$ExternalSyntheticLambda2);
                return;
            default:
                UserAgreementClickEvent userAgreementClickEvent = (UserAgreementClickEvent) obj;
                GdprAgreementNavigationInteractor$$ExternalSyntheticLambda2 gdprAgreementNavigationInteractor$$ExternalSyntheticLambda22 = new GdprAgreementNavigationInteractor$$ExternalSyntheticLambda2(1, this.f$1, this.f$2);
                this.f$0.withWhoAmI(gdprAgreementNavigationInteractor$$ExternalSyntheticLambda22);
                return;
        }
    }
}
