/*
 * Picks the string resource holding a legal-document link for the user, with the Turkish language
 * checked before the country code; the gift certificate rules use a single link.
 */
package ru.valvonex.client.utils

import ru.valvonex.client.R
import ru.valvonex.appcore.utils.LanguageUtils

object AgreementLinkUtils {
    fun getPrivacyPolicyLinkResId(defaultCountry: String?): Int {
        // Turkish wins over any country, and a null or unlisted country gets the default link, so
        // a Turkish user with country RU still gets the Turkish one.
        return when {
            LanguageUtils.isTurkish -> R.string.privacy_policy_link_tr
            defaultCountry == "RU" -> R.string.privacy_policy_link_ru
            else -> R.string.privacy_policy_link
        }
    }

    @Suppress("KotlinConstantConditions")
    fun getTermOfUseLinkResId(defaultCountry: String?): Int {
        return when {
            LanguageUtils.isTurkish -> R.string.agreement_link_tr
            defaultCountry == "RU" -> R.string.agreement_link_ru
            defaultCountry == "KZ" -> R.string.agreement_link_kz
            else -> R.string.agreement_link
        }
    }

    /** The gift certificate's rules of use: one link for every country and language. */
    fun getGiftCertificateRulesLinkResId(): Int = R.string.certificate_rules_of_use_link
}
