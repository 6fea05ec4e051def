/*
 * Maps ActionPaymentMethodSelectionTexts, which holds three nullable strings, to and from Parcel
 * and JSON. It also supplies copy, equality and hashing. The Parcel read and write go through
 * subtitle1, subtitle2 and title in one fixed order that both sides must share. The JSON keys are
 * the same as the field names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.actiontexts.ActionPaymentMethodSelectionTexts
import java.util.Objects

class ActionPaymentMethodSelectionTextsObjectMap : ObjectMap<ActionPaymentMethodSelectionTexts> {

    override fun create(): Any = ActionPaymentMethodSelectionTexts()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ActionPaymentMethodSelectionTexts>(size)

    /**
     * Comma-separated list of the exact JSON keys that the JSON read below recognises.
     */
    override fun getFieldsParameter(): String? = "subtitle1,subtitle2,title"

    override fun clone(obj: Any): Any {
        val fromModel = obj as ActionPaymentMethodSelectionTexts
        val toModel = ActionPaymentMethodSelectionTexts()
        toModel.subtitle1 = fromModel.subtitle1
        toModel.subtitle2 = fromModel.subtitle2
        toModel.title = fromModel.title
        return toModel
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    /**
     * Uses the same 31-based fold as the other maps. If all three strings are null, the result is
     * 31, then 961, then 29791.
     */
    override fun hashCode(value1: BaseValue): Int {
        val value = value1 as ActionPaymentMethodSelectionTexts
        var _result = 1
        _result = (value.subtitle1?.hashCode() ?: 0) + 31 * _result
        _result = (value.subtitle2?.hashCode() ?: 0) + 31 * _result
        _result = (value.title?.hashCode() ?: 0) + 31 * _result
        return _result;
    }

    override fun equals(first: BaseValue, second: Any): Boolean {
        val lmodel = first as ActionPaymentMethodSelectionTexts
        val rmodel = second as ActionPaymentMethodSelectionTexts
        return Objects.equals(lmodel.subtitle1, rmodel.subtitle1) &&
                Objects.equals(lmodel.subtitle2, rmodel.subtitle2) &&
                Objects.equals(lmodel.title, rmodel.title)
    }

    /**
     * The read order must mirror write exactly, because the three strings are stored without names
     * and can only be told apart by position.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val t = obj as ActionPaymentMethodSelectionTexts
        t.subtitle1 = parcel.readString()
        t.subtitle2 = parcel.readString()
        t.title = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as ActionPaymentMethodSelectionTexts
        parcel.writeString(value.subtitle1)
        parcel.writeString(value.subtitle2)
        parcel.writeString(value.title)
    }

    /**
     * Returns false for any key other than the three listed, which leaves that key to the caller.
     * A JSON null stores null in the field.
     */
    override fun read(varName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val t = obj as ActionPaymentMethodSelectionTexts
        when (varName) {
            "subtitle1" -> {
                t.subtitle1 = jp.valueAsString
                return true
            }
            "subtitle2" -> {
                t.subtitle2 = jp.valueAsString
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
