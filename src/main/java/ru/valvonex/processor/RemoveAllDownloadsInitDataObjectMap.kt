/*
 * Maps RemoveAllDownloadsInitData between a binary Parcel, JSON and in-memory copies through the
 * ObjectMap contract. The parcel read and write handle the same three fields in one fixed order:
 * hideNavigation, then isPopup, then rocketParent. The nested RocketParent is handed to Serializer
 * for parcels, to JacksonJsoner for JSON and to Copier for clones. clone, equals and hashCode
 * cover those same three fields, so a new field has to be added to every method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData

class RemoveAllDownloadsInitDataObjectMap : ObjectMap<RemoveAllDownloadsInitData> {

    /**
     * Reads by position with no field tags, so the order must match write exactly; swapping the
     * two booleans would silently exchange their values.
     */
    override fun read(parent: Any, parcel: Parcel) {
        (parent as RemoveAllDownloadsInitData).apply {
            hideNavigation = parcel.readBoolean()
            isPopup = parcel.readBoolean()
            rocketParent = Serializer.read(parcel, RocketParent::class.java)
        }
    }

    /**
     * Handles one JSON key per call. It returns true only for the three known keys; any other key,
     * including null, returns false and leaves the object unchanged.
     */
    override fun read(
        key: String?,
        parent: Any?,
        p: JsonParser,
        codec: JsonNode
    ): Boolean = (parent as RemoveAllDownloadsInitData).let { obj ->
        when (key) {
            "hideNavigation" -> { obj.hideNavigation = JacksonJsoner.tryParseBoolean(p); true }
            "isPopup" -> { obj.isPopup = JacksonJsoner.tryParseBoolean(p); true }
            "rocketParent" -> { obj.rocketParent = JacksonJsoner.readObject(p, codec, RocketParent::class.java); true }
            else -> false
        }
    }

    /**
     * The booleans are copied by value, while rocketParent goes through Copier.cloneObject instead
     * of being assigned as a shared reference.
     */
    override fun clone(other: Any?): Any = (other as RemoveAllDownloadsInitData).let { o ->
        RemoveAllDownloadsInitData().also {
            it.hideNavigation = o.hideNavigation
            it.isPopup = o.isPopup
            it.rocketParent = Copier.cloneObject(RocketParent::class.java, o.rocketParent)
        }
    }

    override fun create() = RemoveAllDownloadsInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RemoveAllDownloadsInitData>(size)

    override fun equals(value1: BaseValue?, value2: Any?): Boolean =
        (value1 as RemoveAllDownloadsInitData).let { v1 ->
            (value2 as RemoveAllDownloadsInitData).let { v2 ->
                v1.hideNavigation == v2.hideNavigation && v1.isPopup == v2.isPopup && v1.rocketParent == v2.rocketParent
            }
        }

    override fun getCurrentVersion() = 449690915

    override fun getFieldsParameter(): String? = null

    /**
     * Uses the 31-multiplier scheme with 1231 for true and 1237 for false, as Boolean.hashCode
     * does, and 0 for a null rocketParent. For example, both flags true and no parent give
     * ((31+1231)*31+1231)*31+0 = 1250943.
     */
    override fun hashCode(value: BaseValue?): Int =
        (value as RemoveAllDownloadsInitData).let {
            val prime = 31
            var result = prime + (if (it.hideNavigation) 1231 else 1237)
            result = result * prime + (if (it.isPopup) 1231 else 1237)
            result = result * prime + (it.rocketParent?.hashCode() ?: 0)
            result
        }

    override fun write(parent: Any?, parcel: Parcel) {
        (parent as RemoveAllDownloadsInitData).apply {
            parcel.writeBoolean(hideNavigation)
            parcel.writeBoolean(isPopup)
            Serializer.write(parcel, rocketParent, RocketParent::class.java)
        }
    }
}
