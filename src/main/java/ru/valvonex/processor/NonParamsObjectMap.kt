/*
 * Maps ChatInitData.NonParams, whose single mapped value is scenarioType, to and from JSON and
 * Parcel, and gives its copy, equality, hash and text forms. clone and both read methods store the
 * value through scenarioTypeIn, while equals, hashCode, toString and write read it back as
 * scenarioType.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ChatInitData

class NonParamsObjectMap : ObjectMap<ChatInitData.NonParams> {

    override fun getCurrentVersion() = 832211629

    override fun getFieldsParameter(): String? = null

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ChatInitData.NonParams>(count)

    override fun create() = ChatInitData.NonParams()

    override fun clone(source: Any): ChatInitData.NonParams {
        source as ChatInitData.NonParams
        val obj = create()
        obj.scenarioTypeIn = source.scenarioType
        return obj
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ChatInitData.NonParams
        obj2 as ChatInitData.NonParams
        return obj1.scenarioType == obj2.scenarioType
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ChatInitData.NonParams
        var _hash = 1
        // With one field the result is 31 * 1 + scenarioType.hashCode(), that is 31 + h. An enum's
        // h is identity based, so the value can differ between processes.
        _hash = 31 * _hash + obj.scenarioType.hashCode()
        return _hash
    }

    override fun toString(obj: ChatInitData.NonParams) = "{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.NonParams," +
        " scenarioType="+ obj.scenarioType.toString() +
        " }"

    override fun write(obj: Any, parcel: Parcel) {
        obj as ChatInitData.NonParams
        // The Parcel form is this one enum entry, which read(obj, parcel) takes back with
        // Serializer.readEnum.
        Serializer.writeEnum(parcel, obj.scenarioType)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as ChatInitData.NonParams
        // Only the name scenarioType is accepted: its value is read as a string and resolved by
        // JacksonJsoner.readEnum, and any other name returns false.
        when (fieldName) {
            "scenarioType" -> {
                obj.scenarioTypeIn = JacksonJsoner.readEnum(json.valueAsString, ChatInitData.ScenarioType::class.java)
                return true
            }
            else -> return false
        }
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as ChatInitData.NonParams
        obj.scenarioTypeIn = Serializer.readEnum(parcel, ChatInitData.ScenarioType::class.java)
    }
}
