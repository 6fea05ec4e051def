/*
 * Maps ActionParamsPivi, a two-property object, between JSON, a Parcel and in-memory copies, and
 * gives it equality and hashing. Every method handles purchase_options and then subscription_id in
 * that order, and the parcel write and read depend on that order matching.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.models.kotlinmodels.godfather.ActionParamsPivi

class ActionParamsPiviObjectMap : ru.valvonex.mapping.ObjectMap<ru.valvonex.models.kotlinmodels.godfather.ActionParamsPivi> {

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * fieldName may be null here. A null, or any name other than the two keys, falls into else and
     * returns false, leaving the object untouched.
     */
    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, parentNode: JsonNode?): Boolean {
        var res = true
        val objectToFill = `object` as ActionParamsPivi
        when (fieldName) {
            "purchase_options" -> objectToFill.purchase_options = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "subscription_id" -> objectToFill.subscription_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            else -> res = false
        }
        return res
    }

    /**
     * Writes two ints with nothing between them; read(object, parcel) below takes them back in the
     * same order, so reordering only one side would swap the values.
     */
    override fun write(`object`: Any, parcel: ru.valvonex.mapping.Parcel) {
        val objectToWrite = `object` as ActionParamsPivi
        parcel.writeInt(objectToWrite.purchase_options)
        parcel.writeInt(objectToWrite.subscription_id)
    }

    override fun read(`object`: Any, parcel: ru.valvonex.mapping.Parcel) {
        val objectToFill = `object` as ActionParamsPivi
        objectToFill.purchase_options = parcel.readInt()
        objectToFill.subscription_id = parcel.readInt()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ActionParamsPivi>(size) as Array<Any?>
    }

    override fun create(): Any {
        return ActionParamsPivi()
    }

    /**
     * Worked example: purchase_options 2 and subscription_id 5 give 31 * 1 + 2 = 33, then 31 * 33
     * + 5 = 1028.
     */
    override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
        val subject = value as ActionParamsPivi
        var code = 1
        code = 31 * code + subject.purchase_options.hashCode()
        code = 31 * code + subject.subscription_id.hashCode()
        return code
    }

    override fun equals(value1: ru.valvonex.mapping.value.BaseValue, value2: Any): Boolean {
        val subject1 = value1 as ActionParamsPivi
        val subject2 = value2 as ActionParamsPivi
        return if (subject1.purchase_options != subject2.purchase_options) false
        else if (subject1.subscription_id != subject2.subscription_id) false
        else true
    }

    /**
     * Both properties are passed to Copier.cloneObject with the boxed Int class instead of being
     * assigned directly.
     */
    override fun clone(value: Any): Any {
        val objectSrc = value as ActionParamsPivi
        val objectToFill = ActionParamsPivi()
        objectToFill.purchase_options = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, objectSrc.purchase_options)
        objectToFill.subscription_id = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, objectSrc.subscription_id)
        return objectToFill
    }
}
