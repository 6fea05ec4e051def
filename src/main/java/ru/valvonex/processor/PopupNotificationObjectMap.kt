/*
 * Maps a PopupNotification to and from a Parcel and JSON, and also copies, compares and hashes it.
 * write and the Parcel read pass nineteen values in one fixed order. Strings, ints, longs and a
 * boolean go directly on the Parcel, while nested objects, arrays and the action enum go through
 * Serializer, and the reader depends on that exact order. The JSON read maps snake_case keys to
 * properties, and JacksonJsoner builds the nested objects and arrays from the parser and node.
 * clone duplicates nested values through Copier, while equals and hashCode compare the two arrays
 * by content.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.popupnotification.PopupNotification
import ru.valvonex.models.popupnotification.PopupNotificationIcon
import ru.valvonex.models.popupnotification.PopupNotificationPlace
import ru.valvonex.models.popupnotification.VpkBody

class PopupNotificationObjectMap : ObjectMap<PopupNotification?> {
  	/**
  	 * The cast makes obj a PopupNotification for the rest of the method. Each line consumes the
  	 * next value in the order write produced it, starting with the action enum.
  	 */
  	override fun read(obj:Any?, parcel:Parcel) {
    	(obj as PopupNotification).action = Serializer.readEnum(parcel, Action::class.java) as Action?
    	obj.actionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
    	obj.backgroundImage = Serializer.read(parcel, SimpleImageUrl::class.java) as SimpleImageUrl?
    	obj.body = Serializer.read(parcel, VpkBody::class.java) as VpkBody?
    	obj.buttons = Serializer.readArray(parcel, Control::class.java) as Array<Control?>?
    	obj.campaignId = parcel.readString()
    	obj.communicationType = parcel.readString()
    	// The deliveryType int sits between the two strings, matching writeInt in write.
    	obj.deliveryType = parcel.readInt()
    	obj.grootIdentificator = parcel.readString()
    	obj.icon = Serializer.read(parcel, PopupNotificationIcon::class.java) as PopupNotificationIcon?
    	obj.id = parcel.readString()
    	obj.messageType = parcel.readInt()
    	obj.notifyId = parcel.readInt()
    	// Arrays are read through Serializer.readArray with the element class, matching
    	// Serializer.writeArray in write.
    	obj.places = Serializer.readArray(parcel, PopupNotificationPlace::class.java) as Array<PopupNotificationPlace?>?
    	obj.read = parcel.readBoolean()
    	// startDatetime and validUntil are longs; every other number in this layout is an int.
    	obj.startDatetime = parcel.readLong()
    	obj.text = parcel.readString()
    	obj.title = parcel.readString()
    	obj.validUntil = parcel.readLong()
	}
  	/**
  	 * Keys are snake_case and do not always match property names. For example, "groot_identifier"
  	 * sets grootIdentificator and "background_img" sets backgroundImage. Nested objects and arrays
  	 * receive parser and node unchanged, ints go through tryParseInteger, longs through
  	 * tryParseLong, and plain strings dereference parser with !!.
  	 */
  	override fun read(key:String, obj:Any?, parser:JsonParser?, node:JsonNode?) : Boolean {
    	val notification = obj as PopupNotification
    	// An unknown key returns false and assigns nothing.
    	when (key) {
    		"action" -> notification.action = JacksonJsoner.readEnum(Action::class.java, parser!!.valueAsString) as Action?
        	"action_params" -> notification.actionParams = JacksonJsoner.readObject(parser, node, ActionParams::class.java) as ActionParams?
        	"background_img" -> notification.backgroundImage = JacksonJsoner.readObject(parser, node, SimpleImageUrl::class.java) as SimpleImageUrl?
        	"body" -> notification.body = JacksonJsoner.readObject(parser, node, VpkBody::class.java) as VpkBody?
        	"buttons" -> notification.buttons = JacksonJsoner.readArray(parser, node, Control::class.java) as Array<Control?>?
        	"campaign_id" -> notification.campaignId = parser!!.valueAsString
        	"communication_type" -> notification.communicationType = parser!!.valueAsString
        	"delivery_type" -> notification.deliveryType = JacksonJsoner.tryParseInteger(parser)
        	"groot_identifier" -> notification.grootIdentificator = parser!!.valueAsString
        	"icon" -> notification.icon = JacksonJsoner.readObject(parser, node, PopupNotificationIcon::class.java) as PopupNotificationIcon?
        	"id" -> notification.id = parser!!.valueAsString
        	"message_type" -> notification.messageType = JacksonJsoner.tryParseInteger(parser)
        	"notify_id" -> notification.notifyId = JacksonJsoner.tryParseInteger(parser)
        	"places" -> notification.places = JacksonJsoner.readArray(parser, node, PopupNotificationPlace::class.java) as Array<PopupNotificationPlace?>?
        	"read" -> notification.read = JacksonJsoner.tryParseBoolean(parser)
        	"start_datetime" -> notification.startDatetime = JacksonJsoner.tryParseLong(parser)
        	"text" -> notification.text = parser!!.valueAsString
        	"title" -> notification.title = parser!!.valueAsString
        	"valid_until" -> notification.validUntil = JacksonJsoner.tryParseLong(parser)
        	else -> return false
    	}
    	// Reached only after one listed key has been assigned.
    	return true
	}
  	/**
  	 * Nested objects and arrays are copied through Copier with their class. The enum, strings,
  	 * ints, longs and the boolean are assigned directly.
  	 */
  	override fun clone(`object`:Any?) : PopupNotification? {
    	val source = `object` as PopupNotification
    	val clone = PopupNotification()
    	clone.action = source.action
    	// Copier.cloneObject receives the class, so each nested type is copied by its own handling
    	// rather than shared with the source.
    	clone.actionParams = Copier.cloneObject(ActionParams::class.java, source.actionParams) as ActionParams?
    	clone.backgroundImage = Copier.cloneObject(SimpleImageUrl::class.java, source.backgroundImage) as SimpleImageUrl?
    	clone.body = Copier.cloneObject(VpkBody::class.java, source.body) as VpkBody?
    	clone.buttons = Copier.cloneArray(Control::class.java, source.buttons) as Array<Control?>?
    	clone.campaignId = source.campaignId
    	clone.communicationType = source.communicationType
    	clone.deliveryType = source.deliveryType
    	clone.grootIdentificator = source.grootIdentificator
    	clone.icon = Copier.cloneObject(PopupNotificationIcon::class.java, source.icon) as PopupNotificationIcon?
    	clone.id = source.id
    	clone.messageType = source.messageType
    	clone.notifyId = source.notifyId
    	// places and buttons use Copier.cloneArray, giving the clone its own arrays instead of
    	// sharing the source arrays.
    	clone.places = Copier.cloneArray(PopupNotificationPlace::class.java, source.places) as Array<PopupNotificationPlace?>?
    	clone.read = source.read
    	clone.startDatetime = source.startDatetime
    	clone.text = source.text
    	clone.title = source.title
    	clone.validUntil = source.validUntil
    	return clone
	}
  	override fun create() : PopupNotification? {
    	return PopupNotification()
	}
  	override fun createArray(size:Int) : Array<PopupNotification?>? {
    	return arrayOfNulls<PopupNotification>(size)
	}
  	/**
  	 * action uses ===, which is enough because enum constants are single instances. Arrays.equals
  	 * compares length and each element with equals, treats two null arrays as equal, and treats
  	 * null and empty as different. Nested objects use their own equals through ==.
  	 */
  	override fun equals(first:BaseValue?, second:Any?) : Boolean {
    	val left = first as PopupNotification
    	val right = second as PopupNotification
    	return left.action === right.action && left.actionParams == right.actionParams && left.backgroundImage == right.backgroundImage && left.body == right.body && Arrays.equals(left.buttons, right.buttons) && left.campaignId == right.campaignId && left.communicationType == right.communicationType && left.deliveryType == right.deliveryType && left.grootIdentificator == right.grootIdentificator && left.icon == right.icon && left.id == right.id && left.messageType == right.messageType && left.notifyId == right.notifyId && Arrays.equals(left.places, right.places) && left.read == right.read && left.startDatetime == right.startDatetime && left.text == right.text && left.title == right.title && left.validUntil == right.validUntil
	}
  	override fun getCurrentVersion() : Int {
    	return -595719417
	}
  	/**
  	 * Entries are comma-separated. A plain entry is a top-level JSON key, "x.y" names key y inside
  	 * x, and "x.a-b-c" lists several keys of x joined by dashes. The action_params key list
  	 * appears twice, once at top level and once under buttons. Names follow the JSON keys that
  	 * read accepts, such as groot_identifier.
  	 */
  	override fun getFieldsParameter() : String? {
    	return "action,body.bullets,campaign_id,communication_type,delivery_type,groot_identifier,id,message_type,notify_id,places.ui_type,read,start_datetime,text,title,valid_until,action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-season-season_id-secret_activate-sort-start_at-subscription_id-trailer-trailer_id-tvchannel_title-type-url-webview-without_limitation,background_img.background_img_type-height-type-url-width,body.cashback.percent-text,body.texts.size-text,buttons.action-caption-groot_identifier-has_gradient-icon-type,buttons.action_params.action-auto-buy-certificate_key-code-compilation_id-content_id-e2e_auth-favourite_type-from_screen-genre-id-is_trial-mark_id-n_campaign-n_content-n_medium-n_source-ownership_type-page_id-paid_type-play-ps_key-purchasable-purchase_options-quality-rate-renew_period-resumeTime-season-season_id-secret_activate-sort-start_at-subscription_id-trailer-trailer_id-tvchannel_title-type-url-webview-without_limitation,icon.name-name_without_size"
	}
  	/**
  	 * Follows the order of equals with the 31 multiplier, so equal notifications hash alike.
  	 * Arrays.hashCode hashes the arrays by content, ints are added as they are, and booleans add
  	 * 1231 or 1237. Longs go through toInt(), which keeps only the low 32 bits, so a startDatetime
  	 * of 4294967297 adds the same 1 as a value of 1.
  	 */
  	override fun hashCode(`object`:BaseValue?) : Int {
    	val notification = `object` as PopupNotification
    	val result = ((((((((((((((((((31 + Objects.hashCode(notification.action)) * 31 + Objects.hashCode(notification.actionParams)) * 31 + Objects.hashCode(notification.backgroundImage)) * 31 + Objects.hashCode(notification.body)) * 31 + Arrays.hashCode(notification.buttons)) * 31 + Objects.hashCode(notification.campaignId)) * 31 + Objects.hashCode(notification.communicationType)) * 31 + notification.deliveryType) * 31 + Objects.hashCode(notification.grootIdentificator)) * 31 + Objects.hashCode(notification.icon)) * 31 + Objects.hashCode(notification.id)) * 31 + notification.messageType) * 31 + notification.notifyId) * 31 + Arrays.hashCode(notification.places)) * 31 + (if (notification.read) 1231 else 1237)) * 31 + notification.startDatetime.toInt()) * 31 + Objects.hashCode(notification.text)) * 31 + Objects.hashCode(notification.title)) * 31 + notification.validUntil.toInt()
    	return result
	}
  	/**
  	 * This sequence is the Parcel layout that the Parcel read consumes. Reordering or inserting a
  	 * line here without the same change there shifts every later value.
  	 */
  	override fun write(obj:Any?, parcel:Parcel) {
    	val notification = obj as PopupNotification
    	// The enum goes first, before the nested objects, just as read starts with readEnum.
    	Serializer.writeEnum(parcel, notification.action)
    	Serializer.write(parcel, notification.actionParams, ActionParams::class.java)
    	Serializer.write(parcel, notification.backgroundImage, SimpleImageUrl::class.java)
    	Serializer.write(parcel, notification.body, VpkBody::class.java)
    	Serializer.writeArray(parcel, notification.buttons, Control::class.java)
    	parcel.writeString(notification.campaignId)
    	parcel.writeString(notification.communicationType)
    	parcel.writeInt(notification.deliveryType)
    	parcel.writeString(notification.grootIdentificator)
    	Serializer.write(parcel, notification.icon, PopupNotificationIcon::class.java)
    	parcel.writeString(notification.id)
    	parcel.writeInt(notification.messageType)
    	parcel.writeInt(notification.notifyId)
    	Serializer.writeArray(parcel, notification.places, PopupNotificationPlace::class.java)
    	parcel.writeBoolean(notification.read)
    	// Written with writeLong so that readLong in read takes all eight bytes; validUntil below
    	// works the same way.
    	parcel.writeLong(notification.startDatetime)
    	parcel.writeString(notification.text)
    	parcel.writeString(notification.title)
    	parcel.writeLong(notification.validUntil)
	}
}
