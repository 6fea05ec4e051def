/*
 * Converts PromoMainAction, a PromoAction plus a caption string, to and from a Parcel and JSON,
 * and copies, compares and hashes it. The parcel write and read both use the order action then
 * caption. The JSON read accepts only "action" and "caption" and returns false for any other name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.promo.PromoAction
import ru.valvonex.models.promo.PromoMainAction

class PromoMainActionObjectMap : ObjectMap<PromoMainAction> {
    override fun getCurrentVersion(): Int = 923874091

    /**
     * Returns null, unlike the key lists returned by the other two maps in these files.
     */
    override fun getFieldsParameter(): String? = null

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromoMainAction>(size)

    override fun create(): PromoMainAction = PromoMainAction()

    /**
     * action is written with its class through Serializer, and caption follows as a plain string;
     * read must keep this order.
     */
    override fun write(parcelable: Any?, parcel: Parcel) {
        parcelable as PromoMainAction?
        Serializer.write(parcel, parcelable!!.action, PromoAction::class.java);
        parcel.writeString(parcelable!!.caption);
    }

    override fun read(parcelable: Any?, parcel: Parcel) {
        parcelable as PromoMainAction?
        parcelable!!.action = Serializer.read(parcel, PromoAction::class.java);
        parcelable!!.caption = parcel.readString();
    }

    /**
     * A null fieldName or an unknown key matches no branch and returns false without touching obj.
     */
    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as PromoMainAction?
        when(fieldName){
            "action" -> {obj!!.action = JacksonJsoner.readObject(parser, node, PromoAction::class.java); return true;}
            "caption" -> {obj!!.caption = parser!!.getValueAsString(); return true;}}
        return false;
    }

    override fun clone(input: Any?): PromoMainAction {
        input as PromoMainAction?
        val result = PromoMainAction()
        // action goes through Copier with its class; caption is assigned, so both objects share
        // the same String.
        result.action = Copier.cloneObject(PromoAction::class.java, input!!.action);
        result.caption = input!!.caption;
        return result;
    }

    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        v1 as PromoMainAction?
        v2 as PromoMainAction?
        return Objects.equals(v1!!.action, v2!!.action) &&
                Objects.equals(v1!!.caption, v2!!.caption);
    }

    /**
     * With both properties null, each term is 0, giving 31*(31*1+0)+0 = 961.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as PromoMainAction?
        var result = 1
        result = 31 * result + Objects.hashCode(value!!.action)
        result = 31 * result + Objects.hashCode(value!!.caption)
        return result;
    }
}
