/*
 * Maps Exposure objects between a Parcel, Jackson JSON and copies, and gives them value equality
 * and hashing over five string fields. The parcel side writes and reads the strings in one fixed
 * order: appVersion, groupCode, groupId, testCode, uid. Both parcel methods must therefore change
 * together. JSON keys arrive in snake_case and are mapped onto the camelCase fields.
 * getFieldsParameter lists exactly the five keys the JSON read accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sabacc.Exposure

class ExposureObjectMap : ObjectMap<Exposure> {
    override fun read(obj: Any, parcel: Parcel) {
        (obj as Exposure).apply {
            appVersion = parcel.readString()
            groupCode = parcel.readString()
            groupId = parcel.readString()
            testCode = parcel.readString()
            uid = parcel.readString()
        }
    }

    /**
     * Unknown or null keys return false and leave the object unchanged. Each known key stores the
     * parser's current value as text.
     */
    override fun read(key: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as Exposure) {
            when (key) {
                "app_version" -> { appVersion = parser.valueAsString; return true }
                "group_code" -> { groupCode = parser.valueAsString; return true }
                "group_id" -> { groupId = parser.valueAsString; return true }
                "test_code" -> { testCode = parser.valueAsString; return true }
                "uid" -> { uid = parser.valueAsString; return true }
                else -> return false
            }
        }
    }

    /**
     * Both arguments are cast, so value must be an Exposure. Through Objects.equals, a null string
     * equals only another null string.
     */
    override fun equals(_this: BaseValue, value: Any): Boolean {
        with(_this as Exposure) {
            value as Exposure
            return java.util.Objects.equals(appVersion, value.appVersion) &&
                    java.util.Objects.equals(groupCode, value.groupCode) &&
                    java.util.Objects.equals(groupId, value.groupId) &&
                    java.util.Objects.equals(testCode, value.testCode) &&
                    java.util.Objects.equals(uid, value.uid)
        }
    }

    override fun getCurrentVersion(): Int = 1374181950
    override fun getFieldsParameter(): String? = "app_version,group_code,group_id,test_code,uid"

    override fun clone(obj: Any): Any =
        (obj as Exposure).let { src ->
            Exposure().apply {
                appVersion = src.appVersion
                groupCode = src.groupCode
                groupId = src.groupId
                testCode = src.testCode
                uid = src.uid
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<Exposure>(length) as Array<Any?>
    override fun create(): Any = Exposure()

    override fun hashCode(_this: BaseValue): Int {
        with(_this as Exposure) {
            // A null field contributes 0. An Exposure with all five fields null therefore steps
            // through 31, 961, 29791 and 923521, and ends at 28629151.
            var hash = 31 + (appVersion?.hashCode() ?: 0)
            hash = 31 * hash + (groupCode?.hashCode() ?: 0)
            hash = 31 * hash + (groupId?.hashCode() ?: 0)
            hash = 31 * hash + (testCode?.hashCode() ?: 0)
            hash = 31 * hash + (uid?.hashCode() ?: 0)
            return hash
        }
    }

    /**
     * The order here must match the parcel read above, field for field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        (obj as Exposure).apply {
            parcel.writeString(appVersion)
            parcel.writeString(groupCode)
            parcel.writeString(groupId)
            parcel.writeString(testCode)
            parcel.writeString(uid)
        }
    }
}
