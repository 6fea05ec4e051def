/*
 * A closed set of steps, each calling one setter on a CustomParams, which applies them in the
 * order given. The object variants carry no state. AppVersionSetter carries a version that a
 * positive developer-option value overrides.
 */
package ru.valvonex.mapi.retrofit.params

import ru.valvonex.constants.GeneralConstants

sealed class ParamSetter {
    object SessionSetter : ParamSetter() {
        override fun applyParam(params: CustomParams) {
            params.setSession()
        }
    }

    object MasterSessionSetter : ParamSetter() {
        override fun applyParam(params: CustomParams) {
            params.setMasterSession()
        }
    }

    object PartnerIdSetter : ParamSetter() {
        override fun applyParam(params: CustomParams) {
            params.setPartnerId()
        }
    }

    object UserAbBucketSetter : ParamSetter() {
        override fun applyParam(params: CustomParams) {
            params.setUserAbBucket()
        }
    }

    object AgeRestrictionSetter : ParamSetter() {
        override fun applyParam(params: CustomParams) {
            params.setAgeRestriction()
        }
    }

    class AppVersionSetter (val mAppVersion: Int) : ParamSetter() {
        override fun applyParam(params: CustomParams) {
            val version = GeneralConstants.DevelopOptions.sAppVersion
            // Example: an override of 0 or below sends mAppVersion, while an override of 512 sends
            // 512 whatever was passed in.
            val appVersion = if (version > 0) version else mAppVersion
            params.setAppVersion(appVersion)
        }
    }

    abstract fun applyParam(params: CustomParams)
}
