/*
 * Builds, once and eagerly, the fixed catalogue of expected configuration parameters and hands out
 * one group of descriptions per group key. The constructor fills two groups: APP_KEYS with an Int
 * app_version and the String parameters k, k1 and k2, and PARTNER_ID with a String partner_id. It
 * then indexes both groups by their own keys. Callers go through the shared instance and ask
 * getGroup for a key.
 */
package ru.valvonex.appcore.params

import java.util.HashMap

import kotlin.Pair

import ru.valvonex.appcore.params.validation.GroupKey
import ru.valvonex.appcore.params.validation.ItHasGroupKey
import ru.valvonex.appcore.params.validation.ParamDescription
import ru.valvonex.appcore.params.validation.ParamDescriptionGroup

internal class ParamDescriptionDataProvider {
    private val mGroups: HashMap<ItHasGroupKey, ParamDescriptionGroup>


    init {
        val paramVersionDescription =
                ParamDescription<Int>("app_version", Int::class.java)

        val paramKey0ParamDescription =
                ParamDescription<String>("k", String::class.java)

        val paramKey1ParamDescription =
                ParamDescription<String>("k1", String::class.java)
        
		val paramKey2ParamDescription =
                ParamDescription<String>("k2", String::class.java)
        
        // ParamDescriptionGroup stores descriptions by name, so each name added here must be
        // distinct.
        val infoGroup = ParamDescriptionGroup(GroupKey.APP_KEYS)
        infoGroup.add(paramVersionDescription)
        infoGroup.add(paramKey0ParamDescription)
        infoGroup.add(paramKey1ParamDescription)
        
		infoGroup.add(paramKey2ParamDescription)
       
	   
        val paramPartnerIdDescription =
            ParamDescription<String>("partner_id", String::class.java)
		

        val partnerIdGroup = ParamDescriptionGroup(GroupKey.PARTNER_ID)
        partnerIdGroup.add(paramPartnerIdDescription)

        // Each group is stored under its own groupKey, and two groups with equal keys would leave
        // only the later one.
        mGroups = hashMapOf(
            Pair(infoGroup.groupKey, infoGroup),
            Pair(partnerIdGroup.groupKey, partnerIdGroup),
        )
    }

    /**
     * An unregistered key fails the require with IllegalArgumentException, so the !! below never
     * meets a missing entry.
     */
    fun getGroup(itHasGroupKey: ItHasGroupKey): ParamDescriptionGroup {
        require(mGroups.containsKey(itHasGroupKey))
        return mGroups[itHasGroupKey]!!
    }

    companion object {
        val instance = ParamDescriptionDataProvider()
    }
}
