/*
 * Turns the repository's phone-code response into chat auth UI data. Each emission of getPhoneCode
 * becomes a ChatAuthData that holds the current country and the other available countries, each
 * converted by toUiModel. Flags come from a fixed letter-code table, and missing fields are
 * replaced by defaults.
 */
package ru.valvonex.client.screensimpl.chat.interactor.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.kotlinmodels.auth.CountryInfo
import ru.valvonex.models.screen.state.auth.AuthCountryInfo
import ru.valvonex.models.screen.state.auth.AuthPhoneCodeData
import ru.valvonex.models.screen.state.auth.ChatAuthData
import ru.valvonex.uikit.utils.SoleaItem

class ChatGetPhoneAuthInteractor @Inject constructor(
    private val loginRepository: LoginRepository
) {
    /**
     * Every emission maps to a new ChatAuthData with the call-to-action flag set to true. When the
     * result holds no response, phoneCodeResponse stays null, and a null otherAvailable list
     * becomes an empty array rather than null.
     */
    fun getPhoneCode(): Observable<ChatAuthData> {
        return loginRepository.getPhoneCode()
            .map { requestResult ->
                ChatAuthData(
                    phoneCodeResponse = requestResult.get()?.let { phoneCodeResponse ->
                        AuthPhoneCodeData(
                            phoneCodeResponse.currentCountry?.toUiModel(),
                            (phoneCodeResponse.otherAvailable?.map { it.toUiModel() } ?: emptyList()).toTypedArray()
                        )
                    },
                    isNeedShowAuthCallToAction = true
                )
            }
    }

    /**
     * Null fields fall back to defaults: 0 for the phone code, and an empty string for the letter
     * code and the full name. For example, a country with only phoneCode 7 yields code 7, empty
     * names and the generic icon.
     */
    private fun CountryInfo.toUiModel(): AuthCountryInfo {
        // Defaulted once, so the same value feeds both the model and the flag lookup below.
        val letterCode = this.letterCode ?: ""
        return AuthCountryInfo(
            this.phoneCode ?: 0,
            letterCode,
            this.fullName ?: "",
            // Countries without a known flag get a generic icon
            countryMap[letterCode] ?: SoleaItem(SoleaTypedItem.genre_foreign_32, SoleaColors.sofiaDere)
        )
    }

    private companion object {
        /**
         * Keys are uppercase two-letter codes matched exactly, so a code with any other spelling
         * or case falls through to the generic icon.
         */
        val countryMap = mapOf(
            "RU" to SoleaItem(SoleaTypedItem.flag_rus),
            "KZ" to SoleaItem(SoleaTypedItem.flag_kaz),
            "UZ" to SoleaItem(SoleaTypedItem.flag_uzb),
            "MD" to SoleaItem(SoleaTypedItem.flag_mol),
            "AM" to SoleaItem(SoleaTypedItem.flag_arm),
            "BY" to SoleaItem(SoleaTypedItem.flag_bel),
            "TJ" to SoleaItem(SoleaTypedItem.flag_taj),
            "TM" to SoleaItem(SoleaTypedItem.flag_tur),
            "AZ" to SoleaItem(SoleaTypedItem.flag_aze),
            "GE" to SoleaItem(SoleaTypedItem.flag_geo),
            "KG" to SoleaItem(SoleaTypedItem.flag_kyr)
        )
    }
}
