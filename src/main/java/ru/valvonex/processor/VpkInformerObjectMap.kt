/*
 * Maps VpkInformer, a subtitle and title pair, to and from a Parcel and JSON, and gives it
 * equality, hashing and cloning. The parcel carries the subtitle before the title, and read and
 * write must keep that same order. The keys handled by the JSON read are the ones listed in
 * getFieldsParameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.popupnotification.VpkInformer

class VpkInformerObjectMap : ObjectMap<VpkInformer> {
    override fun create(): Any {
        return VpkInformer()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpkInformer>(size)
    }

    /**
     * Subtitle first, then title, mirroring write.
     */
    override fun read(o: Any, parcel: Parcel) {
        val vpkInformer = o as VpkInformer
        vpkInformer.informerSubtitle = parcel.readString()
        vpkInformer.informerTitle = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val vpkInformer = o as VpkInformer
        parcel.writeString(vpkInformer.informerSubtitle)
        parcel.writeString(vpkInformer.informerTitle)
    }

    override fun read(key: String, o: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val vpkInformer = o as VpkInformer
        return when (key) {
            "informer_subtitle" -> {
                vpkInformer.informerSubtitle = parser.valueAsString
                true
            }

            "informer_title" -> {
                vpkInformer.informerTitle = parser.valueAsString
                true
            }

            else -> {
                false
            }
        }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val vpkInformer = value as VpkInformer
        val vpkInformer2 = o as VpkInformer
        // Objects.equals treats two null strings as equal, so two informers with both fields null
        // compare equal.
        return Objects.equals(vpkInformer.informerSubtitle, vpkInformer2.informerSubtitle) &&
                Objects.equals(vpkInformer.informerTitle, vpkInformer2.informerTitle)
    }

    override fun clone(o: Any): Any {
        val vpkInformer = o as VpkInformer
        val vpkInformer2 = VpkInformer()
        vpkInformer2.informerSubtitle = vpkInformer.informerSubtitle
        vpkInformer2.informerTitle = vpkInformer.informerTitle
        return vpkInformer2
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String {
        return "informer_subtitle,informer_title"
    }

    override fun hashCode(value: BaseValue): Int {
        val vpkInformer = value as VpkInformer
        // Subtitle is folded first, then title; with both null the result is 31 * (0 + 31) + 0 =
        // 961.
        return Objects.hashCode(vpkInformer.informerTitle) + 31 * (Objects.hashCode(
            vpkInformer.informerSubtitle
        ) + 31)
    }
}
