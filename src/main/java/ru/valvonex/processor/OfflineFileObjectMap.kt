/*
 * Maps OfflineFile records between three forms: JSON read through Jackson, a binary Parcel, and
 * in-memory copies. It also supplies value equality and hashing for them. The JSON path is driven
 * by key names: read(fieldName, ...) is called once per key, sets the one matching property and
 * reports whether it knew the key. The Parcel path is driven by position: write and read(data,
 * parcel) walk the same properties in the same fixed order, with no names or tags between them.
 * clone, equals and hashCode each walk that property list too, so a new OfflineFile property needs
 * a line in every method to be carried, compared and hashed.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.Property
import ru.valvonex.models.WatchHistory
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Storyboard
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.files.PreviewFile
import ru.valvonex.models.files.SubtitlesFile
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.models.rpc.RpcContext

/**
 * Holds no fields of its own, so one instance can serve any number of OfflineFile objects; all
 * state lives in the OfflineFile passed to each method.
 */
class OfflineFileObjectMap : ObjectMap<OfflineFile> {

    /**
     * Builds an empty OfflineFile with whatever defaults its constructor sets; clone uses the same
     * constructor for the copy it returns.
     */
    override fun create(): OfflineFile = OfflineFile()
    /**
     * Allocates an array whose runtime element type is OfflineFile, filled with nulls. For
     * example, size 3 gives [null, null, null], which can be cast to Array<OfflineFile>; the
     * caller must fill the slots.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<OfflineFile>(size)

    /**
     * Returns null: this map declares no fields parameter.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Returns a fixed constant that nothing in this class derives from the property list, so
     * reordering or adding Parcel fields does not change it on its own.
     */
    override fun getCurrentVersion(): Int = -1864916978

    /**
     * Handles one JSON key per call. result must be an OfflineFile, and jp is expected to sit on
     * that key's value. Each branch sets exactly one property and returns true. Keys are matched
     * literally and case-sensitively, so camelCase and snake_case spellings are different keys.
     * Properties whose keys never arrive keep whatever value result already held, unlike
     * read(data, parcel), which overwrites every property.
     */
    override fun read(fieldName: String, result: Any, jp: JsonParser, node: JsonNode): Boolean {
        // Smart-casts result for the rest of the method; an argument that is not an OfflineFile
        // throws ClassCastException here, before any property is touched.
        result as OfflineFile
        when (fieldName) {
            "useDownloadsDb" -> {
                // Boolean flags go through tryParseBoolean; every is* flag below, plus
                // skipSplashScreen and useDownloadsDb, uses the same helper.
                result.useDownloadsDb = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "videoLocalizations" -> {
                // videoLocalizations and descriptorLocalizations hold the same element type but
                // come from different keys and are stored separately; nothing here copies one into
                // the other.
                result.videoLocalizations = JacksonJsoner.readArray(jp, node, DescriptorLocalization::class.java)
                return true
            }
            "compilation" -> {
                // Whole-number keys such as compilation, season, episode and year are read with
                // tryParseInteger into Int properties.
                result.compilation = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "duration" -> {
                // duration is an Int here, while duration_minutes and iviDuration are separate
                // keys with their own properties; none is computed from another in this method.
                result.duration = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "watchHistories" -> {
                result.watchHistories = JacksonJsoner.readArray(jp, node, WatchHistory::class.java)
                return true
            }
            "selectedLangName" -> {
                // Text keys take Jackson's valueAsString, which yields the string token's text and
                // null for a JSON null.
                result.selectedLangName = jp.valueAsString
                return true
            }
            "selectedLanguage" -> {
                result.selectedLanguage = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "isExpired" -> {
                result.isExpired = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isContentGone" -> {
                result.isContentGone = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "description" -> {
                result.description = jp.valueAsString
                return true
            }
            "isVirtualSeason" -> {
                result.isVirtualSeason = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "downloadProgress" -> {
                result.downloadProgress = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "best_watch_before" -> {
                // best_watch_before is kept as raw text rather than parsed, unlike
                // license_timestamp and the other Long times read with tryParseLong.
                result.best_watch_before = jp.valueAsString
                return true
            }
            "episode" -> {
                result.episode = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "productOptions" -> {
                // Nested objects are handed to readObject with their class; this map only stores
                // the reference it gets back.
                result.productOptions = JacksonJsoner.readObject(jp, node, ProductOptions::class.java)
                return true
            }
            "previews" -> {
                // Arrays of objects go through readArray with the parser, the node and the element
                // class; the resulting array replaces any previous one wholesale.
                result.previews = JacksonJsoner.readArray(jp, node, PreviewFile::class.java)
                return true
            }
            "localRpcContext" -> {
                result.localRpcContext = JacksonJsoner.readObject(jp, node, RpcContext::class.java)
                return true
            }
            "genres" -> {
                // genres is a primitive int array read by readIntArray, which takes only the
                // parser, unlike readArray for object elements, which also receives node.
                result.genres = JacksonJsoner.readIntArray(jp)
                return true
            }
            "compilationTitle" -> {
                result.compilationTitle = jp.valueAsString
                return true
            }
            "restrictType" -> {
                result.restrictType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "license_timestamp" -> {
                // Times and sizes are Long, so values above 2147483647, such as large byte counts,
                // fit without overflow.
                result.license_timestamp = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "profileId" -> {
                result.profileId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "updatePurchaseTs" -> {
                result.updatePurchaseTs = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "last_episode" -> {
                result.last_episode = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "contentRatingData" -> {
                result.contentRatingData = JacksonJsoner.readObject(jp, node, ContentRatingData::class.java)
                return true
            }
            "rating" -> {
                result.rating = JacksonJsoner.readObject(jp, node, Rating::class.java)
                return true
            }
            "properties" -> {
                result.properties = JacksonJsoner.readArray(jp, node, Property::class.java)
                return true
            }
            "season" -> {
                result.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "userId" -> {
                result.userId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "timestampCreation" -> {
                result.timestampCreation = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "kp_rating" -> {
                // Ratings are Floats read via tryParseFloat; the other rating keys below use the
                // same helper.
                result.kp_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "episodes" -> {
                result.episodes = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "firstPlayTime" -> {
                result.firstPlayTime = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "descriptorLocalizations" -> {
                // Same element class as videoLocalizations above, but a different key and a
                // different property.
                result.descriptorLocalizations = JacksonJsoner.readArray(jp, node, DescriptorLocalization::class.java)
                return true
            }
            "posterOriginal" -> {
                result.posterOriginal = jp.valueAsString
                return true
            }
            "isVerimatrixUser" -> {
                result.isVerimatrixUser = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "downloadStartTime" -> {
                result.downloadStartTime = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "restrict" -> {
                result.restrict = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "isPaused" -> {
                result.isPaused = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "localizationTitle" -> {
                // localizationTitle and localization_title are two distinct properties fed by two
                // distinct keys, so a document may carry either, both or neither.
                result.localizationTitle = jp.valueAsString
                return true
            }
            "watermark" -> {
                result.watermark = JacksonJsoner.readObject(jp, node, Watermark::class.java)
                return true
            }
            "lightFileSize" -> {
                result.lightFileSize = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "content_paid_types" -> {
                // content_paid_types is an array of enum constants; readEnumArray gets the parser
                // and the enum class but no node.
                result.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java)
                return true
            }
            "isDownloaded" -> {
                result.isDownloaded = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "updatePurchaseUserId" -> {
                result.updatePurchaseUserId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "id" -> {
                result.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "url" -> {
                result.url = jp.valueAsString
                return true
            }
            "kind" -> {
                result.kind = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "lang" -> {
                result.lang = jp.valueAsString
                return true
            }
            "year" -> {
                result.year = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "selectedQuality" -> {
                result.selectedQuality = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "bytes" -> {
                result.bytes = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "files" -> {
                // files holds MediaFile entries read the same way as previews and subtitles.
                result.files = JacksonJsoner.readArray(jp, node, MediaFile::class.java)
                return true
            }
            "title" -> {
                result.title = jp.valueAsString
                return true
            }
            "iviDuration" -> {
                // iviDuration is text while duration and duration_minutes are Ints, so the three
                // are independent and are not converted into one another here.
                result.iviDuration = jp.valueAsString
                return true
            }
            "videoDescriptor" -> {
                result.videoDescriptor = JacksonJsoner.readObject(jp, node, VideoDescriptor::class.java)
                return true
            }
            "duration_minutes" -> {
                result.duration_minutes = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "titleString" -> {
                result.titleString = jp.valueAsString
                return true
            }
            "subtitles" -> {
                result.subtitles = JacksonJsoner.readArray(jp, node, SubtitlesFile::class.java)
                return true
            }
            "lastPlayedSec" -> {
                result.lastPlayedSec = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "quality" -> {
                // Single enums are read from the token's text: the raw string goes to readEnum
                // with the target class, so any name-to-constant mapping happens there.
                result.quality = JacksonJsoner.readEnum(ContentQuality::class.java, jp.valueAsString)
                return true
            }
            "downloadDurationTime" -> {
                result.downloadDurationTime = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "isOnSdCard" -> {
                result.isOnSdCard = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "ivi_rating_10" -> {
                result.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "imdb_rating" -> {
                result.imdb_rating = JacksonJsoner.tryParseFloat(jp)
                return true
            }
            "country" -> {
                result.country = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "seasonExtraInfo" -> {
                result.seasonExtraInfo = JacksonJsoner.readObject(jp, node, SeasonExtraInfo::class.java)
                return true
            }
            "downloadedBytes" -> {
                result.downloadedBytes = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "finishTime" -> {
                result.finishTime = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "isEpisodesReverseOrder" -> {
                result.isEpisodesReverseOrder = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "categories" -> {
                result.categories = JacksonJsoner.readIntArray(jp)
                return true
            }
            "localization_title" -> {
                result.localization_title = jp.valueAsString
                return true
            }
            "downloadResumeTime" -> {
                result.downloadResumeTime = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "langShort" -> {
                result.langShort = jp.valueAsString
                return true
            }
            "storyboard" -> {
                result.storyboard = JacksonJsoner.readObject(jp, node, Storyboard::class.java)
                return true
            }
            "thumbOriginal" -> {
                result.thumbOriginal = jp.valueAsString
                return true
            }
            "selectedQualitySuffix" -> {
                result.selectedQualitySuffix = jp.valueAsString
                return true
            }
            "totalExoCacheSize" -> {
                result.totalExoCacheSize = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "synopsis" -> {
                result.synopsis = jp.valueAsString
                return true
            }
            "seasons" -> {
                result.seasons = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "lastExceptionType" -> {
                // lastExceptionType follows the same text-to-enum path as quality.
                result.lastExceptionType = JacksonJsoner.readEnum(DownloadErrorType::class.java, jp.valueAsString)
                return true
            }
            "isError" -> {
                result.isError = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "skipSplashScreen" -> {
                result.skipSplashScreen = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isVideo" -> {
                result.isVideo = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        // Reached only when no branch matched. false tells the caller the key is not one of this
        // map's keys, and this method made no call on jp for it.
        return false
    }

    /**
     * Serialises every property in one fixed order, with no names or markers. read(data, parcel)
     * consumes the same sequence, so inserting, removing, reordering or retyping a line here
     * without the twin change there misaligns every later value. data must be an OfflineFile, or
     * the cast throws.
     */
    override fun write(data: Any, parcel: ru.valvonex.mapping.Parcel) {
        data as OfflineFile
        // The order runs by property name from best_watch_before to year. Only this order matters
        // for the Parcel; the order of the JSON keys in read plays no part.
        parcel.writeString(data.best_watch_before)
        parcel.writeLong(data.bytes)
        // Int arrays and object arrays go through Serializer helpers rather than the Parcel
        // directly, so their length and null encoding are decided there.
        ru.valvonex.mapping.Serializer.writeIntArray(parcel, data.categories)
        parcel.writeInt(data.compilation)
        parcel.writeString(data.compilationTitle)
        // Nested objects are written with their class token, and the matching read passes the same
        // class, so both sides agree on the type at each position.
        ru.valvonex.mapping.Serializer.write(parcel, data.contentRatingData, ContentRatingData::class.java)
        // Enum arrays and single enums (lastExceptionType, quality) are written through
        // Serializer.writeEnumArray and writeEnum.
        ru.valvonex.mapping.Serializer.writeEnumArray(parcel, data.content_paid_types)
        parcel.writeInt(data.country)
        parcel.writeString(data.description)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.descriptorLocalizations, DescriptorLocalization::class.java)
        parcel.writeLong(data.downloadDurationTime)
        parcel.writeInt(data.downloadProgress)
        parcel.writeLong(data.downloadResumeTime)
        parcel.writeLong(data.downloadStartTime)
        parcel.writeLong(data.downloadedBytes)
        parcel.writeInt(data.duration)
        parcel.writeInt(data.duration_minutes)
        parcel.writeInt(data.episode)
        parcel.writeInt(data.episodes)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.files, MediaFile::class.java)
        parcel.writeLong(data.finishTime)
        parcel.writeLong(data.firstPlayTime)
        ru.valvonex.mapping.Serializer.writeIntArray(parcel, data.genres)
        parcel.writeInt(data.id)
        // Floats are written as Floats and read back with readFloat, so the exact value survives,
        // unlike in hashCode, which truncates them.
        parcel.writeFloat(data.imdb_rating)
        // The is* flags are written as a consecutive run of Booleans. Swapping two of these lines
        // without swapping their readers silently exchanges the flags, and no type error shows it.
        parcel.writeBoolean(data.isContentGone)
        parcel.writeBoolean(data.isDownloaded)
        parcel.writeBoolean(data.isEpisodesReverseOrder)
        parcel.writeBoolean(data.isError)
        parcel.writeBoolean(data.isExpired)
        parcel.writeBoolean(data.isOnSdCard)
        parcel.writeBoolean(data.isPaused)
        parcel.writeBoolean(data.isVerimatrixUser)
        parcel.writeBoolean(data.isVideo)
        parcel.writeBoolean(data.isVirtualSeason)
        parcel.writeString(data.iviDuration)
        parcel.writeFloat(data.ivi_rating_10)
        parcel.writeInt(data.kind)
        parcel.writeFloat(data.kp_rating)
        parcel.writeString(data.lang)
        parcel.writeString(data.langShort)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, data.lastExceptionType)
        parcel.writeInt(data.lastPlayedSec)
        parcel.writeInt(data.last_episode)
        parcel.writeLong(data.license_timestamp)
        parcel.writeLong(data.lightFileSize)
        ru.valvonex.mapping.Serializer.write(parcel, data.localRpcContext, RpcContext::class.java)
        parcel.writeString(data.localizationTitle)
        // Both title spellings are written as separate strings, so each survives a round trip
        // independently.
        parcel.writeString(data.localization_title)
        parcel.writeString(data.posterOriginal)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.previews, PreviewFile::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, data.productOptions, ProductOptions::class.java)
        parcel.writeLong(data.profileId)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.properties, Property::class.java)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, data.quality)
        ru.valvonex.mapping.Serializer.write(parcel, data.rating, Rating::class.java)
        parcel.writeInt(data.restrict)
        parcel.writeInt(data.restrictType)
        parcel.writeInt(data.season)
        ru.valvonex.mapping.Serializer.write(parcel, data.seasonExtraInfo, SeasonExtraInfo::class.java)
        parcel.writeInt(data.seasons)
        parcel.writeString(data.selectedLangName)
        parcel.writeInt(data.selectedLanguage)
        parcel.writeInt(data.selectedQuality)
        parcel.writeString(data.selectedQualitySuffix)
        parcel.writeBoolean(data.skipSplashScreen)
        ru.valvonex.mapping.Serializer.write(parcel, data.storyboard, Storyboard::class.java)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.subtitles, SubtitlesFile::class.java)
        parcel.writeString(data.synopsis)
        parcel.writeString(data.thumbOriginal)
        parcel.writeLong(data.timestampCreation)
        parcel.writeString(data.title)
        parcel.writeString(data.titleString)
        // Long sizes and timestamps are written as full Longs, so no high bits are lost here.
        parcel.writeLong(data.totalExoCacheSize)
        parcel.writeLong(data.updatePurchaseTs)
        parcel.writeLong(data.updatePurchaseUserId)
        parcel.writeString(data.url)
        parcel.writeBoolean(data.useDownloadsDb)
        parcel.writeLong(data.userId)
        ru.valvonex.mapping.Serializer.write(parcel, data.videoDescriptor, VideoDescriptor::class.java)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.videoLocalizations, DescriptorLocalization::class.java)
        ru.valvonex.mapping.Serializer.writeArray(parcel, data.watchHistories, WatchHistory::class.java)
        ru.valvonex.mapping.Serializer.write(parcel, data.watermark, Watermark::class.java)
        // year is the last value written; read(data, parcel) must also end with year so that both
        // sides stop at the same position.
        parcel.writeInt(data.year)
    }

    /**
     * Mirrors write: assigns each property from the next value in the Parcel, so the Parcel must
     * be positioned at the start of an OfflineFile produced by write. Every property is
     * overwritten, including ones data already held. The read sequence must stay identical to
     * write's, type for type.
     */
    override fun read(data: Any, parcel: ru.valvonex.mapping.Parcel) {
        data as OfflineFile
        // The first value read corresponds to the first value written, best_watch_before, and so
        // on down to year.
        data.best_watch_before = parcel.readString()
        data.bytes = parcel.readLong()
        data.categories = ru.valvonex.mapping.Serializer.readIntArray(parcel)
        data.compilation = parcel.readInt()
        data.compilationTitle = parcel.readString()
        // Serializer.read receives the same class token that Serializer.write got for this
        // position.
        data.contentRatingData = ru.valvonex.mapping.Serializer.read(parcel, ContentRatingData::class.java)
        data.content_paid_types = ru.valvonex.mapping.Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        data.country = parcel.readInt()
        data.description = parcel.readString()
        data.descriptorLocalizations = ru.valvonex.mapping.Serializer.readArray(parcel, DescriptorLocalization::class.java)
        data.downloadDurationTime = parcel.readLong()
        data.downloadProgress = parcel.readInt()
        data.downloadResumeTime = parcel.readLong()
        data.downloadStartTime = parcel.readLong()
        data.downloadedBytes = parcel.readLong()
        data.duration = parcel.readInt()
        data.duration_minutes = parcel.readInt()
        data.episode = parcel.readInt()
        data.episodes = parcel.readInt()
        // Object arrays come back through readArray with the element class that writeArray was
        // given for the same property.
        data.files = ru.valvonex.mapping.Serializer.readArray(parcel, MediaFile::class.java)
        data.finishTime = parcel.readLong()
        data.firstPlayTime = parcel.readLong()
        data.genres = ru.valvonex.mapping.Serializer.readIntArray(parcel)
        data.id = parcel.readInt()
        data.imdb_rating = parcel.readFloat()
        // This Boolean run must be read in exactly the order write used; a mismatch swaps flags
        // without any error.
        data.isContentGone = parcel.readBoolean()
        data.isDownloaded = parcel.readBoolean()
        data.isEpisodesReverseOrder = parcel.readBoolean()
        data.isError = parcel.readBoolean()
        data.isExpired = parcel.readBoolean()
        data.isOnSdCard = parcel.readBoolean()
        data.isPaused = parcel.readBoolean()
        data.isVerimatrixUser = parcel.readBoolean()
        data.isVideo = parcel.readBoolean()
        data.isVirtualSeason = parcel.readBoolean()
        data.iviDuration = parcel.readString()
        data.ivi_rating_10 = parcel.readFloat()
        data.kind = parcel.readInt()
        data.kp_rating = parcel.readFloat()
        data.lang = parcel.readString()
        data.langShort = parcel.readString()
        // Enums are read back through Serializer.readEnum with their class, pairing with writeEnum
        // on the writer side.
        data.lastExceptionType = ru.valvonex.mapping.Serializer.readEnum(parcel, DownloadErrorType::class.java)
        data.lastPlayedSec = parcel.readInt()
        data.last_episode = parcel.readInt()
        data.license_timestamp = parcel.readLong()
        data.lightFileSize = parcel.readLong()
        data.localRpcContext = ru.valvonex.mapping.Serializer.read(parcel, RpcContext::class.java)
        data.localizationTitle = parcel.readString()
        data.localization_title = parcel.readString()
        data.posterOriginal = parcel.readString()
        data.previews = ru.valvonex.mapping.Serializer.readArray(parcel, PreviewFile::class.java)
        data.productOptions = ru.valvonex.mapping.Serializer.read(parcel, ProductOptions::class.java)
        data.profileId = parcel.readLong()
        data.properties = ru.valvonex.mapping.Serializer.readArray(parcel, Property::class.java)
        data.quality = ru.valvonex.mapping.Serializer.readEnum(parcel, ContentQuality::class.java)
        data.rating = ru.valvonex.mapping.Serializer.read(parcel, Rating::class.java)
        data.restrict = parcel.readInt()
        data.restrictType = parcel.readInt()
        data.season = parcel.readInt()
        data.seasonExtraInfo = ru.valvonex.mapping.Serializer.read(parcel, SeasonExtraInfo::class.java)
        data.seasons = parcel.readInt()
        data.selectedLangName = parcel.readString()
        data.selectedLanguage = parcel.readInt()
        data.selectedQuality = parcel.readInt()
        data.selectedQualitySuffix = parcel.readString()
        data.skipSplashScreen = parcel.readBoolean()
        data.storyboard = ru.valvonex.mapping.Serializer.read(parcel, Storyboard::class.java)
        data.subtitles = ru.valvonex.mapping.Serializer.readArray(parcel, SubtitlesFile::class.java)
        data.synopsis = parcel.readString()
        data.thumbOriginal = parcel.readString()
        data.timestampCreation = parcel.readLong()
        data.title = parcel.readString()
        data.titleString = parcel.readString()
        data.totalExoCacheSize = parcel.readLong()
        data.updatePurchaseTs = parcel.readLong()
        data.updatePurchaseUserId = parcel.readLong()
        data.url = parcel.readString()
        data.useDownloadsDb = parcel.readBoolean()
        data.userId = parcel.readLong()
        data.videoDescriptor = ru.valvonex.mapping.Serializer.read(parcel, VideoDescriptor::class.java)
        data.videoLocalizations = ru.valvonex.mapping.Serializer.readArray(parcel, DescriptorLocalization::class.java)
        data.watchHistories = ru.valvonex.mapping.Serializer.readArray(parcel, WatchHistory::class.java)
        data.watermark = ru.valvonex.mapping.Serializer.read(parcel, Watermark::class.java)
        // year is the last value consumed, matching the last value written.
        data.year = parcel.readInt()
    }

    /**
     * Builds a new OfflineFile and copies every property from src. Primitives, Strings and single
     * enum constants are assigned directly; Strings are immutable and each enum constant is one
     * shared instance, so sharing them does not link later edits. Int arrays get fresh copies,
     * while nested objects and object arrays are passed to Copier with their class.
     */
    override fun clone(src: Any): OfflineFile {
        src as OfflineFile
        val dst = OfflineFile()
        dst.best_watch_before = src.best_watch_before
        dst.bytes = src.bytes
        // ?.copyOf() keeps a null array null and otherwise makes a new array of the same length.
        // For example, [3, 7] becomes a separate [3, 7], so writing dst.categories[0] leaves
        // src.categories unchanged.
        dst.categories = src.categories?.copyOf()
        dst.compilation = src.compilation
        dst.compilationTitle = src.compilationTitle
        // Copier.cloneObject takes the class first and the value second, while cloneArray takes
        // the value first and the class second; keep that argument order when adding properties.
        dst.contentRatingData = ru.valvonex.mapping.Copier.cloneObject(ContentRatingData::class.java, src.contentRatingData)
        // content_paid_types, an enum array, goes through cloneArray like the object arrays, not
        // through copyOf like the int arrays.
        dst.content_paid_types = ru.valvonex.mapping.Copier.cloneArray(src.content_paid_types, ContentPaidType::class.java)
        dst.country = src.country
        dst.description = src.description
        dst.descriptorLocalizations = ru.valvonex.mapping.Copier.cloneArray(src.descriptorLocalizations, DescriptorLocalization::class.java)
        dst.downloadDurationTime = src.downloadDurationTime
        dst.downloadProgress = src.downloadProgress
        dst.downloadResumeTime = src.downloadResumeTime
        dst.downloadStartTime = src.downloadStartTime
        dst.downloadedBytes = src.downloadedBytes
        dst.duration = src.duration
        dst.duration_minutes = src.duration_minutes
        dst.episode = src.episode
        dst.episodes = src.episodes
        dst.files = ru.valvonex.mapping.Copier.cloneArray(src.files, MediaFile::class.java)
        dst.finishTime = src.finishTime
        dst.firstPlayTime = src.firstPlayTime
        dst.genres = src.genres?.copyOf()
        dst.id = src.id
        dst.imdb_rating = src.imdb_rating
        dst.isContentGone = src.isContentGone
        dst.isDownloaded = src.isDownloaded
        dst.isEpisodesReverseOrder = src.isEpisodesReverseOrder
        dst.isError = src.isError
        dst.isExpired = src.isExpired
        dst.isOnSdCard = src.isOnSdCard
        dst.isPaused = src.isPaused
        dst.isVerimatrixUser = src.isVerimatrixUser
        dst.isVideo = src.isVideo
        dst.isVirtualSeason = src.isVirtualSeason
        dst.iviDuration = src.iviDuration
        dst.ivi_rating_10 = src.ivi_rating_10
        dst.kind = src.kind
        dst.kp_rating = src.kp_rating
        dst.lang = src.lang
        dst.langShort = src.langShort
        // Single enum values are assigned directly, since an enum constant is a single shared
        // instance.
        dst.lastExceptionType = src.lastExceptionType
        dst.lastPlayedSec = src.lastPlayedSec
        dst.last_episode = src.last_episode
        dst.license_timestamp = src.license_timestamp
        dst.lightFileSize = src.lightFileSize
        dst.localRpcContext = ru.valvonex.mapping.Copier.cloneObject(RpcContext::class.java, src.localRpcContext)
        dst.localizationTitle = src.localizationTitle
        dst.localization_title = src.localization_title
        dst.posterOriginal = src.posterOriginal
        dst.previews = ru.valvonex.mapping.Copier.cloneArray(src.previews, PreviewFile::class.java)
        dst.productOptions = ru.valvonex.mapping.Copier.cloneObject(ProductOptions::class.java, src.productOptions)
        dst.profileId = src.profileId
        dst.properties = ru.valvonex.mapping.Copier.cloneArray(src.properties, Property::class.java)
        dst.quality = src.quality
        dst.rating = ru.valvonex.mapping.Copier.cloneObject(Rating::class.java, src.rating)
        dst.restrict = src.restrict
        dst.restrictType = src.restrictType
        dst.season = src.season
        dst.seasonExtraInfo = ru.valvonex.mapping.Copier.cloneObject(SeasonExtraInfo::class.java, src.seasonExtraInfo)
        dst.seasons = src.seasons
        dst.selectedLangName = src.selectedLangName
        dst.selectedLanguage = src.selectedLanguage
        dst.selectedQuality = src.selectedQuality
        dst.selectedQualitySuffix = src.selectedQualitySuffix
        dst.skipSplashScreen = src.skipSplashScreen
        dst.storyboard = ru.valvonex.mapping.Copier.cloneObject(Storyboard::class.java, src.storyboard)
        dst.subtitles = ru.valvonex.mapping.Copier.cloneArray(src.subtitles, SubtitlesFile::class.java)
        dst.synopsis = src.synopsis
        dst.thumbOriginal = src.thumbOriginal
        dst.timestampCreation = src.timestampCreation
        dst.title = src.title
        dst.titleString = src.titleString
        dst.totalExoCacheSize = src.totalExoCacheSize
        dst.updatePurchaseTs = src.updatePurchaseTs
        dst.updatePurchaseUserId = src.updatePurchaseUserId
        dst.url = src.url
        dst.useDownloadsDb = src.useDownloadsDb
        dst.userId = src.userId
        dst.videoDescriptor = ru.valvonex.mapping.Copier.cloneObject(VideoDescriptor::class.java, src.videoDescriptor)
        dst.videoLocalizations = ru.valvonex.mapping.Copier.cloneArray(src.videoLocalizations, DescriptorLocalization::class.java)
        dst.watchHistories = ru.valvonex.mapping.Copier.cloneArray(src.watchHistories, WatchHistory::class.java)
        dst.watermark = ru.valvonex.mapping.Copier.cloneObject(Watermark::class.java, src.watermark)
        dst.year = src.year
        // Returns the new object; src is only read, never modified.
        return dst
    }

    /**
     * Compares two OfflineFiles property by property. Both arguments are cast without checks, so
     * obj1 must be a non-null OfflineFile, or the cast throws. Arrays go through Arrays.equals,
     * which compares length and elements in order, and a null array equals only null. Strings,
     * enums and nested objects use Kotlin ==, which handles null on either side and otherwise
     * calls equals. The && chain stops at the first difference.
     */
    override fun equals(obj: BaseValue, obj1: Any?): Boolean {
        obj as OfflineFile
        // The result of this cast is named dst, but nothing is copied; it is simply the second
        // operand of the comparison.
        val dst = obj1 as OfflineFile
        // Float ratings compare exactly, so 7.1f and 7.0f differ here even though hashCode maps
        // both to 7. Every property compared here also feeds hashCode, which keeps equal objects
        // hashing alike.
        return obj.best_watch_before == dst.best_watch_before
                && obj.bytes == dst.bytes && Arrays.equals(obj.categories, dst.categories)
                && obj.compilation == dst.compilation && obj.compilationTitle == dst.compilationTitle
                && obj.contentRatingData == dst.contentRatingData && Arrays.equals(obj.content_paid_types, dst.content_paid_types)
                && obj.country == dst.country && obj.description == dst.description
                && Arrays.equals(obj.descriptorLocalizations, dst.descriptorLocalizations)
                && obj.downloadDurationTime == dst.downloadDurationTime && obj.downloadProgress == dst.downloadProgress
                && obj.downloadResumeTime == dst.downloadResumeTime
                && obj.downloadStartTime == dst.downloadStartTime && obj.downloadedBytes == dst.downloadedBytes
                && obj.duration == dst.duration && obj.duration_minutes == dst.duration_minutes
                && obj.episode == dst.episode && obj.episodes == dst.episodes
                && Arrays.equals(obj.files, dst.files) && obj.finishTime == dst.finishTime
                && obj.firstPlayTime == dst.firstPlayTime && Arrays.equals(obj.genres, dst.genres)
                && obj.id == dst.id && obj.imdb_rating == dst.imdb_rating
                && obj.isContentGone == dst.isContentGone && obj.isDownloaded == dst.isDownloaded
                && obj.isEpisodesReverseOrder == dst.isEpisodesReverseOrder && obj.isError == dst.isError
                && obj.isExpired == dst.isExpired && obj.isOnSdCard == dst.isOnSdCard
                && obj.isPaused == dst.isPaused && obj.isVerimatrixUser == dst.isVerimatrixUser
                && obj.isVideo == dst.isVideo && obj.isVirtualSeason == dst.isVirtualSeason
                && obj.iviDuration == dst.iviDuration && obj.ivi_rating_10 == dst.ivi_rating_10
                && obj.kind == dst.kind && obj.kp_rating == dst.kp_rating
                && obj.lang == dst.lang && obj.langShort == dst.langShort
                && obj.lastExceptionType == dst.lastExceptionType && obj.lastPlayedSec == dst.lastPlayedSec
                && obj.last_episode == dst.last_episode && obj.license_timestamp == dst.license_timestamp
                && obj.lightFileSize == dst.lightFileSize && obj.localRpcContext == dst.localRpcContext
                && obj.localizationTitle == dst.localizationTitle && obj.localization_title == dst.localization_title
                && obj.posterOriginal == dst.posterOriginal && Arrays.equals(obj.previews, dst.previews)
                && obj.productOptions == dst.productOptions && obj.profileId == dst.profileId
                && Arrays.equals(obj.properties, dst.properties) && obj.quality == dst.quality
                && obj.rating == dst.rating && obj.restrict == dst.restrict
                && obj.restrictType == dst.restrictType && obj.season == dst.season
                && obj.seasonExtraInfo == dst.seasonExtraInfo && obj.seasons == dst.seasons
                && obj.selectedLangName == dst.selectedLangName
                && obj.selectedLanguage == dst.selectedLanguage && obj.selectedQuality == dst.selectedQuality
                && obj.selectedQualitySuffix == dst.selectedQualitySuffix
                && obj.skipSplashScreen == dst.skipSplashScreen && obj.storyboard == dst.storyboard
                && Arrays.equals(obj.subtitles, dst.subtitles) && obj.synopsis == dst.synopsis
                && obj.thumbOriginal == dst.thumbOriginal
                && obj.timestampCreation == dst.timestampCreation && obj.title == dst.title
                && obj.titleString == dst.titleString && obj.totalExoCacheSize == dst.totalExoCacheSize
                && obj.updatePurchaseTs == dst.updatePurchaseTs
                && obj.updatePurchaseUserId == dst.updatePurchaseUserId && obj.url == dst.url
                && obj.useDownloadsDb == dst.useDownloadsDb && obj.userId == dst.userId
                && obj.videoDescriptor == dst.videoDescriptor
                && Arrays.equals(obj.videoLocalizations, dst.videoLocalizations)
                && Arrays.equals(obj.watchHistories, dst.watchHistories) && obj.watermark == dst.watermark
                && obj.year == dst.year
    }

    /**
     * Combines every property with the 31-multiplier scheme familiar from Java's hashCode. result
     * starts at 1, and each step computes 31 * result + h(property), in the same property order as
     * write. Int arithmetic wraps on overflow without error. Properties equal under equals give
     * equal h values, so equal objects hash equally; different objects may still collide.
     */
    override fun hashCode(src: BaseValue): Int {
        // Same unchecked cast as in equals, so src must be an OfflineFile.
        src as OfflineFile
        var result = 1
        // Nullable references contribute their own hashCode, or 0 when null. For example, with
        // best_watch_before null, result becomes 31 * 1 + 0 = 31; if bytes is then 2L, the next
        // line gives 31 * 31 + 2 = 963.
        result = 31 * result + (src.best_watch_before?.hashCode() ?: 0)
        // Longs contribute only their low 32 bits through toInt(). For example, 4294967297L (2^32
        // + 1) gives 1, the same as 1L, so values differing only above bit 31 collide; equals
        // still tells them apart.
        result = 31 * result + src.bytes.toInt()
        // Arrays.hashCode hashes contents, not identity, and gives 0 for null, which matches the
        // Arrays.equals comparisons.
        result = 31 * result + Arrays.hashCode(src.categories)
        // Int properties are added as their own value, with no transformation.
        result = 31 * result + src.compilation
        result = 31 * result + (src.compilationTitle?.hashCode() ?: 0)
        result = 31 * result + (src.contentRatingData?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(src.content_paid_types)
        result = 31 * result + src.country
        result = 31 * result + (src.description?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(src.descriptorLocalizations)
        result = 31 * result + src.downloadDurationTime.toInt()
        result = 31 * result + src.downloadProgress
        result = 31 * result + src.downloadResumeTime.toInt()
        result = 31 * result + src.downloadStartTime.toInt()
        result = 31 * result + src.downloadedBytes.toInt()
        result = 31 * result + src.duration
        result = 31 * result + src.duration_minutes
        result = 31 * result + src.episode
        result = 31 * result + src.episodes
        result = 31 * result + Arrays.hashCode(src.files)
        result = 31 * result + src.finishTime.toInt()
        result = 31 * result + src.firstPlayTime.toInt()
        result = 31 * result + Arrays.hashCode(src.genres)
        result = 31 * result + src.id
        // toInt() truncates Floats toward zero, so 7.9f and 7.1f both add 7 and -0.5f adds 0.
        // Equal floats still give equal values, which keeps hashCode consistent with equals.
        result = 31 * result + src.imdb_rating.toInt()
        // Booleans add 1231 for true and 1237 for false, the same constants
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + (if (src.isContentGone) 1231 else 1237)
        result = 31 * result + (if (src.isDownloaded) 1231 else 1237)
        result = 31 * result + (if (src.isEpisodesReverseOrder) 1231 else 1237)
        result = 31 * result + (if (src.isError) 1231 else 1237)
        result = 31 * result + (if (src.isExpired) 1231 else 1237)
        result = 31 * result + (if (src.isOnSdCard) 1231 else 1237)
        result = 31 * result + (if (src.isPaused) 1231 else 1237)
        result = 31 * result + (if (src.isVerimatrixUser) 1231 else 1237)
        result = 31 * result + (if (src.isVideo) 1231 else 1237)
        result = 31 * result + (if (src.isVirtualSeason) 1231 else 1237)
        result = 31 * result + (src.iviDuration?.hashCode() ?: 0)
        result = 31 * result + src.ivi_rating_10.toInt()
        result = 31 * result + src.kind
        result = 31 * result + src.kp_rating.toInt()
        result = 31 * result + (src.lang?.hashCode() ?: 0)
        result = 31 * result + (src.langShort?.hashCode() ?: 0)
        // Enum constants hash by identity, so the total can differ between process runs and is not
        // a stable value to persist.
        result = 31 * result + (src.lastExceptionType?.hashCode() ?: 0)
        result = 31 * result + src.lastPlayedSec
        result = 31 * result + src.last_episode
        // license_timestamp, lightFileSize and the other Longs below lose their high bits the same
        // way bytes does.
        result = 31 * result + src.license_timestamp.toInt()
        result = 31 * result + src.lightFileSize.toInt()
        result = 31 * result + (src.localRpcContext?.hashCode() ?: 0)
        result = 31 * result + (src.localizationTitle?.hashCode() ?: 0)
        result = 31 * result + (src.localization_title?.hashCode() ?: 0)
        result = 31 * result + (src.posterOriginal?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(src.previews)
        result = 31 * result + (src.productOptions?.hashCode() ?: 0)
        result = 31 * result + src.profileId.toInt()
        result = 31 * result + Arrays.hashCode(src.properties)
        result = 31 * result + (src.quality?.hashCode() ?: 0)
        result = 31 * result + (src.rating?.hashCode() ?: 0)
        result = 31 * result + src.restrict
        result = 31 * result + src.restrictType
        result = 31 * result + src.season
        result = 31 * result + (src.seasonExtraInfo?.hashCode() ?: 0)
        result = 31 * result + src.seasons
        result = 31 * result + (src.selectedLangName?.hashCode() ?: 0)
        result = 31 * result + src.selectedLanguage
        result = 31 * result + src.selectedQuality
        result = 31 * result + (src.selectedQualitySuffix?.hashCode() ?: 0)
        // skipSplashScreen sits in its own position in the name order, apart from the is* run
        // above.
        result = 31 * result + (if (src.skipSplashScreen) 1231 else 1237)
        result = 31 * result + (src.storyboard?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(src.subtitles)
        result = 31 * result + (src.synopsis?.hashCode() ?: 0)
        result = 31 * result + (src.thumbOriginal?.hashCode() ?: 0)
        result = 31 * result + src.timestampCreation.toInt()
        result = 31 * result + (src.title?.hashCode() ?: 0)
        result = 31 * result + (src.titleString?.hashCode() ?: 0)
        result = 31 * result + src.totalExoCacheSize.toInt()
        result = 31 * result + src.updatePurchaseTs.toInt()
        result = 31 * result + src.updatePurchaseUserId.toInt()
        result = 31 * result + (src.url?.hashCode() ?: 0)
        result = 31 * result + (if (src.useDownloadsDb) 1231 else 1237)
        result = 31 * result + src.userId.toInt()
        result = 31 * result + (src.videoDescriptor?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(src.videoLocalizations)
        result = 31 * result + Arrays.hashCode(src.watchHistories)
        result = 31 * result + (src.watermark?.hashCode() ?: 0)
        result = 31 * result + src.year
        // The result is the wrapped running total. Changing the order of the steps changes the
        // value for the same object, even though equality is unaffected.
        return result
    }
}
