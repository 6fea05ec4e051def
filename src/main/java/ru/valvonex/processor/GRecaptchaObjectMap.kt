/*
 * Maps GRecaptcha, which holds a single nullable grecaptcha string, to and from Parcel and JSON,
 * and gives it copying, equality and hashing. The Parcel form is just that one string. JSON
 * reading accepts only the "grecaptcha" key, which is also the one field named by
 * getFieldsParameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GRecaptcha

class GRecaptchaObjectMap() : ObjectMap<GRecaptcha> {

    override fun getCurrentVersion(): Int {
        return 366142910;
    }

    override fun create(): Any {
        return GRecaptcha();
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GRecaptcha>(size);
    }

    override fun read(`object`: Any?, jsoner: Parcel) {
        (`object` as GRecaptcha).grecaptcha = jsoner.readString();
    }

    override fun getFieldsParameter(): String? {
        return "grecaptcha";
    }

    /**
     * Any key other than "grecaptcha" returns false and leaves the object unchanged.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        when (name) {
            "grecaptcha" -> {
                (update as GRecaptcha).grecaptcha = jsoner.getValueAsString();
                return true
            }
        }
        return false;
    }

    override fun write(value: Any?, jsoner: Parcel) {
        jsoner.writeString((value as GRecaptcha).grecaptcha);
    }

    override fun clone(value: Any?): Any {
        val clone: GRecaptcha = GRecaptcha();
        clone.grecaptcha = (value as GRecaptcha).grecaptcha;
        return clone;
    }

    /**
     * Two nulls count as equal and a null against a non-null differs. Otherwise string equality
     * decides.
     */
    override fun equals(one: BaseValue, another: Any?): Boolean {
        one as GRecaptcha
        another as GRecaptcha
        if (one.grecaptcha != null) {
            if (one.grecaptcha != another.grecaptcha) return false;
        } else {
            if (another.grecaptcha != null) return false;
        }
        return true;
    }

    /**
     * A null string hashes to 31. A value whose String hash is 97, such as "a", gives 31 + 97 =
     * 128.
     */
    override fun hashCode(value: BaseValue): Int {
        var result: Int = 1;
        result = 31 * result + (if ((value as GRecaptcha).grecaptcha != null) (
                value as GRecaptcha).grecaptcha!!.hashCode() else 0
        );
        return result;
    }
}
