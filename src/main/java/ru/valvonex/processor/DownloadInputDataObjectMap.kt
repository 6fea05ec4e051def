/*
 * Maps DownloadInputData between a binary Parcel, JSON and copies, and gives it equality and
 * hashing. Besides two booleans and two ints, it holds five nullable nested objects: localization,
 * quality, seasonExtraInfo, video and videoDescriptor. These are not handled field by field here
 * but passed with their class to Serializer, JacksonJsoner and Copier. Parcel read and write share
 * one alphabetical field order, and equals and hashCode cover the same nine fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.DownloadInputData
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoDescriptor

public class DownloadInputDataObjectMap :
    ObjectMap<DownloadInputData> {
    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): Any {
        return DownloadInputData()
    }

    /**
     * Reads by position: isReverseSortOrder, localization, needUpdateContent, quality,
     * seasonExtraInfo, selectedLang, selectedQuality, video, videoDescriptor, the sequence write
     * produces. Inserting a field in only one of the two methods makes every later value decode as
     * the wrong type.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        obj as DownloadInputData
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.isReverseSortOrder = parcel.readBoolean()
        // Each nested object is read by Serializer.read with its class and cast to a nullable
        // type, so a null result is accepted rather than failing the cast.
        obj.localization =
            Serializer.read(parcel, DescriptorLocalization::class.java) as DescriptorLocalization?
        obj.needUpdateContent = parcel.readBoolean()
        obj.quality = Serializer.read(parcel, Quality::class.java) as Quality?
        obj.seasonExtraInfo =
            Serializer.read(parcel, SeasonExtraInfo::class.java) as SeasonExtraInfo?
        obj.selectedLang = parcel.readInt()
        obj.selectedQuality = parcel.readInt()
        obj.video = Serializer.read(parcel, Video::class.java) as Video?
        obj.videoDescriptor =
            Serializer.read(parcel, VideoDescriptor::class.java) as VideoDescriptor?
    }

    /**
     * Mirrors read(obj, parcel). Nested objects go through Serializer.write with the class read
     * expects in that slot, and scalars go straight onto the parcel.
     */
    public override fun write(obj: Any?, parcel: Parcel?) {
        val value: DownloadInputData = obj as DownloadInputData
        val isReverseSortOrder: Boolean = value.isReverseSortOrder
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel!!.writeBoolean(isReverseSortOrder)
        Serializer.write(
            parcel,
            value.localization,
            DescriptorLocalization::class.java
        )
        val needUpdateContent: Boolean = value.needUpdateContent
        parcel.writeBoolean(needUpdateContent)
        Serializer.write(parcel, value.quality, Quality::class.java)
        Serializer.write(parcel, value.seasonExtraInfo, SeasonExtraInfo::class.java)
        val selectedLang: Int = value.selectedLang
        parcel.writeInt(selectedLang)
        val selectedQuality: Int = value.selectedQuality
        parcel.writeInt(selectedQuality)
        Serializer.write(parcel, value.video, Video::class.java)
        Serializer.write(parcel, value.videoDescriptor, VideoDescriptor::class.java)
    }

    /**
     * The runtime element type is DownloadInputData, so storing another type into the returned
     * Array<Any?> throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DownloadInputData>(i) as Array<Any?>
    }

    /**
     * Handles one JSON key per call. Nested objects come from JacksonJsoner.readObject with their
     * class, and ints and booleans from tryParseInteger and tryParseBoolean. Any other key returns
     * false without touching obj.
     */
    public override fun read(
        jsonName: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode
    ): Boolean {
        obj as DownloadInputData
        if (jsonName == "videoDescriptor") {
            obj.videoDescriptor =
                JacksonJsoner.readObject(
                    jp,
                    tree,
                    VideoDescriptor::class.java
                ) as VideoDescriptor?
            return true
        }
        if (jsonName == "video") {
            obj.video = JacksonJsoner.readObject(jp, tree, Video::class.java) as Video?
            return true
        }
        if (jsonName == "localization") {
            obj.localization =
                JacksonJsoner.readObject(
                    jp,
                    tree,
                    DescriptorLocalization::class.java
                ) as DescriptorLocalization?
            return true
        }
        if (jsonName == "selectedQuality") {
            obj.selectedQuality = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        if (jsonName == "selectedLang") {
            obj.selectedLang = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        if (jsonName == "isReverseSortOrder") {
            obj.isReverseSortOrder = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        if (jsonName == "seasonExtraInfo") {
            obj.seasonExtraInfo =
                JacksonJsoner.readObject(
                    jp,
                    tree,
                    SeasonExtraInfo::class.java
                ) as SeasonExtraInfo?
            return true
        }
        if (jsonName == "quality") {
            obj.quality = JacksonJsoner.readObject(jp, tree, Quality::class.java) as Quality?
            return true
        }
        if (jsonName == "needUpdateContent") {
            obj.needUpdateContent = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        return false
    }

    /**
     * Scalars are assigned directly, and each nested object goes through Copier.cloneObject. Its
     * arguments are the class first and the value second, the reverse of the Copier.cloneArray
     * order used for arrays.
     */
    public override fun clone(obj: Any?): Any {
        obj as DownloadInputData
        val copy: DownloadInputData = DownloadInputData()
        copy.videoDescriptor = Copier.cloneObject(
            VideoDescriptor::class.java,
            obj.videoDescriptor
        ) as VideoDescriptor?
        copy.video = Copier.cloneObject(Video::class.java, obj.video) as Video?
        copy.localization =
            Copier.cloneObject(
                DescriptorLocalization::class.java,
                obj.localization
            ) as DescriptorLocalization?
        copy.seasonExtraInfo =
            Copier.cloneObject(
                SeasonExtraInfo::class.java,
                obj.seasonExtraInfo
            ) as SeasonExtraInfo?
        copy.quality = Copier.cloneObject(Quality::class.java, obj.quality) as Quality?
        copy.needUpdateContent = obj.needUpdateContent
        copy.isReverseSortOrder = obj.isReverseSortOrder
        copy.selectedLang = obj.selectedLang
        copy.selectedQuality = obj.selectedQuality
        return copy
    }

    public override fun getCurrentVersion(): Int {
        return -504576199
    }

    /**
     * Nested objects are compared with Objects.equals, which treats two nulls as equal and
     * otherwise calls the nested class's equals. The ints and booleans are checked last.
     */
    public override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        obj as DownloadInputData
        obj2 as DownloadInputData
        if (Objects.equals(obj.videoDescriptor, obj2.videoDescriptor)) {
            if (Objects.equals(obj.video, obj2.video)) {
                if (Objects.equals(obj.localization, obj2.localization)) {
                    if (Objects.equals(obj.quality, obj2.quality)) {
                        if (Objects.equals(obj.seasonExtraInfo, obj2.seasonExtraInfo)) {
                            if (obj.selectedLang == obj2.selectedLang) {
                                if (obj.selectedQuality == obj2.selectedQuality) {
                                    if (obj.needUpdateContent == obj2.needUpdateContent) {
                                        if (obj.isReverseSortOrder == obj2.isReverseSortOrder) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    public override fun hashCode(obj: BaseValue?): Int {
        obj as DownloadInputData
        // Starts from 31 plus the Boolean hash of isReverseSortOrder (1231 true, 1237 false), then
        // folds in the other fields alphabetically with *31, and a null nested object adds 0.
        // Example: isReverseSortOrder false gives 1268, and a null localization then makes it
        // 39308.
        var result = (if (obj.isReverseSortOrder) 1231 else 1237) + 31
        result = result * 31 + Objects.hashCode(obj.localization)
        result = result * 31 + (if (obj.needUpdateContent) 1231 else 1237)
        result = result * 31 + Objects.hashCode(obj.quality)
        result = result * 31 + Objects.hashCode(obj.seasonExtraInfo)
        result = result * 31 + obj.selectedLang
        result = result * 31 + obj.selectedQuality
        result = result * 31 + Objects.hashCode(obj.video)
        result = result * 31 + Objects.hashCode(obj.videoDescriptor)
        return result
    }
}
