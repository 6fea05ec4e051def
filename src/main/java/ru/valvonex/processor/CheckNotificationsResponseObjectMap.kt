/*
 * Maps CheckNotificationsResponse, a single boolean exists, through the ObjectMap operations. It
 * offers creation, a Parcel form, a JSON reader for the name exists, and equality, hashing and
 * cloning on that one field. read and write each handle exactly one boolean, so the Parcel layout
 * is that value alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.notifications.response.CheckNotificationsResponse

class CheckNotificationsResponseObjectMap : ObjectMap<CheckNotificationsResponse> {
    override fun getFieldsParameter(): String? {
        // No JSON field list is provided for this type.
        return null
    }

    override fun getCurrentVersion(): Int {
        // Also used, as a string, as the VERSION_MIGRATION_MAP key in read and write, so both
        // spots must change with it.
        return 411999259
    }

    override fun create(): Any? {
        return CheckNotificationsResponse()
    }

    override fun createArray(size: kotlin.Int): Array<CheckNotificationsResponse?> {
        return arrayOfNulls(size)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value: CheckNotificationsResponse = obj as CheckNotificationsResponse
        var i_tempVersion: kotlin.Int? = 0
        i_tempVersion = Serializer.VERSION_MIGRATION_MAP["411999259"]
        if (i_tempVersion == null) {
            i_tempVersion = 0
        }
        // Reads the one boolean that write stores, keeping the Parcel position aligned for
        // whatever the caller reads next.
        value.exists = (if (parcel.readBoolean()) true else false)
    }

    override fun read(name: kotlin.String, obj: Any?, jsonParser: JsonParser, rootJsonNode: JsonNode): kotlin.Boolean {
        val value: CheckNotificationsResponse = obj as CheckNotificationsResponse
        val jsonField = name.hashCode()
        when(jsonField) {
            -1289358244 -> {
                if (name == "exists") {
                    value.exists = JacksonJsoner.tryParseBoolean(jsonParser)
                    return true
                }
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value: CheckNotificationsResponse = obj as CheckNotificationsResponse
        var i_tempVersion: kotlin.Int? = 0
        i_tempVersion = Serializer.VERSION_MIGRATION_MAP["411999259"]
        if (i_tempVersion == null) {
            i_tempVersion = 0
        }
        parcel.writeBoolean(value.exists)
    }

    override fun equals(baseFirstValue: BaseValue?, baseSecondValue: Any?): kotlin.Boolean {
        val firstValue: CheckNotificationsResponse = baseFirstValue as CheckNotificationsResponse
        val secondValue: CheckNotificationsResponse = baseSecondValue as CheckNotificationsResponse
        // exists is the only field, so equality depends on it alone.
        if (firstValue.exists != secondValue.exists) {
            return false
        }
        return true
    }

    override fun hashCode(baseValue: BaseValue): kotlin.Int {
        val i_value: CheckNotificationsResponse = baseValue as CheckNotificationsResponse
        var objResult: kotlin.Int = 1
        // exists is a plain boolean here, with no null branch: true gives 31+1231 = 1262, false
        // gives 31+1237 = 1268.
        objResult = 31 * objResult + (if (i_value.exists) 1231 else 1237)
        return objResult
    }

    override fun clone(obj: Any?): Any? {
        val result: CheckNotificationsResponse = obj as CheckNotificationsResponse
        val copy: CheckNotificationsResponse? = create() as CheckNotificationsResponse
        // The fresh instance from create takes the boolean by value, so the copy is fully
        // separate.
        copy!!.exists = result.exists
        return copy
    }
}
