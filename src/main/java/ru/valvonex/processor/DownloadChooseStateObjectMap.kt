/*
 * Maps DownloadChooseState, a nullable freeText plus arrays of language and quality item states,
 * between a binary Parcel, JSON and copies, and gives it equality and hashing. The quality items
 * are DownloadChooseQualityItemState, so each item's own handling comes from the Serializer,
 * JacksonJsoner, Copier and equals calls made with that class. Parcel read and write use the order
 * freeText, langs, qualities and must change together.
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
import ru.valvonex.models.screen.state.DownloadChooseLangItemState
import ru.valvonex.models.screen.state.DownloadChooseQualityItemState
import ru.valvonex.models.screen.state.DownloadChooseState

@StabilityInferred(parameters = 0)
public class DownloadChooseStateObjectMap :
    ObjectMap<DownloadChooseState> {
    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): Any {
        return DownloadChooseState()
    }

    /**
     * Reads by position in write's order. The element class given to Serializer.readArray for each
     * array must be the one write used for that slot.
     */
    public override fun read(obj: Any, parcel: Parcel) {
        obj as DownloadChooseState
        obj.freeText = parcel.readString()
        obj.langs = Serializer.readArray(
            parcel,
            DownloadChooseLangItemState::class.java
        ) as Array<DownloadChooseLangItemState?>
        obj.qualities = Serializer.readArray(
            parcel,
            DownloadChooseQualityItemState::class.java
        ) as Array<DownloadChooseQualityItemState?>
    }

    public override fun write(obj: Any?, parcel: Parcel?) {
        val value: DownloadChooseState = obj as DownloadChooseState
        val freeText: String? = value.freeText
        parcel!!.writeString(freeText)
        Serializer.writeArray(parcel, value.langs, DownloadChooseLangItemState::class.java)
        Serializer.writeArray(parcel, value.qualities, DownloadChooseQualityItemState::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DownloadChooseState>(i) as Array<Any?>
    }

    /**
     * Returns true only for freeText, langs and qualities. Arrays are decoded by
     * JacksonJsoner.readArray with the item class.
     */
    public override fun read(jsonName: String, obj: Any, jp: JsonParser, tree: JsonNode): Boolean {
        obj as DownloadChooseState
        if (jsonName == "freeText") {
            obj.freeText = jp.valueAsString
            return true
        }
        if (jsonName == "langs") {
            obj.langs = JacksonJsoner.readArray(
                jp,
                tree,
                DownloadChooseLangItemState::class.java
            ) as Array<DownloadChooseLangItemState?>
            return true
        }
        if (jsonName == "qualities") {
            obj.qualities =
                JacksonJsoner.readArray(
                    jp,
                    tree,
                    DownloadChooseQualityItemState::class.java
                ) as Array<DownloadChooseQualityItemState?>
            return true
        }
        return false
    }

    /**
     * freeText is an immutable String and is shared. The item arrays go through Copier.cloneArray
     * with their element classes.
     */
    public override fun clone(obj: Any?): Any {
        obj as DownloadChooseState
        val copy: DownloadChooseState = DownloadChooseState()
        copy.freeText = obj.freeText
        copy.langs =
            Copier.cloneArray(
                obj.langs,
                DownloadChooseLangItemState::class.java
            ) as Array<DownloadChooseLangItemState?>
        copy.qualities =
            Copier.cloneArray(
                obj.qualities,
                DownloadChooseQualityItemState::class.java
            ) as Array<DownloadChooseQualityItemState?>
        return copy
    }

    public override fun getCurrentVersion(): Int {
        return 1965269719
    }

    /**
     * Arrays.equals compares items pairwise by position with their own equals and treats two null
     * arrays as equal, so the same items in another order make the states unequal.
     */
    public override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        obj as DownloadChooseState
        obj2 as DownloadChooseState
        if (obj.freeText == obj2.freeText) {
            if (java.util.Arrays.equals(obj.langs, obj2.langs)) {
                if (java.util.Arrays.equals(obj.qualities, obj2.qualities)) {
                    return true
                }
            }
        }
        return false
    }

    public override fun hashCode(obj: BaseValue?): Int {
        obj as DownloadChooseState
        // A null freeText contributes 0, so result starts at 31. Each array hash is then folded in
        // with *31, so two null arrays give 31*31*31 = 29791.
        var result = Objects.hashCode(obj.freeText) + 31
        result = result * 31 + Arrays.hashCode(obj.langs)
        result = result * 31 + Arrays.hashCode(obj.qualities)
        return result
    }
}
