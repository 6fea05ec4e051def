/*
 * Converts NewDownloadActionItemState, three Boolean flags, through a copy, a Parcel encoding,
 * equality, hashing and JSON reading. Each method is a straight pass over hasPaidShield,
 * isDisabled and isHidden in that order. read depends on write keeping that same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.actions.NewDownloadActionItemState

@StabilityInferred(parameters = 0)
class NewDownloadActionItemStateObjectMap : ObjectMap<NewDownloadActionItemState> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewDownloadActionItemState>(size)

    override fun getFieldsParameter(): String? = null

    override fun create() = NewDownloadActionItemState()

    /**
     * The fields are plain Booleans, so direct assignment gives a copy that shares nothing with
     * the source.
     */
    override fun clone(src: Any): Any? {
        val srcObject = src as NewDownloadActionItemState
        val dstObject = NewDownloadActionItemState()
        dstObject.hasPaidShield = srcObject.hasPaidShield
        dstObject.isDisabled = srcObject.isDisabled
        dstObject.isHidden = srcObject.isHidden
        return dstObject
    }

    override fun getCurrentVersion(): Int = 2098364217

    /**
     * Writes three Booleans in a fixed order that read takes back in the same order.
     */
    override fun write(src: Any, parcel: Parcel) {
        val instance = src as NewDownloadActionItemState
        parcel.writeBoolean(instance.hasPaidShield)
        parcel.writeBoolean(instance.isDisabled)
        parcel.writeBoolean(instance.isHidden)
    }

    override fun read(src: Any, parcel: Parcel) {
        val instance = src as NewDownloadActionItemState
        instance.hasPaidShield = parcel.readBoolean()
        instance.isDisabled = parcel.readBoolean()
        instance.isHidden = parcel.readBoolean()
    }

    override fun equals(object1: BaseValue, other: Any): Boolean {
        val object2 = other as NewDownloadActionItemState
        val o1 = object1 as NewDownloadActionItemState
        return o1.hasPaidShield == object2.hasPaidShield && o1.isDisabled == object2.isDisabled && o1.isHidden == object2.isHidden
    }

    /**
     * Each flag adds 1231 for true or 1237 for false. With all three false: 31 + 1237 = 1268, then
     * 40545, then 1258132. With all three true the result is 1252174.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val object2 = `object` as NewDownloadActionItemState
        var result = 1
        result = 31 * result + if (object2.hasPaidShield) 1231 else 1237
        result = 31 * result + if (object2.isDisabled) 1231 else 1237
        result = 31 * result + if (object2.isHidden) 1231 else 1237
        return result
    }

    /**
     * Only the three flag keys are accepted and return true; any other key returns false and
     * leaves the instance unchanged.
     */
    override fun read(src: String, dst: Any, p: JsonParser, ctxt: JsonNode): Boolean {
        val instance = dst as NewDownloadActionItemState
        when (src) {
            "hasPaidShield" -> instance.hasPaidShield = JacksonJsoner.tryParseBoolean(p)
            "isDisabled" -> instance.isDisabled = JacksonJsoner.tryParseBoolean(p)
            "isHidden" -> instance.isHidden = JacksonJsoner.tryParseBoolean(p)
            else -> return false
        }
        return true
    }
}
