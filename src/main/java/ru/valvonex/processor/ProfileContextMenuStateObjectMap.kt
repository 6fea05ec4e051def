/*
 * Maps ProfileContextMenuState, four nullable strings plus the isVerimatrix flag, between a
 * positional Parcel stream, named JSON fields and the copy, equality and hash operations. The
 * Parcel methods fix the order aboutServiceString, isVerimatrix, settingsString, supportString,
 * title, and read and write must share that order. The JSON reader dispatches by name in its own
 * order. Strings compare null-safely and the flag compares by value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ProfileContextMenuState
import java.util.Objects

class ProfileContextMenuStateObjectMap : ObjectMap<ProfileContextMenuState> {
    override fun getCurrentVersion() = -1335436579
    override fun getFieldsParameter(): String? = null

    /**
     * A new field must be added at the same position in both read and write; a mismatch shifts the
     * flag and every later string.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as ProfileContextMenuState
        obj.aboutServiceString = parcel.readString()
        obj.isVerimatrix = parcel.readBoolean()
        obj.settingsString = parcel.readString()
        obj.supportString = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ProfileContextMenuState
        parcel.writeString(obj.aboutServiceString)
        parcel.writeBoolean(obj.isVerimatrix)
        parcel.writeString(obj.settingsString)
        parcel.writeString(obj.supportString)
        parcel.writeString(obj.title)
    }

    override fun create() = ProfileContextMenuState()
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ProfileContextMenuState>(count)
    override fun read(fieldName: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as ProfileContextMenuState
        when (fieldName) {
            "settingsString" -> {
                obj.settingsString = parser.valueAsString;
                return true
            }
            "supportString" -> {
                obj.supportString = parser.valueAsString;
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString;
                return true
            }
            "aboutServiceString" -> {
                obj.aboutServiceString = parser.valueAsString;
                return true
            }
            "isVerimatrix" -> {
                // Only the flag goes through JacksonJsoner.tryParseBoolean; every string field
                // takes parser.valueAsString directly.
                obj.isVerimatrix = JacksonJsoner.tryParseBoolean(parser);
                return true
            }
            else -> return false
        }
    }

    /**
     * Strings are copied by reference; Java strings cannot change in place, so the clone can only
     * diverge by reassignment.
     */
    override fun clone(obj: Any): ProfileContextMenuState {
        obj as ProfileContextMenuState
        val clone = ProfileContextMenuState()
        clone.aboutServiceString = obj.aboutServiceString
        clone.isVerimatrix = obj.isVerimatrix
        clone.settingsString = obj.settingsString
        clone.supportString = obj.supportString
        clone.title = obj.title
        return clone
    }

    override fun equals(l: BaseValue, r: Any): Boolean {
        l as ProfileContextMenuState
        r as ProfileContextMenuState
        // Mixes null-safe Objects.equals for the strings with == for the non-null Boolean flag.
        return Objects.equals(l.aboutServiceString, r.aboutServiceString)
                && l.isVerimatrix == r.isVerimatrix
                && Objects.equals(l.settingsString, r.settingsString)
                && Objects.equals(l.supportString, r.supportString)
                && Objects.equals(l.title, r.title)
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ProfileContextMenuState
        var hash = 1
        hash = 31 * hash + (obj.aboutServiceString?.hashCode() ?: 0)
        // With all strings null and the flag false, the hash steps are 31, then 31*31+1237 = 2198,
        // then 68138, 2112278 and finally 65480618.
        hash = 31 * hash + obj.isVerimatrix.hashCode()
        hash = 31 * hash + (obj.settingsString?.hashCode() ?: 0)
        hash = 31 * hash + (obj.supportString?.hashCode() ?: 0)
        hash = 31 * hash + (obj.title?.hashCode() ?: 0)
        return hash
    }
}
