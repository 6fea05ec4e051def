/*
 * Maps RefereeState to and from a binary Parcel and JSON, and supplies the copy, equality, hash
 * and factory operations the mapping framework expects from an ObjectMap. The parcel path carries
 * no field names, so read(obj, parcel) only works on data that write produced, in the same order:
 * visibility, then name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RefereeState

@StabilityInferred(parameters = 0)
class RefereeStateObjectMap : ObjectMap<RefereeState> {
    override fun read(obj: Any, parcel: Parcel) {
        val refereeState = obj as RefereeState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        refereeState.isVisible = parcel.readBoolean()
        refereeState.name = parcel.readString()
    }

    /**
     * Returns true when the JSON key is one of the two known names and its value has been stored.
     * Any other key returns false and leaves the object untouched, so the caller decides what to
     * do with it.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val refereeState = obj as RefereeState
        when (name) {
            "isVisible" -> {
                refereeState.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "name" -> {
                refereeState.name = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        val refereeState = obj as RefereeState
        val cloneRefereeState = RefereeState()
        cloneRefereeState.isVisible = refereeState.isVisible
        cloneRefereeState.name = refereeState.name
        return cloneRefereeState
    }

    override fun create(): Any {
        return RefereeState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RefereeState>(size) as Array<Any?>
    }

    /**
     * Both arguments are cast without a check, so anything other than a RefereeState throws
     * ClassCastException. Objects.equals treats two null names as equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val r1 = obj1 as RefereeState
        val r2 = obj2 as RefereeState
        return r1.isVisible == r2.isVisible
                && Objects.equals(r1.name, r2.name)
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        val r = obj as RefereeState
        // Example: if isVisible is true, the Boolean hash is 1231, so the result is 31 * (31 +
        // 1231) + name hash = 39122 + name hash.
        return 31 * (31 + r.isVisible.hashCode()) + r.name.hashCode()
    }

    /**
     * Must write a Boolean and then a String, matching the order in read(obj, parcel).
     */
    override fun write(obj: Any, parcel: Parcel) {
        val refereeState = obj as RefereeState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(refereeState.isVisible)
        parcel.writeString(refereeState.name)
    }
}
