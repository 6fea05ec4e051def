/*
 * Converts DataDS and its three values between JSON, a positional Parcel format and copies, and
 * supplies its hash and equality. getFieldsParameter returns the same three JSON keys that read
 * accepts, joined into one comma-separated string. Write and the Parcel read both use the order
 * pictureDs, pictureDsType, styleDs, and must stay aligned.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.response.DataDS
import ru.valvonex.models.beerka.response.PictureDSType

class DataDSObjectMap : ObjectMap<DataDS> {
    override fun create(): Any {
        return DataDS()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<DataDS>(i)
    }

    override fun getCurrentVersion(): Int {
        return 178614977
    }

    override fun getFieldsParameter(): String? {
        return "picture_ds,picture_ds_type,style_ds"
    }

    override fun read(s: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val o = `object` as DataDS
        // Snake-case JSON keys map onto camel-case fields. picture_ds_type becomes a PictureDSType
        // through readEnum, and any other key returns false with nothing set.
        when (s) {
            "picture_ds" -> o.pictureDs = parser.valueAsString
            "picture_ds_type" -> o.pictureDsType = JacksonJsoner.readEnum(PictureDSType::class.java, parser.valueAsString)
            "style_ds" -> o.styleDs = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val o = `object` as DataDS
        parcel.writeString(o.pictureDs)
        Serializer.writeEnum(parcel, o.pictureDsType)
        parcel.writeString(o.styleDs)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val o = `object` as DataDS
        o.pictureDs = parcel.readString()
        o.pictureDsType = Serializer.readEnum(parcel, PictureDSType::class.java)
        o.styleDs = parcel.readString()
    }

    override fun clone(`object`: Any): Any {
        val src = `object` as DataDS
        val dest = DataDS()
        // All three values are assigned directly: two strings and an enum constant.
        dest.pictureDs = src.pictureDs
        dest.pictureDsType = src.pictureDsType
        dest.styleDs = src.styleDs
        return dest
    }

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as DataDS
        var result = 1
        // Null fields add 0, so with all three fields null the steps are 31, 961, 29791.
        result = 31 * result + Objects.hashCode(o.pictureDs)
        result = 31 * result + Objects.hashCode(o.pictureDsType)
        result = 31 * result + Objects.hashCode(o.styleDs)
        return result
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val o0 = value as DataDS
        val o1 = other as DataDS
        if (o0.pictureDs != o1.pictureDs) {
            return false
        }
        // The enum is compared by identity, which works because each constant exists once; the two
        // strings are compared by value with !=.
        if (o0.pictureDsType !== o1.pictureDsType) {
            return false
        }
        return if (o0.styleDs != o1.styleDs) {
            false
        } else true
    }
}
