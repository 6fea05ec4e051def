/*
 * Maps VpkBody, a popup notification body, between object form, Parcel and JSON, and provides
 * hashing, equality and cloning for it. The body is made of bullets, a nullable cashback and
 * texts. All three fields are nested model types, so every path hands them to Serializer,
 * JacksonJsoner or Copier together with the element class. Every path keeps the order bullets,
 * cashback, texts.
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
import ru.valvonex.models.popupnotification.VpkBody
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkCashback
import ru.valvonex.models.popupnotification.VpkText

class VpkBodyObjectMap : ObjectMap<VpkBody> {
    override fun getCurrentVersion(): Int = -287344920

    /**
     * Unlike the other maps here, this returns a non-null string that names the three fields, with
     * a dotted suffix on cashback and texts.
     */
    override fun getFieldsParameter(): String? =
        "bullets,cashback.percent-text,texts.size-text"

    override fun hashCode(obj: BaseValue): Int {
        obj as VpkBody
        // With bullets, cashback and texts all null, hash is (0+31)*31 = 961 and the result is
        // (0+961)*31+0 = 29791; texts is added without a final multiply.
        val hash = (obj.bullets.contentHashCode() + 31) * 31
        return (Objects.hashCode(obj.cashback) + hash) * 31 + obj.texts.contentHashCode()
    }

    override fun equals(sObj: BaseValue, dObj: Any): Boolean {
        sObj as VpkBody
        dObj as VpkBody
        return (sObj.bullets.contentEquals(dObj.bullets))
        .and(sObj.cashback == dObj.cashback)
        .and(sObj.texts.contentEquals(dObj.texts))
    }

    override fun read(obj: Any, parser: Parcel) {
        obj as VpkBody
        // The casts are unchecked and rely on Serializer returning arrays of the requested element
        // class; the order bullets, cashback, texts must match write.
        obj.bullets = Serializer.readArray(parser, VpkBullet::class.java) as Array<VpkBullet>?
        obj.cashback = Serializer.read(parser, VpkCashback::class.java) as VpkCashback?
        obj.texts = Serializer.readArray(parser, VpkText::class.java) as Array<VpkText>?
    }

    override fun write(obj: Any, writer: Parcel) {
        obj as VpkBody
        Serializer.writeArray(writer, obj.bullets, VpkBullet::class.java)
        Serializer.write(writer, obj.cashback, VpkCashback::class.java)
        Serializer.writeArray(writer, obj.texts, VpkText::class.java)
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as VpkBody
        // The when is an expression here, so each known branch yields true after assigning and any
        // other name yields false, the same contract the other JSON readers keep.
        return when (fieldName) {
            "bullets" -> {
                obj.bullets = JacksonJsoner.readArray(parser, node, VpkBullet::class.java) as Array<VpkBullet>?
                true
            }
            "cashback" -> {
                obj.cashback = JacksonJsoner.readObject(parser, node, VpkCashback::class.java) as VpkCashback?
                true
            }
            "texts" -> {
                obj.texts = JacksonJsoner.readArray(parser, node, VpkText::class.java) as Array<VpkText>?
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): Any {
        obj as VpkBody
        return VpkBody().apply {
        // All three fields pass through Copier with their classes, instead of being assigned from
        // obj by reference.
        bullets = Copier.cloneArray(VpkBullet::class.java, obj.bullets) as Array<VpkBullet>?
        cashback = Copier.cloneObject(VpkCashback::class.java, obj.cashback) as VpkCashback?
        texts = Copier.cloneArray(VpkText::class.java, obj.texts) as Array<VpkText>?
    }
    }

    override fun create() = VpkBody()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VpkBody>(size)
}
