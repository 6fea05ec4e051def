/*
 * Maps MainBlockState to and from a Parcel and JSON, and clones, compares and hashes it across
 * thirteen fields. These are the BlockType enum, the isLoading and isVisible flags, six nested
 * item states, pageId, priority, the long timeStamp and viewType. Every method walks the fields in
 * the same order, and the Parcel path depends on that order, because position alone ties each
 * value to its field. The nested states are handed to Serializer, JacksonJsoner or Copier together
 * with their class, while the enum, flags and numbers are handled inline.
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
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState

/**
 * Маппинг в поток и обратно; чтение/запись JSON; сравнение и хеширование для MainBlockState
 */
class MainBlockStateObjectMap : ObjectMap<MainBlockState> {
    override fun create(): MainBlockState? {
        return MainBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MainBlockState>(size)
    }

    /**
     * The enum goes through Serializer.writeEnum, flags and numbers are written raw, and each item
     * state goes through Serializer.write with its class. A new field must be added to write and
     * read at the same position, or every later field is read from the wrong place.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as MainBlockState
        Serializer.writeEnum(parcel, `object`.blockType)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeBoolean(`object`.isVisible)
        Serializer.write(parcel, `object`.metaAdditionalItemState, MetaAdditionalItemState::class.java)
        Serializer.write(parcel, `object`.metaItemState, MetaItemState::class.java)
        Serializer.write(parcel, `object`.metaPersonsItemState, MetaPersonsItemState::class.java)
        Serializer.write(parcel, `object`.metaQualitiesItemState, MetaQualitiesItemState::class.java)
        parcel.writeInt(`object`.pageId)
        parcel.writeInt(`object`.priority)
        Serializer.write(parcel, `object`.promoShieldItemState, PromoShieldItemState::class.java)
        Serializer.write(parcel, `object`.threeReasonsItemState, ThreeReasonsItemState::class.java)
        parcel.writeLong(`object`.timeStamp)
        parcel.writeInt(`object`.viewType)
    }

    /**
     * Mirrors write step for step, and each call must also match the type written there, for
     * example readLong for timeStamp and readInt for pageId, priority and viewType.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as MainBlockState
        // readEnum needs BlockType::class.java to rebuild the value that writeEnum stored.
        `object`.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        `object`.isLoading = parcel.readBoolean()
        `object`.isVisible = parcel.readBoolean()
        `object`.metaAdditionalItemState = Serializer.read(parcel, MetaAdditionalItemState::class.java)
        `object`.metaItemState = Serializer.read(parcel, MetaItemState::class.java)
        `object`.metaPersonsItemState = Serializer.read(parcel, MetaPersonsItemState::class.java)
        `object`.metaQualitiesItemState = Serializer.read(parcel, MetaQualitiesItemState::class.java)
        `object`.pageId = parcel.readInt()
        `object`.priority = parcel.readInt()
        `object`.promoShieldItemState = Serializer.read(parcel, PromoShieldItemState::class.java)
        `object`.threeReasonsItemState = Serializer.read(parcel, ThreeReasonsItemState::class.java)
        `object`.timeStamp = parcel.readLong()
        `object`.viewType = parcel.readInt()
    }

    /**
     * Returns true after setting a known field and false for any other name, leaving the object
     * unchanged. blockType is read as a string and converted by JacksonJsoner.readEnum, ints go
     * through tryParseInteger, timeStamp through tryParseLong, the flags through tryParseBoolean,
     * and the item states through readObject with modelsMap.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, modelsMap: JsonNode): Boolean {
        `object` as MainBlockState
        when (fieldName) {
            "blockType" -> {
                `object`.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString)
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "metaAdditionalItemState" -> {
                `object`.metaAdditionalItemState = JacksonJsoner.readObject(parser, modelsMap, MetaAdditionalItemState::class.java)
                return true
            }
            "metaItemState" -> {
                `object`.metaItemState = JacksonJsoner.readObject(parser, modelsMap, MetaItemState::class.java)
                return true
            }
            "metaPersonsItemState" -> {
                `object`.metaPersonsItemState = JacksonJsoner.readObject(parser, modelsMap, MetaPersonsItemState::class.java)
                return true
            }
            "metaQualitiesItemState" -> {
                `object`.metaQualitiesItemState = JacksonJsoner.readObject(parser, modelsMap, MetaQualitiesItemState::class.java)
                return true
            }
            "pageId" -> {
                `object`.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "priority" -> {
                `object`.priority = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "promoShieldItemState" -> {
                `object`.promoShieldItemState = JacksonJsoner.readObject(parser, modelsMap, PromoShieldItemState::class.java)
                return true
            }
            "threeReasonsItemState" -> {
                `object`.threeReasonsItemState = JacksonJsoner.readObject(parser, modelsMap, ThreeReasonsItemState::class.java)
                return true
            }
            "timeStamp" -> {
                `object`.timeStamp = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }

        return false
    }

    /**
     * The enum, flags and numbers are assigned directly. Each of the six item states is passed
     * through Copier.cloneObject with its class instead of being assigned directly.
     */
    override fun clone(`object`: Any): MainBlockState? {
        `object` as MainBlockState
        val clone = MainBlockState()
        clone.blockType = `object`.blockType
        clone.isLoading = `object`.isLoading
        clone.isVisible = `object`.isVisible
        clone.metaAdditionalItemState = Copier.cloneObject(MetaAdditionalItemState::class.java, `object`.metaAdditionalItemState)
        clone.metaItemState = Copier.cloneObject(MetaItemState::class.java, `object`.metaItemState)
        clone.metaPersonsItemState = Copier.cloneObject(MetaPersonsItemState::class.java, `object`.metaPersonsItemState)
        clone.metaQualitiesItemState = Copier.cloneObject(MetaQualitiesItemState::class.java, `object`.metaQualitiesItemState)
        clone.pageId = `object`.pageId
        clone.priority = `object`.priority
        clone.promoShieldItemState = Copier.cloneObject(PromoShieldItemState::class.java, `object`.promoShieldItemState)
        clone.threeReasonsItemState = Copier.cloneObject(ThreeReasonsItemState::class.java, `object`.threeReasonsItemState)
        clone.timeStamp = `object`.timeStamp
        clone.viewType = `object`.viewType
        return clone
    }

    /**
     * Stops at the first differing field. The enum and item states use java.util.Objects.equals,
     * where two nulls match, and the flags and numbers use !=.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as MainBlockState
        object2 as MainBlockState
        if (!java.util.Objects.equals(object1.blockType, object2.blockType))
            return false
        if (object1.isLoading != object2.isLoading)
            return false
        if (object1.isVisible != object2.isVisible)
            return false
        if (!java.util.Objects.equals(object1.metaAdditionalItemState, object2.metaAdditionalItemState))
            return false
        if (!java.util.Objects.equals(object1.metaItemState, object2.metaItemState))
            return false
        if (!java.util.Objects.equals(object1.metaPersonsItemState, object2.metaPersonsItemState))
            return false
        if (!java.util.Objects.equals(object1.metaQualitiesItemState, object2.metaQualitiesItemState))
            return false
        if (object1.pageId != object2.pageId)
            return false
        if (object1.priority != object2.priority)
            return false
        if (!java.util.Objects.equals(object1.promoShieldItemState, object2.promoShieldItemState))
            return false
        if (!java.util.Objects.equals(object1.threeReasonsItemState, object2.threeReasonsItemState))
            return false
        if (object1.timeStamp != object2.timeStamp)
            return false
        if (object1.viewType != object2.viewType)
            return false

        return true
    }

    /**
     * Starts at 1 and folds each field as 31 * result + hash, using 0 for null references and 1231
     * or 1237 for a true or false flag. Int arithmetic here wraps around on overflow instead of
     * failing.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as MainBlockState
        var result = 1
        result = 31 * result + (`object`.blockType?.hashCode() ?: 0)
        result = 31 * result + (`object`.isLoading?.let { java.lang.Boolean.valueOf(it).hashCode() } ?: 0)
        result = 31 * result + (`object`.isVisible?.let { java.lang.Boolean.valueOf(it).hashCode() } ?: 0)
        result = 31 * result + (`object`.metaAdditionalItemState?.hashCode() ?: 0)
        result = 31 * result + (`object`.metaItemState?.hashCode() ?: 0)
        result = 31 * result + (`object`.metaPersonsItemState?.hashCode() ?: 0)
        result = 31 * result + (`object`.metaQualitiesItemState?.hashCode() ?: 0)
        // pageId, priority and viewType are added as plain ints with no further hashing.
        result = 31 * result + `object`.pageId
        result = 31 * result + `object`.priority
        result = 31 * result + (`object`.promoShieldItemState?.hashCode() ?: 0)
        result = 31 * result + (`object`.threeReasonsItemState?.hashCode() ?: 0)
        // toInt keeps only the low 32 bits, so 4294967297L adds 1, just as 1L does. Timestamps
        // that differ by a multiple of 2^32 therefore hash alike, while equals still tells them
        // apart.
        result = 31 * result + `object`.timeStamp.toInt()
        result = 31 * result + `object`.viewType
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1960005735
    }

}
