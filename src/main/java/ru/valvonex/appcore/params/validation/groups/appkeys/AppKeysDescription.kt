/*
 * Describes the app keys group as one Int version and three String keys, each named by the config
 * key it is looked up under.
 */
package ru.valvonex.appcore.params.validation.groups.appkeys

import ru.valvonex.appcore.params.validation.GroupKey
import ru.valvonex.appcore.params.validation.core.BaseParamDescription
import ru.valvonex.appcore.params.validation.core.ParamDescription

/**
 * Describes query parameters of the app keys group
 */
class AppKeysDescription : BaseParamDescription(groupKey) {

    val appVersion: ParamDescription =
        ParamDescription("app_version", Int::class)
    val kk: ParamDescription =
        ParamDescription("k", String::class)
    val k1: ParamDescription =
        ParamDescription("k1", String::class)
    val k2: ParamDescription =
        ParamDescription("k2", String::class)

    /**
     * Returns a new list on each call, in the order app_version, k, k1, k2.
     */
    override fun getParamDescriptions(): ArrayList<ParamDescription> {
        return arrayListOf(appVersion, kk, k1, k2)
    }

    /**
     * The superclass constructor above also receives this groupKey.
     */
    companion object : BaseParamDescription.ParamDescriptionCompanion {
        override val groupKey: GroupKey = GroupKey.APP_KEYS
    }
}
