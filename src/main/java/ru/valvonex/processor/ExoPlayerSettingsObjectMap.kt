/*
 * Converts ExoPlayerSettings, whose only property is the enabled flag, between a Parcel, JSON
 * under the enabled key, and copies, and bases equality and hashing on that flag.
 * getFieldsParameter names the same single key that the JSON read handles.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ExoPlayerSettings

class ExoPlayerSettingsObjectMap : ObjectMap<ExoPlayerSettings> {
    override fun create(): ExoPlayerSettings {
        return ExoPlayerSettings()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ExoPlayerSettings>(size)
    }
    override fun getCurrentVersion(): Int {
        return 411999259
    }
    override fun getFieldsParameter(): String? {
        return "enabled"
    }
    override fun read(obj: Any, parcel: Parcel) {
        obj as ExoPlayerSettings
        obj.enabled = parcel.readBoolean()
    }
    /**
     * Returns false for any key other than enabled, leaving the flag as it was.
     */
    override fun read(fieldKey: String, obj: Any, p: JsonParser, runtTimeType: JsonNode): Boolean {
        obj as ExoPlayerSettings
        when (fieldKey) {
            "enabled" -> obj.enabled = JacksonJsoner.tryParseBoolean(p)
            else -> return false
        }
        return true
    }
    override fun write(obj: Any, parcel: Parcel) {
        obj as ExoPlayerSettings
        parcel.writeBoolean(obj.enabled)
    }
    override fun clone(`object`: Any): ExoPlayerSettings {
        `object` as ExoPlayerSettings
        val result = ExoPlayerSettings()
        result.enabled = `object`.enabled
        return result
    }
    override fun equals(baseValue: BaseValue?, baseValue1: Any?): Boolean {
        baseValue as ExoPlayerSettings
        baseValue1 as ExoPlayerSettings
        return baseValue.enabled == baseValue1.enabled
    }
    override fun hashCode(baseValue: BaseValue?): Int {
        baseValue as ExoPlayerSettings
        var result = 1
        // true gives 31 * 1 + 1231 = 1262 and false gives 31 * 1 + 1237 = 1268, so the two states
        // hash differently.
        result = 31 * result + (if (baseValue.enabled) 1231 else 1237)
        return result
    }
}
