/*
 * Converts SuperVpkData between a Parcel, JSON read one key at a time through Jackson, and a fresh
 * in-memory copy, and also gives it value equality and a hash code. The Parcel reader and writer
 * visit the same fields in the same fixed sequence, and that shared sequence is the only link
 * between written values and the fields they land in. The JSON reader handles one key per call and
 * reports whether it recognised the key. equals and hashCode cover the same fields in the same
 * order, and both treat arrays element by element, so objects that compare equal also hash alike.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.OrientedImageUrls
import ru.valvonex.models.ControlButton
import ru.valvonex.models.SimpleIcon
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.SuperVpkAnswerData
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkDataError
import ru.valvonex.models.SuperVpkDataResult
import ru.valvonex.models.SuperVpkField
import ru.valvonex.models.SuperVpkSticker
import ru.valvonex.models.VpkBadge
import ru.valvonex.models.popupnotification.PopupNotificationIcon
import ru.valvonex.models.popupnotification.VpkAnimation
import ru.valvonex.models.popupnotification.VpkClientBlock
import ru.valvonex.models.popupnotification.VpkImages
import ru.valvonex.models.popupnotification.VpkInformer
import ru.valvonex.models.popupnotification.VpkResultBlock
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.models.popupnotification.VpkBottomBlock
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.popupnotification.VpkTopBlock
import ru.valvonex.models.popupnotification.VpkVideo
import ru.valvonex.models.supervpk.SuperVpkCloseActionData

/**
 * Maps SuperVpkData to and from JSON and a Parcel, and also provides copying, equality and hashing
 * over the same 44 fields. A field added to the model needs a matching line in every method here.
 */
class SuperVpkDataObjectMap : ObjectMap<SuperVpkData> {
    /**
     * Restores every field from the parcel into an existing SuperVpkData, replacing whatever the
     * object held before.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        // A null argument, or one that is not a SuperVpkData, fails with an exception at this cast
        // before any field is read.
        val value = obj as SuperVpkData
        // No field names are passed to the parcel calls, so each value is matched to its field by
        // position alone. This sequence must mirror write line for line. Inserting, dropping or
        // moving a single line shifts every later field, so later values are read into the wrong
        // properties or with the wrong reader.
        value.action = Serializer.readEnum(parcel, Action::class.java)
        // Nested objects and arrays are read through Serializer with their class, so it can build
        // the right type. Plain strings and numbers are read directly from the parcel.
        value.actionParams = Serializer.read(parcel, ActionParams::class.java)
        value.animation = Serializer.read(parcel, VpkAnimation::class.java)
        value.answers = Serializer.readArray(parcel, SuperVpkAnswerData::class.java)
        value.backgroundIcon = Serializer.read(parcel, SimpleIcon::class.java)
        value.backgroundImg = Serializer.read(parcel, SimpleImageUrl::class.java)
        value.backgroundImgs = Serializer.readArray(parcel, OrientedImageUrls::class.java)
        // Plain strings such as this one come straight from parcel.readString, with no Serializer
        // wrapper, matching the writeString call at the same position in write.
        value.backgroundImgFullScreenUrl = parcel.readString()
        value.backgroundVideo = Serializer.read(parcel, SimpleImageUrl::class.java)
        value.badge = Serializer.read(parcel, VpkBadge::class.java)
        value.billingFlowId = parcel.readString()
        value.bottomBlock = Serializer.read(parcel, VpkBottomBlock::class.java)
        value.bullets = Serializer.readArray(parcel, VpkBullet::class.java)
        value.buttons = Serializer.readArray(parcel, Control::class.java)
        value.buttonsBlockText = parcel.readString()
        value.clientBlock = Serializer.read(parcel, VpkClientBlock::class.java)
        value.closeAction = Serializer.read(parcel, SuperVpkCloseActionData::class.java)
        value.controls = Serializer.readArray(parcel, ControlButton::class.java)
        // creditId is the only field read as a long. The matching writeLong in write must keep the
        // same width, or every field after it is misaligned.
        value.creditId = parcel.readLong()
        value.error = Serializer.read(parcel, SuperVpkDataError::class.java)
        value.fields = Serializer.readArray(parcel, SuperVpkField::class.java)
        // gradients is the only array of plain strings, so it uses the dedicated string-array
        // reader instead of the typed readArray used for the other arrays.
        value.gradients = Serializer.readStringArray(parcel)
        value.icon = Serializer.read(parcel, PopupNotificationIcon::class.java)
        value.images = Serializer.read(parcel, VpkImages::class.java)
        value.informer = Serializer.read(parcel, VpkInformer::class.java)
        // Up to videos, the sequence follows the alphabetical order of the JSON keys rather than
        // the property names. backgroundMainImg sits here because its key is main_background_url,
        // which sorts after informer.
        value.backgroundMainImg = Serializer.read(parcel, SimpleImageUrl::class.java)
        value.resultBlock = Serializer.read(parcel, VpkResultBlock::class.java)
        value.siteSection = parcel.readInt()
        value.slides = Serializer.readArray(parcel, VpkSlide::class.java)
        value.stories = Serializer.readArray(parcel, VpkStory::class.java)
        value.subTitle = parcel.readString()
        value.subscriptionId = parcel.readInt()
        value.text = parcel.readString()
        value.texts = Serializer.readArray(parcel, VpkText::class.java)
        value.timer = Serializer.read(parcel, VpkTimer::class.java)
        value.title = parcel.readString()
        value.backgroundTitleImg = Serializer.read(parcel, SimpleImageUrl::class.java)
        value.topBlock = Serializer.read(parcel, VpkTopBlock::class.java)
        value.imageUrl = parcel.readString()
        value.videos = Serializer.readArray(parcel, VpkVideo::class.java)
        // From here on, the last six fields break that alphabetical run. The order is therefore
        // purely positional: copy it from write and do not re-sort it.
        value.resultTimeToLive = parcel.readInt()
        value.results = Serializer.readArray(parcel, SuperVpkDataResult::class.java)
        value.timeToLive = parcel.readInt()
        value.timeToShow = parcel.readInt()
        value.stickers = Serializer.readArray(parcel, SuperVpkSticker::class.java)
        value.minStickersNum = parcel.readInt()
    }

    /**
     * Handles one JSON key whose value the parser is currently positioned on. Nested objects and
     * arrays go through JacksonJsoner.readObject and readArray with their class, and node is used
     * only as an argument to those two calls. Strings come from parser.valueAsString, and numbers
     * come from tryParseInteger or tryParseLong.
     */
    override fun read(
        key: String,
        obj: Any?,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        // As in the parcel reader, a null or foreign object fails at this cast.
        val value = obj as SuperVpkData
        // Keys are exact, case-sensitive matches, and several differ from the property they fill:
        // url sets imageUrl, main_background_url sets backgroundMainImg, title_background_url sets
        // backgroundTitleImg and sub_title sets subTitle. A key missing from the JSON leaves its
        // field untouched. A key that arrives twice is assigned twice, so for "title":"A" followed
        // by "title":"B" the object ends with title B. Unrecognised keys fall to the else branch,
        // which returns false without touching the object.
        when (key) {
            "action" -> value.action =
                JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
            "action_params" -> value.actionParams =
                JacksonJsoner.readObject(parser, node, ActionParams::class.java)
            "animation" -> value.animation =
                JacksonJsoner.readObject(parser, node, VpkAnimation::class.java)
            "answers" -> value.answers =
                JacksonJsoner.readArray(parser, node, SuperVpkAnswerData::class.java)
            "background_icon" -> value.backgroundIcon =
                JacksonJsoner.readObject(parser, node, SimpleIcon::class.java)
            "background_img" -> value.backgroundImg =
                JacksonJsoner.readObject(parser, node, SimpleImageUrl::class.java)
            "background_imgs" -> value.backgroundImgs =
                JacksonJsoner.readArray(parser, node, OrientedImageUrls::class.java)
            "background_img_full_screen_url" -> value.backgroundImgFullScreenUrl = parser.valueAsString
            "background_video" -> value.backgroundVideo =
                JacksonJsoner.readObject(parser, node, SimpleImageUrl::class.java)
            "badge" -> value.badge =
                JacksonJsoner.readObject(parser, node, VpkBadge::class.java)
            "billing_flow_id" -> value.billingFlowId = parser.valueAsString
            "bottom_block" -> value.bottomBlock =
                JacksonJsoner.readObject(parser, node, VpkBottomBlock::class.java)
            "bullets" -> value.bullets =
                JacksonJsoner.readArray(parser, node, VpkBullet::class.java)
            "buttons" -> value.buttons =
                JacksonJsoner.readArray(parser, node, Control::class.java)
            "client_block" -> value.clientBlock =
                JacksonJsoner.readObject(parser, node, VpkClientBlock::class.java)
            "buttons_block_text" -> value.buttonsBlockText = parser.valueAsString
            "close_action" -> value.closeAction =
                JacksonJsoner.readObject(parser, node, SuperVpkCloseActionData::class.java)
            "controls" -> value.controls =
                JacksonJsoner.readArray(parser, node, ControlButton::class.java)
            "credit_id" -> value.creditId = JacksonJsoner.tryParseLong(parser)
            "error" -> value.error =
                JacksonJsoner.readObject(parser, node, SuperVpkDataError::class.java)
            "fields" -> value.fields =
                JacksonJsoner.readArray(parser, node, SuperVpkField::class.java)
            "gradients" -> value.gradients =
                JacksonJsoner.readArray(parser, node, String::class.java)
            "icon" -> value.icon =
                JacksonJsoner.readObject(parser, node, PopupNotificationIcon::class.java)
            "images" -> value.images =
                JacksonJsoner.readObject(parser, node, VpkImages::class.java)
            "informer" -> value.informer =
                JacksonJsoner.readObject(parser, node, VpkInformer::class.java)
            "main_background_url" -> value.backgroundMainImg =
                JacksonJsoner.readObject(parser, node, SimpleImageUrl::class.java)
            "result_block" -> value.resultBlock =
                JacksonJsoner.readObject(parser, node, VpkResultBlock::class.java)
            "site_section" -> value.siteSection =
                JacksonJsoner.tryParseInteger(parser)
            "slides" -> value.slides =
                JacksonJsoner.readArray(parser, node, VpkSlide::class.java)
            "stories" -> value.stories =
                JacksonJsoner.readArray(parser, node, VpkStory::class.java)
            "sub_title" -> value.subTitle = parser.valueAsString
            "subscription_id" -> value.subscriptionId =
                JacksonJsoner.tryParseInteger(parser)
            "text" -> value.text = parser.valueAsString
            "texts" -> value.texts =
                JacksonJsoner.readArray(parser, node, VpkText::class.java)
            "timer" -> value.timer =
                JacksonJsoner.readObject(parser, node, VpkTimer::class.java)
            "title" -> value.title = parser.valueAsString
            "title_background_url" -> value.backgroundTitleImg =
                JacksonJsoner.readObject(parser, node, SimpleImageUrl::class.java)
            "top_block" -> value.topBlock =
                JacksonJsoner.readObject(parser, node, VpkTopBlock::class.java)
            "url" -> value.imageUrl = parser.valueAsString
            "videos" -> value.videos =
                JacksonJsoner.readArray(parser, node, VpkVideo::class.java)
            "result_time_to_live" -> value.resultTimeToLive =
                JacksonJsoner.tryParseInteger(parser)
            "results" -> value.results =
                JacksonJsoner.readArray(parser, node, SuperVpkDataResult::class.java)
            "time_to_live" -> value.timeToLive =
                JacksonJsoner.tryParseInteger(parser)
            "time_to_show" -> value.timeToShow =
                JacksonJsoner.tryParseInteger(parser)
            "stickers" -> value.stickers =
                JacksonJsoner.readArray(parser, node, SuperVpkSticker::class.java)
            "min_stickers_num" -> value.minStickersNum =
                JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        // True tells the caller the key was consumed. The else branch's false is the only other
        // outcome.
        return true
    }

    /**
     * Returns a new SuperVpkData with its default field values. Nothing here fills it; the read
     * methods do that.
     */
    override fun create(): Any {
        return SuperVpkData()
    }

    /**
     * Returns a typed array of the given size with every slot null. A size of 0 gives an empty
     * array, and a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuperVpkData>(size)
    }

    /**
     * Builds a new SuperVpkData and fills each of its fields from obj. Nested objects and arrays
     * are passed through Copier together with their class. Enum, string and Long fields, and most
     * Int fields, are assigned directly. Because each assignment stands alone, the order here may
     * differ from the parcel order without effect.
     */
    override fun clone(obj: Any?): Any {
        val value = obj as SuperVpkData
        val result = SuperVpkData()
        // Enum constants are single instances, so the copy shares the same constant as the source.
        result.action = value.action
        // The class argument tells Copier which type to produce. A value declared with a supertype
        // but holding a subtype is still handled as the class named here.
        result.actionParams = Copier.cloneObject(ActionParams::class.java, value.actionParams)
        result.answers = Copier.cloneArray<SuperVpkAnswerData>(value.answers, SuperVpkAnswerData::class.java)
        result.backgroundIcon = Copier.cloneObject(SimpleIcon::class.java, value.backgroundIcon)
        result.backgroundImg = Copier.cloneObject(SimpleImageUrl::class.java, value.backgroundImg)
        result.backgroundVideo = Copier.cloneObject(SimpleImageUrl::class.java, value.backgroundVideo)
        result.badge = Copier.cloneObject(VpkBadge::class.java, value.badge)
        result.bottomBlock = Copier.cloneObject(VpkBottomBlock::class.java, value.bottomBlock)
        result.bullets = Copier.cloneArray<VpkBullet>(value.bullets, VpkBullet::class.java)
        result.buttons = Copier.cloneArray<Control>(value.buttons, Control::class.java)
        result.closeAction = Copier.cloneObject(SuperVpkCloseActionData::class.java, value.closeAction)
        result.controls = Copier.cloneArray<ControlButton>(value.controls, ControlButton::class.java)
        result.error = Copier.cloneObject(SuperVpkDataError::class.java, value.error)
        result.icon = Copier.cloneObject(PopupNotificationIcon::class.java, value.icon)
        result.backgroundMainImg = Copier.cloneObject(SimpleImageUrl::class.java, value.backgroundMainImg)
        // siteSection and subscriptionId go through Copier with Int::class.javaObjectType, which
        // is java.lang.Integer, the boxed form an Object-typed copier receives. The other Int
        // fields, such as timeToLive, are assigned directly.
        result.siteSection = Copier.cloneObject(Int::class.javaObjectType, value.siteSection)
        result.stories = Copier.cloneArray<VpkStory>(value.stories, VpkStory::class.java)
        // Strings are immutable on the JVM, so sharing the reference means no later change to one
        // object's string can show through in the other.
        result.subTitle = value.subTitle
        result.subscriptionId = Copier.cloneObject(Int::class.javaObjectType, value.subscriptionId)
        result.text = value.text
        result.texts = Copier.cloneArray<VpkText>(value.texts, VpkText::class.java)
        result.timer = Copier.cloneObject(VpkTimer::class.java, value.timer)
        result.title = value.title
        result.backgroundTitleImg = Copier.cloneObject(SimpleImageUrl::class.java, value.backgroundTitleImg)
        result.topBlock = Copier.cloneObject(VpkTopBlock::class.java, value.topBlock)
        result.imageUrl = value.imageUrl
        result.animation = Copier.cloneObject(VpkAnimation::class.java, value.animation)
        result.resultBlock = Copier.cloneObject(VpkResultBlock::class.java, value.resultBlock)
        result.clientBlock = Copier.cloneObject(VpkClientBlock::class.java, value.clientBlock)
        // creditId is a Long value and is copied as a value.
        result.creditId = value.creditId
        result.billingFlowId = value.billingFlowId
        result.slides = Copier.cloneArray<VpkSlide>(value.slides, VpkSlide::class.java)
        result.backgroundImgs = Copier.cloneArray<OrientedImageUrls>(value.backgroundImgs, OrientedImageUrls::class.java)
        result.fields = Copier.cloneArray<SuperVpkField>(value.fields, SuperVpkField::class.java)
        result.videos = Copier.cloneArray<VpkVideo>(value.videos, VpkVideo::class.java)
        result.images = Copier.cloneObject(VpkImages::class.java, value.images)
        result.informer = Copier.cloneObject(VpkInformer::class.java, value.informer)
        // copyOf allocates a new array of the same length holding the same string references, and
        // the ?. keeps a null gradients null. For a source array of two strings, replacing slot 0
        // in the copy leaves the source's slot 0 unchanged.
        result.gradients = value.gradients?.copyOf()
        result.buttonsBlockText = value.buttonsBlockText
        result.backgroundImgFullScreenUrl = value.backgroundImgFullScreenUrl
        result.resultTimeToLive = value.resultTimeToLive
        result.results = Copier.cloneArray<SuperVpkDataResult>(value.results, SuperVpkDataResult::class.java)
        result.timeToLive = value.timeToLive
        result.timeToShow = value.timeToShow
        result.stickers = Copier.cloneArray<SuperVpkSticker>(value.stickers, SuperVpkSticker::class.java)
        result.minStickersNum = value.minStickersNum
        // The returned object shares no array with the source for gradients; the other arrays and
        // nested objects are whatever Copier returns.
        return result
    }

    /**
     * Emits every field in the exact sequence read expects, so the two methods must change
     * together. A field added here without the matching read, or the reverse, corrupts every value
     * after it.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        // The same cast precondition as in read applies: obj must be a SuperVpkData.
        val value = obj as SuperVpkData
        // The enum goes through Serializer.writeEnum, which pairs with Serializer.readEnum and its
        // Action class on the reading side.
        Serializer.writeEnum(parcel, value.action)
        Serializer.write(parcel, value.actionParams, ActionParams::class.java)
        Serializer.write(parcel, value.animation, VpkAnimation::class.java)
        Serializer.writeArray<SuperVpkAnswerData>(parcel, value.answers, SuperVpkAnswerData::class.java)
        Serializer.write(parcel, value.backgroundIcon, SimpleIcon::class.java)
        Serializer.write(parcel, value.backgroundImg, SimpleImageUrl::class.java)
        Serializer.writeArray<OrientedImageUrls>(parcel, value.backgroundImgs, OrientedImageUrls::class.java)
        // Written with writeString at the same position where read calls readString, which keeps
        // the positional pairing intact.
        parcel.writeString(value.backgroundImgFullScreenUrl)
        Serializer.write(parcel, value.backgroundVideo, SimpleImageUrl::class.java)
        Serializer.write(parcel, value.badge, VpkBadge::class.java)
        parcel.writeString(value.billingFlowId)
        Serializer.write(parcel, value.bottomBlock, VpkBottomBlock::class.java)
        Serializer.writeArray<VpkBullet>(parcel, value.bullets, VpkBullet::class.java)
        Serializer.writeArray<Control>(parcel, value.buttons, Control::class.java)
        parcel.writeString(value.buttonsBlockText)
        Serializer.write(parcel, value.clientBlock, VpkClientBlock::class.java)
        Serializer.write(parcel, value.closeAction, SuperVpkCloseActionData::class.java)
        Serializer.writeArray<ControlButton>(parcel, value.controls, ControlButton::class.java)
        // Must stay writeLong to pair with readLong for creditId in read. Writing it as an int
        // would shift every later field.
        parcel.writeLong(value.creditId)
        Serializer.write(parcel, value.error, SuperVpkDataError::class.java)
        Serializer.writeArray<SuperVpkField>(parcel, value.fields, SuperVpkField::class.java)
        // Pairs with Serializer.readStringArray in read, not with the typed readArray used for the
        // other arrays.
        Serializer.writeStringArray(parcel, value.gradients)
        Serializer.write(parcel, value.icon, PopupNotificationIcon::class.java)
        Serializer.write(parcel, value.images, VpkImages::class.java)
        Serializer.write(parcel, value.informer, VpkInformer::class.java)
        Serializer.write(parcel, value.backgroundMainImg, SimpleImageUrl::class.java)
        Serializer.write(parcel, value.resultBlock, VpkResultBlock::class.java)
        // siteSection, subscriptionId, resultTimeToLive, timeToLive, timeToShow and minStickersNum
        // are written with writeInt and read back with readInt in the same slots.
        parcel.writeInt(value.siteSection)
        Serializer.writeArray<VpkSlide>(parcel, value.slides, VpkSlide::class.java)
        Serializer.writeArray<VpkStory>(parcel, value.stories, VpkStory::class.java)
        parcel.writeString(value.subTitle)
        parcel.writeInt(value.subscriptionId)
        parcel.writeString(value.text)
        Serializer.writeArray<VpkText>(parcel, value.texts, VpkText::class.java)
        Serializer.write(parcel, value.timer, VpkTimer::class.java)
        parcel.writeString(value.title)
        Serializer.write(parcel, value.backgroundTitleImg, SimpleImageUrl::class.java)
        Serializer.write(parcel, value.topBlock, VpkTopBlock::class.java)
        parcel.writeString(value.imageUrl)
        Serializer.writeArray<VpkVideo>(parcel, value.videos, VpkVideo::class.java)
        parcel.writeInt(value.resultTimeToLive)
        Serializer.writeArray<SuperVpkDataResult>(parcel, value.results, SuperVpkDataResult::class.java)
        parcel.writeInt(value.timeToLive)
        parcel.writeInt(value.timeToShow)
        Serializer.writeArray<SuperVpkSticker>(parcel, value.stickers, SuperVpkSticker::class.java)
        // This is the last value in the stream. A field added after it needs its read placed after
        // minStickersNum in read as well.
        parcel.writeInt(value.minStickersNum)
    }

    /**
     * Compares two SuperVpkData field by field. Both arguments must be SuperVpkData, because the
     * casts admit nothing else.
     */
    override fun equals(left: BaseValue, right: Any?): Boolean {
        val lValue = left as SuperVpkData
        val rValue = right as SuperVpkData
        // Objects.equals treats two nulls as equal and a single null as unequal; otherwise it
        // calls the field's own equals. Arrays.equals checks lengths, then compares elements one
        // level deep with equals, so two null arrays are equal and [a, b] differs from [b, a]. The
        // && chain stops at the first differing field, so field order affects speed only. Any
        // field compared here must also be hashed in hashCode.
        return Objects.equals(lValue.action, rValue.action)
                && Objects.equals(lValue.actionParams, rValue.actionParams)
                && Arrays.equals(lValue.answers, rValue.answers)
                && Objects.equals(lValue.backgroundIcon, rValue.backgroundIcon)
                && Objects.equals(lValue.backgroundImg, rValue.backgroundImg)
                && Objects.equals(lValue.backgroundVideo, rValue.backgroundVideo)
                && Objects.equals(lValue.badge, rValue.badge)
                && Objects.equals(lValue.bottomBlock, rValue.bottomBlock)
                && Arrays.equals(lValue.bullets, rValue.bullets)
                && Arrays.equals(lValue.buttons, rValue.buttons)
                && Objects.equals(lValue.closeAction, rValue.closeAction)
                && Arrays.equals(lValue.controls, rValue.controls)
                && Objects.equals(lValue.error, rValue.error)
                && Objects.equals(lValue.icon, rValue.icon)
                && Objects.equals(lValue.backgroundMainImg, rValue.backgroundMainImg)
                && Objects.equals(lValue.siteSection, rValue.siteSection)
                && Arrays.equals(lValue.stories, rValue.stories)
                && Objects.equals(lValue.subTitle, rValue.subTitle)
                && Objects.equals(lValue.subscriptionId, rValue.subscriptionId)
                && Objects.equals(lValue.text, rValue.text)
                && Arrays.equals(lValue.texts, rValue.texts)
                && Objects.equals(lValue.timer, rValue.timer)
                && Objects.equals(lValue.title, rValue.title)
                && Objects.equals(lValue.backgroundTitleImg, rValue.backgroundTitleImg)
                && Objects.equals(lValue.topBlock, rValue.topBlock)
                && Objects.equals(lValue.imageUrl, rValue.imageUrl)
                && Objects.equals(lValue.animation, rValue.animation)
                && Objects.equals(lValue.resultBlock, rValue.resultBlock)
                && Objects.equals(lValue.clientBlock, rValue.clientBlock)
                && Objects.equals(lValue.creditId, rValue.creditId)
                && Objects.equals(lValue.billingFlowId, rValue.billingFlowId)
                && Arrays.equals(lValue.slides, rValue.slides)
                && Arrays.equals(lValue.backgroundImgs, rValue.backgroundImgs)
                && Arrays.equals(lValue.fields, rValue.fields)
                && Arrays.equals(lValue.videos, rValue.videos)
                && Objects.equals(lValue.images, rValue.images)
                && Objects.equals(lValue.informer, rValue.informer)
                && Arrays.equals(lValue.gradients, rValue.gradients)
                && Objects.equals(lValue.buttonsBlockText, rValue.buttonsBlockText)
                && Objects.equals(lValue.backgroundImgFullScreenUrl, rValue.backgroundImgFullScreenUrl)
                && Objects.equals(lValue.resultTimeToLive, rValue.resultTimeToLive)
                && Arrays.equals(lValue.results, rValue.results)
                && Objects.equals(lValue.timeToLive, rValue.timeToLive)
                && Objects.equals(lValue.timeToShow, rValue.timeToShow)
                && Arrays.equals(lValue.stickers, rValue.stickers)
                && Objects.equals(lValue.minStickersNum, rValue.minStickersNum)
    }

    /**
     * Folds every field's hash into one Int, starting from 1 and multiplying the running value by
     * 31 before adding each field. For example, if action hashes to 5 and actionParams to 7, the
     * first two steps give 31*1+5 = 36 and then 31*36+7 = 1123.
     */
    override fun hashCode(value: BaseValue): Int {
        val value = value as SuperVpkData
        // Kotlin Int arithmetic wraps on overflow. With 46 steps the product quickly exceeds Int
        // range, and wrapping is the expected behaviour here, not an error.
        var result = 1
        // Objects.hashCode returns 0 for null, so a null field still contributes one multiply by
        // 31.
        result = 31 * result + Objects.hashCode(value.action)
        result = 31 * result + Objects.hashCode(value.actionParams)
        // Arrays.hashCode is built from the elements, with 0 for a null array. Arrays that
        // Arrays.equals in equals treats as equal therefore hash alike.
        result = 31 * result + Arrays.hashCode(value.answers)
        result = 31 * result + Objects.hashCode(value.backgroundIcon)
        result = 31 * result + Objects.hashCode(value.backgroundImg)
        result = 31 * result + Objects.hashCode(value.backgroundVideo)
        result = 31 * result + Objects.hashCode(value.badge)
        result = 31 * result + Objects.hashCode(value.bottomBlock)
        result = 31 * result + Arrays.hashCode(value.bullets)
        result = 31 * result + Arrays.hashCode(value.buttons)
        result = 31 * result + Objects.hashCode(value.closeAction)
        result = 31 * result + Arrays.hashCode(value.controls)
        result = 31 * result + Objects.hashCode(value.error)
        result = 31 * result + Objects.hashCode(value.icon)
        result = 31 * result + Objects.hashCode(value.backgroundMainImg)
        result = 31 * result + Objects.hashCode(value.siteSection)
        result = 31 * result + Arrays.hashCode(value.stories)
        result = 31 * result + Objects.hashCode(value.subTitle)
        result = 31 * result + Objects.hashCode(value.subscriptionId)
        result = 31 * result + Objects.hashCode(value.text)
        result = 31 * result + Arrays.hashCode(value.texts)
        result = 31 * result + Objects.hashCode(value.timer)
        result = 31 * result + Objects.hashCode(value.title)
        result = 31 * result + Objects.hashCode(value.backgroundTitleImg)
        result = 31 * result + Objects.hashCode(value.topBlock)
        result = 31 * result + Objects.hashCode(value.imageUrl)
        result = 31 * result + Objects.hashCode(value.animation)
        result = 31 * result + Objects.hashCode(value.resultBlock)
        result = 31 * result + Objects.hashCode(value.clientBlock)
        // The Long is boxed, and its hash XORs its high and low halves: creditId 1 hashes to 1,
        // while -1 hashes to 0.
        result = 31 * result + Objects.hashCode(value.creditId)
        result = 31 * result + Objects.hashCode(value.billingFlowId)
        result = 31 * result + Arrays.hashCode(value.slides)
        result = 31 * result + Arrays.hashCode(value.backgroundImgs)
        result = 31 * result + Arrays.hashCode(value.fields)
        result = 31 * result + Arrays.hashCode(value.videos)
        result = 31 * result + Objects.hashCode(value.images)
        result = 31 * result + Objects.hashCode(value.informer)
        result = 31 * result + Arrays.hashCode(value.gradients)
        result = 31 * result + Objects.hashCode(value.buttonsBlockText)
        result = 31 * result + Objects.hashCode(value.backgroundImgFullScreenUrl)
        result = 31 * result + Objects.hashCode(value.resultTimeToLive)
        result = 31 * result + Arrays.hashCode(value.results)
        result = 31 * result + Objects.hashCode(value.timeToLive)
        result = 31 * result + Objects.hashCode(value.timeToShow)
        result = 31 * result + Arrays.hashCode(value.stickers)
        result = 31 * result + Objects.hashCode(value.minStickersNum)
        // The value depends on field order, so reordering these lines changes every hash even
        // though equals is unaffected.
        return result
    }

    /**
     * Returns a fixed integer. Nothing here derives it from the field list, so it stays the same
     * when fields are added or removed unless it is edited by hand.
     */
    override fun getCurrentVersion(): Int {
        return 1853980093
    }

    /**
     * Commas separate top-level entries. A dot descends into a nested object, and hyphens separate
     * sibling keys at the deepest level. For example, answers.answer_number-answer_text names
     * answer_number and answer_text inside answers, and
     * bottom_block.background_url.background_img_type-height-type-url-width reaches two levels
     * down. Bare entries such as action or min_stickers_num have no sub-keys. The top-level names
     * are the JSON keys handled in read, and some of them, such as answers and error, appear only
     * with nested parts.
     */
    override fun getFieldsParameter(): String {
        return "action,animation,background_img_full_screen_url,background_imgs,billing_flow_id,buttons_block_text,client_block,credit_id,fields,gradients,images,informer,result_block,result_time_to_live,slides,time_to_live,time_to_show,videos,results.icon-name-text-title,bullets,close_action.action,site_section,sub_title,subscription_id,text,title,top_block.text,url,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,answers.answer_number-answer_text,background_icon.color-icon-title-type,background_img.background_img_type-height-type-url-width,background_video.background_img_type-height-type-url-width,badge.badge_type-color-icon-picture-size-title,bottom_block.background_url.background_img_type-height-type-url-width,bottom_block.texts.size-text,buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,close_action.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,controls.action-bullets-caption-groot_identifier-icon-text-title,controls.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,error.buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,error.buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,error.subscription_id-text-title,icon.name-name_without_size,main_background_url.background_img_type-height-type-url-width,stories.background_img.background_img_type-height-type-url-width,stories.badge.color-icon-title-type,stories.bullets-sub_title-text-title,stories.buttons.action-caption-deeplink-groot_identifier-has_gradient-icon-type,stories.buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-one_click-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-rule_id-scenario_key-season-season_id-secret_activate-sort-start_at-subscription_id-svod_id-trailer-trailer_id-trim_paid_subscription-tvchannel_title-type-uid-url-url_open_method-webview-without_limitation,stories.texts.size-text,texts.size-text,timer.timer_text-timer_timestamp-timer_type,title_background_url.background_img_type-height-type-url-width,top_block.background_url.background_img_type-height-type-url-width,min_stickers_num,stickers.ids-picture-text-ui_title"
    }
}
