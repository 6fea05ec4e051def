/*
 * Maps FlowUiImprovementsState, a holder of two boolean flags, for the mapping layer. It hashes
 * and compares instances by those flags, writes them to and reads them from a Parcel, and fills
 * them from JSON field by field. It also creates instances, allocates arrays of them and copies
 * them. The Parcel reader and the JSON reader work on an instance the caller already made and only
 * set its fields. write and read must visit the flags in the same order, because the Parcel holds
 * no field names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowUiImprovementsState

@StabilityInferred(parameters = 0)
class FlowUiImprovementsStateObjectMap : ObjectMap<FlowUiImprovementsState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1523518634

    override fun hashCode(`object`: BaseValue): Int {
        val object1: FlowUiImprovementsState = (`object` as FlowUiImprovementsState)
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. With
        // both flags true, the result is 31*1+1231 = 1262, then 31*1262+1231 = 40353.
        result = 31 * result + (if (object1.shouldHideEndScreen) 1231 else 1237)
        result = 31 * result + (if (object1.shouldShowCurtain) 1231 else 1237)
        return result
    }

    override fun equals(`object`: BaseValue, second: Any?): Boolean {
        val object1: FlowUiImprovementsState = (`object` as FlowUiImprovementsState)
        val object2: FlowUiImprovementsState = (second as FlowUiImprovementsState)
        // Each if/else is true exactly when both objects have the same flag, so the whole
        // expression is a field-by-field equality of the two booleans.
        return true &&
            (if (object1.shouldHideEndScreen) object2.shouldHideEndScreen else !object2.shouldHideEndScreen) &&
            (if (object1.shouldShowCurtain) object2.shouldShowCurtain else !object2.shouldShowCurtain)
    }

    override fun read(outObject: Any, parcel: Parcel) {
        val result: FlowUiImprovementsState = (outObject as FlowUiImprovementsState)
        // Reads in the order write puts the flags: shouldHideEndScreen, then shouldShowCurtain.
        // Swapping either side alone would silently exchange the two flags.
        result.shouldHideEndScreen = parcel.readBoolean()
        result.shouldShowCurtain = parcel.readBoolean()
    }

    override fun write(outObject: Any, parcel: Parcel) {
        val obj: FlowUiImprovementsState = (outObject as FlowUiImprovementsState)
        parcel.writeBoolean(obj.shouldHideEndScreen)
        parcel.writeBoolean(obj.shouldShowCurtain)
    }

    override fun read(fieldName: String, result: Any, parser: JsonParser, node: JsonNode): Boolean {
        val result: FlowUiImprovementsState = (result as FlowUiImprovementsState)
        // Any other name returns false, which tells the caller the field was not taken and leaves
        // the object unchanged.
        when (fieldName) {
            "shouldHideEndScreen" -> {
                result.shouldHideEndScreen = JacksonJsoner.tryParseBoolean(parser)
            }

            "shouldShowCurtain" -> {
                result.shouldShowCurtain = JacksonJsoner.tryParseBoolean(parser)
            }

            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return FlowUiImprovementsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is FlowUiImprovementsState, so storing another type in
        // it throws ArrayStoreException despite the Array<Any?> cast.
        return arrayOfNulls<FlowUiImprovementsState>(size) as Array<Any?>
    }

    override fun clone(clone: Any): Any {
        val clone: FlowUiImprovementsState = (clone as FlowUiImprovementsState)
        // Returns a new instance and leaves the source untouched. Both flags are primitives, so
        // the copy shares no state with the source.
        val ret: FlowUiImprovementsState = FlowUiImprovementsState()
        val src: FlowUiImprovementsState = clone
        val dst: FlowUiImprovementsState = ret
        dst.shouldHideEndScreen = src.shouldHideEndScreen
        dst.shouldShowCurtain = src.shouldShowCurtain
        return ret
    }
}
