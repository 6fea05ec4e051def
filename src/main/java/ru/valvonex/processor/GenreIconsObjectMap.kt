/*
 * Maps GenreIcons, which holds a single nullable icon_32 string, to and from Parcel and JSON, and
 * supplies copying, equality and hashing. The Parcel form is that one string. In JSON the value
 * comes under the key "32", which is also the field list returned by getFieldsParameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.GenreIcons

class GenreIconsObjectMap() : ObjectMap<GenreIcons> {

    override fun getCurrentVersion(): Int {
        return 366142910;
    }

    override fun create(): Any {
        return GenreIcons();
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GenreIcons>(size);
    }

    override fun read(`object`: Any?, jsoner: Parcel) {
        (`object` as GenreIcons).icon_32 = jsoner.readString();
    }

    override fun getFieldsParameter(): String? {
        return "32";
    }

    /**
     * The key "32" sets icon_32. Every other key returns false and leaves the object unchanged.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        when (name) {
            "32" -> {
                (update as GenreIcons).icon_32 = jsoner.getValueAsString();
                return true
            }
        }
        return false;
    }

    override fun write(value: Any?, jsoner: Parcel) {
        jsoner.writeString((value as GenreIcons).icon_32);
    }

    override fun clone(value: Any?): Any {
        val clone: GenreIcons = GenreIcons();
        clone.icon_32 = (value as GenreIcons).icon_32;
        return clone;
    }

    /**
     * A null icon equals only a null icon. Otherwise plain string equality decides.
     */
    override fun equals(one: BaseValue, another: Any?): Boolean {
        one as GenreIcons
        another as GenreIcons
        if (one.icon_32 != null) {
            if (one.icon_32 != another.icon_32) return false;
        } else {
            if (another.icon_32 != null) return false;
        }
        return true;
    }

    /**
     * A null icon hashes to 31. Otherwise the result is 31 plus the String hash of icon_32.
     */
    override fun hashCode(value: BaseValue): Int {
        var result: Int = 1;
        result = 31 * result + (if ((value as GenreIcons).icon_32 != null) (
                value as GenreIcons).icon_32!!.hashCode() else 0
        );
        return result;
    }
}
