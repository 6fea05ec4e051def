/*
 * Maps VerimatrixToken, whose only state is the token string, for the mapping framework; parcel
 * read and write, JSON reading, hashing, equality and cloning all work on that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.user.VerimatrixToken

public class VerimatrixTokenObjectMap : ObjectMap<VerimatrixToken> {

    public override fun `create`(): Any {
        return VerimatrixToken()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(arraySize: Int): Array<out Any?> {
        return arrayOfNulls<VerimatrixToken>(arraySize) as Array<Any?>
    }

    public override fun getCurrentVersion(): Int {
        return 366142910
    }

    public override fun read(`object`: Any, parcel: Parcel): Unit {
        val obj: VerimatrixToken = `object` as VerimatrixToken
        // Mirrors write, which puts token as the only string, so the parcel stays aligned.
        obj.token = parcel.readString()
    }

    public override fun read(name: String?, `object`: Any, jp: JsonParser, nd: JsonNode): Boolean {
        val obj: VerimatrixToken = `object` as VerimatrixToken
        // Returns true only for the key token; other names, or null, give false and leave obj
        // untouched.
        when (name) {
            "token" -> {
                obj.token = jp.getValueAsString()
                return true
            }
            else -> return false
        }
    }

    public override fun write(`object`: Any, parcel: Parcel): Unit {
        val obj: VerimatrixToken = `object` as VerimatrixToken
        parcel.writeString(obj.token)
    }

    public override fun getFieldsParameter(): String {
        return "token"
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val obj: VerimatrixToken = `object` as VerimatrixToken
        var hash_result: Int = 1
        // A null token yields 31; a non-null token yields 31 plus its String hash, wrapping on Int
        // overflow.
        hash_result = (31 * hash_result + if (obj.token == null) 0 else obj.token.hashCode()).toInt()
        return hash_result
    }

    public override fun equals(self: BaseValue, second: Any): Boolean {
        val obj_self: VerimatrixToken = self as VerimatrixToken
        val obj_second: VerimatrixToken = second as VerimatrixToken
        // Null-aware comparison, consistent with hashCode giving 31 for every null token.
        return obj_self.token == obj_second.token
    }

    public override fun clone(`object`: Any): Any {
        val obj: VerimatrixToken = `object` as VerimatrixToken
        val result: VerimatrixToken = VerimatrixToken()
        // Shallow copy: the new instance shares the same token reference.
        result.token = obj.token
        return result
    }
}
