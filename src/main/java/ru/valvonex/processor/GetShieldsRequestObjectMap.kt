/*
 * Maps GetShieldsRequest, whose only field is the int array qids, to and from a Parcel, JSON and
 * copies. Parcel and JSON reading each set qids with one call, and clone builds a new array.
 * Equality and hashing go through java.util.Arrays, so they compare element by element. There is
 * no fields string: getFieldsParameter returns null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.request.GetShieldsRequest

class GetShieldsRequestObjectMap : ObjectMap<GetShieldsRequest> {

    override fun read(value : Any, parcel: Parcel) {
        (value as GetShieldsRequest).qids = Serializer.readIntArray(parcel)
    }

    override fun read(fieldName : String,  value : Any, parser : JsonParser, root: JsonNode) : Boolean {
        // Only "qids" is consumed here; every other name returns false.
        when (fieldName) {
            "qids" -> {
                (value as GetShieldsRequest).qids = JacksonJsoner.readIntArray(parser)
                return true
            }
            else -> return false
        }
    }

    override fun clone(value : Any) : Any {
        val result = GetShieldsRequest()
        // Arrays.copyOf with the full length gives the clone an array of its own, so changing one
        // qids does not affect the other; a null qids stays null.
        result.qids = if ((value as GetShieldsRequest).qids == null) null else Arrays.copyOf((value as GetShieldsRequest).qids, (value as GetShieldsRequest).qids!!.size)
        return result
    }

    override fun create() : Any {
        return GetShieldsRequest()
    }

    override fun createArray(size : Int) : Array<Any?> {
        return arrayOfNulls<GetShieldsRequest>(size) as Array<Any?>
    }

    override fun equals(value1 : BaseValue, value2 : Any) : Boolean {
        return Arrays.equals((value1 as GetShieldsRequest).qids, (value2 as GetShieldsRequest).qids)
    }

    override fun getCurrentVersion() : Int {
        return -2133280414
    }

    override fun getFieldsParameter() : String? {
        return null
    }

    override fun hashCode(value : BaseValue) : Int {
        // For example, a null qids hashes to 31 + 0 = 31.
        return 31 + Arrays.hashCode((value as GetShieldsRequest).qids)
    }

    override fun write(value : Any, parcel: Parcel) {
        Serializer.writeIntArray(parcel, (value as GetShieldsRequest).qids)
    }
}
