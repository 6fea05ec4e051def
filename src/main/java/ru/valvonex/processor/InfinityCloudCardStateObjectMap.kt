/*
 * Maps InfinityCloudCardState, which holds image and title strings and a Type enum, between a
 * binary Parcel, JSON and in-memory copies. Write emits image, then title, then the enum through
 * Serializer, and read consumes them in that same sequence. In JSON the enum arrives as a string
 * and is resolved to a Type constant through JacksonJsoner.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityCloudCardState

class InfinityCloudCardStateObjectMap : ObjectMap<InfinityCloudCardState> {
    override fun create(): Any {
        return InfinityCloudCardState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityCloudCardState>(size) as Array<Any?>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -399460474
    }

    override fun read(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudCardState
        item.image = parcel.readString()
        item.title = parcel.readString()
        // Enum decoding is delegated to Serializer along with the Type class, which lets it turn
        // the stored form back into a constant. It must stay the last read so that it matches
        // write.
        item.type = Serializer.readEnum(parcel, InfinityCloudCardState.Type::class.java)
    }

    override fun write(value: Any, parcel: Parcel) {
        val item = value as InfinityCloudCardState
        parcel.writeString(item.image)
        parcel.writeString(item.title)
        Serializer.writeEnum(parcel, item.type)
    }

    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val item = value as InfinityCloudCardState
        when (fieldName) {
            "image" -> { item.image = jp.valueAsString; return true }
            "title" -> { item.title = jp.valueAsString; return true }
            "type" -> {
                // The token's raw string value is passed to readEnum together with the enum class,
                // and readEnum picks the matching Type constant.
                item.type = JacksonJsoner.readEnum(InfinityCloudCardState.Type::class.java, jp.valueAsString)
                return true
            }
            else -> return false
        }
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val av = a as InfinityCloudCardState
        val bv = b as InfinityCloudCardState
        return av.image == bv.image
                && av.title == bv.title
                && av.type == bv.type
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as InfinityCloudCardState
        var result = 31 + item.image.hashCode()
        result = 31 * result + item.title.hashCode()
        // This uses the enum's own hashCode, which is identity-based, so the combined hash is
        // stable only within one process.
        result = 31 * result + item.type.hashCode()
        return result
    }

    override fun clone(value: Any): Any {
        val item = value as InfinityCloudCardState
        return InfinityCloudCardState().also {
            it.image = item.image
            it.title = item.title
            it.type = item.type
        }
    }
}
