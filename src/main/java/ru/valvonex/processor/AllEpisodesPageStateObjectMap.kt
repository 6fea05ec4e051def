/*
 * Maps AllEpisodesPageState for the mapping layer. The object holds an items array of
 * SectionItemScreenState, an int seasonPosition and a seasons array of SeasonItemState. Arrays go
 * through the array helpers of Copier, Serializer and JacksonJsoner with their element class, and
 * each result is cast back to the typed array. Equality and hashing use java.util.Arrays, so they
 * rely on the element types' own equals and hashCode. The Parcel order is items, seasonPosition,
 * seasons in both write and read.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.contentcard.AllEpisodesPageState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState

@StabilityInferred(parameters = 0)
class AllEpisodesPageStateObjectMap : ObjectMap<AllEpisodesPageState> {
    override fun clone(value: Any): Any {
        val pageState = value as AllEpisodesPageState
        val clone = AllEpisodesPageState()
        // cloneArray receives the source array and the element class, and its result is cast back
        // to the typed array; seasonPosition is copied as a plain int.
        clone.items = Copier.cloneArray(
            pageState.items,
            SectionItemScreenState::class.java
        ) as Array<SectionItemScreenState>?
        clone.seasonPosition = pageState.seasonPosition
        clone.seasons = Copier.cloneArray(
            pageState.seasons,
            SeasonItemState::class.java
        ) as Array<SeasonItemState>?
        return clone
    }

    override fun create(): Any {
        return AllEpisodesPageState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AllEpisodesPageState>(size)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val element1 = value as AllEpisodesPageState
        val element2 = o as AllEpisodesPageState
        // Arrays.equals compares the lengths and then the elements pairwise with equals. Two null
        // arrays are equal, but a null array and an empty array are not. The casts to Array<Any?>?
        // only fit the Java signature.
        return (Arrays.equals(
            element1.items as Array<Any?>?,
            element2.items as Array<Any?>?
        ) && element1.seasonPosition == element2.seasonPosition && Arrays.equals(
            element1.seasons as Array<Any?>?,
            element2.seasons as Array<Any?>?
        ))
    }

    override fun getCurrentVersion(): Int {
        return -373149619
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val element = value as AllEpisodesPageState
        // Arrays.hashCode of a null array is 0. Example: items null, seasonPosition 2 and seasons
        // null give 31*(31+0)+2 = 963, then 963*31+0 = 29853.
        var result =
            31 * (31 + Arrays.hashCode(element.items as Array<Any?>?)) + element.seasonPosition
        result = result * 31 + Arrays.hashCode(element.seasons as Array<Any?>?)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val pageState = o as AllEpisodesPageState
        run {
            // readArray is given the element class, and the array, int, array order here must
            // match write.
            pageState.items = Serializer.readArray(
                parcel,
                SectionItemScreenState::class.java
            ) as Array<SectionItemScreenState>?
        }; run {
            pageState.seasonPosition = parcel.readInt()
        }; run {
            pageState.seasons = Serializer.readArray(
                parcel,
                SeasonItemState::class.java
            ) as Array<SeasonItemState>?
        }
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val pageState = o as AllEpisodesPageState
        when (fieldName) {
            "items" -> {
                // Both arrays are read from JSON with readArray, which also receives the node,
                // while seasonPosition goes through tryParseInteger.
                pageState.items = JacksonJsoner.readArray(
                    jp,
                    node,
                    SectionItemScreenState::class.java
                ) as Array<SectionItemScreenState>?
            }

            "seasonPosition" -> {
                pageState.seasonPosition = JacksonJsoner.tryParseInteger(jp)
            }

            "seasons" -> {
                pageState.seasons = JacksonJsoner.readArray(
                    jp,
                    node,
                    SeasonItemState::class.java
                ) as Array<SeasonItemState>?
            }

            else -> {
                // Names other than the three handled ones return false and leave the object
                // untouched.
                return false
            }
        }
        return true
    }

    override fun write(o: Any, parcel: Parcel) {
        val pageState = o as AllEpisodesPageState
        run {
            // The element class passed here must match the one that read passes to readArray for
            // the same field, or the stored elements are decoded as the wrong type.
            Serializer.writeArray(
                parcel,
                pageState.items,
                SectionItemScreenState::class.java
            )
        }; run {
            // seasonPosition sits between the two arrays, so read must take the int after the
            // first array and before the second.
            pageState.seasonPosition.let { parcel.writeInt(it) }
        }; run {
            Serializer.writeArray(
                parcel,
                pageState.seasons,
                SeasonItemState::class.java
            )
        }
    }
}
