/*
 * Maps DownloadsGuideState, whose only field is the needToShow flag, through the mapping layer:
 * creation, copying, equality, hashing, debug text, parcel writing and reading, and JSON field
 * reading. Every operation works on needToShow alone, so the parcel holds a single boolean, and
 * the parcel read must take exactly the value that write put there.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.DownloadsGuideState

class DownloadsGuideStateObjectMap : ObjectMap<DownloadsGuideState> {
    override fun getCurrentVersion(): Int = 64711720

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): DownloadsGuideState {
        src as DownloadsGuideState
        val obj = create()
        obj.needToShow = src.needToShow
        return obj
    }

    override fun create() = DownloadsGuideState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<DownloadsGuideState>(count)

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as DownloadsGuideState
        obj2 as DownloadsGuideState
        return obj1.needToShow == obj2.needToShow
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as DownloadsGuideState
        var result = 1
        // Starting from 1, true gives 1231 + 31 = 1262 and false gives 1237 + 31 = 1268, so the
        // two states always hash differently.
        result = (if (obj.needToShow) 1231 else 1237) + 31 * result
        return result
    }

    override fun toString(obj: DownloadsGuideState): String {
        var str = ""
        str = "$str{ _class_=ru.valvonex.models.screen.state.DownloadsGuideState,"
        str += " needToShow="
        str += obj.needToShow
        str += " }"
        return str
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as DownloadsGuideState
        Serializer.writeBoolean(parcel, obj.needToShow)
    }

    override fun read(fieldName: String, obj: Any, jp: JsonParser, parent: JsonNode?): Boolean {
        obj as DownloadsGuideState
        // Only needToShow is accepted and yields true; any other field name returns false and
        // leaves the object untouched.
        when (fieldName) {
            "needToShow" -> obj.needToShow = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as DownloadsGuideState
        // Reads the one boolean that write stored, so the two methods must change together if a
        // field is ever added.
        obj.needToShow = Serializer.readBoolean(parcel)
    }
}
