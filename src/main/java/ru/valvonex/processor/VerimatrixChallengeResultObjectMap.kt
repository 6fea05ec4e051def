/*
 * Maps VerimatrixChallengeResult, a single session string, for the mapping framework. It creates
 * instances and arrays, reads from a Parcel or JSON, and writes to a Parcel, and its hashCode,
 * equals and clone all depend on session alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.user.VerimatrixChallengeResult

public class VerimatrixChallengeResultObjectMap : ObjectMap<VerimatrixChallengeResult> {

    public override fun `create`(): Any {
        return VerimatrixChallengeResult()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(arraySize: Int): Array<out Any?> {
        return arrayOfNulls<VerimatrixChallengeResult>(arraySize) as Array<Any?>
    }

    public override fun getCurrentVersion(): Int {
        return 366142910
    }

    public override fun read(`object`: Any, parcel: Parcel): Unit {
        val obj: VerimatrixChallengeResult = `object` as VerimatrixChallengeResult
        // Only one value is read, so write must put exactly one string, session, for the parcel to
        // stay aligned.
        obj.session = parcel.readString()
    }

    public override fun read(name: String?, `object`: Any, jp: JsonParser, nd: JsonNode): Boolean {
        val obj: VerimatrixChallengeResult = `object` as VerimatrixChallengeResult
        // Only the key session is consumed and reported with true; any other name, including null,
        // returns false and leaves obj unchanged.
        when (name) {
            "session" -> {
                obj.session = jp.getValueAsString()
                return true
            }
            else -> return false
        }
    }

    public override fun write(`object`: Any, parcel: Parcel): Unit {
        val obj: VerimatrixChallengeResult = `object` as VerimatrixChallengeResult
        parcel.writeString(obj.session)
    }

    public override fun getFieldsParameter(): String {
        return "session"
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val obj: VerimatrixChallengeResult = `object` as VerimatrixChallengeResult
        var hash_result: Int = 1
        // A null session hashes to 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's
        // hash, wrapping on overflow.
        hash_result = (31 * hash_result + if (obj.session == null) 0 else obj.session.hashCode()).toInt()
        return hash_result
    }

    public override fun equals(self: BaseValue, second: Any): Boolean {
        val obj_self: VerimatrixChallengeResult = self as VerimatrixChallengeResult
        val obj_second: VerimatrixChallengeResult = second as VerimatrixChallengeResult
        // Kotlin == on the strings is null-aware, so two null sessions are equal, consistent with
        // both hashing to 31.
        return obj_self.session == obj_second.session
    }

    public override fun clone(`object`: Any): Any {
        val obj: VerimatrixChallengeResult = `object` as VerimatrixChallengeResult
        val result: VerimatrixChallengeResult = VerimatrixChallengeResult()
        result.session = obj.session
        return result
    }
}
