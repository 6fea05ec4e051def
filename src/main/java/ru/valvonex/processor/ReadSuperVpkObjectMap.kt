/*
 * Converts ReadSuperVpk objects, holding a nullable Int rule_id and a status string, between
 * memory, a Parcel and JSON, and gives copying, equality and hashing over the same two fields. The
 * Parcel write puts rule_id then status, and the Parcel read takes them back in that order, so the
 * two methods must change together. JSON reading handles one key per call and returns false for
 * any key it does not know.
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
import ru.valvonex.models.kotlinmodels.ReadSuperVpk

class ReadSuperVpkObjectMap : ObjectMap<ReadSuperVpk> {
    override fun create(): Any {
        return ReadSuperVpk()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReadSuperVpk>(size)
    }

    override fun clone(source: Any): Any {
        val other = source as ReadSuperVpk
        val `object` = ReadSuperVpk()

        // rule_id goes through Copier with the boxed Integer class and is cast to Int?, so the
        // field may stay null; status is assigned by reference.
        `object`.rule_id = Copier.cloneObject(Int::class.javaObjectType, other.rule_id) as Int?
        `object`.status = other.status

        return `object`
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val `object` = value as ReadSuperVpk
        val otherObject = other as ReadSuperVpk
        return Objects.equals(`object`.rule_id, otherObject.rule_id) &&
               Objects.equals(`object`.status, otherObject.status)
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReadSuperVpk
        // Fields come back in the order write stores them, rule_id then status; swapping either
        // side alone would misread the stream.
        `object`.rule_id = parcel.readInt()
        `object`.status = parcel.readString()
    }

    override fun read(
        key: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = obj as ReadSuperVpk
        when (key) {
            "rule_id" -> {
                `object`.rule_id = JacksonJsoner.tryParseInteger(jp)
            }
            "status" -> {
                `object`.status = jp.getValueAsString()
            }
            else -> return false
        }
        return true
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReadSuperVpk
        parcel.writeInt(`object`.rule_id)
        parcel.writeString(`object`.status)
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ReadSuperVpk
        var result = 1
        // Objects.hashCode maps a null rule_id or status to 0, so an object with both null hashes
        // to 31 * 31 = 961.
        result = 31 * result + Objects.hashCode(`object`.rule_id)
        result = 31 * result + Objects.hashCode(`object`.status)
        return result
    }
}
