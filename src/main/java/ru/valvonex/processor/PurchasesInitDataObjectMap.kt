/*
 * Maps PurchasesInitData, which holds two boolean flags and two nullable strings, between JSON, a
 * Parcel and in-memory copies for the ObjectMap machinery. For JSON, booleans go through
 * JacksonJsoner.tryParseBoolean and strings are taken from the parser's current value. The parcel
 * form is the four fields in a fixed order shared by write and the parcel read. equals, hashCode
 * and clone cover the same four fields.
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
import ru.valvonex.models.screen.initdata.PurchasesInitData

@StabilityInferred(parameters = 0)
class PurchasesInitDataObjectMap : ObjectMap<PurchasesInitData> {

    override fun getCurrentVersion(): Int = -820209174

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = PurchasesInitData()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchasesInitData>(size) as Array<Any?>
    }

    /**
     * Returns false for any key other than the four handled ones, leaving the object as it was.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, root: JsonNode): Boolean {
        val purchasesInitData: PurchasesInitData = obj as PurchasesInitData
        when (key) {
            "hideNavigation" -> purchasesInitData.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> purchasesInitData.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "rocketUiId" -> purchasesInitData.rocketUiId = parser.valueAsString
            "rocketUiType" -> purchasesInitData.rocketUiType = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * The field order here has to mirror write exactly, booleans first and then rocketUiId and
     * rocketUiType, because the parcel stores bare values without names.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value: PurchasesInitData = obj as PurchasesInitData
        Serializer.VERSION_MIGRATION_MAP
        value.hideNavigation = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.rocketUiId = parcel.readString()
        value.rocketUiType = parcel.readString()
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val purchasesInitData1: PurchasesInitData = value1 as PurchasesInitData
        val purchasesInitData2: PurchasesInitData = value2 as PurchasesInitData
        if (purchasesInitData1.hideNavigation != purchasesInitData2.hideNavigation || 
            purchasesInitData1.isPopup != purchasesInitData2.isPopup || 
            purchasesInitData1.rocketUiId != purchasesInitData2.rocketUiId || 
            purchasesInitData1.rocketUiType != purchasesInitData2.rocketUiType
        ) {
            return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value: PurchasesInitData = obj as PurchasesInitData
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        parcel.writeString(value.rocketUiId)
        parcel.writeString(value.rocketUiType)
    }

    /**
     * Booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does. With
     * hideNavigation true, isPopup false and both strings null: 31 + 1231 = 1262, then 1262 * 31 +
     * 1237 = 40359, then 40359 * 31 = 1251129, and finally 1251129 * 31 = 38784999.
     */
    override fun hashCode(value: BaseValue): Int {
        val purchasesInitData: PurchasesInitData = value as PurchasesInitData
        return (((((31 + (if (purchasesInitData.hideNavigation) 1231 else 1237)) * 31) + (if (purchasesInitData.isPopup) 1231 else 1237)) * 31) + 
                (purchasesInitData.rocketUiId?.hashCode() ?: 0)) * 31 + (purchasesInitData.rocketUiType?.hashCode() ?: 0)
    }

    /**
     * A plain field-by-field copy is enough here, since every field is either a boolean or an
     * immutable string.
     */
    override fun clone(obj: Any): Any {
        val value: PurchasesInitData = obj as PurchasesInitData
        val newObj = PurchasesInitData().apply {
            hideNavigation = value.hideNavigation
            isPopup = value.isPopup
            rocketUiId = value.rocketUiId
            rocketUiType = value.rocketUiType
        }
        return newObj
    }
}
