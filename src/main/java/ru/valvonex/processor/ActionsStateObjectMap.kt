/*
 * Maps ActionsState, a flat set of two strings, one int and seven flags, to and from a sequential
 * Parcel and JSON, and provides copying, equality and hashing over all ten fields. The write and
 * read methods move the fields through the parcel in one fixed order with no field tags, so they
 * must stay in step. JSON input arrives one field at a time through the field-name dispatcher.
 * Every method casts its argument to ActionsState, so another type fails with ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ActionsState

class ActionsStateObjectMap : ObjectMap<ActionsState> {
    override fun read(`object`: Any, defaultMediaFactory: Parcel) {
        val obj = `object` as ActionsState
        // Reads back exactly the sequence write produces: downloadCaption, downloadInformer,
        // extraDownloadsStyle, then the seven booleans from isDownloadEnabled to
        // watchLaterChecked.
        obj.downloadCaption = defaultMediaFactory.readString()
        obj.downloadInformer = defaultMediaFactory.readString()
        obj.extraDownloadsStyle = defaultMediaFactory.readInt()
        val versionMigrationMap = Serializer.VERSION_MIGRATION_MAP
        // The seven flags are stored with no names, so swapping two lines here or in write
        // silently exchanges their values instead of failing.
        obj.isDownloadEnabled = defaultMediaFactory.readBoolean()
        obj.isDownloadInformerVisible = defaultMediaFactory.readBoolean()
        obj.isDownloadVisible = defaultMediaFactory.readBoolean()
        obj.isUpcomingVisible = defaultMediaFactory.readBoolean()
        obj.isVisible = defaultMediaFactory.readBoolean()
        obj.notificationSeriesChecked = defaultMediaFactory.readBoolean()
        obj.watchLaterChecked = defaultMediaFactory.readBoolean()
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as ActionsState
        // Returns true after storing a known field and false for any other name, leaving obj
        // unchanged. String fields take Jackson's valueAsString, which gives null for a JSON null.
        // The other fields go through the JacksonJsoner parse helpers. A key seen twice keeps its
        // last value.
        when (field) {
            "notificationSeriesChecked" -> obj.notificationSeriesChecked = JacksonJsoner.tryParseBoolean(jp)
            "watchLaterChecked" -> obj.watchLaterChecked = JacksonJsoner.tryParseBoolean(jp)
            "downloadInformer" -> obj.downloadInformer = jp.valueAsString
            "isDownloadEnabled" -> obj.isDownloadEnabled = JacksonJsoner.tryParseBoolean(jp)
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
            "isDownloadInformerVisible" -> obj.isDownloadInformerVisible = JacksonJsoner.tryParseBoolean(jp)
            "downloadCaption" -> obj.downloadCaption = jp.valueAsString
            "isUpcomingVisible" -> obj.isUpcomingVisible = JacksonJsoner.tryParseBoolean(jp)
            "isDownloadVisible" -> obj.isDownloadVisible = JacksonJsoner.tryParseBoolean(jp)
            "extraDownloadsStyle" -> obj.extraDownloadsStyle = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        val value = obj as ActionsState
        // Every field is a primitive or a string, so plain assignment is enough. Kotlin strings
        // are immutable, so sharing them between the original and the copy has no visible effect.
        val clonedObject = ActionsState()
        clonedObject.downloadCaption = value.downloadCaption
        clonedObject.downloadInformer = value.downloadInformer
        clonedObject.extraDownloadsStyle = value.extraDownloadsStyle
        clonedObject.isDownloadEnabled = value.isDownloadEnabled
        clonedObject.isDownloadInformerVisible = value.isDownloadInformerVisible
        clonedObject.isDownloadVisible = value.isDownloadVisible
        clonedObject.isUpcomingVisible = value.isUpcomingVisible
        clonedObject.isVisible = value.isVisible
        clonedObject.notificationSeriesChecked = value.notificationSeriesChecked
        clonedObject.watchLaterChecked = value.watchLaterChecked
        return clonedObject
    }

    override fun create(): Any {
        return ActionsState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ActionsState>(size) as Array<Any?>
    }

    override fun equals(`object`: BaseValue, defaultMediaFactory: Any): Boolean {
        val obj0 = `object` as ActionsState
        val obj1 = defaultMediaFactory as ActionsState
        // Strings are compared with Objects.equals, so two nulls count as equal, while the int and
        // the flags use ==. The field set matches hashCode, so equal objects get equal hashes.
        return (Objects.equals(obj0.downloadCaption, obj1.downloadCaption)
                && Objects.equals(obj0.downloadInformer, obj1.downloadInformer)
                && obj0.extraDownloadsStyle == obj1.extraDownloadsStyle
                && obj0.isDownloadEnabled == obj1.isDownloadEnabled
                && obj0.isDownloadInformerVisible == obj1.isDownloadInformerVisible
                && obj0.isDownloadVisible == obj1.isDownloadVisible
                && obj0.isUpcomingVisible == obj1.isUpcomingVisible
                && obj0.isVisible == obj1.isVisible
                && obj0.notificationSeriesChecked == obj1.notificationSeriesChecked
                && obj0.watchLaterChecked == obj1.watchLaterChecked)
    }

    override fun getCurrentVersion(): Int {
        return -1669846261
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as ActionsState
        var result = 1
        // Starts at 1, multiplies by 31 and adds each field in order. A null string adds 0, a flag
        // adds 1231 or 1237, and Int overflow wraps. With both strings null and
        // extraDownloadsStyle 0, the first three steps give 31, 961 and 29791.
        result = 31 * result + if (null == obj.downloadCaption) 0 else obj.downloadCaption.hashCode()
        result = 31 * result + if (null == obj.downloadInformer) 0 else obj.downloadInformer.hashCode()
        result = 31 * result + obj.extraDownloadsStyle
        result = 31 * result + if (obj.isDownloadEnabled) 1231 else 1237
        result = 31 * result + if (obj.isDownloadInformerVisible) 1231 else 1237
        result = 31 * result + if (obj.isDownloadVisible) 1231 else 1237
        result = 31 * result + if (obj.isUpcomingVisible) 1231 else 1237
        result = 31 * result + if (obj.isVisible) 1231 else 1237
        result = 31 * result + if (obj.notificationSeriesChecked) 1231 else 1237
        result = 31 * result + if (obj.watchLaterChecked) 1231 else 1237
        return result
    }

    override fun write(`object`: Any, defaultMediaFactory: Parcel) {
        val obj = `object` as ActionsState
        // Writes the strings first, then the int, then the flags, in the order read expects.
        // Adding a field means adding it at the same position in both methods.
        defaultMediaFactory.writeString(obj.downloadCaption)
        defaultMediaFactory.writeString(obj.downloadInformer)
        defaultMediaFactory.writeInt(obj.extraDownloadsStyle)
        val isDownloadEnabled = obj.isDownloadEnabled
        val versionMigrationMap = Serializer.VERSION_MIGRATION_MAP
        defaultMediaFactory.writeBoolean(isDownloadEnabled)
        val isDownloadInformerVisible = obj.isDownloadInformerVisible
        defaultMediaFactory.writeBoolean(isDownloadInformerVisible)
        val isDownloadVisible = obj.isDownloadVisible
        defaultMediaFactory.writeBoolean(isDownloadVisible)
        val isUpcomingVisible = obj.isUpcomingVisible
        defaultMediaFactory.writeBoolean(isUpcomingVisible)
        val isVisible = obj.isVisible
        defaultMediaFactory.writeBoolean(isVisible)
        val notificationSeriesChecked = obj.notificationSeriesChecked
        defaultMediaFactory.writeBoolean(notificationSeriesChecked)
        val watchLaterChecked = obj.watchLaterChecked
        defaultMediaFactory.writeBoolean(watchLaterChecked)
    }
}
