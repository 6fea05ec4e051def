/*
 * Maps DownloadsCatalogScreenInitData's hideNavigation and isPopup flags and its nullable
 * rocketUiType string through Parcel, Jackson JSON, copying, equality and hashing. Parcel values
 * are positional, so read(obj, parcel) and write must handle the three fields in the same order.
 * The JSON reader handles one key per call and returns whether it recognised it.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.DownloadsCatalogScreenInitData

@StabilityInferred(parameters = 0)
class DownloadsCatalogScreenInitDataObjectMap : ObjectMap<DownloadsCatalogScreenInitData> {
    override fun getCurrentVersion(): Int {
        return 836183776
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The order hideNavigation, isPopup, rocketUiType must match write(), because reordering
     * either side shifts every value read after it.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        (obj as DownloadsCatalogScreenInitData).hideNavigation = parcel.readBoolean()
        (obj as DownloadsCatalogScreenInitData).isPopup = parcel.readBoolean()
        (obj as DownloadsCatalogScreenInitData).rocketUiType = parcel.readString()
    }

    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        when (fieldName) {
            "hideNavigation" -> {
                (obj as DownloadsCatalogScreenInitData).hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPopup" -> {
                (obj as DownloadsCatalogScreenInitData).isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "rocketUiType" -> {
                (obj as DownloadsCatalogScreenInitData).rocketUiType = parser?.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    override fun create(): Any {
        return DownloadsCatalogScreenInitData()
    }

    override fun clone(obj: Any?): Any {
        return DownloadsCatalogScreenInitData().apply {
            hideNavigation = (obj as DownloadsCatalogScreenInitData).hideNavigation
            isPopup = (obj as DownloadsCatalogScreenInitData).isPopup
            // Copies the String reference, and since Kotlin Strings cannot change in place, the
            // clone and the source cannot alter each other through it.
            rocketUiType = (obj as DownloadsCatalogScreenInitData).rocketUiType
        }
    }

    /**
     * Flags compare with ==, while Objects.equals lets two null rocketUiType values count as
     * equal.
     */
    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        return (obj1 as DownloadsCatalogScreenInitData).hideNavigation ==
                (obj2 as DownloadsCatalogScreenInitData).hideNavigation &&
                (obj1 as DownloadsCatalogScreenInitData).isPopup ==
                (obj2 as DownloadsCatalogScreenInitData).isPopup &&
                java.util.Objects.equals(
                    (obj1 as DownloadsCatalogScreenInitData).rocketUiType,
                    (obj2 as DownloadsCatalogScreenInitData).rocketUiType
                )
    }

    override fun hashCode(obj: BaseValue?): Int {
        // Folds the fields with multiplier 31, taking each flag as Boolean.hashCode (1231 or 1237)
        // and a null string as 0. With hideNavigation true, isPopup false and rocketUiType null,
        // 31*(31+1231)+1237 = 40359, then 40359*31 = 1251129.
        return ((31 * (31
                + (if ((obj as DownloadsCatalogScreenInitData).hideNavigation) 1231 else 1237)) + (if ((obj as DownloadsCatalogScreenInitData).isPopup) 1231 else 1237)) * 31 + java.util.Objects.hashCode(
            (obj as DownloadsCatalogScreenInitData).rocketUiType
        ))
    }

    override fun write(obj: Any?, parcel: Parcel) {
        parcel.writeBoolean((obj as DownloadsCatalogScreenInitData).hideNavigation)
        parcel.writeBoolean((obj as DownloadsCatalogScreenInitData).isPopup)
        parcel.writeString((obj as DownloadsCatalogScreenInitData).rocketUiType)
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is DownloadsCatalogScreenInitData, so storing other
        // types throws ArrayStoreException.
        return arrayOfNulls<DownloadsCatalogScreenInitData>(size) as Array<Any?>
    }
}
