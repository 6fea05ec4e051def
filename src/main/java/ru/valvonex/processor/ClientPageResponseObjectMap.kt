/*
 * Maps ClientPageResponse, a page built from a PageBlock array, groot params and several ids and
 * strings, between JSON, a positional Parcel and copies. The JSON keys here are snake_case
 * (group_tab_id, groot_params) while the model uses camelCase, so read(s, ...) does the renaming.
 * write and read(o, parcel) share one field order. equals and hashCode use the Arrays helpers for
 * blocks, so the elements decide the result rather than the array's identity.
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
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.page.ClientPageResponse
import ru.valvonex.models.papirus.page.PageBlock

class ClientPageResponseObjectMap : ObjectMap<ClientPageResponse> {
    /**
     * blocks goes through Copier.cloneArray with the element class. grootParams and the three
     * numeric fields go through Copier.cloneObject, the numbers with the boxed Integer class from
     * Int::class.javaObjectType. hru and title are assigned directly.
     */
    override fun clone(o: Any?): Any? {
        o as ClientPageResponse
        val clientPageResponse = ClientPageResponse()
        clientPageResponse.blocks = Copier.cloneArray(o.blocks, PageBlock::class.java)
        clientPageResponse.grootParams = Copier.cloneObject(GrootParams::class.java, o.grootParams)
        clientPageResponse.groupTabId = Copier.cloneObject(Int::class.javaObjectType, o.groupTabId)
        clientPageResponse.hru = o.hru
        clientPageResponse.id = Copier.cloneObject(Int::class.javaObjectType, o.id)
        clientPageResponse.limit = Copier.cloneObject(Int::class.javaObjectType, o.limit)
        clientPageResponse.title = o.title
        return clientPageResponse
    }

    /**
     * blocks is read as a JSON array of PageBlock and groot_params as a nested object. The numeric
     * keys go through tryParseInteger. Any other key returns false.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, root: JsonNode): Boolean {
        o as ClientPageResponse
        when (s) {
            "blocks" -> o.blocks = JacksonJsoner.readArray(jp, root, PageBlock::class.java) as Array<PageBlock>?
            "group_tab_id" -> o.groupTabId = JacksonJsoner.tryParseInteger(jp)
            "id" -> o.id = JacksonJsoner.tryParseInteger(jp)
            "hru" -> o.hru = jp.valueAsString
            "limit" -> o.limit = JacksonJsoner.tryParseInteger(jp)
            "title" -> o.title = jp.valueAsString
            "groot_params" -> o.grootParams = JacksonJsoner.readObject(jp, root, GrootParams::class.java) as GrootParams?
            else -> return false
        }

        return true
    }

    /**
     * The positional order is blocks, grootParams, groupTabId, hru, id, limit, title. read(o,
     * parcel) must follow it exactly.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as ClientPageResponse
        Serializer.writeArray(parcel, o.blocks, PageBlock::class.java)
        Serializer.write(parcel, o.grootParams, GrootParams::class.java)
        parcel.writeInt(o.groupTabId)
        parcel.writeString(o.hru)
        parcel.writeInt(o.id)
        parcel.writeInt(o.limit)
        parcel.writeString(o.title)
    }

    /**
     * Unlike the maps that return null, this one reports a fixed comma-separated list. Its entries
     * use the JSON key names, with dotted and dash-joined parts under groot_params.
     */
    override fun getFieldsParameter(): String? {
        return "group_tab_id,groot_params.ui_id-ui_type"
    }

    /**
     * Arrays.hashCode combines the element hashes. Two responses with equal blocks in the same
     * order therefore hash alike, even when the arrays are different objects.
     */
    override fun hashCode(o: BaseValue?): Int {
        var objectHash = 1
        val value = o as ClientPageResponse
        objectHash = 31 * objectHash + Arrays.hashCode(value.blocks)
        objectHash = 31 * objectHash + Objects.hashCode(value.grootParams)
        objectHash = 31 * objectHash + Objects.hashCode(value.groupTabId)
        objectHash = 31 * objectHash + Objects.hashCode(value.hru)
        objectHash = 31 * objectHash + Objects.hashCode(value.id)
        objectHash = 31 * objectHash + Objects.hashCode(value.limit)
        objectHash = 31 * objectHash + Objects.hashCode(value.title)
        return objectHash
    }

    /**
     * Arrays.equals checks the length and then each element pair with equals, which keeps this
     * consistent with hashCode.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val value = a as ClientPageResponse
        val value2 = b as ClientPageResponse
        return Arrays.equals(value.blocks, value2.blocks) &&
                value.grootParams == value2.grootParams &&
                value.groupTabId == value2.groupTabId &&
                value.hru == value2.hru &&
                value.id == value2.id &&
                value.limit == value2.limit &&
                value.title == value2.title
    }

    override fun getCurrentVersion(): Int {
        return -79161904
    }

    override fun create(): Any? {
        return ClientPageResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<ClientPageResponse>(size) as Array<Any>
    }

    /**
     * Mirrors write field by field. blocks is cast back to a PageBlock array.
     */
    override fun read(o: Any?, parcel: Parcel) {
        o as ClientPageResponse
        o.blocks = Serializer.readArray(parcel, PageBlock::class.java) as Array<PageBlock>?
        o.grootParams = Serializer.read(parcel, GrootParams::class.java)
        o.groupTabId = parcel.readInt()
        o.hru = parcel.readString()
        o.id = parcel.readInt()
        o.limit = parcel.readInt()
        o.title = parcel.readString()
    }
}
