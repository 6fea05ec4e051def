/*
 * Maps ActionSuccessResultTexts, a caption and a title, to and from Parcel and JSON. It also
 * supplies copy, equality and hashing. The JSON key for the caption is snake_case, so it differs
 * from the Kotlin field name. The Parcel form is the caption string followed by the title string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.actiontexts.ActionSuccessResultTexts
import java.util.Objects

class ActionSuccessResultTextsObjectMap : ObjectMap<ActionSuccessResultTexts> {

    override fun create(): Any = ActionSuccessResultTexts()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ActionSuccessResultTexts>(size)

    /**
     * These keys are the JSON names, including button_caption, not the Kotlin property names.
     */
    override fun getFieldsParameter(): String? = "button_caption,title"

    override fun clone(obj: Any): Any {
        val fromModel = obj as ActionSuccessResultTexts
        val toModel = ActionSuccessResultTexts()
        toModel.buttonCaption = fromModel.buttonCaption
        toModel.title = fromModel.title
        return toModel
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * With both fields null, the fold gives 0 + 31 * 1 = 31, then 0 + 31 * 31 = 961.
     */
    override fun hashCode(value1: BaseValue): Int {
        val value = value1 as ActionSuccessResultTexts
        var _result = 1
        _result = (value.buttonCaption?.hashCode() ?: 0) + 31 * _result
        _result = (value.title?.hashCode() ?: 0) + 31 * _result
        return _result;
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        val lmodel = first as ActionSuccessResultTexts
        val rmodel = second as ActionSuccessResultTexts
        return Objects.equals(lmodel.buttonCaption, rmodel.buttonCaption) &&
                Objects.equals(lmodel.title, rmodel.title)
    }

    /**
     * The caption is read first and the title second, the same order write uses. Swapping one side
     * only would exchange the two values.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val t = obj as ActionSuccessResultTexts
        t.buttonCaption = parcel.readString()
        t.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as ActionSuccessResultTexts
        parcel.writeString(value.buttonCaption)
        parcel.writeString(value.title)
    }

    override fun read(varName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val t = obj as ActionSuccessResultTexts
        when (varName) {
            "button_caption" -> {
                // Maps the JSON key button_caption onto buttonCaption. Renaming either side breaks
                // the match.
                t.buttonCaption = jp.valueAsString
                return true
            }
            "title" -> {
                t.title = jp.valueAsString
                return true
            }
            else -> return false
        }
    }
}
