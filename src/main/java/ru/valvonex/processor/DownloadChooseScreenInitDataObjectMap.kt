/*
 * Maps DownloadChooseScreenInitData between a binary Parcel, JSON and copies, and gives it
 * equality and hashing. The model mixes scalars (a nullable string, four booleans, three ints)
 * with arrays: plain string arrays for langs and langNames, and arrays of BooleanArray,
 * ContentQualityArray and StringArray rows. Array fields go through Serializer, JacksonJsoner and
 * Copier helpers that take the element class, while scalars go straight onto the Parcel. Parcel
 * read and write walk the fields in one shared alphabetical order, and hashCode follows that order
 * too. equals checks the scalars before the arrays.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.BooleanArray
import ru.valvonex.models.ContentQualityArray
import ru.valvonex.models.StringArray
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData

@StabilityInferred(parameters = 0)
public class DownloadChooseScreenInitDataObjectMap :
    ObjectMap<DownloadChooseScreenInitData> {
    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): Any {
        return DownloadChooseScreenInitData()
    }

    /**
     * Reads by position: enabled, freeText, the four flags, langNames, langs, qualities,
     * seasonPos, selectedLang, selectedQuality, then sizes, exactly as write emits them. A
     * mismatch in order or helper misreads every later field.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        obj as DownloadChooseScreenInitData
        obj.enabled = Serializer.readArray(
            parcel,
            BooleanArray::class.java
        ) as Array<BooleanArray?>
        obj.freeText = parcel.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isEnoughMemory = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.isReady = parcel.readBoolean()
        // String arrays use readStringArray rather than readArray, pairing with writeStringArray
        // in write.
        obj.langNames = Serializer.readStringArray(parcel)
        obj.langs = Serializer.readStringArray(parcel)
        obj.qualities = Serializer.readArray(
            parcel,
            ContentQualityArray::class.java
        ) as Array<ContentQualityArray?>
        obj.seasonPos = parcel.readInt()
        obj.selectedLang = parcel.readInt()
        obj.selectedQuality = parcel.readInt()
        obj.sizes = Serializer.readArray(
            parcel,
            StringArray::class.java
        ) as Array<StringArray?>
    }

    /**
     * Must stay in lockstep with read(obj, parcel): same fields, same order and the same helper
     * per field. That means writeArray with the element class for row arrays and writeStringArray
     * for langNames and langs.
     */
    public override fun write(obj: Any?, parcel: Parcel?) {
        val value: DownloadChooseScreenInitData = obj as DownloadChooseScreenInitData
        Serializer.writeArray(parcel, value.enabled, BooleanArray::class.java)
        val freeText: String? = value.freeText
        parcel!!.writeString(freeText)
        val hideNavigation: Boolean = value.hideNavigation
        parcel.writeBoolean(hideNavigation)
        val isEnoughMemory: Boolean = value.isEnoughMemory
        parcel.writeBoolean(isEnoughMemory)
        val isPopup: Boolean = value.isPopup
        parcel.writeBoolean(isPopup)
        val isReady: Boolean = value.isReady
        parcel.writeBoolean(isReady)
        Serializer.writeStringArray(parcel, value.langNames)
        Serializer.writeStringArray(parcel, value.langs)
        Serializer.writeArray(parcel, value.qualities, ContentQualityArray::class.java)
        val seasonPos: Int = value.seasonPos
        parcel.writeInt(seasonPos)
        val selectedLang: Int = value.selectedLang
        parcel.writeInt(selectedLang)
        val selectedQuality: Int = value.selectedQuality
        parcel.writeInt(selectedQuality)
        Serializer.writeArray(parcel, value.sizes, StringArray::class.java)
    }

    /**
     * The runtime element type is DownloadChooseScreenInitData, so storing another type into the
     * returned Array<Any?> throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DownloadChooseScreenInitData>(i) as Array<Any?>
    }

    /**
     * Dispatches on the JSON key. Array keys are decoded by JacksonJsoner.readArray with an
     * element class: String for langs and langNames, the row types for the others. Ints and
     * booleans go through tryParseInteger and tryParseBoolean. Any other key returns false and
     * changes nothing.
     */
    public override fun read(
        jsonName: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode
    ): Boolean {
        obj as DownloadChooseScreenInitData
        if (jsonName == "freeText") {
            obj.freeText = jp.valueAsString
            return true
        }
        if (jsonName == "qualities") {
            obj.qualities = JacksonJsoner.readArray(
                jp,
                tree,
                ContentQualityArray::class.java
            ) as Array<ContentQualityArray?>
            return true
        }
        if (jsonName == "sizes") {
            obj.sizes = JacksonJsoner.readArray(
                jp,
                tree,
                StringArray::class.java
            ) as Array<StringArray?>
            return true
        }
        if (jsonName == "langs") {
            obj.langs = JacksonJsoner.readArray(
                jp,
                tree,
                String::class.java
            ) as Array<String?>
            return true
        }
        if (jsonName == "langNames") {
            obj.langNames = JacksonJsoner.readArray(
                jp,
                tree,
                String::class.java
            ) as Array<String?>
            return true
        }
        if (jsonName == "enabled") {
            obj.enabled = JacksonJsoner.readArray(
                jp,
                tree,
                BooleanArray::class.java
            ) as Array<BooleanArray?>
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
        if (jsonName == "seasonPos") {
            obj.seasonPos = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        if (jsonName == "isEnoughMemory") {
            obj.isEnoughMemory = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        if (jsonName == "hideNavigation") {
            obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        if (jsonName == "isPopup") {
            obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        if (jsonName == "isReady") {
            obj.isReady = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        return false
    }

    /**
     * Scalars are assigned directly. Each array goes through Copier.cloneArray with its element
     * class instead of being assigned.
     */
    public override fun clone(obj: Any?): Any {
        obj as DownloadChooseScreenInitData
        val copy: DownloadChooseScreenInitData = DownloadChooseScreenInitData()
        copy.freeText = obj.freeText
        copy.qualities =
            Copier.cloneArray(obj.qualities, ContentQualityArray::class.java) as Array<ContentQualityArray?>
        copy.sizes = Copier.cloneArray(obj.sizes, StringArray::class.java) as Array<StringArray?>
        copy.langs = Copier.cloneArray(obj.langs, String::class.java) as Array<String?>
        copy.langNames = Copier.cloneArray(obj.langNames, String::class.java) as Array<String?>
        copy.enabled = Copier.cloneArray(
            obj.enabled,
            BooleanArray::class.java
        ) as Array<BooleanArray?>
        copy.selectedQuality = obj.selectedQuality
        copy.selectedLang = obj.selectedLang
        copy.seasonPos = obj.seasonPos
        copy.isEnoughMemory = obj.isEnoughMemory
        copy.hideNavigation = obj.hideNavigation
        copy.isPopup = obj.isPopup
        copy.isReady = obj.isReady
        return copy
    }

    public override fun getCurrentVersion(): Int {
        return -1694262111
    }

    /**
     * freeText uses Kotlin ==, which is null-safe and calls equals. The three ints and four flags
     * follow, then the five arrays.
     */
    public override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        obj as DownloadChooseScreenInitData
        obj2 as DownloadChooseScreenInitData
        if (obj.freeText == obj2.freeText) {
            if (obj.selectedQuality == obj2.selectedQuality) {
                if (obj.selectedLang == obj2.selectedLang) {
                    if (obj.seasonPos == obj2.seasonPos) {
                        if (obj.isEnoughMemory == obj2.isEnoughMemory) {
                            if (obj.hideNavigation == obj2.hideNavigation) {
                                if (obj.isPopup == obj2.isPopup) {
                                    if (obj.isReady == obj2.isReady) {
                                        // Arrays.equals compares element by element with each
                                        // element's own equals and treats two null arrays as
                                        // equal. Whether two ContentQualityArray, StringArray or
                                        // BooleanArray rows match therefore depends on those
                                        // classes' equals.
                                        if (java.util.Arrays.equals(obj.qualities, obj2.qualities)) {
                                            if (java.util.Arrays.equals(obj.sizes, obj2.sizes)) {
                                                if (java.util.Arrays.equals(obj.langs, obj2.langs)) {
                                                    if (java.util.Arrays.equals(
                                                            obj.langNames,
                                                            obj2.langNames
                                                        )
                                                    ) {
                                                        if (java.util.Arrays.equals(
                                                                obj.enabled,
                                                                obj2.enabled
                                                            )
                                                        ) {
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
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same thirteen fields as equals, and Arrays.hashCode pairs with Arrays.equals, so
     * objects equal under equals hash alike. Ints are added as-is, and any overflow wraps.
     */
    override fun hashCode(obj: BaseValue?): Int {
        obj as DownloadChooseScreenInitData
        // With enabled null, Arrays.hashCode gives 0, so result starts at 31. A null freeText then
        // makes it 31*31 = 961.
        var result = Arrays.hashCode(obj.enabled) + 31
        result = result * 31 + Objects.hashCode(obj.freeText)
        result = result * 31 + (if (obj.hideNavigation) 1231 else 1237)
        result = result * 31 + (if (obj.isEnoughMemory) 1231 else 1237)
        result = result * 31 + (if (obj.isPopup) 1231 else 1237)
        result = result * 31 + (if (obj.isReady) 1231 else 1237)
        result = result * 31 + Arrays.hashCode(obj.langNames)
        result = result * 31 + Arrays.hashCode(obj.langs)
        result = result * 31 + Arrays.hashCode(obj.qualities)
        result = result * 31 + obj.seasonPos
        result = result * 31 + obj.selectedLang
        result = result * 31 + obj.selectedQuality
        result = result * 31 + Arrays.hashCode(obj.sizes)
        return result
    }
}
