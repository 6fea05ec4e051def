/*
 * Converts SuperVpkAnswerData to and from a Parcel and the JSON keys answer_number and
 * answer_text, and also copies it, with equality and hashing over those two fields. write and the
 * Parcel read must keep the int-then-string order. The JSON read handles one key per call and
 * returns false for keys it does not know.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SuperVpkAnswerData

class SuperVpkAnswerDataObjectMap : ObjectMap<SuperVpkAnswerData> {
    override fun read(obj: Any, parcel: Parcel) {
        val superVpkAnswerData = obj as SuperVpkAnswerData
        superVpkAnswerData.answerNumber = parcel.readInt()
        superVpkAnswerData.answerText = parcel.readString()
    }
    /**
     * The snake_case keys matched here are the same names that getFieldsParameter returns,
     * separated by commas.
     */
    override fun read(
        fieldName: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode,
    ): Boolean {
        val superVpkAnswerData = obj as SuperVpkAnswerData
        return when (fieldName) {
            "answer_number" -> {
                superVpkAnswerData.answerNumber = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "answer_text" -> {
                superVpkAnswerData.answerText = jp.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): Any {
        val superVpkAnswerData = obj as SuperVpkAnswerData
        return SuperVpkAnswerData().also {
            // answerNumber goes through Copier.cloneObject with the boxed Integer class, and the
            // result is cast back to Int?.
            it.answerNumber = Copier.cloneObject(
                Int::class.javaObjectType,
                superVpkAnswerData.answerNumber
            ) as Int?
            it.answerText = superVpkAnswerData.answerText
        }
    }

    override fun create(): Any {
        return SuperVpkAnswerData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkAnswerData>(size)
    }

    override fun equals(val1: BaseValue, val2: Any): Boolean {
        val superVpkAnswerData = val1 as SuperVpkAnswerData
        val superVpkAnswerData2 = val2 as SuperVpkAnswerData
        return (superVpkAnswerData.answerNumber ==
                superVpkAnswerData2.answerNumber) &&
                (superVpkAnswerData.answerText ==
                        superVpkAnswerData2.answerText)
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    /**
     * Lists the two JSON keys this map reads, separated by a comma.
     */
    override fun getFieldsParameter(): String? {
        return "answer_number,answer_text"
    }

    override fun hashCode(val1: BaseValue): Int {
        val superVpkAnswerData = val1 as SuperVpkAnswerData
        // Computes (hash of answerNumber + 31) * 31 + hash of answerText. An Int hashes to its own
        // value, so answerNumber 5 with a text hash of 0 gives 36 * 31 = 1116.
        return ((superVpkAnswerData.answerNumber.hashCode() + 31) * 31
                + superVpkAnswerData.answerText.hashCode())
    }

    override fun write(obj: Any, parcel: Parcel) {
        val superVpkAnswerData = obj as SuperVpkAnswerData
        parcel.writeInt(superVpkAnswerData.answerNumber)
        parcel.writeString(superVpkAnswerData.answerText)
    }
}
