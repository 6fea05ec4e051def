/*
 * Maps ChatInitData.SetPincodeParams, whose only field is pincode, to and from a Parcel and JSON,
 * and gives it value-based copy, equality, hashing and a text form. write and read each move that
 * one string, and the JSON read accepts only the name pincode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.ChatInitData

@kotlin.Suppress("RedundantVisibilityModifier")
public class SetPincodeParamsObjectMap : ObjectMap<ChatInitData.SetPincodeParams> {
    override fun create(): ChatInitData.SetPincodeParams =  ChatInitData.SetPincodeParams()
    public override fun createArray(size: kotlin.Int): kotlin.Array<ChatInitData.SetPincodeParams?> = arrayOfNulls(size)
    /**
     * The copy gets the same pincode reference as the original.
     */
    public override fun clone(obj: Any): ChatInitData.SetPincodeParams {
        obj as ChatInitData.SetPincodeParams
        val copy = create()
        copy.pincode = obj.pincode

        return copy
    }

    public override fun equals(x: BaseValue, y: Any): kotlin.Boolean {
        x as ChatInitData.SetPincodeParams
        y as ChatInitData.SetPincodeParams
        if (!(Objects.equals(x.pincode, y.pincode))) return false
        return true
    }

    public override fun hashCode(obj: BaseValue): kotlin.Int {
        obj as ChatInitData.SetPincodeParams
        var result = 1
        // A null pincode contributes 0, so an unset instance hashes to 31 * 1 + 0 = 31.
        result = 31 * result + (if (obj.pincode == null) 0 else obj.pincode.hashCode())
        return result
    }

    public override fun toString(obj: ChatInitData.SetPincodeParams): kotlin.String {
        val strBuilder = StringBuilder("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.SetPincodeParams, ")
        // The pincode value is printed as is, or as the word null when unset.
        strBuilder.append("pincode=").append(obj.pincode)

        return strBuilder.append(" }").toString()
    }

    public override fun write(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ChatInitData.SetPincodeParams
        parcel.writeString(obj.pincode)
    }

    public override fun read(obj: Any, parcel: Parcel): kotlin.Unit {
        obj as ChatInitData.SetPincodeParams
        // Reads back the single string that write stored. Interning makes equal values share one
        // instance, and null stays null.
        obj.pincode = parcel.readString()?.intern()
    }

    public override fun getCurrentVersion(): kotlin.Int = 366142910

    public override fun getFieldsParameter(): kotlin.String? = null
    /**
     * Returns true only for pincode, where a JSON null clears the field. Every other name returns
     * false without touching obj.
     */
    public override @Throws(IOException::class) fun read(fieldName: String, obj: Any, json: JsonParser, jsonNode: JsonNode?): kotlin.Boolean {
        obj as ChatInitData.SetPincodeParams
        when (fieldName) {
            "pincode" -> {
                val newVal = json.getValueAsString()
                if (newVal != null) {
                    obj.pincode = newVal.intern()
                } else {
                    obj.pincode = null
                }
                return true
            }
            else -> return false
        }
    }
}
