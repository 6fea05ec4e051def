/*
 * Maps ScrollState objects, which hold a single needToScroll flag, to and from a Parcel and JSON,
 * and clones, compares and hashes them by that flag.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ScrollState

@StabilityInferred(parameters = 0)
class ScrollStateObjectMap : ObjectMap<ScrollState> {
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScrollState)
        val map = Serializer.VERSION_MIGRATION_MAP
        // Only the one Boolean is written, and read below takes it back from the same position.
        parcel.writeBoolean(obj.needToScroll)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as ScrollState)
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.needToScroll = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as ScrollState)
        if ("needToScroll" == mTag){
            // Only "needToScroll" is handled, through JacksonJsoner.tryParseBoolean. Other tags
            // return false.
            obj.needToScroll = JacksonJsoner.tryParseBoolean(parser)

            return true
        }
        return false
    }

    override fun create(): ScrollState {
        return ScrollState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ScrollState>(size)
    }

    /**
     * Builds a fresh ScrollState through create and copies the flag into it.
     */
    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as ScrollState)
        val result = create()
        result.needToScroll = origObject.needToScroll
        return result
    }

    /**
     * Both arguments are cast to non-null ScrollState, so a null or foreign argument throws rather
     * than comparing unequal.
     */
    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as ScrollState)
        val value2 = (ParcelableObject2 as ScrollState)

        return value.needToScroll == value2.needToScroll
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as ScrollState)

        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. So
        // true hashes to 31+1231 = 1262 and false hashes to 31+1237 = 1268.
        return result * 31 + (if (value.needToScroll) 1231 else 1237)
    }
}
