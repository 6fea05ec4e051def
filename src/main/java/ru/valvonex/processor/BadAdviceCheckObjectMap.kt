/*
 * Maps a BadAdviceCheck, whose one mapped field is the boolean result, to a Parcel and from JSON,
 * and gives it clone, hash and equality logic over that flag. Unlike the BackgroundVideo maps,
 * getFieldsParameter here names the field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.content.BadAdviceCheck

class BadAdviceCheckObjectMap : ObjectMap<BadAdviceCheck> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as BadAdviceCheck
        parcel.writeBoolean(obj.result)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as BadAdviceCheck
        // The single boolean written by write() is the whole layout, so exactly one readBoolean
        // call is needed here.
        obj.result = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        // This holds the same single name that read(fieldName, ...) accepts below.
        return "result"
    }

    public override fun create(): BadAdviceCheck {
        return BadAdviceCheck()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<BadAdviceCheck?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as BadAdviceCheck
        when (fieldName) {
            "result" -> {
                obj.result = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): BadAdviceCheck {
        from as BadAdviceCheck
        val to = BadAdviceCheck()
        to.result = from.result
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BadAdviceCheck
        var result = 1
        // These are the values Boolean.hashCode uses, so true hashes to 1262 and false to 1268.
        result = 31 * result + (if (obj.result) 1231 else 1237)
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as BadAdviceCheck
        // o must be a non-null BadAdviceCheck, because the !! below throws on null rather than
        // returning false.
        val otherObj = o as BadAdviceCheck?
        if ((obj.result != otherObj!!.result)) {
            return false
        }
        return true
    }
}
