/*
 * Maps CastMessageFromMobile to and from JSON, a sequential Parcel and in-memory copies. On the
 * JSON side, snake_case names such as cross_platform_token and should_check_for_auth are stored
 * into camelCase properties. action_params is a nested ActionParams object, handled through
 * JacksonJsoner.readObject, Copier.cloneObject and Serializer.write/read. getFieldsParameter
 * returns a list of names here, where the other maps in this document return null.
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
import ru.valvonex.models.ActionParams
import ru.valvonex.models.cast.CastMessageFromMobile

class CastMessageFromMobileObjectMap : ObjectMap<CastMessageFromMobile> {
    override fun getCurrentVersion(): Int {
        return -911555972
    }

    /**
     * Returns true after storing one of nine recognised names, and false for any other name
     * without changing value. For the snake_case entries the JSON name differs from the property
     * name, so a new field needs its JSON spelling here.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as CastMessageFromMobile
        when (fieldName) {
            "action" -> {
                value.action = parser.getValueAsString()
                return true
            }

            "action_params" -> {
                // The nested ActionParams object is read here from the parser and node in a single
                // call.
                value.actionParams = JacksonJsoner.readObject(
                    parser,
                    node,
                    ActionParams::class.java
                )
                return true
            }

            "cross_platform_token" -> {
                value.crossPlatformToken = parser.getValueAsString()
                return true
            }

            "should_check_for_auth" -> {
                value.shouldCheckForAuth = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "should_check_for_code_entered" -> {
                value.shouldCheckForCodeEntered = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "time" -> {
                // time and uid are read as longs; the other non-string fields are booleans.
                value.time = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "type" -> {
                value.type = parser.getValueAsString()
                return true
            }

            "uid" -> {
                value.uid = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "update_code" -> {
                value.updateCode = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun create(): CastMessageFromMobile {
        return CastMessageFromMobile()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CastMessageFromMobile>(size)
    }

    override fun getFieldsParameter(): String? {
        // Lists six of the nine JSON names that read accepts, in the same snake_case spelling;
        // action, time and type are not in the list.
        return "action_params,cross_platform_token,should_check_for_auth,should_check_for_code_entered,uid,update_code"
    }

    override fun clone(value: Any): CastMessageFromMobile {
        val value = value as CastMessageFromMobile
        val clone = CastMessageFromMobile()
        clone.action = value.action
        // actionParams is the only field passed through Copier instead of being assigned directly.
        clone.actionParams = Copier.cloneObject(ActionParams::class.java, value.actionParams)
        clone.crossPlatformToken = value.crossPlatformToken
        clone.shouldCheckForAuth = value.shouldCheckForAuth
        clone.shouldCheckForCodeEntered = value.shouldCheckForCodeEntered
        clone.time = value.time
        clone.type = value.type
        clone.uid = value.uid
        clone.updateCode = value.updateCode
        return clone
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val value = value as CastMessageFromMobile
        val other = other as CastMessageFromMobile
        // actionParams is compared with ==, so ActionParams's own equals decides whether two
        // nested objects match.
        return value.action == other.action && value.actionParams == other.actionParams && value.crossPlatformToken == other.crossPlatformToken && value.shouldCheckForAuth == other.shouldCheckForAuth && value.shouldCheckForCodeEntered == other.shouldCheckForCodeEntered && value.time == other.time && value.type == other.type && value.uid == other.uid && value.updateCode == other.updateCode
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as CastMessageFromMobile
        var result = 1
        result = 31 * result + (value.action?.hashCode() ?: 0)
        result = 31 * result + (value.actionParams?.hashCode() ?: 0)
        result = 31 * result + (value.crossPlatformToken?.hashCode() ?: 0)
        result = 31 * result + (if (value.shouldCheckForAuth) 1231 else 1237)
        result = 31 * result + (if (value.shouldCheckForCodeEntered) 1231 else 1237)
        // toInt keeps only the low 32 bits of the long, so a time of 4294967297 hashes like a time
        // of 1. Equal objects still get equal hashes.
        result = 31 * result + value.time.toInt()
        result = 31 * result + (value.type?.hashCode() ?: 0)
        result = 31 * result + (value.uid?.toInt() ?: 0)
        result = 31 * result + (if (value.updateCode) 1231 else 1237)
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as CastMessageFromMobile
        parcel.writeString(value.action)
        // ActionParams is written as an embedded value between action and crossPlatformToken, and
        // read(value, parcel) must take it back at this same position.
        Serializer.write(parcel, value.actionParams, ActionParams::class.java)
        parcel.writeString(value.crossPlatformToken)
        parcel.writeBoolean(value.shouldCheckForAuth)
        parcel.writeBoolean(value.shouldCheckForCodeEntered)
        parcel.writeLong(value.time)
        parcel.writeString(value.type)
        parcel.writeLong(value.uid)
        parcel.writeBoolean(value.updateCode)
    }

    /**
     * Reads the nine values in the order write used: string, ActionParams, string, two booleans,
     * long, string, long, boolean.
     */
    override fun read(value: Any, parcel: Parcel) {
        val value = value as CastMessageFromMobile
        value.action = parcel.readString()
        value.actionParams =
            Serializer.read(parcel, ActionParams::class.java)
        value.crossPlatformToken = parcel.readString()
        value.shouldCheckForAuth = parcel.readBoolean()
        value.shouldCheckForCodeEntered = parcel.readBoolean()
        value.time = parcel.readLong()
        value.type = parcel.readString()
        value.uid = parcel.readLong()
        value.updateCode = parcel.readBoolean()
    }
}
