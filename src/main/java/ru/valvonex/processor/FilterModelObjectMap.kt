/*
 * Maps FilterModel values between an object and three other forms: a keyless positional Parcel
 * stream (write and read), JSON read one key at a time (read with a token), and an independent
 * in-memory copy (clone). It also provides value equality and hashing. The Parcel pair walks the
 * same twelve properties in the same order, so a change to one must be mirrored in the other. The
 * JSON reader sets one property per recognised key and leaves the rest as they were, so properties
 * whose keys are absent keep the defaults FilterModel() gave them. equals and hashCode cover the
 * same twelve properties, so equal models hash alike.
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
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.CheckableFilterItemState

@StabilityInferred(parameters = 0)
class FilterModelObjectMap : ObjectMap<FilterModel> {
    /**
     * Returns an array of length i in which every slot starts as null.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<FilterModel>(i)
    }

    /**
     * Blank instance that read calls then fill in; its defaults are whatever FilterModel() sets,
     * and the JSON reader keeps them for keys it never sees.
     */
    override fun create(): Any {
        return FilterModel()
    }

    /**
     * This type has no field list and returns null, unlike FilterObjectMap, which returns the
     * comma-separated JSON keys it handles.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -468975546
    }

    /**
     * Writes the twelve properties as a positional stream with no keys, so read(_object, source)
     * must consume them in exactly this order. Arrays of CheckableFilterItemState go through
     * Serializer with the element class, category and mode are written as raw ints, and filterType
     * is written as an enum.
     */
    override fun write(_object: Any, dest: Parcel) {
        // After this cast _object is treated as FilterModel; any other type throws
        // ClassCastException here.
        _object as FilterModel
        dest.run {
            Serializer.writeArray(this, _object.additionalFilters, CheckableFilterItemState::class.java)
            Serializer.writeIntArray(this, _object.availableCategories)
            writeInt(_object.category)
            Serializer.writeArray(this, _object.countriesFilters, CheckableFilterItemState::class.java)
            Serializer.writeEnum(this, _object.filterType)
            Serializer.writeArray(this, _object.genresFilters, CheckableFilterItemState::class.java)
            Serializer.write(this, _object.localLanguage, FilterLanguage::class.java)
            writeInt(_object.mode)
            Serializer.writeArray(this, _object.qualityFilters, CheckableFilterItemState::class.java)
            Serializer.writeArray(this, _object.ratingFilters, CheckableFilterItemState::class.java)
            Serializer.writeArray(this, _object.sortFilters, CheckableFilterItemState::class.java)
            Serializer.writeArray(this, _object.yearsFilters, CheckableFilterItemState::class.java)
        }
    }

    /**
     * Mirrors write, with each call taking the next value off source. Inserting, removing or
     * reordering a line here without the same change in write shifts every later property onto the
     * wrong data.
     */
    override fun read(_object: Any, source: Parcel) {
        _object as FilterModel
        _object.additionalFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
        _object.availableCategories = Serializer.readIntArray(source)
        _object.category = source.readInt()
        _object.countriesFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
        _object.filterType = Serializer.readEnum(source, FilterType::class.java)
        _object.genresFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
        _object.localLanguage = Serializer.read(source, FilterLanguage::class.java)
        _object.mode = source.readInt()
        _object.qualityFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
        _object.ratingFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
        _object.sortFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
        _object.yearsFilters = Serializer.readArray(source, CheckableFilterItemState::class.java)
    }

    /**
     * Handles one JSON key per call: token is the key, its value is read from parser, and ctxt is
     * passed through to the nested array and object readers. Returns true when token matches one
     * of the twelve property names exactly, case included, and false otherwise without assigning
     * anything.
     */
    override fun read(token: String, _object: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        _object as FilterModel
        return when (token) {
            "additionalFilters" -> {
                _object.additionalFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            "availableCategories" -> {
                _object.availableCategories = JacksonJsoner.readIntArray(parser)
                true
            }

            "category" -> {
                _object.category = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "countriesFilters" -> {
                _object.countriesFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            "filterType" -> {
                // Jackson's getValueAsString gives the value's text for a scalar and null for a
                // JSON null or a structured value; that result goes to readEnum as is.
                _object.filterType = JacksonJsoner.readEnum(FilterType::class.java, parser.getValueAsString())
                true
            }

            "genresFilters" -> {
                _object.genresFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            "localLanguage" -> {
                _object.localLanguage = JacksonJsoner.readObject(parser, ctxt, FilterLanguage::class.java)
                true
            }

            "mode" -> {
                _object.mode = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "qualityFilters" -> {
                _object.qualityFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            "ratingFilters" -> {
                _object.ratingFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            "sortFilters" -> {
                _object.sortFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            "yearsFilters" -> {
                _object.yearsFilters = JacksonJsoner.readArray(parser, ctxt, CheckableFilterItemState::class.java)
                true
            }

            else -> false
        }
    }

    /**
     * Builds a new FilterModel rather than sharing arrays: the int array is copied with
     * Arrays.copyOf, the object arrays go through Copier.cloneArray and localLanguage goes through
     * Copier.cloneObject. category, mode and filterType are assigned directly, since ints are
     * values and enum constants are single shared instances.
     */
    override fun clone(_object: Any): Any {
        return (_object as FilterModel).run {
            FilterModel().apply {
                additionalFilters = Copier.cloneArray(this@run.additionalFilters, CheckableFilterItemState::class.java)
                // ?.let keeps a null array null instead of copying it; a non-null array is copied
                // at its full size, so [1, 4] becomes a separate array holding [1, 4].
                availableCategories = this@run.availableCategories?.let { Arrays.copyOf(it, it.size) }
                category = this@run.category
                countriesFilters = Copier.cloneArray(this@run.countriesFilters, CheckableFilterItemState::class.java)
                filterType = this@run.filterType
                genresFilters = Copier.cloneArray(this@run.genresFilters, CheckableFilterItemState::class.java)
                localLanguage = Copier.cloneObject(FilterLanguage::class.java, this@run.localLanguage)
                mode = this@run.mode
                qualityFilters = Copier.cloneArray(this@run.qualityFilters, CheckableFilterItemState::class.java)
                ratingFilters = Copier.cloneArray(this@run.ratingFilters, CheckableFilterItemState::class.java)
                sortFilters = Copier.cloneArray(this@run.sortFilters, CheckableFilterItemState::class.java)
                yearsFilters = Copier.cloneArray(this@run.yearsFilters, CheckableFilterItemState::class.java)
            }
        }
    }

    /**
     * Compares the same twelve properties hashCode uses. Arrays.equals compares arrays element by
     * element and treats two null arrays as equal, and Objects.equals does the same for single
     * nullable references. The && chain stops at the first difference.
     */
    override fun equals(v1: BaseValue, v2: Any): Boolean {
        v1 as FilterModel
        v2 as FilterModel
        return Arrays.equals(v1.additionalFilters, v2.additionalFilters) &&
                Arrays.equals(v1.availableCategories, v2.availableCategories) &&
                v1.category == v2.category &&
                Arrays.equals(v1.countriesFilters, v2.countriesFilters) &&
                Objects.equals(v1.filterType, v2.filterType) &&
                Arrays.equals(v1.genresFilters, v2.genresFilters) &&
                Objects.equals(v1.localLanguage, v2.localLanguage) &&
                v1.mode == v2.mode &&
                Arrays.equals(v1.qualityFilters, v2.qualityFilters) &&
                Arrays.equals(v1.ratingFilters, v2.ratingFilters) &&
                Arrays.equals(v1.sortFilters, v2.sortFilters) &&
                Arrays.equals(v1.yearsFilters, v2.yearsFilters)
    }

    /**
     * Accumulates the twelve properties in equals' order with the multiplier 31, starting from 31
     * plus the first hash, so equal models give equal results. Null arrays and references
     * contribute 0. Example with every array and reference null, category 2 and mode 0: hash = 31,
     * hash2 = 961, hash3 = 31*961 + 2 = 29793, and so on. Int overflow wraps around without error.
     */
    override fun hashCode(value: BaseValue): Int {
        value as FilterModel
        val hash = 31 + Arrays.hashCode(value.additionalFilters)
        val hash2 = 31 * hash + Arrays.hashCode(value.availableCategories)
        val hash3 = 31 * hash2 + value.category
        val hash4 = 31 * hash3 + Arrays.hashCode(value.countriesFilters)
        val hash5 = 31 * hash4 + Objects.hashCode(value.filterType)
        val hash6 = 31 * hash5 + Arrays.hashCode(value.genresFilters)
        val hash7 = 31 * hash6 + Objects.hashCode(value.localLanguage)
        val hash8 = 31 * hash7 + value.mode
        val hash9 = 31 * hash8 + Arrays.hashCode(value.qualityFilters)
        val hash10 = 31 * hash9 + Arrays.hashCode(value.ratingFilters)
        val hash11 = 31 * hash10 + Arrays.hashCode(value.sortFilters)
        return 31 * hash11 + Arrays.hashCode(value.yearsFilters)
    }
}
