/*
 * Maps GoToDownloadsState, a model with four string fields, to and from JSON and a Parcel, and
 * copies and compares it. The create method gives an empty instance, and read(name, ...) fills it
 * one JSON field per call. The write and read(obj, parcel) methods move the four strings through a
 * Parcel in a single fixed order. The clone, equals and hashCode methods all cover the same four
 * fields, so a new model field has to be added to every one of these methods.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.GoToDownloadsState

@StabilityInferred(parameters = 0)
class GoToDownloadsStateObjectMap : ObjectMap<GoToDownloadsState> {
    override fun create(): GoToDownloadsState {
        return GoToDownloadsState()
    }

    /**
     * Called with a JSON field name while the parser sits on that field's value. A known name
     * stores the value and returns true; any other name returns false and leaves obj unchanged.
     * Jackson's getValueAsString turns a number or boolean token into its text, and gives null for
     * JSON null, an object or an array.
     */
    override fun read(
        name: String, obj: Any,
        parser: JsonParser, node: JsonNode): Boolean {
        obj as GoToDownloadsState
        when (name) {
            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "otherButtonText" -> {
                obj.otherButtonText = parser.valueAsString
                return true
            }
            "primaryButtonText" -> {
                obj.primaryButtonText = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * This order is a contract with read(obj, parcel) below, which takes the strings back in the
     * same sequence. Reordering only one side would put each string into the wrong field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as GoToDownloadsState
        parcel.writeString(obj.otherButtonText)
        parcel.writeString(obj.primaryButtonText)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as GoToDownloadsState
        obj.otherButtonText = parcel.readString()
        obj.primaryButtonText = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Strings are immutable, so sharing the references gives a copy that later assignments on obj
     * cannot change.
     */
    override fun clone(obj: Any): Any {
        obj as GoToDownloadsState
        val clone = GoToDownloadsState()
        clone.otherButtonText = obj.otherButtonText
        clone.primaryButtonText = obj.primaryButtonText
        clone.subtitle = obj.subtitle
        clone.title = obj.title
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GoToDownloadsState>(size)
    }

    /**
     * obj2 is cast without a check, so it must be a GoToDownloadsState. Objects.equals treats two
     * null fields as equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any?): Boolean {
        obj1 as GoToDownloadsState
        val other = obj2 as GoToDownloadsState
        return ((Objects.equals(obj1.otherButtonText, other.otherButtonText))
                && (Objects.equals(obj1.primaryButtonText, other.primaryButtonText))
                && (Objects.equals(obj1.subtitle, other.subtitle))
                && (Objects.equals(obj1.title, other.title)))
    }

    /**
     * Folds the fields with multiplier 31, and Objects.hashCode gives 0 for null, so an instance
     * whose four fields are all null hashes to 31^4 = 923521. Because equals compares these same
     * fields, equal instances get equal hashes.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as GoToDownloadsState
        var result = 1
        result = 31 * result + Objects.hashCode(obj.otherButtonText)
        result = 31 * result + Objects.hashCode(obj.primaryButtonText)
        result = 31 * result + Objects.hashCode(obj.subtitle)
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }
}
