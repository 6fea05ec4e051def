/*
 * Describes the partner id group, which has one String parameter read from the config key
 * "partner_id".
 */
package ru.valvonex.appcore.params.validation.groups.partnerid

import ru.valvonex.appcore.params.validation.GroupKey
import ru.valvonex.appcore.params.validation.core.BaseParamDescription
import ru.valvonex.appcore.params.validation.core.ParamDescription

/**
 * Describes query parameters of the partner id group
 */
class PartnerIdDescription : BaseParamDescription(groupKey) {

    val partnerId: ParamDescription =
        ParamDescription("partner_id", String::class)

    override fun getParamDescriptions(): ArrayList<ParamDescription> {
        return arrayListOf(partnerId)
    }

    /**
     * The class header refers to this groupKey, so the superclass constructor receives it too.
     */
    companion object : BaseParamDescription.ParamDescriptionCompanion {
        override val groupKey: GroupKey = GroupKey.PARTNER_ID
    }
}
