/*
 * DefaultParams with flag false whose session is set to the caller-supplied string.
 */
package ru.valvonex.mapi.retrofit.params

class DefaultParamsWithCustomSession(
    appVersion: Int,
    session: String,
) : DefaultParams(appVersion, false) {

    init {
        setCustomSession(session)
    }
}
