package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.DownloadsGuideState

/**
 * Maps DownloadsGuideState, whose only field is needToShow.
 */
class DownloadsGuideStateObjectMap : ObjectMap<DownloadsGuideState> {
    override fun getCurrentVersion(): Int = 64711720

    override fun getFieldsParameter(): String? = null

    override fun clone(src: DownloadsGuideState): DownloadsGuideState {
        val obj = create()
        obj.needToShow = src.needToShow
        return obj
    }

    override fun create() = DownloadsGuideState()

    override fun createArray(count: Int): Array<DownloadsGuideState?> = arrayOfNulls<DownloadsGuideState>(count)

    override fun equals(obj1: DownloadsGuideState, obj2: DownloadsGuideState) =
        obj1.needToShow == obj2.needToShow

    override fun hashCode(obj: DownloadsGuideState): Int {
        var result = 1
        // true gives 1231 + 31 * 1 = 1262, and false gives 1237 + 31 * 1 = 1268.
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

    /**
     * The parcel holds just this one boolean, and read(obj, parcel) takes it back from the same
     * slot.
     */
    override fun write(obj: DownloadsGuideState, parcel: Parcel) {
        Serializer.writeBoolean(parcel, obj.needToShow)
    }

    override fun read(fieldName: String, obj: DownloadsGuideState, jp: JsonParser, parent: JsonNode?): Boolean {
        // Any name other than needToShow returns false and leaves obj unchanged.
        when (fieldName) {
            "needToShow" -> obj.needToShow = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun read(obj: DownloadsGuideState, parcel: Parcel) {
        obj.needToShow = Serializer.readBoolean(parcel)
    }
}
