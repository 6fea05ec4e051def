/*
 * Maps a sort option made of five string fields (key, ratingModel, ratingPart, title, titleFull)
 * between new instances, copies, a positional parcel stream and JSON fields. Since every field is
 * a String, clone and both read paths assign values directly, and the parcel write and read pair
 * must keep the same field order. equals and hashCode cover all five fields, with the Objects
 * helpers treating null as an ordinary value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SortModel

class SortModelObjectMap : ObjectMap<SortModel> {
    public override fun create(): Any? {
        return SortModel()
    }

    public override fun clone(obj: Any): Any? {
        val model: SortModel = obj as SortModel
        // Sharing the String references is enough here: Strings are immutable, so later
        // assignments on either object never show up in the other.
        val clone: SortModel = SortModel()
        clone.key = model.key
        clone.ratingModel = model.ratingModel
        clone.ratingPart = model.ratingPart
        clone.title = model.title
        clone.titleFull = model.titleFull
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SortModel>(size)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        val model: SortModel = obj as SortModel
        // Five strings are read back in the order write emits them; the stream holds no names, so
        // adding a field means inserting it at the same position in both methods.
        model.key = parcel.readString()
        model.ratingModel = parcel.readString()
        model.ratingPart = parcel.readString()
        model.title = parcel.readString()
        model.titleFull = parcel.readString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val model: SortModel = obj as SortModel
        parcel.writeString(model.key)
        parcel.writeString(model.ratingModel)
        parcel.writeString(model.ratingPart)
        parcel.writeString(model.title)
        parcel.writeString(model.titleFull)
    }

    public override fun getCurrentVersion(): Int {
        return 1374181950
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val model: SortModel = obj as SortModel
        when (fieldName) {
            "key" -> {
                // getValueAsString gives null for a JSON null, so a null in the input clears the
                // field instead of keeping its previous value.
                model.key = parser.getValueAsString()
                return true
            }
            "ratingModel" -> {
                model.ratingModel = parser.getValueAsString()
                return true
            }
            "ratingPart" -> {
                model.ratingPart = parser.getValueAsString()
                return true
            }
            "title" -> {
                model.title = parser.getValueAsString()
                return true
            }
            "titleFull" -> {
                model.titleFull = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    public override fun equals(value: BaseValue, other: Any): Boolean {
        val model: SortModel = value as SortModel
        val model1: SortModel = other as SortModel
        return (Objects.equals(model.key, model1.key) && Objects.equals(
            model.ratingModel,
            model1.ratingModel
        ) && Objects.equals(model.ratingPart, model1.ratingPart) && Objects.equals(
            model.title,
            model1.title
        ) && Objects.equals(model.titleFull, model1.titleFull))
    }

    public override fun hashCode(value: BaseValue): Int {
        val model: SortModel = value as SortModel
        var result: Int = 1
        // Objects.hashCode maps null to 0, so a model with all five fields null hashes to 31 to
        // the fifth power, 28629151.
        result = 31 * result + Objects.hashCode(model.key)
        result = 31 * result + Objects.hashCode(model.ratingModel)
        result = 31 * result + Objects.hashCode(model.ratingPart)
        result = 31 * result + Objects.hashCode(model.title)
        result = 31 * result + Objects.hashCode(model.titleFull)
        return result
    }
}
