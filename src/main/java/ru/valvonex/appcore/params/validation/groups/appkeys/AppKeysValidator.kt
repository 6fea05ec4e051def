/*
 * Connects the app keys group to the shared group validator by giving it the group's description
 * and turning the map of valid parameters into an AppKeysParamGroup.
 */
package ru.valvonex.appcore.params.validation.groups.appkeys

import java.util.LinkedHashMap

import ru.valvonex.appcore.params.validation.ParamDataProvider
import ru.valvonex.appcore.params.validation.core.Parameter
import ru.valvonex.appcore.params.validation.groupvalidation.BaseParamGroupValidator

class AppKeysValidator : BaseParamGroupValidator<AppKeysParamGroup, AppKeysDescription>() {

    override fun getParamDescription(): Result<AppKeysDescription> {
        return ParamDataProvider.getAppKeysDescription()
    }

    override fun readValidParams(map: LinkedHashMap<String, Parameter<*>>): Result<AppKeysParamGroup> {
        // Gets the description again, and any failure is passed on unchanged.
        return ParamDataProvider.getAppKeysDescription().fold(
            onSuccess = { description ->
                runCatching {
                    // runCatching turns a failed cast of a map entry into a failure result.
                    AppKeysParamGroup(description, map)
                } },
            onFailure = { error ->
                Result.failure(error)
            }
        )
    }
}
