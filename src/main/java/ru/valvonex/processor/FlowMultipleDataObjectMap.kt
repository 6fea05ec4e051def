/*
 * Maps FlowMultipleData, which holds one InfinityCatalogueData and an array of InfinityFlowData,
 * between a Parcel, JSON, new instances, equality and hashing. Nested values go to Serializer,
 * JacksonJsoner and Copier together with their class, so those helpers know the element type. On
 * the parcel the catalogue data comes first and the flow data array follows it, and read must take
 * them in the order write puts them.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.papirus.infinity.FlowMultipleData
import ru.valvonex.models.papirus.infinity.InfinityCatalogueData
import ru.valvonex.models.papirus.infinity.InfinityFlowData

class FlowMultipleDataObjectMap : ObjectMap<FlowMultipleData?> {
    override fun read(`object`: Any?, parcel: Parcel) {
        val value = `object` as FlowMultipleData
        value.catalogueData = Serializer.read(parcel, InfinityCatalogueData::class.java)
        value.flowData =
            Serializer.readArray<InfinityFlowData>(parcel, InfinityFlowData::class.java)
    }

    override fun read(key: String?, `object`: Any?, jp: JsonParser?, item: JsonNode?): Boolean {
        val value = `object` as FlowMultipleData
        // The JSON keys are snake_case (catalogue_data, flow_data) while the Kotlin properties are
        // camelCase; unmatched keys return false.
        return when (key) {
            "catalogue_data" -> {
                value.catalogueData =
                    JacksonJsoner.readObject(jp, item, InfinityCatalogueData::class.java)
                true
            }

            "flow_data" -> {
                value.flowData = JacksonJsoner.readArray(jp, item, InfinityFlowData::class.java)
                true
            }

            else -> false
        }
    }

    override fun clone(`object`: Any?): Any {
        val object1 = `object` as FlowMultipleData
        val flowMultipleData = FlowMultipleData()
        flowMultipleData.catalogueData =
            Copier.cloneObject(InfinityCatalogueData::class.java, object1.catalogueData)
        flowMultipleData.flowData =
            Copier.cloneArray<InfinityFlowData>(object1.flowData, InfinityFlowData::class.java)
        return flowMultipleData
    }

    override fun getFieldsParameter(): String? {
        // Comma-separated groups, each a dotted path to a nested object followed by
        // hyphen-separated field names of that object, covering catalogue data, its title image
        // and flow data.
        return "catalogue_data.date_interval_max-date_interval_min-seasons_count-share_link-short_description,catalogue_data.title_image.content_format-dominant_color,flow_data.compilation_id-content_id-mark_id"
    }

    override fun getCurrentVersion(): Int {
        return 899326447
    }

    override fun create(): Any {
        return FlowMultipleData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowMultipleData>(size)
    }

    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val compare1: FlowMultipleData = value1 as FlowMultipleData
        val compare2: FlowMultipleData = value2 as FlowMultipleData

        // Arrays.equals compares the flow data arrays element by element and treats two null
        // arrays as equal.
        return Objects.equals(compare1.catalogueData, compare2.catalogueData)
                && Arrays.equals(compare1.flowData, compare2.flowData)
    }

    override fun hashCode(value: BaseValue?): Int {
        val hash: FlowMultipleData = value as FlowMultipleData

        // With both fields null each term adds 0, giving 31 * 31 = 961; a null catalogue with an
        // empty flow array gives 962, because Arrays.hashCode of an empty array is 1.
        var result = 1
        result = 31 * result + Objects.hashCode(hash.catalogueData)
        result = 31 * result + Arrays.hashCode(hash.flowData)
        return result

    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val value: FlowMultipleData? = `object` as FlowMultipleData
        // The value must be non-null; the catalogue data is written before the array to match
        // read.
        Serializer.write(parcel, value!!.catalogueData, InfinityCatalogueData::class.java)
        Serializer.writeArray(parcel, value.flowData, InfinityFlowData::class.java)
    }
}
