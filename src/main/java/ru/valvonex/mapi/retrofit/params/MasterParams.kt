/*
 * DefaultParams with flag false, with the master session set.
 */
package ru.valvonex.mapi.retrofit.params

class MasterParams(appVersion: Int) : DefaultParams(appVersion, false) {
    init {
        setMasterSession()
    }
}
