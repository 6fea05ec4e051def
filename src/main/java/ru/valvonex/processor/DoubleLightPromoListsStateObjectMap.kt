/*
 * Maps DoubleLightPromoListsState, which holds two LightPromo arrays each paired with a String
 * array of posters, to and from a binary Parcel stream and JSON keys, and gives it cloning,
 * hashing and equality. The Parcel read and write walk the same four fields in the same order:
 * firstPart, firstPartPosters, secondPart, secondPartPosters. Every method first casts its untyped
 * argument to DoubleLightPromoListsState, so a value of any other type throws ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.unsubscription.DoubleLightPromoListsState

@StabilityInferred(parameters = 0)
class DoubleLightPromoListsStateObjectMap:
    ObjectMap<DoubleLightPromoListsState> {
    override fun create(): DoubleLightPromoListsState = DoubleLightPromoListsState()
    /**
     * Reads the fields in exactly the order write emits them. Reordering either method alone makes
     * each field take the bytes meant for its neighbour.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        `object` as DoubleLightPromoListsState
        `object`.firstPart = Serializer.readArray(`in`, LightPromo::class.java)
        `object`.firstPartPosters = Serializer.readStringArray(`in`)
        `object`.secondPart = Serializer.readArray(`in`, LightPromo::class.java)
        `object`.secondPartPosters = Serializer.readStringArray(`in`)
    }

    override fun write(`object`: Any, out: Parcel) {
        `object` as DoubleLightPromoListsState
        Serializer.writeArray(out, `object`.firstPart, LightPromo::class.java)
        Serializer.writeStringArray(out, `object`.firstPartPosters)
        Serializer.writeArray(out, `object`.secondPart, LightPromo::class.java)
        Serializer.writeStringArray(out, `object`.secondPartPosters)
    }

    override fun getFieldsParameter(): String? = null
    /**
     * Handles one JSON key per call, sets the matching array and returns true. Any other key
     * returns false and leaves the object as it was.
     */
    override fun read(
        key: String,
        `object`: Any,
        jp: JsonParser,
        ctx: JsonNode
    ): Boolean {
        `object` as DoubleLightPromoListsState
        when (key) {
            "firstPart" -> {
                `object`.firstPart = JacksonJsoner.readArray(jp, ctx, LightPromo::class.java)
            }
            "firstPartPosters" -> {
                `object`.firstPartPosters = JacksonJsoner.readArray(jp, ctx, String::class.java)
            }
            "secondPart" -> {
                `object`.secondPart = JacksonJsoner.readArray(jp, ctx, LightPromo::class.java)
            }
            "secondPartPosters" -> {
                `object`.secondPartPosters = JacksonJsoner.readArray(jp, ctx, String::class.java)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getCurrentVersion(): Int = -84379732
    /**
     * The new state gets its four arrays from Copier.cloneArray instead of taking the source's
     * array references by plain assignment.
     */
    override fun clone(`object`: Any): DoubleLightPromoListsState {
        `object` as DoubleLightPromoListsState
        val cloned = DoubleLightPromoListsState()
        cloned.firstPart = Copier.cloneArray(`object`.firstPart, LightPromo::class.java)
        cloned.firstPartPosters = Copier.cloneArray(`object`.firstPartPosters, String::class.java)
        cloned.secondPart = Copier.cloneArray(`object`.secondPart, LightPromo::class.java)
        cloned.secondPartPosters = Copier.cloneArray(`object`.secondPartPosters, String::class.java)
        return cloned
    }

    /**
     * Combines the four array hashes as hash times 31 plus the next hash, starting from 1.
     * Arrays.hashCode gives 0 for a null array, so a state with all four arrays null hashes to
     * 31^4 = 923521.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as DoubleLightPromoListsState
        var hash = 1
        hash = hash * 31 + java.util.Arrays.hashCode(`object`.firstPart)
        hash = hash * 31 + java.util.Arrays.hashCode(`object`.firstPartPosters)
        hash = hash * 31 + java.util.Arrays.hashCode(`object`.secondPart)
        hash = hash * 31 + java.util.Arrays.hashCode(`object`.secondPartPosters)
        return hash
    }

    /**
     * Arrays.equals compares lengths and then each element in turn, and it counts two null arrays
     * as equal. This matches hashCode, so states that are equal here also hash alike.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as DoubleLightPromoListsState
        val other = o as DoubleLightPromoListsState
        return (java.util.Arrays.equals(
            `object`.firstPart,
            other.firstPart
        ) && java.util.Arrays.equals(
            `object`.firstPartPosters,
            other.firstPartPosters
        ) && java.util.Arrays.equals(
            `object`.secondPart,
            other.secondPart
        ) && java.util.Arrays.equals(`object`.secondPartPosters, other.secondPartPosters))
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    override fun createArray(size: Int): Array<out Any?> =
        arrayOfNulls<DoubleLightPromoListsState>(size)
}
