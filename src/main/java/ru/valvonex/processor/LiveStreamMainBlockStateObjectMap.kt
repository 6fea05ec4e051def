/*
 * Maps a LiveStreamMainBlockState to and from a binary Parcel, reads it from JSON one field at a
 * time, and clones, compares and hashes it across the twenty fields it handles. write and the
 * parcel read walk those fields in the same alphabetical name order. Adding, removing or
 * reordering a field means changing both together, and also clone, equals and hashCode. JSON
 * reading is keyed by field name, so key order in the input does not matter. The three button
 * states and the shields array go through Serializer, JacksonJsoner and Copier with their element
 * class, while strings and booleans are handled directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.livestream.HomerButtonState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

@StabilityInferred(parameters = 0)
class LiveStreamMainBlockStateObjectMap : ObjectMap<LiveStreamMainBlockState> {
    /**
     * Returns a fixed constant that does not depend on any object; each of the maps in this
     * package returns a different one.
     */
    override fun getCurrentVersion() = -210027654

    /**
     * No field list is given for this type, unlike LiveStreamObjectMap, which returns its field
     * names.
     */
    override fun getFieldsParameter() = null

    /**
     * The cast throws if obj is null or of another type. Fields go out in alphabetical name order,
     * and the parcel read below must consume them in exactly that order.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        obj as LiveStreamMainBlockState
        parcel.writeBoolean(obj.canShowMainButton)
        parcel.writeString(obj.description)
        Serializer.write(parcel, obj.firstButton, HomerButtonState::class.java)
        parcel.writeBoolean(obj.hasBlockingError)
        parcel.writeBoolean(obj.isLoading)
        Serializer.write(parcel, obj.mainButton, HomerButtonState::class.java)
        parcel.writeString(obj.recomposeKey)
        parcel.writeString(obj.seasonAndEpisode)
        Serializer.write(parcel, obj.secondButton, HomerButtonState::class.java)
        parcel.writeString(obj.series)
        // shields is written with TextBadge as the element class; the read side passes the same
        // class to Serializer.readArray.
        Serializer.writeArray(parcel, obj.shields, TextBadge::class.java)
        parcel.writeString(obj.shieldsKey)
        parcel.writeBoolean(obj.streamHasAvod)
        parcel.writeString(obj.thumbUrl)
        parcel.writeString(obj.timeLeftToBroadcastText)
        parcel.writeString(obj.titleImageUrl)
        parcel.writeString(obj.titleKey)
        parcel.writeString(obj.titleText)
        parcel.writeString(obj.translator)
        parcel.writeBoolean(obj.userHasActiveSubscription)
    }

    /**
     * Gives an instance with the defaults of the no-argument constructor; read(obj, parcel) then
     * overwrites every one of the twenty fields.
     */
    override fun create() = LiveStreamMainBlockState()

    /**
     * All slots start null, and the runtime element type is LiveStreamMainBlockState.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveStreamMainBlockState?>(size)

    override fun read(
        obj: Any?,
        parcel: Parcel,
    ) {
        // Each step mirrors the matching step in write. Reading description before
        // canShowMainButton, for example, would take the value written for the boolean as the
        // string, and every later field would shift.
        obj as LiveStreamMainBlockState
        obj.canShowMainButton = parcel.readBoolean()
        obj.description = parcel.readString()
        obj.firstButton = Serializer.read(parcel, HomerButtonState::class.java)
        obj.hasBlockingError = parcel.readBoolean()
        obj.isLoading = parcel.readBoolean()
        obj.mainButton = Serializer.read(parcel, HomerButtonState::class.java)
        obj.recomposeKey = parcel.readString()
        obj.seasonAndEpisode = parcel.readString()
        obj.secondButton = Serializer.read(parcel, HomerButtonState::class.java)
        obj.series = parcel.readString()
        obj.shields = Serializer.readArray(parcel, TextBadge::class.java)
        obj.shieldsKey = parcel.readString()
        obj.streamHasAvod = parcel.readBoolean()
        obj.thumbUrl = parcel.readString()
        obj.timeLeftToBroadcastText = parcel.readString()
        obj.titleImageUrl = parcel.readString()
        obj.titleKey = parcel.readString()
        obj.titleText = parcel.readString()
        obj.translator = parcel.readString()
        obj.userHasActiveSubscription = parcel.readBoolean()
    }

    /**
     * Handles one JSON field per call, reading jp's current value. A known name sets that field
     * and returns true. Strings use jp.valueAsString and booleans go through
     * JacksonJsoner.tryParseBoolean. The buttons and shields go through JacksonJsoner with tree
     * passed along.
     */
    override fun read(
        jsonFieldName: String?,
        obj: Any?,
        jp: JsonParser,
        tree: JsonNode?,
    ): Boolean {
        obj as LiveStreamMainBlockState
        when (jsonFieldName) {
            "titleText" -> {
                obj.titleText = jp.valueAsString; return true
            }

            "titleKey" -> {
                obj.titleKey = jp.valueAsString; return true
            }

            "description" -> {
                obj.description = jp.valueAsString; return true
            }

            "translator" -> {
                obj.translator = jp.valueAsString; return true
            }

            "firstButton" -> {
                obj.firstButton = JacksonJsoner.readObject(jp, tree, HomerButtonState::class.java); return true
            }

            "secondButton" -> {
                obj.secondButton = JacksonJsoner.readObject(jp, tree, HomerButtonState::class.java); return true
            }

            "series" -> {
                obj.series = jp.valueAsString; return true
            }

            "timeLeftToBroadcastText" -> {
                obj.timeLeftToBroadcastText = jp.valueAsString; return true
            }

            "hasBlockingError" -> {
                obj.hasBlockingError = JacksonJsoner.tryParseBoolean(jp); return true
            }

            "isLoading" -> {
                obj.isLoading = JacksonJsoner.tryParseBoolean(jp); return true
            }

            "userHasActiveSubscription" -> {
                obj.userHasActiveSubscription = JacksonJsoner.tryParseBoolean(jp); return true
            }

            "mainButton" -> {
                obj.mainButton = JacksonJsoner.readObject(jp, tree, HomerButtonState::class.java); return true
            }

            "recomposeKey" -> {
                obj.recomposeKey = jp.valueAsString; return true
            }

            "titleImageUrl" -> {
                obj.titleImageUrl = jp.valueAsString; return true
            }

            "seasonAndEpisode" -> {
                obj.seasonAndEpisode = jp.valueAsString; return true
            }

            "shieldsKey" -> {
                obj.shieldsKey = jp.valueAsString; return true
            }

            "streamHasAvod" -> {
                obj.streamHasAvod = JacksonJsoner.tryParseBoolean(jp); return true
            }

            "thumbUrl" -> {
                obj.thumbUrl = jp.valueAsString; return true
            }

            "canShowMainButton" -> {
                obj.canShowMainButton = JacksonJsoner.tryParseBoolean(jp); return true
            }

            "shields" -> {
                obj.shields = JacksonJsoner.readArray(jp, tree, TextBadge::class.java); return true
            }
        }
        // Reached for any name no branch matched, including a null name; obj is left unchanged.
        return false
    }

    /**
     * Builds a new instance field by field. Strings and booleans are assigned directly, the three
     * button states go through Copier.cloneObject and shields goes through Copier.cloneArray. A
     * field missing here keeps the constructor default in the clone.
     */
    override fun clone(fromObj: Any?): Any {
        fromObj as LiveStreamMainBlockState
        return LiveStreamMainBlockState().also {
            it.canShowMainButton = fromObj.canShowMainButton
            it.description = fromObj.description
            it.firstButton = Copier.cloneObject(HomerButtonState::class.java, fromObj.firstButton)
            it.hasBlockingError = fromObj.hasBlockingError
            it.isLoading = fromObj.isLoading
            it.mainButton = Copier.cloneObject(HomerButtonState::class.java, fromObj.mainButton)
            it.recomposeKey = fromObj.recomposeKey
            it.seasonAndEpisode = fromObj.seasonAndEpisode
            it.secondButton = Copier.cloneObject(HomerButtonState::class.java, fromObj.secondButton)
            it.series = fromObj.series
            it.shields = Copier.cloneArray(fromObj.shields, TextBadge::class.java)
            it.shieldsKey = fromObj.shieldsKey
            it.streamHasAvod = fromObj.streamHasAvod
            it.thumbUrl = fromObj.thumbUrl
            it.timeLeftToBroadcastText = fromObj.timeLeftToBroadcastText
            it.titleImageUrl = fromObj.titleImageUrl
            it.titleKey = fromObj.titleKey
            it.titleText = fromObj.titleText
            it.translator = fromObj.translator
            it.userHasActiveSubscription = fromObj.userHasActiveSubscription
        }
    }

    /**
     * Both arguments are cast, so a null or other-typed argument throws instead of giving false.
     * The buttons compare through their own equals via ==. shields uses Arrays.equals, which
     * compares element by element and treats two null arrays as equal.
     */
    override fun equals(src: BaseValue?, otherObject: Any?): Boolean {
        src as LiveStreamMainBlockState
        otherObject as LiveStreamMainBlockState
        return ((((((((((((((((((src.canShowMainButton == otherObject.canShowMainButton
            && src.description == otherObject.description) && src.firstButton == otherObject.firstButton)
            && src.hasBlockingError == otherObject.hasBlockingError)
            && src.isLoading == otherObject.isLoading) && src.mainButton == otherObject.mainButton)
            && src.recomposeKey == otherObject.recomposeKey) && src.seasonAndEpisode == otherObject.seasonAndEpisode)
            && src.secondButton == otherObject.secondButton) && src.series == otherObject.series)
            && Arrays.equals(src.shields, otherObject.shields)) && src.shieldsKey == otherObject.shieldsKey)
            && src.streamHasAvod == otherObject.streamHasAvod) && src.thumbUrl == otherObject.thumbUrl)
            && src.timeLeftToBroadcastText == otherObject.timeLeftToBroadcastText)
            && src.titleImageUrl == otherObject.titleImageUrl) && src.titleKey == otherObject.titleKey)
            && src.titleText == otherObject.titleText) && src.translator == otherObject.translator)
            && src.userHasActiveSubscription == otherObject.userHasActiveSubscription
    }

    /**
     * Combines the same twenty fields as equals, in the same order, by multiplying by 31 and
     * adding each field's hash. Objects that are equal therefore get the same hash, provided the
     * nested types' equals and hashCode agree. Null strings and buttons add 0 through
     * Objects.hashCode.
     */
    override fun hashCode(obj: BaseValue?): Int {
        obj as LiveStreamMainBlockState
        var result = 1
        // Booleans add 1231 or 1237, the values java.lang.Boolean.hashCode uses. With
        // canShowMainButton true this step gives 31 * 1 + 1231 = 1262. Later steps can overflow
        // Int and wrap without error.
        result = 31 * result + if (obj.canShowMainButton) 1231 else 1237
        result = 31 * result + Objects.hashCode(obj.description)
        result = 31 * result + Objects.hashCode(obj.firstButton)
        result = 31 * result + if (obj.hasBlockingError) 1231 else 1237
        result = 31 * result + if (obj.isLoading) 1231 else 1237
        result = 31 * result + Objects.hashCode(obj.mainButton)
        result = 31 * result + Objects.hashCode(obj.recomposeKey)
        result = 31 * result + Objects.hashCode(obj.seasonAndEpisode)
        result = 31 * result + Objects.hashCode(obj.secondButton)
        result = 31 * result + Objects.hashCode(obj.series)
        // Arrays.hashCode hashes each element, matching the element-wise Arrays.equals in equals
        // rather than the array's identity; a null array adds 0.
        result = 31 * result + Arrays.hashCode(obj.shields)
        result = 31 * result + Objects.hashCode(obj.shieldsKey)
        result = 31 * result + if (obj.streamHasAvod) 1231 else 1237
        result = 31 * result + Objects.hashCode(obj.thumbUrl)
        result = 31 * result + Objects.hashCode(obj.timeLeftToBroadcastText)
        result = 31 * result + Objects.hashCode(obj.titleImageUrl)
        result = 31 * result + Objects.hashCode(obj.titleKey)
        result = 31 * result + Objects.hashCode(obj.titleText)
        result = 31 * result + Objects.hashCode(obj.translator)
        result = 31 * result + if (obj.userHasActiveSubscription) 1231 else 1237
        return result
    }
}
