/*
 * Converts a UserValidateInfo, which holds action, needAcceptOferta and what, to and from a
 * parcel, JSON and a copy. The parcel write order is action, then the boolean, then what, and read
 * consumes the fields in that same order. A field added to one side must therefore be added at the
 * same position in the other. The JSON key for the boolean is snake_case, and getFieldsParameter
 * lists the same three names that the JSON reader accepts.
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
import ru.valvonex.models.user.UserValidateInfo

class UserValidateInfoObjectMap : ObjectMap<UserValidateInfo> {
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as UserValidateInfo
        `object`.action = parcel.readString()
        val version = Serializer.VERSION_MIGRATION_MAP
        `object`.needAcceptOferta = parcel.readBoolean()
        `object`.what = parcel.readString()
    }
    /**
     * Strings are taken as they are from parser.valueAsString, while need_accept_oferta goes
     * through JacksonJsoner.tryParseBoolean; a name outside the three returns false and leaves the
     * parser where it was.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
        `object` as UserValidateInfo
        when(name) {
            "action" -> {
                `object`.action = parser.valueAsString
                return true
            }
            "need_accept_oferta" -> {
                `object`.needAcceptOferta = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "what" -> {
                `object`.what = parser.valueAsString
                return true
            }
            else -> return false
        }
    }
    override fun clone(`object`: Any): Any {
        `object` as UserValidateInfo
        val clone = UserValidateInfo()
        clone.action = `object`.action
        // Only the boolean goes through Copier.cloneObject; the two strings are assigned directly,
        // since String instances cannot be changed.
        clone.needAcceptOferta = (Copier.cloneObject(Boolean::class.javaObjectType, `object`.needAcceptOferta) as Boolean?)!!
        clone.what = `object`.what
        return clone
    }
    override fun create(): Any {
        return UserValidateInfo()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UserValidateInfo>(size) as Array<Any?>
    }
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        value as UserValidateInfo
        `object` as UserValidateInfo
        return value.action == `object`.action && value.needAcceptOferta == `object`.needAcceptOferta && value.what == `object`.what
    }
    override fun getCurrentVersion(): Int {
        return 84043997
    }
    override fun getFieldsParameter(): String {
        return "action,need_accept_oferta,what"
    }
    override fun hashCode(value: BaseValue): Int {
        value as UserValidateInfo
        var result = 1
        // A null string adds 0. With action null, needAcceptOferta false (Boolean hash 1237) and
        // what null, the result is ((31 + 0) * 31 + 1237) * 31 + 0 = 68138.
        result = 31 * result + (value.action?.hashCode() ?: 0)
        result = 31 * result + (value.needAcceptOferta?.hashCode() ?: 0)
        result = 31 * result + (value.what?.hashCode() ?: 0)
        return result
    }
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as UserValidateInfo
        parcel.writeString(`object`.action)
        val version = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`object`.needAcceptOferta)
        parcel.writeString(`object`.what)
    }
}
