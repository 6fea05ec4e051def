/*
 * Maps CastMessageFromTv between three forms: a binary Parcel, JSON fields pulled one at a time
 * from a Jackson parser, and in-memory copies. It also defines hashing and equality over the
 * message's six fields. The Parcel read and write methods must visit those fields in the same
 * fixed alphabetical order, because the stream carries no field names and a mismatch misaligns
 * every later value. JSON reading is driven per field by the caller: it passes a name and gets
 * true when this map consumed it, or false for names it does not know.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.cast.CastAuthStatus
import ru.valvonex.models.cast.CastMessageFromTv

class CastMessageFromTvObjectMap : ObjectMap<CastMessageFromTv> {


    /**
     * Fixed constant for this map class; the code here only returns it.
     */
    override fun getCurrentVersion(): Int {
            return 1836816136
    }

    /**
     * Reads in exactly the order write emits: action, actionParams, authNeeded, authStatus,
     * leftCodeScreen, tvReady. The enums and the nested ActionParams go through Serializer and are
     * cast to nullable types, while the three flags are raw booleans.
     */
    override fun read(value: Any?, parcel: Parcel) {
        val out = value as CastMessageFromTv
        out.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        out.actionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        out.authNeeded = parcel.readBoolean()
        out.authStatus = Serializer.readEnum(parcel, CastAuthStatus::class.java) as CastAuthStatus?
        out.leftCodeScreen = parcel.readBoolean()
        out.tvReady = parcel.readBoolean()
    }

    override fun read(
        fieldName: String,
        value: Any?,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val out = value as CastMessageFromTv
        // JSON names are snake_case while the properties are camelCase; each matched branch parses
        // the current token and returns true at once.
        when (fieldName) {
            "action" -> {
                // The current token is taken as text and turned into an Action by readEnum; the
                // cast admits a null result.
                out.action = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString) as Action?
                return true
            }
            "auth_needed" -> {
                out.authNeeded = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "auth_status" -> {
                out.authStatus =
                    JacksonJsoner.readEnum(CastAuthStatus::class.java, jp.valueAsString) as CastAuthStatus?
                return true
            }
            "tv_ready" -> {
                out.tvReady = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "action_params" -> {
                // ActionParams is parsed as a nested object from both the parser and its node, not
                // as a single scalar token.
                out.actionParams = JacksonJsoner.readObject(jp, node, ActionParams::class.java) as ActionParams?
                return true
            }
            "left_code_screen" -> {
                out.leftCodeScreen = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
    // Unrecognised names, such as "foo", fall through to false and leave the object unchanged.
    return false;
    }

    override fun create(): Any {
        return CastMessageFromTv()
    }

    /**
     * Copies field by field: the enums and booleans are assigned directly, while actionParams is
     * passed through Copier.cloneObject instead.
     */
    override fun clone(value: Any?): Any {
        val out = (value as CastMessageFromTv)
        val clone = create() as CastMessageFromTv
        clone.action = out.action
        clone.actionParams = Copier.cloneObject(ActionParams::class.java, out.actionParams) as ActionParams?
        clone.authNeeded = out.authNeeded
        clone.authStatus = out.authStatus
        clone.leftCodeScreen = out.leftCodeScreen
        clone.tvReady = out.tvReady
        return clone
    }

    /**
     * Lists the JSON names of five of the six fields; "action" is not among them.
     */
    override fun getFieldsParameter(): String? {
        return "action_params,auth_needed,auth_status,left_code_screen,tv_ready"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CastMessageFromTv>(size)
    }

    /**
     * Uses the Java scheme of starting at 1 and multiplying by 31 before adding each field. A null
     * reference adds 0, and a boolean adds 1231 for true or 1237 for false, as
     * java.lang.Boolean.hashCode does. The same six fields that equals compares feed the hash, so
     * equal messages hash alike.
     */
    override fun hashCode(value: BaseValue): Int {
        val out = value as CastMessageFromTv
        var result = 1
        result = 31 * result +
                if (out.action != null) out.action.hashCode() else 0
        result = 31 * result +
                if (out.actionParams != null) out.actionParams.hashCode() else 0
        result = 31 * result +
                if (out.authNeeded) 1231 else 1237
        result = 31 * result +
                if (out.authStatus != null) out.authStatus.hashCode() else 0
        result = 31 * result +
                if (out.leftCodeScreen) 1231 else 1237
        result = 31 * result +
                if (out.tvReady) 1231 else 1237
        return result
    }

    /**
     * The enums are compared by identity, which suffices because each enum constant is a single
     * instance; actionParams uses ==, so ActionParams' own equals decides. Both arguments are cast
     * unchecked, so a value of another type throws ClassCastException rather than returning false.
     */
    override fun equals(firstObject: BaseValue, secondObject: Any?): Boolean {
        val out = firstObject as CastMessageFromTv
        val obj = secondObject as CastMessageFromTv
        return out.action === obj.action &&
                out.actionParams == obj.actionParams &&
                out.authNeeded == obj.authNeeded &&
                out.authStatus === obj.authStatus &&
                out.leftCodeScreen == obj.leftCodeScreen &&
                out.tvReady == obj.tvReady
    }

    /**
     * This order defines the Parcel layout that read consumes; a new field must go in at the same
     * position in both methods.
     */
    override fun write(value: Any?, parcel: Parcel) {
        val out = value as CastMessageFromTv
        Serializer.writeEnum(parcel, out.action as Enum<*>?)
        Serializer.write(parcel, out.actionParams, ActionParams::class.java)
        parcel.writeBoolean(out.authNeeded)
        Serializer.writeEnum(parcel, out.authStatus as Enum<*>?)
        parcel.writeBoolean(out.leftCodeScreen)
        parcel.writeBoolean(out.tvReady)
    }


}
