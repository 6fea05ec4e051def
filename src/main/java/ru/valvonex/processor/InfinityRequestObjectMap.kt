/*
 * Describes InfinityRequest to the mapping framework. It creates instances and arrays, copies,
 * compares and hashes objects over all eight fields, moves them through a Parcel, and fills them
 * from JSON one key at a time. Every field except hru and queue is a nullable boxed value, so
 * clone passes those through Copier, while equals and hashCode go through Objects. queue is
 * compared and hashed by content. Both Parcel methods list the fields alphabetically from
 * ageRestrictionId to width and must stay aligned.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.papirus.infinity.InfinityRequest

class InfinityRequestObjectMap : ObjectMap<InfinityRequest> {
    override fun getCurrentVersion(): Int {
        return -0x5bcc312b
    }

    /**
     * Casts o to InfinityRequest, throwing ClassCastException for any other type. The boxed ints
     * and reset go through Copier with their wrapper class, queue goes through Copier as an array
     * of HydraBlock, and the String hru is assigned directly.
     */
    override fun clone(o: Any): Any {
        val to = InfinityRequest()
        val from = o as InfinityRequest
        to.ageRestrictionId =
            Copier.cloneObject(Integer::class.java, from.ageRestrictionId) as Int?
        to.genre = Copier.cloneObject(Integer::class.java, from.genre) as Int?
        to.hru = from.hru
        to.id = Copier.cloneObject(Integer::class.java, from.id) as Int?
        to.limit = Copier.cloneObject(Integer::class.java, from.limit) as Int?
        to.queue = Copier.cloneArray(from.queue, HydraBlock::class.java) as Array<HydraBlock>?
        to.reset =
            Copier.cloneObject(java.lang.Boolean::class.java, from.reset) as Boolean?
        to.width = Copier.cloneObject(Integer::class.java, from.width) as Int?
        return to
    }

    override fun create(): InfinityRequest {
        return InfinityRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityRequest>(size)
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val o1 = value1 as InfinityRequest
        val o2 = value2 as InfinityRequest
        // Every field except queue uses Objects.equals, so two nulls match and a null never equals
        // a value. queue uses Arrays.equals for an element-by-element comparison.
        return Objects.equals(o1.ageRestrictionId, o2.ageRestrictionId)
                && Objects.equals(o1.genre, o2.genre)
                && Objects.equals(o1.hru, o2.hru)
                && Objects.equals(o1.id, o2.id)
                && Objects.equals(o1.limit, o2.limit)
                && Arrays.equals(o1.queue, o2.queue)
                && Objects.equals(o1.reset, o2.reset)
                && Objects.equals(o1.width, o2.width)
    }

    /**
     * Reads in the alphabetical order write emits. Moving one read shifts every later value onto
     * the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val to = o as InfinityRequest
        to.ageRestrictionId = parcel.readInt()
        to.genre = parcel.readInt()
        to.hru = parcel.readString()
        to.id = parcel.readInt()
        to.limit = parcel.readInt()
        to.queue = Serializer.readArray(parcel, HydraBlock::class.java) as Array<HydraBlock>?
        to.reset = parcel.readBoolean()
        to.width = parcel.readInt()
    }

    /**
     * Writes the fields in the same order read expects. queue goes through Serializer with
     * HydraBlock as its element class.
     */
    override fun write(o: Any, parcel: Parcel) {
        val from = o as InfinityRequest
        parcel.writeInt(from.ageRestrictionId)
        parcel.writeInt(from.genre)
        parcel.writeString(from.hru)
        parcel.writeInt(from.id)
        parcel.writeInt(from.limit)
        Serializer.writeArray(parcel, from.queue, HydraBlock::class.java)
        parcel.writeBoolean(from.reset)
        parcel.writeInt(from.width)
    }

    /**
     * Folds each field in as 31 * result + fieldHash, starting from 1, over the same fields as
     * equals. For example, ageRestrictionId 3 gives 31 * 1 + 3 = 34 after the first step, and a
     * null field adds 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as InfinityRequest
        var result = 1
        result = 31 * result + Objects.hashCode(o.ageRestrictionId)
        result = 31 * result + Objects.hashCode(o.genre)
        result = 31 * result + Objects.hashCode(o.hru)
        result = 31 * result + Objects.hashCode(o.id)
        result = 31 * result + Objects.hashCode(o.limit)
        result = 31 * result + Arrays.hashCode(o.queue)
        // reset is a nullable Boolean: null adds 0, true adds 1231 and false adds 1237, which is
        // what Objects.hashCode returns for a Boolean.
        result = 31 * result + if (o.reset != null) if (o.reset == true) 1231 else 1237 else 0
        result = 31 * result + Objects.hashCode(o.width)
        return result
    }

    /**
     * Returns the only key among those handled below that contains an underscore.
     */
    override fun getFieldsParameter(): String {
        return "age_restriction_id"
    }

    /**
     * Returns true after storing one of the eight known keys, and false for any other name without
     * changing the object.
     */
    @Suppress("LocalVariableName")
    override fun read(
        _name: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val value = o as InfinityRequest
        // Keys must match exactly, so only the snake_case age_restriction_id fills
        // ageRestrictionId, while the other keys are single words.
        when (_name) {
            "age_restriction_id" -> value.ageRestrictionId = JacksonJsoner.tryParseInteger(parser)
            "genre" -> value.genre = JacksonJsoner.tryParseInteger(parser)
            "hru" -> value.hru = parser.valueAsString
            "id" -> value.id = JacksonJsoner.tryParseInteger(parser)
            "limit" -> value.limit = JacksonJsoner.tryParseInteger(parser)
            "queue" -> value.queue =
                JacksonJsoner.readArray(parser, node, HydraBlock::class.java) as Array<HydraBlock>?
            "reset" -> value.reset = JacksonJsoner.tryParseBoolean(parser)
            "width" -> value.width = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        // Reached only after a branch matched and stored its value.
        return true
    }
}
