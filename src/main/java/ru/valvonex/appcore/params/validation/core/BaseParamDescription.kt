package ru.valvonex.appcore.params.validation.core

/**
 * Each instance owns a fresh, empty group that the provider fills once.
 */
abstract class BaseParamDescription(
    groupKey: ItHasGroupKey
) {

    val group = ParamDescriptionGroup(groupKey)

    abstract fun getParamDescriptions(): ArrayList<ParamDescription>

    /** The companion of a description names the group key it is registered under. */
    interface ParamDescriptionCompanion {
        val groupKey: ItHasGroupKey
    }
}
