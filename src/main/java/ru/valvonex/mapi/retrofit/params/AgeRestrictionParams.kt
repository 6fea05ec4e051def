/*
 * DefaultParams created with flag true, then given an age restriction.
 */
package ru.valvonex.mapi.retrofit.params

class AgeRestrictionParams(appVersion: Int) : DefaultParams(appVersion, true) {
    init {
        setAgeRestriction()
    }
}
