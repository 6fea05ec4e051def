/*
 * Maps DownloadChooseQualityItemState, a four-field item (enabled, selected, size, title), between
 * a binary Parcel, JSON and copies, and gives it equality and hashing. create makes an empty
 * instance for the two read methods to fill. The Parcel read takes every field in one fixed order
 * that write produces, so those two must change together. The JSON read sets one field per call.
 * clone, equals and hashCode each cover all four fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DownloadChooseQualityItemState

@StabilityInferred(parameters = 0)
public class DownloadChooseQualityItemStateObjectMap : ObjectMap<DownloadChooseQualityItemState> {
    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): Any {
        return DownloadChooseQualityItemState()
    }

    /**
     * Parcel data carries no field names, so values are taken purely by position: two booleans,
     * then two nullable strings, in write's order. Changing the order or the field set here
     * without the same change in write shifts every later value.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        obj as DownloadChooseQualityItemState
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.enabled = parcel.readBoolean()
        obj.selected = parcel.readBoolean()
        obj.size = parcel.readString()
        obj.title = parcel.readString()
    }

    public override fun write(obj: Any?, parcel: Parcel?) {
        val value: DownloadChooseQualityItemState = obj as DownloadChooseQualityItemState
        val enabled: Boolean = value.enabled
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel!!.writeBoolean(enabled)
        val selected: Boolean = value.selected
        parcel.writeBoolean(selected)
        val size: String? = value.size
        parcel.writeString(size)
        val title: String? = value.title
        parcel.writeString(title)
    }

    /**
     * The array's runtime element type is DownloadChooseQualityItemState even though it is
     * returned as Array<Any?>, so storing another type into it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DownloadChooseQualityItemState>(i) as Array<Any?>
    }

    /**
     * Handles one JSON key per call. It returns true for the four field names and false for any
     * other key, leaving obj untouched.
     */
    public override fun read(jsonName: String, obj: Any, jp: JsonParser, tree: JsonNode): Boolean {
        obj as DownloadChooseQualityItemState
        if (jsonName == "title") {
            obj.title = jp.valueAsString
            return true
        }
        if (jsonName == "size") {
            obj.size = jp.valueAsString
            return true
        }
        if (jsonName == "enabled") {
            obj.enabled = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        if (jsonName == "selected") {
            obj.selected = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        return false
    }

    /**
     * Strings are immutable and booleans are values, so field-by-field assignment gives an
     * independent copy.
     */
    public override fun clone(obj: Any?): Any {
        obj as DownloadChooseQualityItemState
        val copy: DownloadChooseQualityItemState = DownloadChooseQualityItemState()
        copy.title = obj.title
        copy.size = obj.size
        copy.enabled = obj.enabled
        copy.selected = obj.selected
        return copy
    }

    public override fun getCurrentVersion(): Int {
        return -820209174
    }

    public override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        obj as DownloadChooseQualityItemState
        obj2 as DownloadChooseQualityItemState
        if (obj.enabled == obj2.enabled) {
            if (obj.selected == obj2.selected) {
                if (Objects.equals(obj.size, obj2.size)) {
                    if (Objects.equals(obj.title, obj2.title)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    public override fun hashCode(obj: BaseValue?): Int {
        obj as DownloadChooseQualityItemState
        // Starts from 31 plus the Boolean hash (1231 for true, 1237 for false, as in
        // java.lang.Boolean.hashCode), then folds each field in with *31, and a null string adds
        // 0. Example: enabled true, selected false, size and title null gives 1262, then 40359,
        // then 1251129, then 38784999.
        var result = (if (obj.enabled) 1231 else 1237) + 31
        result = result * 31 + (if (obj.selected) 1231 else 1237)
        result = result * 31 + Objects.hashCode(obj.size)
        result = result * 31 + Objects.hashCode(obj.title)
        return result
    }
}
