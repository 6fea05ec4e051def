/*
 * Converts a DeleteProfileResultState, which has a single nullable description string, to and from
 * a Parcel and JSON. It also provides cloning, equality and hashing for that one field. No nested
 * objects are involved, so no shared helper calls are needed. Every method works on description
 * alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.profileactionresult.DeleteProfileResultState

public class DeleteProfileResultStateObjectMap : ObjectMap<DeleteProfileResultState> {
    public override fun create(): DeleteProfileResultState {
        return DeleteProfileResultState()
    }

    public override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<DeleteProfileResultState>(capacity)
    }

    @Throws(Exception::class)
    public override fun read(input: Any, parcel: Parcel) {
        input as DeleteProfileResultState
        // The only value in the stream. Null is written as it stands by write, and read gives it
        // back.
        val description: String? = parcel.readString()
        input.description = description
    }

    @Throws(Exception::class)
    public override fun write(`object`: Any, dest: Parcel) {
        `object` as DeleteProfileResultState
        val description: String? = `object`.description
        dest.writeString(description)
    }

    @Throws(Exception::class)
    public override fun read(key: String, obj: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        obj as DeleteProfileResultState
        when (key) {
            "description" -> obj.description = (jp.getValueAsString())
            else -> return false
        }
        return true
    }

    public override fun clone(base: Any): DeleteProfileResultState {
        base as DeleteProfileResultState
        val clone: DeleteProfileResultState = DeleteProfileResultState()
        // Assigning the String directly is enough for a copy, because Kotlin strings are
        // immutable.
        clone.description = base.description
        return clone
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as DeleteProfileResultState
        rhs as DeleteProfileResultState
        return lhs.description == rhs.description
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as DeleteProfileResultState
        var result: Int = 1
        // With description null the result is 31*1+0 = 31. Otherwise it is 31 plus the string's
        // own hash.
        result = 31 * result + (obj.description?.hashCode() ?: 0)
        return result
    }

    public override fun getCurrentVersion(): Int {
        return 366142910
    }
}
