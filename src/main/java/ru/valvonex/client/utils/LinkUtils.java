/*
 * Maps a VersionInfo to string resource ids for legal and informational links. The agreement,
 * oferta and policy links switch to their international variants when the paywall flag is set. The
 * cashback, referral-program and certificate-agreement links do not depend on any input.
 */
package ru.valvonex.client.utils;

import androidx.annotation.StringRes;

import ru.valvonex.appivicore.R;
import ru.valvonex.models.VersionInfo;

public class LinkUtils {
    @StringRes
    public static int getLinkAgreementRes(VersionInfo versionInfo) {
        // versionInfo must be non-null, since paywall is read directly; that flag alone chooses
        // between the two resources, and the next two methods use the same rule.
        return versionInfo.paywall ? R.string.link_agreement_international : R.string.link_agreement;
    }

    @StringRes
    public static int getLinkOfertaRes(VersionInfo versionInfo) {
        return versionInfo.paywall ? R.string.link_oferta_international : R.string.link_oferta;
    }

    @StringRes
    public static int getLinkPolicyRes(VersionInfo versionInfo) {
        return versionInfo.paywall ? R.string.link_policy_international : R.string.link_policy;
    }

    @StringRes
    public static int getLinkAboutCashbackRes() {
        return R.string.link_about_cashback;
    }

    @StringRes
    public static int getLinkAboutReferralProgramRes() {
        return R.string.link_about_referral_program;
    }

    @StringRes
    public static int getLinkAgreementCertRes() {
        return R.string.link_agreement_cert;
    }
}
