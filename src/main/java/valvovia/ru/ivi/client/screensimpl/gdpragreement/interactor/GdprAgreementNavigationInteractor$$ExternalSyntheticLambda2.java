package valvovia.ru.ivi.client.screensimpl.gdpragreement.interactor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.utils.AgreementLinkUtils;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.screen.initdata.HtmlTextInitData;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Opens an agreement text as a popup. $r8$classId 0 shows the privacy policy, and any other value
 * shows the terms of use.
 */
public final class GdprAgreementNavigationInteractor$$ExternalSyntheticLambda2 implements Function1 {
    public final int $r8$classId;
    public final Navigator f$0;
    public final StringResourceWrapper f$1;

    public GdprAgreementNavigationInteractor$$ExternalSyntheticLambda2(int i, Navigator navigator, StringResourceWrapper stringResourceWrapper) {
        this.$r8$classId = i;
        this.f$0 = navigator;
        this.f$1 = stringResourceWrapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        WhoAmI whoAmI = (WhoAmI) obj;
        Navigator navigator = this.f$0;
        StringResourceWrapper stringResourceWrapper = this.f$1;
        switch (i) {
            case 0:
                HtmlTextInitData.Companion companion = HtmlTextInitData.Companion;
                String string = stringResourceWrapper.getString(2131954656);
                AgreementLinkUtils.INSTANCE.getClass();
                // The link resource is picked from whoAmI.country_code, so the same click can open
                // different documents for different countries.
                String string2 = stringResourceWrapper.getString(AgreementLinkUtils.getPrivacyPolicyLinkResId(whoAmI.country_code));
                companion.getClass();
                HtmlTextInitData createAgreement = ((HtmlTextInitData.Companion) null).createAgreement(string, string2);
                // Both flags are set on every agreement built here, so these pages always open as
                // popups with navigation hidden.
                createAgreement.isPopup = true;
                createAgreement.hideNavigation = true;
                navigator.showHtmlText(createAgreement);
                // Function1 requires a return value, so each branch returns Unit.INSTANCE.
                return Unit.INSTANCE;
            default:
                HtmlTextInitData.Companion companion2 = HtmlTextInitData.Companion;
                String string3 = stringResourceWrapper.getString(2131955348);
                AgreementLinkUtils.INSTANCE.getClass();
                String string4 = stringResourceWrapper.getString(AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code));
                companion2.getClass();
                HtmlTextInitData createAgreement2 = ((HtmlTextInitData.Companion) null).createAgreement(string3, string4);
                createAgreement2.isPopup = true;
                createAgreement2.hideNavigation = true;
                navigator.showHtmlText(createAgreement2);
                return Unit.INSTANCE;
        }
    }
}
