/*
 * Gives the mapping layer the per-type operations for SheldonSeason: creation, copy, equality,
 * hashing, a Parcel round-trip and JSON field reading. The nested compilation is passed by type to
 * Copier, Serializer and JacksonJsoner, while the two integer fields are handled inline. write and
 * read must agree on field order.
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
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonSeason

class SheldonSeasonObjectMap : ObjectMap<SheldonSeason> {
    override fun create(): SheldonSeason = SheldonSeason()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SheldonSeason>(size)
    override fun getCurrentVersion(): Int = -2050463288
    override fun getFieldsParameter(): String {
        return "season_id,season_number"
    }

    override fun clone(src: Any): Any {
        src as SheldonSeason
        return SheldonSeason().apply{
        // Only compilation needs a deep copy; seasonId and seasonNumber are plain values copied as
        // they are.
        compilation = Copier.cloneObject(SheldonCompilation::class.java, src.compilation)
        seasonId = src.seasonId
        seasonNumber = src.seasonNumber
    }
    }

    override fun equals(`object`: BaseValue, o: Any?): Boolean {
        `object` as SheldonSeason
        o as SheldonSeason

        val x = `object`
        // Plain == delegates compilation comparison to its equals and compares the nullable
        // integers by value, so two nulls match.
        return x.compilation == o.compilation
                && x.seasonId == o.seasonId
                && x.seasonNumber == o.seasonNumber
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SheldonSeason
        // A null compilation hashes to 0 through Kotlin's nullable hashCode, and null ids count as
        // 0. With no compilation, seasonId 5 and seasonNumber 2, the result goes 31, then 966,
        // then 29948.
        var result = `object`.compilation.hashCode() + 31
        result = result * 31 + (`object`.seasonId ?: 0)
        result = result * 31 + (`object`.seasonNumber ?: 0)

        return result
    }

    override fun write(sheldonSeason: Any, parcel: Parcel) {
        sheldonSeason as SheldonSeason
        // The parcel holds compilation first, then seasonId, then seasonNumber; read mirrors this
        // order exactly.
        Serializer.write(parcel, sheldonSeason.compilation, SheldonCompilation::class.java)
        parcel.writeInt(sheldonSeason.seasonId)
        parcel.writeInt(sheldonSeason.seasonNumber)
    }

    override fun read(sheldonSeason: Any, parcel: Parcel) {
        sheldonSeason as SheldonSeason
        sheldonSeason.compilation = Serializer.read(parcel, SheldonCompilation::class.java)
        sheldonSeason.seasonId = parcel.readInt()
        sheldonSeason.seasonNumber = parcel.readInt()
    }

    override fun read(field: String, sheldonSeason: Any, jp: JsonParser, tree: JsonNode): Boolean {
        sheldonSeason as SheldonSeason
        // tryParseInteger fills both integer fields, compilation is read as a nested object, and
        // any other name returns false for the caller.
        when (field) {
            "season_id" -> sheldonSeason.seasonId = JacksonJsoner.tryParseInteger(jp)
            "season_number" -> sheldonSeason.seasonNumber = JacksonJsoner.tryParseInteger(jp)
            "compilation" -> sheldonSeason.compilation = JacksonJsoner.readObject(jp, tree, SheldonCompilation::class.java)
            else -> return false
        }

        return true
    }
}
