/*
 * Maps DiscoverUnsubscribeLandingState, which holds four nested block objects and two button
 * captions, to and from a binary Parcel and JSON fields. It also gives the state value equality,
 * hashing and copying. Every block is passed to Serializer, JacksonJsoner or Copier together with
 * its class, while the captions are plain strings. write and read follow the same order:
 * downloadBlock, favouriteInSvodBlock, manyProfilesBlock, otherButtonCaption, popularInSvodBlock,
 * primaryButtonCaption. PopularInSvodBlock comes from the recap package, while the other three
 * blocks come from discover.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.unsubscription.discover.DiscoverUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.discover.DownloadBlock
import ru.valvonex.models.screen.state.unsubscription.discover.FavouriteInSvodBlock
import ru.valvonex.models.screen.state.unsubscription.discover.ManyProfilesBlock
import ru.valvonex.models.screen.state.unsubscription.recap.PopularInSvodBlock

class DiscoverUnsubscribeLandingStateObjectMap : ObjectMap<DiscoverUnsubscribeLandingState> {
    override fun create() = DiscoverUnsubscribeLandingState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DiscoverUnsubscribeLandingState>(size)

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion() = 921364305

    /**
     * Must mirror write exactly. The parcel carries no field names, so the two string reads sit
     * between the block reads at the same positions where write put them.
     */
    override fun read(obj: Any, parcel: Parcel) {
        (obj as DiscoverUnsubscribeLandingState).downloadBlock = Serializer.read(parcel, DownloadBlock::class.java)
        obj.favouriteInSvodBlock = Serializer.read(parcel, FavouriteInSvodBlock::class.java)
        obj.manyProfilesBlock = Serializer.read(parcel, ManyProfilesBlock::class.java)
        obj.otherButtonCaption = parcel.readString()
        obj.popularInSvodBlock = Serializer.read(parcel, PopularInSvodBlock::class.java)
        obj.primaryButtonCaption = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as DiscoverUnsubscribeLandingState
        Serializer.write(parcel, obj.downloadBlock, DownloadBlock::class.java)
        Serializer.write(parcel, obj.favouriteInSvodBlock, FavouriteInSvodBlock::class.java)
        Serializer.write(parcel, obj.manyProfilesBlock, ManyProfilesBlock::class.java)
        parcel.writeString(obj.otherButtonCaption)
        Serializer.write(parcel, obj.popularInSvodBlock, PopularInSvodBlock::class.java)
        parcel.writeString(obj.primaryButtonCaption)
    }

    /**
     * Handles one field per call, chosen by its JSON name. Block fields are parsed as whole
     * objects from parser and node, and captions come from the current string value. Any other
     * name returns false with obj unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        when (fieldName) {
            "downloadBlock" -> (obj as DiscoverUnsubscribeLandingState).downloadBlock = JacksonJsoner.readObject(parser, node, DownloadBlock::class.java)
            "favouriteInSvodBlock" -> (obj as DiscoverUnsubscribeLandingState).favouriteInSvodBlock = JacksonJsoner.readObject(parser, node, FavouriteInSvodBlock::class.java)
            "manyProfilesBlock" -> (obj as DiscoverUnsubscribeLandingState).manyProfilesBlock = JacksonJsoner.readObject(parser, node, ManyProfilesBlock::class.java)
            "otherButtonCaption" -> (obj as DiscoverUnsubscribeLandingState).otherButtonCaption = parser.valueAsString
            "popularInSvodBlock" -> (obj as DiscoverUnsubscribeLandingState).popularInSvodBlock = JacksonJsoner.readObject(parser, node, PopularInSvodBlock::class.java)
            "primaryButtonCaption" -> (obj as DiscoverUnsubscribeLandingState).primaryButtonCaption = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Block fields are compared with ==, which calls each block's own equals. Equality here
     * therefore depends on how those block classes define it.
     */
    override fun equals(value: BaseValue, obj: Any) = (value as DiscoverUnsubscribeLandingState).let { it.downloadBlock == (obj as DiscoverUnsubscribeLandingState).downloadBlock
        && it.favouriteInSvodBlock == obj.favouriteInSvodBlock
        && it.manyProfilesBlock == obj.manyProfilesBlock
        && it.otherButtonCaption == obj.otherButtonCaption
        && it.popularInSvodBlock == obj.popularInSvodBlock
        && it.primaryButtonCaption == obj.primaryButtonCaption}

    /**
     * Each block is copied through Copier with its class. The two captions are assigned directly,
     * sharing the string references with the source.
     */
    override fun clone(obj: Any) = (obj as DiscoverUnsubscribeLandingState).let { DiscoverUnsubscribeLandingState().apply {
        downloadBlock = Copier.cloneObject(DownloadBlock::class.java, it.downloadBlock)
        favouriteInSvodBlock = Copier.cloneObject(FavouriteInSvodBlock::class.java, it.favouriteInSvodBlock)
        manyProfilesBlock = Copier.cloneObject(ManyProfilesBlock::class.java, it.manyProfilesBlock)
        otherButtonCaption = it.otherButtonCaption
        popularInSvodBlock = Copier.cloneObject(PopularInSvodBlock::class.java, it.popularInSvodBlock)
        primaryButtonCaption = it.primaryButtonCaption
    }}

    /**
     * Combines all six fields in declaration order with a multiplier of 31, matching the fields
     * that equals checks. A field added to or dropped from one of these methods should be changed
     * in the other too.
     */
    override fun hashCode(value: BaseValue) = (value as DiscoverUnsubscribeLandingState).let { var result = 31 + it.downloadBlock.hashCode()
        result = 31 * result + it.favouriteInSvodBlock.hashCode()
        result = 31 * result + it.manyProfilesBlock.hashCode()
        result = 31 * result + it.otherButtonCaption.hashCode()
        result = 31 * result + it.popularInSvodBlock.hashCode()
        31 * result + it.primaryButtonCaption.hashCode()}
}
