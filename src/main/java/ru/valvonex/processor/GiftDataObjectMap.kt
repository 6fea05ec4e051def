/*
 * Adapts GiftData, a holder of four strings, to the ObjectMap contract. Parcel write and read go
 * through designImgId, giverName, recipientContact and regard in the same order, so any new field
 * must be added at the same position in both. JSON reading takes camelCase names equal to the
 * property names. Hashing and equality cover all four strings.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.GiftData

class GiftDataObjectMap : ObjectMap<GiftData> {

    override fun getCurrentVersion() = 1473595660

    override fun create() = GiftData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GiftData>(size)

    override fun clone(from: Any?): Any {
        val data = from as GiftData
        val to = GiftData()
        // Plain reference copies are enough because every field is an immutable String.
        to.designImgId = data.designImgId
        to.giverName = data.giverName
        to.recipientContact = data.recipientContact
        to.regard = data.regard
        return to
    }

    override fun read(dst: Any?, parcel: Parcel) {
        val data = dst as GiftData
        data.designImgId = parcel.readString()
        data.giverName = parcel.readString()
        data.recipientContact = parcel.readString()
        data.regard = parcel.readString()
    }

    override fun read(
        fieldName: String,
        dst: Any?,
        jp: JsonParser,
        root: JsonNode,
    ): Boolean {
        // The cast shadows the parameter; a value of another type throws ClassCastException.
        val dst = dst as GiftData
        when (fieldName) {
            "designImgId" -> { dst.designImgId = jp.valueAsString; return true }
            "giverName" -> { dst.giverName = jp.valueAsString; return true }
            "recipientContact" -> { dst.recipientContact = jp.valueAsString; return true }
            "regard" -> { dst.regard = jp.valueAsString; return true }
        }
        // False marks a name that this map does not handle.
        return false
    }

    override fun write(src: Any?, parcel: Parcel) {
        val data = src as GiftData
        parcel.writeString(data.designImgId)
        parcel.writeString(data.giverName)
        parcel.writeString(data.recipientContact)
        parcel.writeString(data.regard)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val data = `object` as GiftData
        // With all four fields null, the steps give 961, 29791 and 923521, and regard adds 0, so
        // the hash is 923521.
        var result = (Objects.hashCode(data.designImgId) + 31) * 31
        result = (Objects.hashCode(data.giverName) + result) * 31
        result = (Objects.hashCode(data.recipientContact) + result) * 31
        return Objects.hashCode(data.regard) + result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val data = value as GiftData
        val otherData = other as GiftData
        return data.designImgId == otherData.designImgId &&
            data.giverName == otherData.giverName &&
            data.recipientContact == otherData.recipientContact &&
            data.regard == otherData.regard
    }

    /**
     * Null means no JSON field list is supplied for this type.
     */
    override fun getFieldsParameter(): String? = null

}
