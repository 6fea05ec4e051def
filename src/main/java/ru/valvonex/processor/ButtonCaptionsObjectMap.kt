/*
 * Maps ButtonCaptions to and from Parcel and JSON form, and copies, hashes and compares it. A
 * ButtonCaptions holds two strings, condition and target, and two nested objects, main of type
 * ButtonCaption and params of type ButtonCaptionsParams. The strings are handled directly. The
 * nested objects go through Serializer, JacksonJsoner and Copier, each given the nested class, so
 * their own mappings do the work. Unlike the caption map, getFieldsParameter returns null here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonCaption
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptions
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptionsParams

public class ButtonCaptionsObjectMap : ObjectMap<ButtonCaptions> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1454632847

    override fun create(): ButtonCaptions {
        return ButtonCaptions()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonCaptions>(size)
    }

    /**
     * The Parcel layout is condition, main, params and target, with no names. read consumes it in
     * exactly this order, so both methods must change together.
     */
    override fun write(obj: Any, dest: Parcel) {
        val src = obj as ButtonCaptions
        dest.writeString(src.condition)
        Serializer.write(dest, src.main, ButtonCaption::class.java)
        Serializer.write(dest, src.params, ButtonCaptionsParams::class.java)
        dest.writeString(src.target)
    }

    override fun read(obj: Any, src: Parcel) {
        val dest = obj as ButtonCaptions
        dest.condition = src.readString()
        // Serializer.read receives the class so that it reads back what Serializer.write stored
        // for the same type.
        dest.main = Serializer.read(src, ButtonCaption::class.java)
        dest.params = Serializer.read(src, ButtonCaptionsParams::class.java)
        dest.target = src.readString()
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val dest = obj as ButtonCaptions
        var handled = true
        // "main" and "params" hold JSON objects, which are handed to JacksonJsoner.readObject with
        // the parser, the node and the target class. "condition" and "target" take the current
        // token's text.
        when (fieldName) {
            "condition" -> dest.condition = jp.valueAsString
            "main" -> dest.main = JacksonJsoner.readObject(jp, node, ButtonCaption::class.java)
            "params" -> dest.params = JacksonJsoner.readObject(jp, node, ButtonCaptionsParams::class.java)
            "target" -> dest.target = jp.valueAsString
            else -> handled = false
        }
        return handled
    }

    override fun clone(obj: Any): ButtonCaptions {
        val src = obj as ButtonCaptions
        val dest = ButtonCaptions()
        dest.condition = src.condition
        // The strings are assigned directly, which is enough because Kotlin strings are immutable,
        // but main and params are passed to Copier.cloneObject with their classes instead of being
        // shared.
        dest.main = Copier.cloneObject(ButtonCaption::class.java, src.main)
        dest.params = Copier.cloneObject(ButtonCaptionsParams::class.java, src.params)
        dest.target = src.target
        return dest
    }

    override fun hashCode(value: BaseValue): Int {
        val captions = value as ButtonCaptions
        // The hash folds the four fields in the order condition, main, params, target. Each null
        // counts as 0, so an empty ButtonCaptions hashes to 31 * 31 * 31 * 31 = 923521.
        return 31 * (31 * (31 * (31 + (captions.condition?.hashCode() ?: 0)) + (captions.main?.hashCode() ?: 0)) + (captions.params?.hashCode() ?: 0)) + (captions.target?.hashCode() ?: 0)
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val captions = value as ButtonCaptions
        val otherCaptions = other as ButtonCaptions
        // Kotlin's == on main and params is null-safe and uses their own equals.
        return (captions.condition == otherCaptions.condition && captions.main == otherCaptions.main && captions.params == otherCaptions.params && captions.target == otherCaptions.target)
    }
}
