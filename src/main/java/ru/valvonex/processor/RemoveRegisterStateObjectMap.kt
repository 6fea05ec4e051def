/*
 * Serializes, parses, clones, compares and hashes RemoveRegisterState, whose only field is the
 * needToShowRemoveRegister flag. Its binary form is a single boolean, written and read back in the
 * same slot.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.RemoveRegisterState

@StabilityInferred(parameters = 0)
class RemoveRegisterStateObjectMap : ObjectMap<RemoveRegisterState> {
    public override fun write(`object`: Any, serializer: Parcel) {
        val o: RemoveRegisterState = `object` as RemoveRegisterState
        Serializer.VERSION_MIGRATION_MAP.let {
            serializer.writeBoolean(o.needToShowRemoveRegister)
        }
    }

    /**
     * Fills the object passed in rather than creating one, so callers pair it with an instance
     * from create().
     */
    public override fun read(o: Any, serializer: Parcel) {
        val o: RemoveRegisterState = o as RemoveRegisterState
        Serializer.VERSION_MIGRATION_MAP.let {
            o.needToShowRemoveRegister = serializer.readBoolean()
        }
    }

    public override fun getCurrentVersion(): Int {
        return 411999259
    }

    public override fun create(): Any {
        return RemoveRegisterState()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RemoveRegisterState>(size) as Array<Any>
    }

    /**
     * Returns true only for needToShowRemoveRegister; any other name returns false and leaves the
     * object as it was.
     */
    public override fun read(fieldName: String, `object`: Any, jsonp: JsonParser, jsonNode: JsonNode): Boolean {
        val o: RemoveRegisterState = `object` as RemoveRegisterState
        return when (fieldName) {
            "needToShowRemoveRegister" -> {
                o.needToShowRemoveRegister = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            else -> false
        }
    }

    public override fun clone(`object`: Any): Any {
        val o: RemoveRegisterState = `object` as RemoveRegisterState
        val r: RemoveRegisterState = RemoveRegisterState()
        r.needToShowRemoveRegister = o.needToShowRemoveRegister
        return r
    }

    /**
     * Both arguments must be RemoveRegisterState instances. Although the parameters are typed
     * nullable, a null fails the non-null cast with an exception instead of producing false.
     */
    public override fun equals(object1: BaseValue?, object2: Any?): Boolean {
        val r1: RemoveRegisterState = object1 as RemoveRegisterState
        val r2: RemoveRegisterState = object2 as RemoveRegisterState
        return (r1.needToShowRemoveRegister == r2.needToShowRemoveRegister)
    }

    /**
     * Only two results are possible: 31 + 1231 = 1262 when the flag is true and 31 + 1237 = 1268
     * when it is false. This matches equals, which also compares only that flag.
     */
    public override fun hashCode(`object`: BaseValue?): Int {
        val o: RemoveRegisterState = `object` as RemoveRegisterState
        return 31 + if (o.needToShowRemoveRegister) 1231 else 1237
    }

    public override fun getFieldsParameter(): String? {
        return null;
    }
}
