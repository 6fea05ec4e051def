/*
 * Maps SyntheticModelList to and from JSON and a Parcel, and supplies clone, equals and hashCode
 * over both of its arrays. It holds two arrays of SyntheticModel, one nullable and one not. Array
 * work is handed to JacksonJsoner.readArray, Serializer.writeArray/readArray and
 * Copier.cloneArray, each given SyntheticModel::class.java. Each result is cast to
 * Array<SyntheticModel>? or Array<SyntheticModel> to match its property. The Parcel methods handle
 * nullableSyntheticArrayTest before syntheticArrayTest, and both sides must keep that order.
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
import ru.valvonex.models.SyntheticModel
import ru.valvonex.models.SyntheticModelList

class SyntheticModelListObjectMap : ObjectMap<SyntheticModelList> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SyntheticModelList>(size)

    override fun create(): SyntheticModelList = SyntheticModelList()

    override fun read(
        field: String,
        result: Any,
        jp: JsonParser,
        contentNode: JsonNode?): Boolean {
        result as SyntheticModelList
        when (field) {
            "nullableSyntheticArrayTest" -> result.nullableSyntheticArrayTest = JacksonJsoner.readArray(
                jp,
                contentNode,
                SyntheticModel::class.java,
            ) as Array<SyntheticModel>?
            "syntheticArrayTest" -> result.syntheticArrayTest = JacksonJsoner.readArray(
                jp,
                contentNode,
                SyntheticModel::class.java,
            ) as Array<SyntheticModel>
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SyntheticModelList
        // nullableSyntheticArrayTest is written first. read(result, parcel) must also read it
        // first, or the two arrays would come back swapped.
        Serializer.writeArray(parcel, `object`.nullableSyntheticArrayTest, SyntheticModel::class.java)
        Serializer.writeArray(parcel, `object`.syntheticArrayTest, SyntheticModel::class.java)
    }

    override fun read(result: Any, parcel: Parcel) {
        result as SyntheticModelList
        result.nullableSyntheticArrayTest = Serializer.readArray(parcel, SyntheticModel::class.java) as Array<SyntheticModel>?
        result.syntheticArrayTest = Serializer.readArray(parcel, SyntheticModel::class.java) as Array<SyntheticModel>
    }

    override fun clone(`object`: Any): SyntheticModelList {
        `object` as SyntheticModelList
        val result = SyntheticModelList()
        // Each array is cloned through Copier.cloneArray, and each cast keeps the nullability of
        // its property.
        result.nullableSyntheticArrayTest = Copier.cloneArray(
            `object`.nullableSyntheticArrayTest,
            SyntheticModel::class.java,
        ) as Array<SyntheticModel>?
        result.syntheticArrayTest = Copier.cloneArray(
            `object`.syntheticArrayTest,
            SyntheticModel::class.java,
        ) as Array<SyntheticModel>
        return result
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1400966838

    override fun equals(`object`: BaseValue, anotherObject: Any): Boolean {
        `object` as SyntheticModelList
        anotherObject as SyntheticModelList
        // contentEquals on nullable arrays treats two nulls as equal. It treats null against any
        // array, even an empty one, as unequal.
        return `object`.nullableSyntheticArrayTest.contentEquals(anotherObject.nullableSyntheticArrayTest)
                && `object`.syntheticArrayTest.contentEquals(anotherObject.syntheticArrayTest)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SyntheticModelList
        var result = 1
        // A null nullableSyntheticArrayTest adds 0, while an empty array adds 1 through
        // contentHashCode. With the first array null and the second empty, the result is
        // 31*(31*1+0)+1 = 962.
        result = 31 * result + (`object`.nullableSyntheticArrayTest?.contentHashCode() ?: 0)
        result = 31 * result + `object`.syntheticArrayTest.contentHashCode()
        return result
    }
}
