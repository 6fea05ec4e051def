/*
 * Maps AnrReport, whose only field is the array anrItems of Anr, to and from Parcel and JSON, and
 * supplies hashing, equality and copying for it. Work on the array is handed to Serializer,
 * JacksonJsoner and Copier, each given Anr::class.java as the element type.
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
import ru.valvonex.models.anr.Anr
import ru.valvonex.models.anr.AnrReport

/**
 * Список параметров ошибок
 *
 * @version 1567646613
 * @see ObjectMap
 */
class AnrReportObjectMap : ObjectMap<AnrReport> {

    override fun getCurrentVersion(): Int = 1567646613

    /**
     * Names anrItems and, after a dot, the five Anr fields joined by dashes. These are the same
     * names AnrObjectMap lists with commas.
     */
    override fun getFieldsParameter(): String = "anrItems.codeVersion-message-stacktrace-timestamp-uid"

     override fun hashCode(value: BaseValue): Int {
         val v = value as AnrReport

        var result = 1
        // contentHashCode hashes element by element, so two distinct arrays with equal contents
        // give the same value. Starting from 1, the result is 31 + contentHashCode.
        result = 31 * result + (v).anrItems.contentHashCode()
        return result
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val v1 = value1 as AnrReport
        val v2 = value2 as AnrReport

        // contentEquals compares lengths and then elements pairwise, not array identity.
        if(! (v1).anrItems.contentEquals((v2).anrItems)) return false
        return true
}

    override fun create(): Any = AnrReport()

    override fun createArray(size : Int) : Array<*> = arrayOfNulls<AnrReport>(size)

    /**
     * The readArray result is cast and asserted non-null with !!, so a null array from the parcel
     * throws NullPointerException instead of being stored.
     */
    override fun read(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as AnrReport

        (v).anrItems = (Serializer.readArray(parcel, Anr::class.java) as Array<Anr>?)!!
    }

    /**
     * Only "anrItems" is recognised, and the same !! assertion applies to the array read from
     * JSON.
     */
    override fun read(fieldName: String, objectInstance: Any, jp: JsonParser, node : JsonNode) : Boolean {
         val v = objectInstance as AnrReport

        when (fieldName) {
             "anrItems" -> {
                (v).anrItems = (JacksonJsoner.readArray(jp, node, Anr::class.java) as Array<Anr>?)!!
                return true
            }
            else -> return false
        }
    }

    override fun write(objectInstance: Any, parcel: Parcel) {
         val v = objectInstance as AnrReport
        Serializer.writeArray(parcel, (v).anrItems, Anr::class.java)
    }

    override fun clone(objectInstance: Any) : Any {
         val v = objectInstance as AnrReport

         val v2 = AnrReport()
         // Assigns the array returned by Copier.cloneArray rather than the source's anrItems
         // reference.
         v2.anrItems = (Copier.cloneArray((v).anrItems, Anr::class.java) as Array<Anr>?)!!

        return v2
    }
}
