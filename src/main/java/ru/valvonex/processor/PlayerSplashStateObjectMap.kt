/*
 * Maps PlayerSplashState's three boolean flags to and from a positional Parcel stream and named
 * JSON fields, and gives copy, equality and hashing over the same flags. Nothing in the Parcel
 * stream names a field, so write and the Parcel read must walk the flags in the same order. JSON
 * reading instead dispatches on each field name, one call per field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.player.PlayerSplashState

class PlayerSplashStateObjectMap : ObjectMap<PlayerSplashState> {
    override fun getCurrentVersion() = 2098364217
    override fun getFieldsParameter(): String? = null

    /**
     * Reads in exactly the order write emits, so reordering either method alone shifts every flag
     * into the wrong property.
     */
    override fun read(obj: Any, parcel: Parcel) {
        // The cast throws ClassCastException when handed any other type.
        obj as PlayerSplashState
        obj.shouldShow = parcel.readBoolean()
        obj.showBackgroundAndLogo = parcel.readBoolean()
        obj.showSmokingWarning = parcel.readBoolean()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PlayerSplashState
        parcel.writeBoolean(obj.shouldShow)
        parcel.writeBoolean(obj.showBackgroundAndLogo)
        parcel.writeBoolean(obj.showSmokingWarning)
    }

    override fun create() = PlayerSplashState()
    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PlayerSplashState>(count)
    /**
     * Returns true when the name matched and the value was stored, and false so the caller knows
     * this map did not consume the field.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, context: JsonNode): Boolean {
        obj as PlayerSplashState
        when (fieldName) {
            "shouldShow" -> {
                obj.shouldShow = JacksonJsoner.tryParseBoolean(parser);
                return true
            }
            "showBackgroundAndLogo" -> {
                obj.showBackgroundAndLogo = JacksonJsoner.tryParseBoolean(parser);
                return true
            }
            "showSmokingWarning" -> {
                obj.showSmokingWarning = JacksonJsoner.tryParseBoolean(parser);
                return true
            }
            else -> return false
        }
    }

    override fun clone(obj: Any): PlayerSplashState {
        obj as PlayerSplashState
        val clone = PlayerSplashState()
        clone.shouldShow = obj.shouldShow
        clone.showBackgroundAndLogo = obj.showBackgroundAndLogo
        clone.showSmokingWarning = obj.showSmokingWarning
        return clone
    }

    override fun equals(l: BaseValue, r: Any): Boolean {
        l as PlayerSplashState
        r as PlayerSplashState
        return l.shouldShow == r.shouldShow
                && l.showBackgroundAndLogo == r.showBackgroundAndLogo
                && l.showSmokingWarning == r.showSmokingWarning
    }

    /**
     * This is a 31-multiplier fold seeded at 1. With all three flags false each Boolean hashes to
     * 1237, giving ((31+1237)*31+1237)*31+1237 = 1258132.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as PlayerSplashState
        var hash = 1
        hash = 31 * hash + obj.shouldShow.hashCode()
        hash = 31 * hash + obj.showBackgroundAndLogo.hashCode()
        hash = 31 * hash + obj.showSmokingWarning.hashCode()
        return hash
    }
}
