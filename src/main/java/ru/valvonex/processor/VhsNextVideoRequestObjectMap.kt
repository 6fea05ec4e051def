/*
 * Converts VhsNextVideoRequest, made of collection_id and content_id, to and from a Parcel stream
 * and JSON, and supplies copy, equality and hashing. clone, equals and hashCode treat
 * collection_id as a boxed Int, using Objects.equals and Objects.hashCode, which accept null.
 * content_id is compared with ==. Both Parcel methods handle collection_id first and content_id
 * second.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsNextVideoRequest

class VhsNextVideoRequestObjectMap : ObjectMap<VhsNextVideoRequest> {
    override fun clone(objIn: Any?): VhsNextVideoRequest {
        val src = objIn as VhsNextVideoRequest
        return VhsNextVideoRequest().apply {
            // collection_id is copied through Copier with the boxed Integer class,
            // Int::class.javaObjectType, not the primitive int class.
            collection_id = Copier.cloneObject(Int::class.javaObjectType, src.collection_id)
            content_id = src.content_id
        }
    }

    override fun equals(objIn: BaseValue?, other: Any?): Boolean {
        val src = objIn as VhsNextVideoRequest
        val dst = other as VhsNextVideoRequest
        return Objects.equals(src.collection_id, dst.collection_id) &&
            src.content_id == dst.content_id
    }

    override fun getCurrentVersion(): Int = 1789604920

    override fun getFieldsParameter(): String? = null

    /**
     * Objects.hashCode gives 0 for null. A null collection_id with content_id 7 therefore yields
     * 31 and then 31*31+7 = 968.
     */
    override fun hashCode(objIn: BaseValue?): Int {
        val src = objIn as VhsNextVideoRequest
        var hash = 1
        hash = 31 * hash + Objects.hashCode(src.collection_id)
        hash = 31 * hash + src.content_id
        return hash
    }

    override fun read(objIn: Any?, src: Parcel) {
        val dst = objIn as VhsNextVideoRequest

        dst.collection_id = src.readInt()
        dst.content_id = src.readInt()
    }

    /**
     * Both keys are parsed with JacksonJsoner.tryParseInteger. Any other key returns false.
     */
    override fun read(name: String?, objIn: Any?, dst: JsonParser?, src: JsonNode?): Boolean {
        val obj = objIn as VhsNextVideoRequest
        when (name) {
            "collection_id" -> obj.collection_id = JacksonJsoner.tryParseInteger(dst)
            "content_id" -> obj.content_id = JacksonJsoner.tryParseInteger(dst)
            else -> return false
        }
        return true
    }

    override fun write(objIn: Any?, dst: Parcel) {
        val src = objIn as VhsNextVideoRequest

        dst.writeInt(src.collection_id)
        dst.writeInt(src.content_id)
    }

    override fun create(): VhsNextVideoRequest = VhsNextVideoRequest()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<VhsNextVideoRequest>(length)
}
