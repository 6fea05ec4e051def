/*
 * Maps TargetStorageSelectionScreenInitData's two flags and one integer between the object, a
 * binary Parcel and JSON. write emits hideNavigation, isPopup, selectedPosition in that order, and
 * read takes them back in the same order, so the two must change together. The JSON read sets one
 * field per call, parsing with JacksonJsoner's tryParse helpers, and returns false for names it
 * does not know so the caller can handle them. clone copies the three values field by field, and
 * equals and hashCode use the same three, so equal objects always get equal hashes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData

@StabilityInferred(parameters = 0)
class TargetStorageSelectionScreenInitDataObjectMap : ObjectMap<TargetStorageSelectionScreenInitData> {
    /**
     * Order here must mirror write: two booleans, then an int.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as TargetStorageSelectionScreenInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.selectedPosition = parcel.readInt()
    }

    override fun read(field: String, o: Any, parser: JsonParser, root: JsonNode?): Boolean {
        o as TargetStorageSelectionScreenInitData
        // Case labels are the String hashes of the field names; the equality check that follows
        // guards against a different name sharing a hash.
        when (field.hashCode()) {
            2068258210 -> if (field == "isPopup") {
                o.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            995006710 -> if (field == "hideNavigation") {
                o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            416294116 -> if (field == "selectedPosition") {
                o.selectedPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> {}
        }
        // Reached for any unknown name and for a hash match whose text differs, leaving the object
        // untouched.
        return false
    }

    override fun clone(o: Any): Any {
        val from = o as TargetStorageSelectionScreenInitData
        val to = TargetStorageSelectionScreenInitData()
        to.hideNavigation = from.hideNavigation
        to.isPopup = from.isPopup
        to.selectedPosition = from.selectedPosition
        return to
    }

    override fun create(): Any {
        return TargetStorageSelectionScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TargetStorageSelectionScreenInitData>(size)
    }

    override fun equals(from: BaseValue, to: Any): Boolean {
        from as TargetStorageSelectionScreenInitData
        to as TargetStorageSelectionScreenInitData
        return from.hideNavigation == to.hideNavigation && from.isPopup == to.isPopup && from.selectedPosition == to.selectedPosition
    }

    override fun getCurrentVersion(): Int {
        return -1818829952
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(o: BaseValue): Int {
        o as TargetStorageSelectionScreenInitData
        var result = 1
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; with hideNavigation
        // true, isPopup false and selectedPosition 2 the result runs 1262, 40359, then 1251131.
        result = 31 * result + if (o.hideNavigation) 1231 else 1237
        result = 31 * result + if (o.isPopup) 1231 else 1237
        result = 31 * result + o.selectedPosition
        return result
    }

    /**
     * Field order below is the contract that the parcel read depends on.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as TargetStorageSelectionScreenInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeInt(o.selectedPosition)
    }
}
