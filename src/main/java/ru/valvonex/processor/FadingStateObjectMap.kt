/*
 * Maps FadingState, which has three strings and a nested FadingContentImagesState, between an
 * object, a Parcel stream and JSON. The strings are handled directly. The nested object is handed
 * off: Copier.cloneObject copies it, Serializer.read and Serializer.write handle it in the Parcel,
 * and JacksonJsoner.readObject reads it from JSON. Each of these is given the
 * FadingContentImagesState class. Parcel order is creativeDescription, creativeTitle, the nested
 * state, then thumbnailOverlayUrl.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FadingContentImagesState
import ru.valvonex.models.screen.state.FadingState

@StabilityInferred(parameters = 0)
class FadingStateObjectMap : ObjectMap<FadingState> {
    override fun create(): Any {
        return FadingState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<FadingState>(i)
    }

    override fun clone(obj: Any): Any {
        val fadingstate = obj as FadingState
        val fadingstate2 = FadingState()
        fadingstate2.creativeDescription = fadingstate.creativeDescription
        fadingstate2.creativeTitle = fadingstate.creativeTitle
        // Instead of copying the reference, the nested state goes through Copier.cloneObject, and
        // the result is cast to a nullable FadingContentImagesState.
        fadingstate2.fadingContentImagesState =
            Copier.cloneObject(
                FadingContentImagesState::class.java,
                fadingstate.fadingContentImagesState
            ) as FadingContentImagesState?
        fadingstate2.thumbnailOverlayUrl = fadingstate.thumbnailOverlayUrl
        return fadingstate2
    }

    override fun read(obj: Any, parcel: Parcel) {
        val fadingstate = obj as FadingState
        fadingstate.creativeDescription = parcel.readString()
        fadingstate.creativeTitle = parcel.readString()
        // The nested state is read third, between creativeTitle and thumbnailOverlayUrl, exactly
        // where write placed it.
        fadingstate.fadingContentImagesState = Serializer.read(
            parcel,
            FadingContentImagesState::class.java as Class<FadingContentImagesState>
        )
        fadingstate.thumbnailOverlayUrl = parcel.readString()
    }

    override fun read(
        name: String,
        obj: Any,
        jsonParser: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        val fadingstate = obj as FadingState
        // Each branch is an assignment, not a return. Only the else branch returns, with false, so
        // every matched name reaches the shared return true. The fadingContentImagesState key is
        // the only one that passes both the parser and the node to JacksonJsoner.readObject.
        when (name) {
            "creativeDescription" -> fadingstate.creativeDescription =
                jsonParser.getValueAsString()

            "fadingContentImagesState" -> fadingstate.fadingContentImagesState =
                JacksonJsoner.readObject(
                    jsonParser, jsonNode,
                    FadingContentImagesState::class.java
                )

            "thumbnailOverlayUrl" -> fadingstate.thumbnailOverlayUrl =
                jsonParser.getValueAsString()

            "creativeTitle" -> fadingstate.creativeTitle = jsonParser.getValueAsString()
            else -> return false
        }
        return true
    }

    override fun hashCode(value: BaseValue): Int {
        val fadingstate = value as FadingState
        // Includes the nested state, so its hash feeds into this one through Objects.hash.
        return Objects.hash(
            fadingstate.creativeDescription,
            fadingstate.creativeTitle, fadingstate.fadingContentImagesState,
            fadingstate.thumbnailOverlayUrl
        )
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val fadingstate = value as FadingState
        val fadingstate2 = other as FadingState
        // Compares the nested state with Objects.equals, which calls its equals method when it is
        // non-null and treats two null states as equal.
        return ((Objects.equals(
            fadingstate.creativeDescription,
            fadingstate2.creativeDescription
        ) && Objects.equals(fadingstate.creativeTitle, fadingstate2.creativeTitle) && Objects.equals(
            fadingstate.fadingContentImagesState,
            fadingstate2.fadingContentImagesState
        ) && Objects.equals(
            fadingstate.thumbnailOverlayUrl, fadingstate2.thumbnailOverlayUrl
        )))
    }

    override fun write(obj: Any, parcel: Parcel) {
        val fadingstate = obj as FadingState
        parcel.writeString(fadingstate.creativeDescription)
        parcel.writeString(fadingstate.creativeTitle)
        // Writes the nested state third through Serializer.write with the class token, matching
        // the Parcel read.
        Serializer.write(
            parcel,
            fadingstate.fadingContentImagesState,
            FadingContentImagesState::class.java as Class<FadingContentImagesState?>
        )
        parcel.writeString(fadingstate.thumbnailOverlayUrl)
    }

    /**
     * Returns null, as FadingContentImagesStateObjectMap does.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -2111283367
    }
}
