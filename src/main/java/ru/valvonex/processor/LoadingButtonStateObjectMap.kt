/*
 * Handles LoadingButtonState, whose only field is isShowLoader, for copying, equality, hashing,
 * Parcel I/O and JSON key reading; every method touches just that one boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.LoadingButtonState

class LoadingButtonStateObjectMap : ObjectMap<LoadingButtonState> {
    override fun clone(o: Any): Any =
        LoadingButtonState().apply { isShowLoader = (o as LoadingButtonState).isShowLoader }

    override fun create(): Any = LoadingButtonState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LoadingButtonState>(size)

    override fun equals(o1: BaseValue, o: Any): Boolean =
        o1.let { (it as LoadingButtonState).isShowLoader == (o as LoadingButtonState).isShowLoader }

    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null

    /**
     * Gives 31 + 1231 = 1262 when isShowLoader is true and 31 + 1237 = 1268 when it is false, so
     * only two hash values occur.
     */
    override fun hashCode(o: BaseValue): Int =
        31 + (if ((o as LoadingButtonState).isShowLoader) 1231 else 1237)

    public override fun read(o: Any, parcel: Parcel) {
        (o as LoadingButtonState).isShowLoader = parcel.readBoolean()
    }

    override fun read(
        identifier: String,
        o: Any,
        parser: JsonParser,
        context: JsonNode
    ): Boolean {
        var result = true
        // Only the key isShowLoader is consumed; any other key leaves the object untouched and
        // yields false.
        if (identifier == "isShowLoader") (o as LoadingButtonState).isShowLoader =
            JacksonJsoner.tryParseBoolean(parser) else result = false
        return result
    }

    public override fun write(o: Any, parcel: Parcel) {
        // A single boolean is the whole Parcel form, matched by read(o, parcel).
        parcel.writeBoolean((o as LoadingButtonState).isShowLoader)
    }
}
