package ru.valvonex.mapi.retrofit.params

import androidx.annotation.Keep

/**
 * Parameters of the calls that need no session (country check, files by URL): the partner id and
 * the language.
 */
@Keep
class PartnerParams : RetrofitParams() {

    init {
        setPartnerId()
        setLanguage()
    }
}
