/*
 * Maps ShieldsAndTones, which holds an array of BeerkaShield shields and an array of BeerkaTone
 * tones, to and from a Parcel and Jackson JSON. It also copies, compares and hashes these objects.
 * The Parcel read and write must keep one field order, shields then tones, because the Parcel side
 * stores only values while the JSON reader dispatches on each key. Element handling is delegated
 * to Serializer, JacksonJsoner and Copier, keyed by the element class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.beerka.response.BeerkaShield
import ru.valvonex.models.beerka.response.BeerkaTone
import ru.valvonex.models.beerka.response.ShieldsAndTones

public class ShieldsAndTonesObjectMap : ObjectMap<ShieldsAndTones> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 137051251

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ShieldsAndTones>(count)

    override fun create(): ShieldsAndTones = ShieldsAndTones()

    override fun read(tones: Any, parcel: Parcel) {
        tones as ShieldsAndTones
        // Reads shields before tones to mirror write; swapping either side alone would hand tone
        // data to the shield reader.
        tones.shields = Serializer.readArray(parcel, BeerkaShield::class.java)
        tones.tones = Serializer.readArray(parcel, BeerkaTone::class.java)
    }

    override fun read(field: String, tones: Any, parser: JsonParser, node: JsonNode): Boolean {
        tones as ShieldsAndTones
        // Only the keys tones and shields assign a field and lead to true; any other key returns
        // false with the object unchanged.
        when (field) {
            "tones" -> tones.tones = JacksonJsoner.readArray(parser, node, BeerkaTone::class.java)
            "shields" -> tones.shields = JacksonJsoner.readArray(parser, node, BeerkaShield::class.java)
            else -> return false
        }
        return true
    }

    override fun write(tones: Any, parcel: Parcel) {
        tones as ShieldsAndTones
        Serializer.writeArray(parcel, tones.shields, BeerkaShield::class.java)
        Serializer.writeArray(parcel, tones.tones, BeerkaTone::class.java)
    }

    override fun clone(tones: Any): ShieldsAndTones {
        tones as ShieldsAndTones
        return ShieldsAndTones().apply {
        shields = Copier.cloneArray(tones.shields, BeerkaShield::class.java)
        this.tones = Copier.cloneArray(tones.tones, BeerkaTone::class.java)
    }
    }

    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as ShieldsAndTones
        rhs as ShieldsAndTones?
        return lhs.shields.contentEquals(rhs!!.shields) &&
            lhs.tones.contentEquals(rhs.tones)
    }

    /**
     * Combines the two array hashes as (31 + h(shields)) * 31 + h(tones). With both arrays empty
     * each content hash is 1, giving 32 * 31 + 1 = 993.
     */
    override fun hashCode(tones: BaseValue): Int {
        tones as ShieldsAndTones
        return (31 + tones.shields.contentHashCode()).times(31) +
            tones.tones.contentHashCode()
    }
}
