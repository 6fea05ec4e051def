/*
 * Singleton provider. Each getter asks the base class for its description type under the key from
 * that type's companion. The constructor lambda runs only when nothing is cached for that key.
 */
package ru.valvonex.appcore.params.validation

import ru.valvonex.appcore.params.validation.core.BaseParamDataProvider
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysDescription
import ru.valvonex.appcore.params.validation.groups.partnerid.PartnerIdDescription

object ParamDataProvider : BaseParamDataProvider() {

    fun getAppKeysDescription() = getParamsDescription(
        AppKeysDescription.groupKey, AppKeysDescription::class) {
        AppKeysDescription()
    }

    fun getPartnerIdDescription() = getParamsDescription(
        PartnerIdDescription.groupKey, PartnerIdDescription::class) {
        PartnerIdDescription()
    }
}
