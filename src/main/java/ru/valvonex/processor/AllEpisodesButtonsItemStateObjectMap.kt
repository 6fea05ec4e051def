/*
 * Maps AllEpisodesButtonsItemState for the mapping layer. The object holds two nested
 * ButtonItemState buttons, an int id, a recomposeKey string and an int viewType. The nested
 * buttons go through Copier, Serializer and JacksonJsoner with ButtonItemState as the declared
 * class, and the results are cast back to ButtonItemState?, while the plain fields are handled
 * directly. The Parcel sequence is first button, second button, id, recomposeKey, viewType, and
 * read must follow write exactly. JSON fields may arrive in any order and are set one per call.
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
import ru.valvonex.models.screen.state.contentcard.AllEpisodesButtonsItemState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

@StabilityInferred(parameters = 0)
class AllEpisodesButtonsItemStateObjectMap : ObjectMap<AllEpisodesButtonsItemState> {
    override fun clone(value: Any): Any {
        val itemState = value as AllEpisodesButtonsItemState
        val clone = AllEpisodesButtonsItemState()
        // Each button is passed to Copier.cloneObject with its class, while id, recomposeKey and
        // viewType are assigned directly, so recomposeKey refers to the same string as in the
        // source.
        clone.episodesFirstButton = Copier.cloneObject(
            ButtonItemState::class.java,
            itemState.episodesFirstButton
        ) as ButtonItemState?
        clone.episodesSecondButton = Copier.cloneObject(
            ButtonItemState::class.java,
            itemState.episodesSecondButton
        ) as ButtonItemState?
        clone.id = itemState.id
        clone.recomposeKey = itemState.recomposeKey
        clone.viewType = itemState.viewType
        return clone
    }

    override fun create(): Any {
        return AllEpisodesButtonsItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AllEpisodesButtonsItemState>(size)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val element1 = value as AllEpisodesButtonsItemState
        val element2 = o as AllEpisodesButtonsItemState
        // The buttons compare through Objects.equals, so two null buttons match; recomposeKey uses
        // Kotlin ==, which is a null-safe equals. The first mismatch stops evaluation.
        return (Objects.equals(
            element1.episodesFirstButton,
            element2.episodesFirstButton
        ) && Objects.equals(
            element1.episodesSecondButton,
            element2.episodesSecondButton
        ) && element1.id == element2.id && element1.recomposeKey == element2.recomposeKey && element1.viewType == element2.viewType)
    }

    override fun getCurrentVersion(): Int {
        return -1739127240
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val element = value as AllEpisodesButtonsItemState
        // Folds fields in Parcel order with multiplier 31. Example: both buttons null, id 1,
        // recomposeKey null and viewType 2 give (0+31)*31 = 961, then (0+961)*31+1 = 29792, then
        // (0+29792*31)*31 = 28630112, and adding 2 gives 28630114.
        var result = (Objects.hashCode(element.episodesFirstButton) + 31) * 31
        result = (Objects.hashCode(element.episodesSecondButton) + result) * 31 + element.id
        result = (Objects.hashCode(element.recomposeKey) + result * 31) * 31
        result += element.viewType
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val itemState = o as AllEpisodesButtonsItemState
        run {
            // Positions must match write: two nested objects, then int, string, int. An extra or
            // missing read shifts every later field.
            itemState.episodesFirstButton =
                Serializer.read(
                    parcel,
                    ButtonItemState::class.java
                ) as ButtonItemState?
        }; run {
        itemState.episodesSecondButton =
            Serializer.read(parcel, ButtonItemState::class.java) as ButtonItemState?
    }; run {
        itemState.id = parcel.readInt()
    }; run {
        itemState.recomposeKey = parcel.readString()
    }; run {
        itemState.viewType = parcel.readInt()
    }
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val itemState = o as AllEpisodesButtonsItemState
        when (fieldName) {
            "id" -> {
                // id and viewType go through tryParseInteger, recomposeKey through valueAsString,
                // and the buttons through readObject, which also receives the node.
                itemState.id = JacksonJsoner.tryParseInteger(jp)
            }

            "recomposeKey" -> {
                itemState.recomposeKey = jp.valueAsString
            }

            "episodesSecondButton" -> {
                itemState.episodesSecondButton = JacksonJsoner.readObject(
                    jp,
                    node,
                    ButtonItemState::class.java
                ) as ButtonItemState?
            }

            "viewType" -> {
                itemState.viewType = JacksonJsoner.tryParseInteger(jp)
            }

            "episodesFirstButton" -> {
                itemState.episodesFirstButton = JacksonJsoner.readObject(
                    jp,
                    node,
                    ButtonItemState::class.java
                ) as ButtonItemState?
            }

            else -> {
                // Unrecognised names return false and leave the object unchanged.
                return false
            }
        }
        return true
    }

    override fun write(o: Any, parcel: Parcel) {
        val itemState = o as AllEpisodesButtonsItemState
        run {
            // Each button is written with ButtonItemState as its class, and read must decode it
            // with that same class before reading the int and string values that follow.
            Serializer.write(
                parcel,
                itemState.episodesFirstButton,
                ButtonItemState::class.java
            )
        }; run {
            Serializer.write(
                parcel,
                itemState.episodesSecondButton,
                ButtonItemState::class.java
            )
        }; run {
            itemState.id.let { parcel.writeInt(it) }
        }; run {
            parcel.writeString(itemState.recomposeKey)
        }; run {
            itemState.viewType.let { parcel.writeInt(it) }
        }
    }
}
