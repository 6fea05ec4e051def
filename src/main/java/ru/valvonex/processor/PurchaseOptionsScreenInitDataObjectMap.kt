/*
 * Converts a PurchaseOptionsScreenInitData between two forms: a positional binary Parcel stream
 * and named JSON fields. It also gives the object clone, equals and hashCode logic. write and read
 * must visit the seven fields in the same order, because the Parcel carries no field names; both
 * follow the alphabetical order of the property names. Both read methods fill an instance that
 * already exists, such as one from create(), rather than building a new one. equals and hashCode
 * cover the same seven fields, so two objects that compare equal also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData

@StabilityInferred(parameters = 0)
class PurchaseOptionsScreenInitDataObjectMap : ObjectMap<PurchaseOptionsScreenInitData> {
    /**
     * The argument is cast, so any other type throws ClassCastException. If you add, remove or
     * reorder a line here, make the same change in the binary read below. Otherwise every later
     * field is decoded from the wrong bytes.
     */
    public override fun write(`object`: Any, serializer: Parcel) {
        val o: PurchaseOptionsScreenInitData = `object` as PurchaseOptionsScreenInitData
        Serializer.VERSION_MIGRATION_MAP.let {
            serializer.writeBoolean(o.hideNavigation)
            serializer.writeBoolean(o.isPopup)
            serializer.writeInt(o.itemId)
            serializer.writeString(o.itemTitle)
            Serializer.writeEnum(serializer, o.itemType)
            Serializer.writeEnum(serializer, o.navigationContext)
            serializer.writeBoolean(o.onlyDownloadable)
        }
    }

    /**
     * Fills the object passed in, in place, and returns nothing; the cast local shadows the
     * parameter of the same name. Each step must read the same type, in the same position, that
     * write stored.
     */
    public override fun read(o: Any, serializer: Parcel) {
        val o: PurchaseOptionsScreenInitData = o as PurchaseOptionsScreenInitData
        Serializer.VERSION_MIGRATION_MAP.let {
            o.hideNavigation = serializer.readBoolean()
            o.isPopup = serializer.readBoolean()
            o.itemId = serializer.readInt()
            o.itemTitle = serializer.readString()
            // The class argument tells Serializer.readEnum which enum type to produce, since the
            // Parcel itself does not record it.
            o.itemType = Serializer.readEnum(serializer, PurchaseOptionsScreenInitData.ItemType::class.java)
            o.navigationContext = Serializer.readEnum(serializer, NavigationContext::class.java)
            o.onlyDownloadable = serializer.readBoolean()
        }
    }

    public override fun getCurrentVersion(): Int {
        return 2125960785
    }

    public override fun create(): Any {
        return PurchaseOptionsScreenInitData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseOptionsScreenInitData>(size) as Array<Any>
    }

    /**
     * Handles one JSON field per call, reading its value from the parser's current token. A known
     * name stores the value and returns true. Any other name returns false and leaves the object
     * untouched, so the caller decides what to do with unknown fields.
     */
    public override fun read(fieldName: String, `object`: Any, jsonp: JsonParser, jsonNode: JsonNode): Boolean {
        val o: PurchaseOptionsScreenInitData = `object` as PurchaseOptionsScreenInitData
        return when (fieldName) {
            "hideNavigation" -> {
                o.hideNavigation = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            "isPopup" -> {
                o.isPopup = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            "itemId" -> {
                o.itemId = JacksonJsoner.tryParseInteger(jsonp)
                true
            }
            "itemTitle" -> {
                // getValueAsString yields null for a JSON null, so itemTitle can end up null.
                // equals and hashCode cope with that through Objects.
                o.itemTitle = jsonp.valueAsString
                true
            }
            "itemType" -> {
                o.itemType = JacksonJsoner.readEnum(PurchaseOptionsScreenInitData.ItemType::class.java, jsonp.valueAsString)
                true
            }
            "navigationContext" -> {
                o.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jsonp.valueAsString)
                true
            }
            "onlyDownloadable" -> {
                o.onlyDownloadable = JacksonJsoner.tryParseBoolean(jsonp)
                true
            }
            else -> false
        }
    }

    /**
     * Builds a fresh instance and copies each field by assignment. The clone shares the same title
     * string and enum constants, but later reassigning a field on either object does not affect
     * the other.
     */
    public override fun clone(`object`: Any): Any {
        val o: PurchaseOptionsScreenInitData = `object` as PurchaseOptionsScreenInitData
        val r: PurchaseOptionsScreenInitData = PurchaseOptionsScreenInitData()
        r.hideNavigation = o.hideNavigation
        r.isPopup = o.isPopup
        r.itemId = o.itemId
        r.itemTitle = o.itemTitle
        r.itemType = o.itemType
        r.navigationContext = o.navigationContext
        r.onlyDownloadable = o.onlyDownloadable
        return r
    }

    /**
     * Primitives compare with ==, while the title and both enums go through Objects.equals. Null
     * on both sides counts as equal; null on one side counts as unequal.
     */
    public override fun equals(object1: BaseValue, object2: Any): Boolean {
        val r1: PurchaseOptionsScreenInitData = object1 as PurchaseOptionsScreenInitData
        val r2: PurchaseOptionsScreenInitData = object2 as PurchaseOptionsScreenInitData
        return r1.hideNavigation == r2.hideNavigation && r1.isPopup == r2.isPopup && r1.itemId == r2.itemId && Objects.equals(r1.itemTitle, r2.itemTitle) && Objects.equals(r1.itemType, r2.itemType) && Objects.equals(r1.navigationContext, r2.navigationContext) && r1.onlyDownloadable == r2.onlyDownloadable
    }

    /**
     * Uses the same scheme as java.util.Arrays.hashCode: start from 31 plus the first field's
     * hash, then repeat h * 31 + next field's hash. Booleans add 1231 for true and 1237 for false,
     * like Boolean.hashCode; null fields add 0, and Int overflow wraps silently. Example:
     * hideNavigation true gives 31 + 1231 = 1262, then isPopup false gives 1262 * 31 + 1237 =
     * 40359.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val o: PurchaseOptionsScreenInitData = `object` as PurchaseOptionsScreenInitData
        var h: Int = 31 + if (o.hideNavigation) 1231 else 1237
        h = h * 31 + if (o.isPopup) 1231 else 1237
        h = h * 31 + o.itemId
        h = h * 31 + Objects.hashCode(o.itemTitle)
        h = h * 31 + Objects.hashCode(o.itemType)
        h = h * 31 + Objects.hashCode(o.navigationContext)
        h = h * 31 + if (o.onlyDownloadable) 1231 else 1237
        return h
    }

    public override fun getFieldsParameter(): String? {
        return null;
    }
}
