/*
 * Builds a Placeholder from a JSON object by copying each member's value as a string, in member
 * order. Input that is not a JSON object makes asJsonObject throw.
 */
package ru.valvoro.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PlaceholderDeserializer : JsonDeserializer<Placeholder> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Placeholder {
        val jsonObject = json.asJsonObject
        val map = mutableMapOf<String, String>()
        jsonObject.entrySet().forEach { map[it.key] = it.value.asString }
        return Placeholder(map = map)
    }

}
