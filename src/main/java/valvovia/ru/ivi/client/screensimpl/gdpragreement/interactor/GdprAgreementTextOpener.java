/*
 * Turns a WhoAmI into an agreement popup shown through the Navigator, and returns Unit so it can
 * serve as a Kotlin one-argument function. The classId fixed at construction picks the branch:
 * each branch reads one fixed string resource and one link resource. It then passes both to
 * createAgreement, sets the popup flags and hands the result to showHtmlText. The link resource
 * depends on whoAmI.country_code, so one opener can give different links for different countries.
 */
package valvovia.ru.ivi.client.screensimpl.gdpragreement.interactor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.utils.AgreementLinkUtils;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.screen.initdata.HtmlTextInitData;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Opens an agreement text as a popup. classId 0 shows the privacy policy, and any other value
 * shows the terms of use.
 */
public final class GdprAgreementTextOpener implements Function1 {
    /**
     * Read only in invoke: 0 takes the privacy policy branch, and every other value, negative ones
     * too, takes the terms-of-use branch.
     */
    public final int classId;
    public final Navigator navigator;
    public final StringResourceWrapper strings;

    public GdprAgreementTextOpener(int classId, Navigator navigator, StringResourceWrapper strings) {
        this.classId = classId;
        this.navigator = navigator;
        this.strings = strings;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        WhoAmI whoAmI = (WhoAmI) obj;
        Navigator navigator = this.navigator;
        StringResourceWrapper stringResourceWrapper = this.strings;
        switch (i) {
            case 0:
                HtmlTextInitData.Companion companion = HtmlTextInitData.Companion;
                String string = stringResourceWrapper.getString(2131954656);
                AgreementLinkUtils.INSTANCE.getClass();
                // AgreementLinkUtils turns the country code into a resource id, and the same
                // wrapper that gave the first string resolves it to text.
                String string2 = stringResourceWrapper.getString(AgreementLinkUtils.getPrivacyPolicyLinkResId(whoAmI.country_code));
                companion.getClass();
                HtmlTextInitData createAgreement = ((HtmlTextInitData.Companion) null).createAgreement(string, string2);
                // Both flags are set before showHtmlText, so the Navigator gets a popup with
                // navigation hidden; the default branch does the same.
                createAgreement.isPopup = true;
                createAgreement.hideNavigation = true;
                navigator.showHtmlText(createAgreement);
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
