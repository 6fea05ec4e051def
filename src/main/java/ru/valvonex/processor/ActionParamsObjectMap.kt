/*
 * Maps ActionParams objects between JSON fields read from a Jackson parser, a flat sequence of
 * values in a Parcel, and in-memory copies, and gives them field-by-field equality and hashing.
 * The caller drives JSON reading one field at a time: it positions the parser on a value and
 * passes that value's name to read, which sets the matching property. The Parcel methods write and
 * read(object, parcel) go through the same properties in the same fixed order, with no names
 * between the values, so the two must always change together. hashCode and equals cover the same
 * properties in the same order, and clone builds a fresh ActionParams from an existing one.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.models.ActionParams

/**
 * Holds no state, so one instance can serve any number of ActionParams objects. Every method
 * receives the object to work on and casts it with as, so passing anything other than an
 * ActionParams ends in a ClassCastException.
 */
class ActionParamsObjectMap : ru.valvonex.mapping.ObjectMap<ru.valvonex.models.ActionParams> {

    /**
     * Returns the same fixed number on every call; nothing in this class reads it.
     */
    override fun getCurrentVersion(): Int {
        return -16970825
    }

    /**
     * Returns the JSON names of the fields as one comma-separated string, in alphabetical order
     * with no spaces. Every name in it has a branch in the field-name read below. That read also
     * accepts action_params_map and episode, which this string does not hold.
     */
    override fun getFieldsParameter(): String? {
        return "action,auto,buy,certificate_key,code,compilation_id,content_id,cross_platform_token,e2e_auth,favourite_type,from_screen,genre,gift_data,id,is_audio,is_trial,mark_id,n_campaign,n_content,n_medium,n_source,offer_name,one_click,ownership_type,page_id,paid_type,play,ps_key,purchasable,purchase_options,quality,rate,renew_period,resumeTime,rule_id,scenario_key,season,season_id,secret_activate,sort,start_at,subscription_id,svod_id,timestamp,trailer,trailer_id,trim_paid_subscription,tvchannel_title,type,uid,url,url_open_method,webview,without_limitation"
    }

    /**
     * Sets one property from the JSON value the parser is on and returns true, or returns false
     * and changes nothing when fieldName matches no branch. Matching is exact and case-sensitive.
     * resumeTime is the only camel-case key, so an incoming resume_time falls into else, and the
     * key webview fills the property webView. Strings come from parser.valueAsString, and enums
     * are looked up from that same string by readEnum with the enum class. Numbers and flags go
     * through the tryParse helpers, and gift_data is built by readObject, which also receives
     * parentNode.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, parentNode: JsonNode?): Boolean {
        // Starts as handled; only the else branch below turns it to false.
        var res = true
        val objectToFill = `object` as ActionParams
        // Branch order carries no meaning in this when: offer_name and gift_data sit out of
        // alphabetical order, yet each key still reaches only its own branch.
        when (fieldName) {
            "action" -> objectToFill.action = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.ActionType::class.java, parser.valueAsString)
            "action_params_map" -> objectToFill.action_params_map = ru.valvonex.mapping.JacksonJsoner.readStringMap(parser)
            "auto" -> objectToFill.auto = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "buy" -> objectToFill.buy = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "certificate_key" -> objectToFill.certificate_key = parser.valueAsString
            "code" -> objectToFill.code = parser.valueAsString
            "compilation_id" -> objectToFill.compilationId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "content_id" -> objectToFill.contentId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "cross_platform_token" -> objectToFill.crossPlatformToken = parser.valueAsString
            "e2e_auth" -> objectToFill.e2e_auth = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "episode" -> objectToFill.episode = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "favourite_type" -> objectToFill.favouriteType = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.FavouriteType::class.java, parser.valueAsString)
            "from_screen" -> objectToFill.fromScreen = parser.valueAsString
            "genre" -> objectToFill.genre = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "id" -> objectToFill.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "is_audio" -> objectToFill.isAudio = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "is_trial" -> objectToFill.isTrial = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "mark_id" -> objectToFill.markId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "n_campaign" -> objectToFill.n_campaign = parser.valueAsString
            "n_content" -> objectToFill.n_content = parser.valueAsString
            "n_medium" -> objectToFill.n_medium = parser.valueAsString
            "n_source" -> objectToFill.n_source = parser.valueAsString
            "one_click" -> objectToFill.oneClick = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "ownership_type" -> objectToFill.ownership_type = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.billing.OwnershipType::class.java, parser.valueAsString)
            "page_id" -> objectToFill.page_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "paid_type" -> objectToFill.paid_type = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.content.ContentPaidType::class.java, parser.valueAsString)
            "play" -> objectToFill.play = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "ps_key" -> objectToFill.ps_key = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.billing.PsKey::class.java, parser.valueAsString)
            "purchasable" -> objectToFill.purchasable = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "purchase_options" -> objectToFill.purchase_options = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "quality" -> objectToFill.quality = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.billing.Quality::class.java, parser.valueAsString)
            "rate" -> objectToFill.rate = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "renew_period" -> objectToFill.renew_period = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "resumeTime" -> objectToFill.resumeTime = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "rule_id" -> objectToFill.ruleId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "offer_name" -> objectToFill.offerName = parser.valueAsString
            "gift_data" -> objectToFill.giftData = ru.valvonex.mapping.JacksonJsoner.readObject(parser, parentNode, ru.valvonex.models.billing.GiftData::class.java)
            "scenario_key" -> objectToFill.scenario_key = parser.valueAsString
            "season" -> objectToFill.season = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "season_id" -> objectToFill.season_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "secret_activate" -> objectToFill.secret_activate = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "sort" -> objectToFill.sort = parser.valueAsString
            "start_at" -> objectToFill.start_at = parser.valueAsString
            "subscription_id" -> objectToFill.subscription_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "svod_id" -> objectToFill.svod_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "timestamp" -> objectToFill.timestamp = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "trailer" -> objectToFill.trailer = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "trailer_id" -> objectToFill.trailer_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(parser)
            "trim_paid_subscription" -> objectToFill.trim_paid_subscription = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            "tvchannel_title" -> objectToFill.tvchannel_title = parser.valueAsString
            "type" -> objectToFill.type = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.PopupType::class.java, parser.valueAsString)
            "uid" -> objectToFill.uid = ru.valvonex.mapping.JacksonJsoner.tryParseLong(parser)
            "url" -> objectToFill.url = parser.valueAsString
            "url_open_method" -> objectToFill.url_open_method = ru.valvonex.mapping.JacksonJsoner.readEnum(ru.valvonex.models.billing.UrlOpenMethod::class.java, parser.valueAsString)
            "webview" -> objectToFill.webView = parser.valueAsString
            "without_limitation" -> objectToFill.without_limitation = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(parser)
            else -> res = false
        }
        // For an unknown key this method neither reads from nor moves the parser, so what happens
        // to that value is left to the caller.
        return res
    }

    /**
     * Writes every property into the parcel as bare values in a fixed order, with no names or
     * counts between them. read(object, parcel) can restore them only by reading the same kinds in
     * the same order. Example: auto and buy are the third and fourth values, both booleans. Moving
     * one line here without the matching line in read would put every later value into the wrong
     * property, or read it as the wrong kind.
     */
    override fun write(`object`: Any, parcel: ru.valvonex.mapping.Parcel) {
        val objectToWrite = `object` as ActionParams
        // Enums and the string map go through Serializer helpers instead of the parcel directly;
        // read uses the matching readEnum and readStringMap at the same positions.
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.action)
        ru.valvonex.mapping.Serializer.writeStringMap(parcel, objectToWrite.action_params_map)
        parcel.writeBoolean(objectToWrite.auto)
        parcel.writeBoolean(objectToWrite.buy)
        parcel.writeString(objectToWrite.certificate_key)
        parcel.writeString(objectToWrite.code)
        parcel.writeInt(objectToWrite.compilationId)
        parcel.writeInt(objectToWrite.contentId)
        parcel.writeString(objectToWrite.crossPlatformToken)
        parcel.writeBoolean(objectToWrite.e2e_auth)
        // episode is not in the getFieldsParameter list, yet it is written, read back, hashed,
        // compared and cloned like every other property.
        parcel.writeInt(objectToWrite.episode)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.favouriteType)
        parcel.writeString(objectToWrite.fromScreen)
        parcel.writeInt(objectToWrite.genre)
        parcel.writeInt(objectToWrite.id)
        parcel.writeBoolean(objectToWrite.isAudio)
        parcel.writeBoolean(objectToWrite.isTrial)
        parcel.writeInt(objectToWrite.markId)
        parcel.writeString(objectToWrite.n_campaign)
        parcel.writeString(objectToWrite.n_content)
        parcel.writeString(objectToWrite.n_medium)
        parcel.writeString(objectToWrite.n_source)
        parcel.writeBoolean(objectToWrite.oneClick)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.ownership_type)
        parcel.writeInt(objectToWrite.page_id)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.paid_type)
        parcel.writeBoolean(objectToWrite.play)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.ps_key)
        parcel.writeBoolean(objectToWrite.purchasable)
        parcel.writeBoolean(objectToWrite.purchase_options)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.quality)
        parcel.writeBoolean(objectToWrite.rate)
        parcel.writeInt(objectToWrite.renew_period)
        parcel.writeInt(objectToWrite.resumeTime)
        parcel.writeInt(objectToWrite.ruleId)
        // offerName and giftData come right after ruleId here, as they do in read and clone,
        // rather than in alphabetical order. It is this position, not the name, that ties the
        // written value to its property.
        parcel.writeString(objectToWrite.offerName)
        // giftData is written by Serializer.write with its class and read back by Serializer.read
        // with the same class.
        ru.valvonex.mapping.Serializer.write(parcel, objectToWrite.giftData, ru.valvonex.models.billing.GiftData::class.java)
        parcel.writeString(objectToWrite.scenario_key)
        parcel.writeInt(objectToWrite.season)
        parcel.writeInt(objectToWrite.season_id)
        parcel.writeBoolean(objectToWrite.secret_activate)
        parcel.writeString(objectToWrite.sort)
        parcel.writeString(objectToWrite.start_at)
        parcel.writeInt(objectToWrite.subscription_id)
        parcel.writeInt(objectToWrite.svod_id)
        parcel.writeInt(objectToWrite.timestamp)
        parcel.writeBoolean(objectToWrite.trailer)
        parcel.writeInt(objectToWrite.trailer_id)
        parcel.writeBoolean(objectToWrite.trim_paid_subscription)
        parcel.writeString(objectToWrite.tvchannel_title)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.type)
        // uid is the only Long and is written with writeLong, so read must take it with readLong
        // at the same position.
        parcel.writeLong(objectToWrite.uid)
        parcel.writeString(objectToWrite.url)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, objectToWrite.url_open_method)
        parcel.writeString(objectToWrite.webView)
        parcel.writeBoolean(objectToWrite.without_limitation)
    }

    /**
     * Mirror of write: fills the given object from the parcel in exactly the order write used. The
     * parcel must have been produced by write from this same set and order of properties. Any
     * change to one method must be copied into the other at the same position.
     */
    override fun read(`object`: Any, parcel: ru.valvonex.mapping.Parcel) {
        val objectToFill = `object` as ActionParams
        objectToFill.action = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.ActionType::class.java)
        // readStringMap must consume exactly what writeStringMap produced, because every following
        // value is read from wherever it stops.
        objectToFill.action_params_map = ru.valvonex.mapping.Serializer.readStringMap(parcel)
        objectToFill.auto = parcel.readBoolean()
        objectToFill.buy = parcel.readBoolean()
        objectToFill.certificate_key = parcel.readString()
        objectToFill.code = parcel.readString()
        objectToFill.compilationId = parcel.readInt()
        objectToFill.contentId = parcel.readInt()
        objectToFill.crossPlatformToken = parcel.readString()
        objectToFill.e2e_auth = parcel.readBoolean()
        objectToFill.episode = parcel.readInt()
        objectToFill.favouriteType = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.FavouriteType::class.java)
        objectToFill.fromScreen = parcel.readString()
        objectToFill.genre = parcel.readInt()
        objectToFill.id = parcel.readInt()
        objectToFill.isAudio = parcel.readBoolean()
        objectToFill.isTrial = parcel.readBoolean()
        objectToFill.markId = parcel.readInt()
        objectToFill.n_campaign = parcel.readString()
        objectToFill.n_content = parcel.readString()
        objectToFill.n_medium = parcel.readString()
        objectToFill.n_source = parcel.readString()
        objectToFill.oneClick = parcel.readBoolean()
        objectToFill.ownership_type = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.billing.OwnershipType::class.java)
        objectToFill.page_id = parcel.readInt()
        objectToFill.paid_type = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.content.ContentPaidType::class.java)
        objectToFill.play = parcel.readBoolean()
        objectToFill.ps_key = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.billing.PsKey::class.java)
        objectToFill.purchasable = parcel.readBoolean()
        objectToFill.purchase_options = parcel.readBoolean()
        objectToFill.quality = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.billing.Quality::class.java)
        objectToFill.rate = parcel.readBoolean()
        objectToFill.renew_period = parcel.readInt()
        objectToFill.resumeTime = parcel.readInt()
        objectToFill.ruleId = parcel.readInt()
        objectToFill.offerName = parcel.readString()
        // Serializer.read gets the GiftData class to rebuild the nested object. Like the map read
        // above, it has to leave the parcel exactly at the value for scenario_key.
        objectToFill.giftData = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.models.billing.GiftData::class.java)
        objectToFill.scenario_key = parcel.readString()
        objectToFill.season = parcel.readInt()
        objectToFill.season_id = parcel.readInt()
        objectToFill.secret_activate = parcel.readBoolean()
        objectToFill.sort = parcel.readString()
        objectToFill.start_at = parcel.readString()
        objectToFill.subscription_id = parcel.readInt()
        objectToFill.svod_id = parcel.readInt()
        objectToFill.timestamp = parcel.readInt()
        objectToFill.trailer = parcel.readBoolean()
        objectToFill.trailer_id = parcel.readInt()
        objectToFill.trim_paid_subscription = parcel.readBoolean()
        objectToFill.tvchannel_title = parcel.readString()
        objectToFill.type = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.PopupType::class.java)
        objectToFill.uid = parcel.readLong()
        objectToFill.url = parcel.readString()
        objectToFill.url_open_method = ru.valvonex.mapping.Serializer.readEnum(parcel, ru.valvonex.models.billing.UrlOpenMethod::class.java)
        objectToFill.webView = parcel.readString()
        objectToFill.without_limitation = parcel.readBoolean()
    }

    /**
     * Builds an array whose runtime element type is ActionParams and returns it as Array<Any?>.
     * The cast changes only the static type, so storing a non-ActionParams object into it still
     * fails at run time with ArrayStoreException. Every slot starts as null; for example,
     * createArray(3) gives three nulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ActionParams>(size) as Array<Any?>
    }

    /**
     * Returns a fresh ActionParams with the defaults of its no-argument constructor; clone below
     * starts its copy the same way.
     */
    override fun create(): Any {
        return ActionParams()
    }

    /**
     * Uses the 31-multiplier hash over the same properties that equals compares, in the same
     * order, so objects that equals treats as equal get the same code. Each step is code = 31 *
     * code + h. For an Int, h is the value itself. For a Boolean, h is 1231 for true or 1237 for
     * false, the values java.lang.Boolean uses. Otherwise h comes from Objects.hashCode, which
     * gives 0 for null. On Int overflow the arithmetic simply wraps around.
     */
    override fun hashCode(value: ru.valvonex.mapping.value.BaseValue): Int {
        val subject = value as ActionParams
        // Worked start: with action null, the first step gives 31 * 1 + 0 = 31. If
        // action_params_map is also null, the next step gives 31 * 31 + 0 = 961.
        var code = 1
        code = 31 * code + Objects.hashCode(subject.action)
        code = 31 * code + Objects.hashCode(subject.action_params_map)
        // auto true adds 1231 and false adds 1237. Two objects that differ only here therefore end
        // with codes that differ by 6 * 31^k modulo 2^32, where k is the number of steps that
        // follow, and that difference is never zero.
        code = 31 * code + if (subject.auto) 1231 else 1237
        code = 31 * code + if (subject.buy) 1231 else 1237
        code = 31 * code + Objects.hashCode(subject.certificate_key)
        code = 31 * code + Objects.hashCode(subject.code)
        code = 31 * code + subject.compilationId
        code = 31 * code + subject.contentId
        code = 31 * code + Objects.hashCode(subject.crossPlatformToken)
        code = 31 * code + if (subject.e2e_auth) 1231 else 1237
        code = 31 * code + subject.episode
        code = 31 * code + Objects.hashCode(subject.favouriteType)
        code = 31 * code + Objects.hashCode(subject.fromScreen)
        code = 31 * code + subject.genre
        code = 31 * code + subject.id
        code = 31 * code + if (subject.isAudio) 1231 else 1237
        code = 31 * code + if (subject.isTrial) 1231 else 1237
        code = 31 * code + subject.markId
        code = 31 * code + Objects.hashCode(subject.n_campaign)
        code = 31 * code + Objects.hashCode(subject.n_content)
        code = 31 * code + Objects.hashCode(subject.n_medium)
        code = 31 * code + Objects.hashCode(subject.n_source)
        code = 31 * code + if (subject.oneClick) 1231 else 1237
        code = 31 * code + Objects.hashCode(subject.ownership_type)
        code = 31 * code + subject.page_id
        code = 31 * code + Objects.hashCode(subject.paid_type)
        code = 31 * code + if (subject.play) 1231 else 1237
        code = 31 * code + Objects.hashCode(subject.ps_key)
        code = 31 * code + if (subject.purchasable) 1231 else 1237
        code = 31 * code + if (subject.purchase_options) 1231 else 1237
        code = 31 * code + Objects.hashCode(subject.quality)
        code = 31 * code + if (subject.rate) 1231 else 1237
        code = 31 * code + subject.renew_period
        code = 31 * code + subject.resumeTime
        // Objects.hashCode on an Int gives the number itself, and on a Boolean gives 1231 or 1237.
        // So ruleId, svod_id and trim_paid_subscription add the same amounts as the literal
        // branches around them when they hold a value, and 0 when null.
        code = 31 * code + Objects.hashCode(subject.ruleId)
        code = 31 * code + Objects.hashCode(subject.offerName)
        code = 31 * code + Objects.hashCode(subject.giftData)
        code = 31 * code + Objects.hashCode(subject.scenario_key)
        code = 31 * code + subject.season
        code = 31 * code + subject.season_id
        code = 31 * code + if (subject.secret_activate) 1231 else 1237
        code = 31 * code + Objects.hashCode(subject.sort)
        code = 31 * code + Objects.hashCode(subject.start_at)
        code = 31 * code + subject.subscription_id
        code = 31 * code + Objects.hashCode(subject.svod_id)
        code = 31 * code + subject.timestamp
        code = 31 * code + if (subject.trailer) 1231 else 1237
        code = 31 * code + subject.trailer_id
        code = 31 * code + Objects.hashCode(subject.trim_paid_subscription)
        code = 31 * code + Objects.hashCode(subject.tvchannel_title)
        code = 31 * code + Objects.hashCode(subject.type)
        // uid is a Long folded in with toInt, which keeps only its low 32 bits: uid 4294967297 and
        // uid 1 both add 1 at this step.
        code = 31 * code + subject.uid.toInt()
        code = 31 * code + Objects.hashCode(subject.url)
        code = 31 * code + Objects.hashCode(subject.url_open_method)
        code = 31 * code + Objects.hashCode(subject.webView)
        code = 31 * code + if (subject.without_limitation) 1231 else 1237
        return code
    }

    /**
     * Compares property by property in the same order as hashCode, returning false at the first
     * mismatch and true only if all match. Kotlin != calls equals for objects, so strings, the map
     * and giftData are compared by their equals methods rather than by identity, and two nulls
     * count as equal. value2 is cast without a check, so a non-ActionParams argument throws
     * ClassCastException instead of returning false.
     */
    override fun equals(value1: ru.valvonex.mapping.value.BaseValue, value2: Any): Boolean {
        val subject1 = value1 as ActionParams
        val subject2 = value2 as ActionParams
        return if (subject1.action != subject2.action) false
        else if (subject1.action_params_map != subject2.action_params_map) false
        else if (subject1.auto != subject2.auto) false
        else if (subject1.buy != subject2.buy) false
        else if (subject1.certificate_key != subject2.certificate_key) false
        else if (subject1.code != subject2.code) false
        else if (subject1.compilationId != subject2.compilationId) false
        else if (subject1.contentId != subject2.contentId) false
        else if (subject1.crossPlatformToken != subject2.crossPlatformToken) false
        else if (subject1.e2e_auth != subject2.e2e_auth) false
        else if (subject1.episode != subject2.episode) false
        else if (subject1.favouriteType != subject2.favouriteType) false
        else if (subject1.fromScreen != subject2.fromScreen) false
        else if (subject1.genre != subject2.genre) false
        else if (subject1.id != subject2.id) false
        else if (subject1.isAudio != subject2.isAudio) false
        else if (subject1.isTrial != subject2.isTrial) false
        else if (subject1.markId != subject2.markId) false
        else if (subject1.n_campaign != subject2.n_campaign) false
        else if (subject1.n_content != subject2.n_content) false
        else if (subject1.n_medium != subject2.n_medium) false
        else if (subject1.n_source != subject2.n_source) false
        else if (subject1.oneClick != subject2.oneClick) false
        else if (subject1.ownership_type != subject2.ownership_type) false
        else if (subject1.page_id != subject2.page_id) false
        else if (subject1.paid_type != subject2.paid_type) false
        else if (subject1.play != subject2.play) false
        else if (subject1.ps_key != subject2.ps_key) false
        else if (subject1.purchasable != subject2.purchasable) false
        else if (subject1.purchase_options != subject2.purchase_options) false
        else if (subject1.quality != subject2.quality) false
        else if (subject1.rate != subject2.rate) false
        else if (subject1.renew_period != subject2.renew_period) false
        else if (subject1.resumeTime != subject2.resumeTime) false
        else if (subject1.ruleId != subject2.ruleId) false
        else if (subject1.offerName != subject2.offerName) false
        else if (subject1.giftData != subject2.giftData) false
        else if (subject1.scenario_key != subject2.scenario_key) false
        else if (subject1.season != subject2.season) false
        else if (subject1.season_id != subject2.season_id) false
        else if (subject1.secret_activate != subject2.secret_activate) false
        else if (subject1.sort != subject2.sort) false
        else if (subject1.start_at != subject2.start_at) false
        else if (subject1.subscription_id != subject2.subscription_id) false
        else if (subject1.svod_id != subject2.svod_id) false
        else if (subject1.timestamp != subject2.timestamp) false
        else if (subject1.trailer != subject2.trailer) false
        else if (subject1.trailer_id != subject2.trailer_id) false
        else if (subject1.trim_paid_subscription != subject2.trim_paid_subscription) false
        else if (subject1.tvchannel_title != subject2.tvchannel_title) false
        else if (subject1.type != subject2.type) false
        else if (subject1.uid != subject2.uid) false
        else if (subject1.url != subject2.url) false
        else if (subject1.url_open_method != subject2.url_open_method) false
        else if (subject1.webView != subject2.webView) false
        else if (subject1.without_limitation != subject2.without_limitation) false
        else true
    }

    /**
     * Builds a new ActionParams and copies every property into it. Strings, enums and primitive
     * values are assigned directly, which shares only immutable objects. The map gets its own
     * HashMap. giftData, ruleId, svod_id and trim_paid_subscription are passed to
     * Copier.cloneObject with their class, and the copy receives whatever that returns.
     */
    override fun clone(value: Any): Any {
        val objectSrc = value as ActionParams
        // The source is only read from, never written to; the new object is filled in the same
        // property order as write and read.
        val objectToFill = ActionParams()
        objectToFill.action = objectSrc.action
        // A new HashMap, so changes to the clone's map don't reach the source's map. The copy is
        // shallow: keys and values are the same String objects. A null map stays null.
        objectToFill.action_params_map = objectSrc.action_params_map?.let { java.util.HashMap<String, String>(it) }
        objectToFill.auto = objectSrc.auto
        objectToFill.buy = objectSrc.buy
        objectToFill.certificate_key = objectSrc.certificate_key
        objectToFill.code = objectSrc.code
        objectToFill.compilationId = objectSrc.compilationId
        objectToFill.contentId = objectSrc.contentId
        objectToFill.crossPlatformToken = objectSrc.crossPlatformToken
        objectToFill.e2e_auth = objectSrc.e2e_auth
        objectToFill.episode = objectSrc.episode
        objectToFill.favouriteType = objectSrc.favouriteType
        objectToFill.fromScreen = objectSrc.fromScreen
        objectToFill.genre = objectSrc.genre
        objectToFill.id = objectSrc.id
        objectToFill.isAudio = objectSrc.isAudio
        objectToFill.isTrial = objectSrc.isTrial
        objectToFill.markId = objectSrc.markId
        objectToFill.n_campaign = objectSrc.n_campaign
        objectToFill.n_content = objectSrc.n_content
        objectToFill.n_medium = objectSrc.n_medium
        objectToFill.n_source = objectSrc.n_source
        objectToFill.oneClick = objectSrc.oneClick
        objectToFill.ownership_type = objectSrc.ownership_type
        objectToFill.page_id = objectSrc.page_id
        objectToFill.paid_type = objectSrc.paid_type
        objectToFill.play = objectSrc.play
        objectToFill.ps_key = objectSrc.ps_key
        objectToFill.purchasable = objectSrc.purchasable
        objectToFill.purchase_options = objectSrc.purchase_options
        objectToFill.quality = objectSrc.quality
        objectToFill.rate = objectSrc.rate
        objectToFill.renew_period = objectSrc.renew_period
        objectToFill.resumeTime = objectSrc.resumeTime
        objectToFill.ruleId = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, objectSrc.ruleId)
        objectToFill.offerName = objectSrc.offerName
        // giftData is the only nested model object here; whether the copy shares inner state with
        // the source is decided by Copier.cloneObject.
        objectToFill.giftData = ru.valvonex.mapping.Copier.cloneObject(objectSrc.giftData, ru.valvonex.models.billing.GiftData::class.java)
        objectToFill.scenario_key = objectSrc.scenario_key
        objectToFill.season = objectSrc.season
        objectToFill.season_id = objectSrc.season_id
        objectToFill.secret_activate = objectSrc.secret_activate
        objectToFill.sort = objectSrc.sort
        objectToFill.start_at = objectSrc.start_at
        objectToFill.subscription_id = objectSrc.subscription_id
        objectToFill.svod_id = ru.valvonex.mapping.Copier.cloneObject(Int::class.javaObjectType, objectSrc.svod_id)
        objectToFill.timestamp = objectSrc.timestamp
        objectToFill.trailer = objectSrc.trailer
        objectToFill.trailer_id = objectSrc.trailer_id
        objectToFill.trim_paid_subscription = ru.valvonex.mapping.Copier.cloneObject(Boolean::class.javaObjectType, objectSrc.trim_paid_subscription)
        objectToFill.tvchannel_title = objectSrc.tvchannel_title
        objectToFill.type = objectSrc.type
        objectToFill.uid = objectSrc.uid
        objectToFill.url = objectSrc.url
        objectToFill.url_open_method = objectSrc.url_open_method
        objectToFill.webView = objectSrc.webView
        objectToFill.without_limitation = objectSrc.without_limitation
        return objectToFill
    }
}
