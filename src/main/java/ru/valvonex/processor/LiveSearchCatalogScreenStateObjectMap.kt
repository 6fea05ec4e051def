/*
 * Maps LiveSearchCatalogScreenState for the mapping framework through its one handled field, the
 * boolean isNewMenu: create, clone, equals and hashCode all work on that field, and the Parcel and
 * JSON paths each move it as a single value. Each method that takes an object casts it to
 * LiveSearchCatalogScreenState first, so a null or another type fails at the cast.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.client.screensimpl.searchcatalog.state.LiveSearchCatalogScreenState
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel

@StabilityInferred(parameters = 0)
class LiveSearchCatalogScreenStateObjectMap : ObjectMap<LiveSearchCatalogScreenState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 411999259
    override fun clone(fromObject: Any?): Any {
        val fromLiveSearchCatalogScreenState = fromObject as LiveSearchCatalogScreenState
        val toLiveSearchCatalogScreenState = LiveSearchCatalogScreenState()
        toLiveSearchCatalogScreenState.isNewMenu = fromLiveSearchCatalogScreenState.isNewMenu
        return toLiveSearchCatalogScreenState
    }

    override fun create(): Any = LiveSearchCatalogScreenState()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<LiveSearchCatalogScreenState>(i)
    override fun equals(fromObject: BaseValue?, fromObject1: Any?): Boolean {
        val liveSearchCatalogScreenState = fromObject as LiveSearchCatalogScreenState
        val other = fromObject1 as LiveSearchCatalogScreenState
        return liveSearchCatalogScreenState.isNewMenu == other.isNewMenu
    }

    override fun hashCode(fromObject: BaseValue?): Int {
        val liveSearchCatalogScreenState = fromObject as LiveSearchCatalogScreenState
        var hash = 1
        // 31 times the seed 1 plus Boolean's hash, so true always gives 1262 and false 1268, and
        // only these two hash values exist.
        return hash * 31 + if (liveSearchCatalogScreenState.isNewMenu) 1231 else 1237
    }

    override fun read(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as LiveSearchCatalogScreenState
        // Reads one boolean, matching the single writeBoolean in write; parcel!! throws on a null
        // parcel.
        obj.isNewMenu = parcel!!.readBoolean()
    }

    /**
     * key is nullable here; a null key matches no branch and returns false.
     */
    override fun read(key: String?, fromObject: Any?, jp: JsonParser?, json: JsonNode?): Boolean {
        val obj = fromObject as LiveSearchCatalogScreenState
        return when (key) {
            "isNewMenu" -> {
                obj.isNewMenu = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }

    override fun write(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as LiveSearchCatalogScreenState
        parcel!!.writeBoolean(obj.isNewMenu)
    }
}
