/*
 * Maps SettingsState, two visibility flags, between JSON, a Parcel stream and in-memory copies.
 * The Parcel writer emits isNotificationsSettingsVisible and then
 * isProfileSelectionSettingsVisible. The reader must take them in that same order because the
 * stream carries no names. JSON keys come one by one into read, which returns false for anything
 * other than the two flags. Equality, hashing and cloning work on both flags.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SettingsState

@StabilityInferred(parameters = 0)
class SettingsStateObjectMap : ObjectMap<SettingsState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Both known keys go through JacksonJsoner.tryParseBoolean. isParsed stays true for them, and
     * only the else branch clears it.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        `object` as SettingsState
        var isParsed = true
        when (key) {
            "isNotificationsSettingsVisible" -> {
                `object`.isNotificationsSettingsVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            "isProfileSelectionSettingsVisible" -> {
                `object`.isProfileSelectionSettingsVisible = JacksonJsoner.tryParseBoolean(parser)
            }
            else -> isParsed = false
        }
        return isParsed
    }

    /**
     * Same field order as write below. The two booleans could be swapped here without any error
     * being raised.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SettingsState
        `object`.isNotificationsSettingsVisible = parcel.readBoolean()
        `object`.isProfileSelectionSettingsVisible = parcel.readBoolean()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SettingsState
        parcel.writeBoolean(`object`.isNotificationsSettingsVisible)
        parcel.writeBoolean(`object`.isProfileSelectionSettingsVisible)
    }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as SettingsState?
        var hash = 1
        // With both flags true the hash is 1*31+1231 = 1262, then 1262*31+1231 = 40353; both false
        // gives 1268, then 40545.
        hash = hash * 31 + (if (`object`!!.isNotificationsSettingsVisible) 1231 else 1237)
        hash = hash * 31 + (if (`object`.isProfileSelectionSettingsVisible) 1231 else 1237)

        return hash
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        value as SettingsState?
        val convertedOther = other as SettingsState
        return ((value!!.isNotificationsSettingsVisible == convertedOther.isNotificationsSettingsVisible) && (value.isProfileSelectionSettingsVisible == convertedOther.isProfileSelectionSettingsVisible))
    }

    /**
     * Both fields are booleans, so copying them gives a clone with no state shared with the
     * source.
     */
    override fun clone(`object`: Any?): SettingsState? {
        `object` as SettingsState?
        val objectClone = SettingsState()
        objectClone.isNotificationsSettingsVisible = `object`!!.isNotificationsSettingsVisible
        objectClone.isProfileSelectionSettingsVisible = `object`.isProfileSelectionSettingsVisible

        return objectClone
    }

    override fun create(): SettingsState? {
        return SettingsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SettingsState>(size)
    }

    override fun getCurrentVersion(): Int {
        return 1523518634
    }
}
