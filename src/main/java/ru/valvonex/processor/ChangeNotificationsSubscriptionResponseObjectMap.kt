/*
 * Maps a ChangeNotificationsSubscriptionResponse, whose only field is the boolean result, through
 * every operation the ObjectMap interface defines. create builds an empty instance, and the two
 * read methods fill one either from a Parcel or from one named JSON field. write puts it back into
 * a Parcel, and equals, hashCode and clone work on result alone. Because the Parcel stores no
 * field names, read and write must agree on the layout: here that layout is just one boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.ChangeNotificationsSubscriptionResponse

class ChangeNotificationsSubscriptionResponseObjectMap : ObjectMap<ChangeNotificationsSubscriptionResponse> {
    override fun getFieldsParameter(): String? {
        // No comma-separated list of JSON names is supplied for this type, unlike the favourites
        // maps that return theirs.
        return null
    }

    override fun getCurrentVersion(): Int {
        // The same number, as a string, is the key that read and write look up in
        // Serializer.VERSION_MIGRATION_MAP, so the two must change together.
        return 411999259
    }

    override fun create(): Any? {
        return ChangeNotificationsSubscriptionResponse()
    }

    override fun createArray(size: kotlin.Int): Array<ChangeNotificationsSubscriptionResponse?> {
        return arrayOfNulls(size)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value: ChangeNotificationsSubscriptionResponse = obj as ChangeNotificationsSubscriptionResponse
        var i_tempVersion: kotlin.Int? = 0
        i_tempVersion = Serializer.VERSION_MIGRATION_MAP["411999259"]
        if (i_tempVersion == null) {
            i_tempVersion = 0
        }
        // Consumes exactly one boolean, the one write emits, so the Parcel position stays in step
        // with the data that follows.
        value.result = (if (parcel.readBoolean()) true else false)
    }

    override fun read(name: kotlin.String, obj: Any?, jsonParser: JsonParser, rootJsonNode: JsonNode): kotlin.Boolean {
        val value: ChangeNotificationsSubscriptionResponse = obj as ChangeNotificationsSubscriptionResponse
        // Switches on the String hash first and then checks the exact name, because two different
        // names can share a hash; any name that matches no case falls through to false, telling
        // the caller the field was not consumed.
        val jsonField = name.hashCode()
        when(jsonField) {
            -934426595 -> {
                if (name == "result") {
                    value.result = JacksonJsoner.tryParseBoolean(jsonParser)
                    return true
                }
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value: ChangeNotificationsSubscriptionResponse = obj as ChangeNotificationsSubscriptionResponse
        var i_tempVersion: kotlin.Int? = 0
        i_tempVersion = Serializer.VERSION_MIGRATION_MAP["411999259"]
        if (i_tempVersion == null) {
            i_tempVersion = 0
        }
        parcel.writeBoolean(value.result)
    }

    override fun equals(baseFirstValue: BaseValue?, baseSecondValue: Any?): kotlin.Boolean {
        val firstValue: ChangeNotificationsSubscriptionResponse = baseFirstValue as ChangeNotificationsSubscriptionResponse
        val secondValue: ChangeNotificationsSubscriptionResponse = baseSecondValue as ChangeNotificationsSubscriptionResponse
        if (firstValue.result != secondValue.result) {
            return false
        }
        return true
    }

    override fun hashCode(baseValue: BaseValue): kotlin.Int {
        val i_value: ChangeNotificationsSubscriptionResponse = baseValue as ChangeNotificationsSubscriptionResponse
        var objResult: kotlin.Int = 1
        // Same values as Boolean.hashCode: true adds 1231, false 1237, null 0; with result true
        // the hash is 31*1+1231 = 1262.
        objResult = 31 * objResult + (if (i_value.result !== null) (if (i_value.result!!) 1231 else 1237) else 0)
        return objResult
    }

    override fun clone(obj: Any?): Any? {
        val result: ChangeNotificationsSubscriptionResponse = obj as ChangeNotificationsSubscriptionResponse
        val copy: ChangeNotificationsSubscriptionResponse? = create() as ChangeNotificationsSubscriptionResponse
        // create always returns a fresh instance, so the non-null assertion holds and the boolean
        // is copied by value.
        copy!!.result = result.result
        return copy
    }
}
