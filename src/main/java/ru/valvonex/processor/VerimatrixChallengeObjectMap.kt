/*
 * Maps VerimatrixChallenge objects for the mapping framework: it creates instances and arrays,
 * moves the seven fields to and from a Parcel, fills them from named JSON values, and supplies
 * value-based hashCode, equals and clone. The parcel read and write methods must keep the same
 * field order, and hashCode and equals cover the same seven fields, so equal objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.user.VerimatrixChallenge

public class VerimatrixChallengeObjectMap : ObjectMap<VerimatrixChallenge> {

    public override fun `create`(): Any {
        return VerimatrixChallenge()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(arraySize: Int): Array<out Any?> {
        // Returns arraySize null slots typed as VerimatrixChallenge for the caller to fill.
        return arrayOfNulls<VerimatrixChallenge>(arraySize) as Array<Any?>
    }

    public override fun getCurrentVersion(): Int {
        return -606667076
    }

    public override fun read(`object`: Any, parcel: Parcel): Unit {
        val obj: VerimatrixChallenge = `object` as VerimatrixChallenge
        // Fields are read in exactly the order write emits them; reordering either side shifts
        // every later value into the wrong field.
        obj.count = parcel.readInt()
        obj.seed = parcel.readString()
        obj.sign = parcel.readString()
        obj.size = parcel.readInt()
        obj.valid_thru = parcel.readLong()
        obj.verimatrix_id = parcel.readString()
        obj.xored = parcel.readBoolean()
    }

    public override fun read(name: String?, `object`: Any, jp: JsonParser, nd: JsonNode):
            Boolean {
        val obj: VerimatrixChallenge = `object` as VerimatrixChallenge
        // Returns true when name is one of the seven known keys and its value was consumed, and
        // false otherwise so the caller can deal with the key; a null name also gives false.
        when (name) {
            "count" -> {
                obj.count = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "seed" -> {
                // Jackson's getValueAsString gives text for scalar tokens and null for a JSON
                // null.
                obj.seed = jp.getValueAsString()
                return true
            }
            "sign" -> {
                obj.sign = jp.getValueAsString()
                return true
            }
            "size" -> {
                obj.size = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "valid_thru" -> {
                obj.valid_thru = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "verimatrix_id" -> {
                obj.verimatrix_id = jp.getValueAsString()
                return true
            }
            "xored" -> {
                obj.xored = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            else -> return false
        }
    }

    public override fun write(`object`: Any, parcel: Parcel): Unit {
        val obj: VerimatrixChallenge = `object` as VerimatrixChallenge
        parcel.writeInt(obj.count)
        parcel.writeString(obj.seed)
        parcel.writeString(obj.sign)
        parcel.writeInt(obj.size)
        parcel.writeLong(obj.valid_thru)
        parcel.writeString(obj.verimatrix_id)
        parcel.writeBoolean(obj.xored)
    }

    public override fun getFieldsParameter(): String {
        // Comma-separated names of six of the fields; xored is not listed.
        return "count,seed,sign,size,valid_thru,verimatrix_id"
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val obj: VerimatrixChallenge = `object` as VerimatrixChallenge
        var hash_result: Int = 1
        hash_result = (31 * hash_result + obj.count).toInt()
        // A null string contributes 0, which matches equals treating two nulls as equal.
        hash_result = (31 * hash_result + if (obj.seed == null) 0 else obj.seed.hashCode()).toInt()
        hash_result = (31 * hash_result + if (obj.sign == null) 0 else obj.sign.hashCode()).toInt()
        hash_result = (31 * hash_result + obj.size).toInt()
        // Only the low 32 bits of valid_thru count, e.g. 4294967297 contributes 1.
        hash_result = (31 * hash_result + obj.valid_thru.toInt()).toInt()
        hash_result = (31 * hash_result + if (obj.verimatrix_id == null) 0 else
                    obj.verimatrix_id.hashCode()).toInt()
        // Booleans use 1231 and 1237 as java.lang.Boolean.hashCode does. Int arithmetic wraps on
        // overflow: with count 2 and every other field null, zero or false, the steps give 33,
        // 1023, 31713, 983103, 30476193, 944761983, then -777148362.
        hash_result = (31 * hash_result + if (obj.xored) 1231 else 1237).toInt()
        return hash_result
    }

    public override fun equals(self: BaseValue, second: Any): Boolean {
        val obj_self: VerimatrixChallenge = self as VerimatrixChallenge
        val obj_second: VerimatrixChallenge = second as VerimatrixChallenge
        return obj_self.count == obj_second.count && obj_self.seed == obj_second.seed &&
                obj_self.sign == obj_second.sign && obj_self.size == obj_second.size &&
                obj_self.valid_thru == obj_second.valid_thru && obj_self.verimatrix_id ==
                obj_second.verimatrix_id && obj_self.xored == obj_second.xored
    }

    public override fun clone(`object`: Any): Any {
        val obj: VerimatrixChallenge = `object` as VerimatrixChallenge
        // Field-by-field copy into a new instance; string references are assigned, not duplicated.
        val result: VerimatrixChallenge = VerimatrixChallenge()
        result.count = obj.count
        result.seed = obj.seed
        result.sign = obj.sign
        result.size = obj.size
        result.valid_thru = obj.valid_thru
        result.verimatrix_id = obj.verimatrix_id
        result.xored = obj.xored
        return result
    }
}
