/*
 * Maps GodFatherValidateResponse, made of a LastActiveUser, a MainAction and an array of
 * GodFatherUser, to and from Parcel and JSON. clone copies each part through Copier. equals
 * compares the two objects with == and the array by content, and hashCode combines the same three
 * parts. The Parcel methods handle the fields in one fixed order, last_active_user, main_action,
 * other, and read and write must share it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.models.kotlinmodels.godfather.LastActiveUser
import ru.valvonex.models.kotlinmodels.godfather.MainAction

// ==================== GodFatherValidateResponseObjectMap ====================

class GodFatherValidateResponseObjectMap : ObjectMap<GodFatherValidateResponse> {
    override fun clone(obj: Any?): Any? {
        val result = GodFatherValidateResponse()
        result.last_active_user = Copier.cloneObject(LastActiveUser::class.java, (obj as GodFatherValidateResponse).last_active_user)
        result.main_action = Copier.cloneObject(MainAction::class.java, obj.main_action)
        result.other = Copier.cloneArray(obj.other, GodFatherUser::class.java)
        return result
    }

    override fun create(): Any? {
        return GodFatherValidateResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateResponse>(size)
    }

    override fun equals(one: BaseValue, another: Any?): Boolean {
        // The nested objects are compared with their own equals and other is compared element by
        // element, so two responses with equal users in the same order match.
        return (one as GodFatherValidateResponse).last_active_user == (another as GodFatherValidateResponse).last_active_user 
            && one.main_action == another.main_action 
            && one.other.contentEquals(another.other)
    }

    override fun getCurrentVersion(): Int {
        return -2046030855
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // The hash is built as ((31 + h1) * 31 + h2) * 31 + h3, with each null part counted as 0;
        // a response with all three fields null hashes to 31 * 31 * 31 = 29791.
        return (((31) + Objects.hashCode((value as GodFatherValidateResponse).last_active_user)) * 31 + 
        Objects.hashCode(value.main_action)) * 31 + (value.other?.contentHashCode() ?: 0);
    }

    override fun read(obj: Any?, parcel: Parcel) {
        (obj as GodFatherValidateResponse).last_active_user = Serializer.read(parcel, LastActiveUser::class.java)
        // This read must come after last_active_user and before other, the same order write uses,
        // or the stream is read into the wrong fields.
        obj.main_action = Serializer.read(parcel, MainAction::class.java)
        obj.other = Serializer.readArray(parcel, GodFatherUser::class.java)
    }

    override fun read(name: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        // Each known key reads one field from the parser or node using that field's class; unknown
        // keys return false and leave obj as it was.
        when (name) {
            "last_active_user" -> {
                (obj as GodFatherValidateResponse).last_active_user = JacksonJsoner.readObject(parser, node, LastActiveUser::class.java)
            }
            "main_action" -> {
                (obj as GodFatherValidateResponse).main_action = JacksonJsoner.readObject(parser, node, MainAction::class.java)
            }
            "other" -> {
                (obj as GodFatherValidateResponse).other = JacksonJsoner.readArray(parser, node, GodFatherUser::class.java)
            }
            else -> return false;
        }
        return true;
    }

    override fun write(obj: Any?, parcel: Parcel) {
        Serializer.write(parcel, (obj as GodFatherValidateResponse).last_active_user, LastActiveUser::class.java)
        Serializer.write(parcel, obj.main_action, MainAction::class.java)
        Serializer.writeArray(parcel, obj.other, GodFatherUser::class.java)
    }

}
