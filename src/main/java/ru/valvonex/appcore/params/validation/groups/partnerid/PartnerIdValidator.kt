/*
 * Connects the partner id group to the shared group validator by giving it the group's description
 * and building a PartnerIdParamGroup from the valid parameters.
 */
package ru.valvonex.appcore.params.validation.groups.partnerid

import java.util.LinkedHashMap

import ru.valvonex.appcore.params.validation.ParamDataProvider
import ru.valvonex.appcore.params.validation.core.Parameter
import ru.valvonex.appcore.params.validation.groupvalidation.BaseParamGroupValidator

class PartnerIdValidator : BaseParamGroupValidator<PartnerIdParamGroup, PartnerIdDescription>() {

    override fun getParamDescription(): Result<PartnerIdDescription> {
        return ParamDataProvider.getPartnerIdDescription()
    }

    override fun readValidParams(map: LinkedHashMap<String, Parameter<*>>): Result<PartnerIdParamGroup> {
        // A failed description lookup is returned as it is, and otherwise the group is built
        // inside runCatching.
        return ParamDataProvider.getPartnerIdDescription().fold(
            onSuccess = { description ->
                runCatching {
                    // A missing key gives a null partnerId, while an entry of another type fails
                    // the cast and becomes a failure.
                    PartnerIdParamGroup(description, map)
                } },
            onFailure = { error ->
                Result.failure(error)
            }
        )
    }
}
