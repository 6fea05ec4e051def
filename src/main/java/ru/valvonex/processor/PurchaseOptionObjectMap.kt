/*
 * Moves PurchaseOption between a Parcel and JSON, and gives the ObjectMap contract copy, equality
 * and hash logic for it. write and the parcel reader go through the same 32 properties in one
 * fixed order. Nested objects, arrays and enums go to Serializer, so a property that is added or
 * moved must change in both. The JSON reader maps snake_case keys onto one property each; some
 * keys differ from the property names, and JacksonJsoner handles the nested values. clone, equals
 * and hashCode cover the same 32 properties, with element-wise handling for the three arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PriceRanges
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UpsalePurchase

/**
 * Keeps no state of its own; each method works only on the object passed to it.
 */
class PurchaseOptionObjectMap : ObjectMap<PurchaseOption > {

	/**
	 * Fills an existing PurchaseOption. Each read must match the type and position of the matching
	 * call in write, because the parcel holds values in sequence with no names.
	 */
	override	fun read(obj : Any?, parcel : Parcel) {
		(obj as PurchaseOption).affiliate_subscription = parcel.readBoolean()
		// Nested objects go through Serializer.read, enums through readEnum, object arrays through
		// readArray and objectChildIds through readIntArray. Each one pairs with the Serializer
		// call at the same position in write. The casts are to nullable types, so a null result is
		// stored as null.
		obj.billing_purchase = Serializer.read(parcel, BillingPurchase::class.java) as BillingPurchase?
		obj.bonus_info = parcel.readString()
		obj.bundle_subscription = parcel.readBoolean()
		obj.isChangeCard = parcel.readBoolean()
		obj.currency = parcel.readString()
		obj.currency_symbol = parcel.readString()
		obj.downloadable = parcel.readBoolean()
		obj.packageOption = parcel.readBoolean()
		obj.packageOptionObjectId = parcel.readInt()
		obj.duration = parcel.readInt()
		obj.introductory_offer = parcel.readBoolean()
		obj.isLongSubscription = parcel.readBoolean()
		obj.objectChildIds = Serializer.readIntArray(parcel)
		obj.object_id = parcel.readInt()
		obj.object_title = parcel.readString()
		obj.object_type = Serializer.readEnum(parcel, ObjectType::class.java) as ObjectType?
		obj.option_hash = parcel.readString()
		obj.ownership_type = Serializer.readEnum(parcel, OwnershipType::class.java) as OwnershipType?
		obj.payment_options = Serializer.readArray(parcel, PaymentOption::class.java) as Array<PaymentOption?>?
		obj.preorder = parcel.readBoolean()
		obj.price = parcel.readString()
		obj.price_ranges = Serializer.read(parcel, PriceRanges::class.java) as PriceRanges?
		obj.product_identifier = parcel.readString()
		obj.product_title = parcel.readString()
		obj.quality = Serializer.readEnum(parcel, Quality::class.java) as Quality?
		obj.renew_period_seconds = parcel.readInt()
		obj.renewal_initial_period = parcel.readInt()
		obj.renewal_price = parcel.readString()
		obj.trial = parcel.readBoolean()
		obj.trial_validation_price = parcel.readInt()
		obj.upsale_purchases = Serializer.readArray(parcel, UpsalePurchase::class.java) as Array<UpsalePurchase?>?

	}

	/**
	 * parentName is the JSON key whose value the parser currently points at. A recognised key
	 * stores its value and returns true. Any other key returns false without reading the value,
	 * leaving it to the caller. These keys differ from their properties: upsale_from_purchases,
	 * change_card, long_subscription, object_child_ids, package_option and package_object_id.
	 */
	override	fun read(parentName : String?, obj : Any?, parser : JsonParser, mapper: JsonNode) : Boolean {
		when (parentName)
		{
			"upsale_from_purchases" -> { (obj as PurchaseOption).upsale_purchases = (JacksonJsoner.readArray(parser, mapper, UpsalePurchase::class.java) as Array<UpsalePurchase?>?) }
			"duration" -> { (obj as PurchaseOption).duration = JacksonJsoner.tryParseInteger(parser) }
			"affiliate_subscription" -> { (obj as PurchaseOption).affiliate_subscription = JacksonJsoner.tryParseBoolean(parser) }
			"price_ranges" -> { (obj as PurchaseOption).price_ranges = JacksonJsoner.readObject(parser, mapper, PriceRanges::class.java) as PriceRanges? }
			"introductory_offer" -> { (obj as PurchaseOption).introductory_offer = JacksonJsoner.tryParseBoolean(parser) }
			"change_card" -> { (obj as PurchaseOption).isChangeCard = JacksonJsoner.tryParseBoolean(parser) }
			"object_id" -> { (obj as PurchaseOption).object_id = JacksonJsoner.tryParseInteger(parser) }
			"product_identifier" -> { (obj as PurchaseOption).product_identifier = parser.valueAsString }
			"preorder" -> { (obj as PurchaseOption).preorder = JacksonJsoner.tryParseBoolean(parser) }
			"object_type" -> { (obj as PurchaseOption).object_type = (JacksonJsoner.readEnum(ObjectType::class.java, parser.valueAsString) as ObjectType?) }
			"object_title" -> { (obj as PurchaseOption).object_title = parser.valueAsString }
			"renewal_price" -> { (obj as PurchaseOption).renewal_price = parser.valueAsString }
			"trial_validation_price" -> { (obj as PurchaseOption).trial_validation_price = JacksonJsoner.tryParseInteger(parser) }
			"object_child_ids" -> { (obj as PurchaseOption).objectChildIds = JacksonJsoner.readIntArray(parser) }
			"ownership_type" -> { (obj as PurchaseOption).ownership_type = (JacksonJsoner.readEnum(OwnershipType::class.java, parser.valueAsString) as OwnershipType?) }
			"option_hash" -> { (obj as PurchaseOption).option_hash = parser.valueAsString }
			"long_subscription" -> { (obj as PurchaseOption).isLongSubscription = JacksonJsoner.tryParseBoolean(parser) }
			"price" -> { (obj as PurchaseOption).price = parser.valueAsString }
			"billing_purchase" -> { (obj as PurchaseOption).billing_purchase = (JacksonJsoner.readObject(parser, mapper, BillingPurchase::class.java) as BillingPurchase?) }
			"trial" -> { (obj as PurchaseOption).trial = JacksonJsoner.tryParseBoolean(parser) }
			"renew_period_seconds" -> { (obj as PurchaseOption).renew_period_seconds = JacksonJsoner.tryParseInteger(parser) }
			"payment_options" -> { (obj as PurchaseOption).payment_options = (JacksonJsoner.readArray(parser, mapper, PaymentOption::class.java) as Array<PaymentOption?>?) }
			"currency" -> { (obj as PurchaseOption).currency = parser.valueAsString }
			"quality" -> { (obj as PurchaseOption).quality = (JacksonJsoner.readEnum(Quality::class.java, parser.valueAsString) as Quality?) }
			"currency_symbol" -> { (obj as PurchaseOption).currency_symbol = parser.valueAsString }
			"downloadable" -> { (obj as PurchaseOption).downloadable = JacksonJsoner.tryParseBoolean(parser) }
			"package_option" -> { (obj as PurchaseOption).packageOption = JacksonJsoner.tryParseBoolean(parser) }
			"package_object_id" -> { (obj as PurchaseOption).packageOptionObjectId = JacksonJsoner.tryParseInteger(parser) }
			"product_title" -> { (obj as PurchaseOption).product_title = parser.valueAsString }
			"renewal_initial_period" -> { (obj as PurchaseOption).renewal_initial_period = JacksonJsoner.tryParseInteger(parser) }
			"bonus_info" -> { (obj as PurchaseOption).bonus_info = parser.valueAsString }
			"bundle_subscription" -> { (obj as PurchaseOption).bundle_subscription = JacksonJsoner.tryParseBoolean(parser) }
			else -> return false

		}
		return true
	}

	/**
	 * Copies property by property. The boxed booleans affiliate_subscription and
	 * bundle_subscription, and the nested billing_purchase and price_ranges, go through
	 * Copier.cloneObject. The two object arrays go through Copier.cloneArray. Strings, enums and
	 * numbers are assigned directly, since none of them can be changed in place.
	 */
	override	fun clone(`object` : Any?) : Any? {
		val src = `object` as PurchaseOption
		val dst = PurchaseOption()
		// The property holds a boxed Boolean, so cloneObject is given Boolean's object type and
		// not the primitive class.
		dst.affiliate_subscription = Copier.cloneObject(Boolean::class.javaObjectType, src.affiliate_subscription) as Boolean?
		dst.billing_purchase = Copier.cloneObject(BillingPurchase::class.java, src.billing_purchase) as BillingPurchase?
		dst.bonus_info = src.bonus_info
		dst.bundle_subscription = Copier.cloneObject(Boolean::class.javaObjectType, src.bundle_subscription) as Boolean?
		dst.isChangeCard = src.isChangeCard
		dst.currency = src.currency
		dst.currency_symbol = src.currency_symbol
		dst.downloadable = src.downloadable
		dst.packageOption = src.packageOption
		dst.packageOptionObjectId = src.packageOptionObjectId
		dst.duration = src.duration
		dst.introductory_offer = src.introductory_offer
		dst.isLongSubscription = src.isLongSubscription
		// Arrays.copyOf gives the clone its own int array, so writes to one array never show in
		// the other. A null array stays null, and an empty one yields a new empty array.
		dst.objectChildIds = if (src.objectChildIds == null) null else Arrays.copyOf(src.objectChildIds, src.objectChildIds.size)
		dst.object_id = src.object_id
		dst.object_title = src.object_title
		dst.object_type = src.object_type
		dst.option_hash = src.option_hash
		dst.ownership_type = src.ownership_type
		dst.payment_options = Copier.cloneArray(src.payment_options, PaymentOption::class.java) as Array<PaymentOption?>?
		dst.preorder = src.preorder
		dst.price = src.price
		dst.price_ranges = Copier.cloneObject(PriceRanges::class.java, src.price_ranges) as PriceRanges?
		dst.product_identifier = src.product_identifier
		dst.product_title = src.product_title
		dst.quality = src.quality
		dst.renew_period_seconds = src.renew_period_seconds
		dst.renewal_initial_period = src.renewal_initial_period
		dst.renewal_price = src.renewal_price
		dst.trial = src.trial
		dst.trial_validation_price = src.trial_validation_price
		dst.upsale_purchases = Copier.cloneArray(src.upsale_purchases, UpsalePurchase::class.java) as Array<UpsalePurchase?>?
		return dst

	}


	/**
	 * Returns a new PurchaseOption with the defaults of its no-argument constructor.
	 */
	override	fun create() : Any? {
		return PurchaseOption()
	}

	/**
	 * Returns an array of the given size filled with nulls. A negative size throws
	 * NegativeArraySizeException.
	 */
	override	fun createArray(size : Int) : Array<PurchaseOption?> {
		return arrayOfNulls(size)
	}

	/**
	 * Compares all 32 properties. Both arguments are cast to PurchaseOption, and the casts throw
	 * on null or on any other type. In Kotlin, == on nullable values treats two nulls as equal and
	 * otherwise calls equals, which is how billing_purchase and price_ranges are compared.
	 */
	override	fun equals(value : BaseValue?, `in` : Any?) : Boolean {
		val i1 = value as PurchaseOption
		val i2 = `in` as PurchaseOption
		return (i1.affiliate_subscription == i2.affiliate_subscription)
				&& (i1.billing_purchase == i2.billing_purchase)
				&& (i1.bonus_info == i2.bonus_info)
				&& (i1.bundle_subscription == i2.bundle_subscription)
				&& ((i1.isChangeCard == i2.isChangeCard))
				&& (i1.currency == i2.currency)
				&& (i1.currency_symbol == i2.currency_symbol)
				&& ((i1.downloadable == i2.downloadable))
				&& (i1.packageOption == i2.packageOption)
				&& (i1.packageOptionObjectId == i2.packageOptionObjectId)
				&& ((i1.duration == i2.duration))
				&& ((i1.introductory_offer == i2.introductory_offer))
				&& ((i1.isLongSubscription == i2.isLongSubscription))
				&& Arrays.equals(i1.objectChildIds, i2.objectChildIds)
				&& ((i1.object_id == i2.object_id))
				&& (i1.object_title == i2.object_title)
				&& (i1.object_type == i2.object_type)
				&& (i1.option_hash == i2.option_hash)
				&& (i1.ownership_type == i2.ownership_type)
				&& Arrays.equals(i1.payment_options, i2.payment_options)
				&& ((i1.preorder == i2.preorder))
				&& (i1.price == i2.price)
				&& (i1.price_ranges == i2.price_ranges)
				&& (i1.product_identifier == i2.product_identifier)
				&& (i1.product_title == i2.product_title)
				&& (i1.quality == i2.quality)
				&& ((i1.renew_period_seconds == i2.renew_period_seconds))
				&& ((i1.renewal_initial_period == i2.renewal_initial_period))
				&& (i1.renewal_price == i2.renewal_price)
				&& ((i1.trial == i2.trial))
				&& ((i1.trial_validation_price == i2.trial_validation_price))
				&& Arrays.equals(i1.upsale_purchases, i2.upsale_purchases)
	}

	override	fun getCurrentVersion() : Int {
		return 514720232
	}

	/**
	 * Returns a comma-separated list of JSON key names, not property names (change_card,
	 * long_subscription, upsale_from_purchases). A nested entry gives the parent key, a dot, then
	 * child keys joined by '-'. For example, price_ranges.price.max-min names max and min inside
	 * price inside price_ranges. payment_options.payment_system_account.bank_key-expires-… goes
	 * two levels down.
	 */
	override	fun getFieldsParameter() : String? {
		return "affiliate_subscription,bonus_info,bundle_subscription,change_card,currency,currency_symbol,downloadable,duration,introductory_offer,long_subscription,object_child_ids,object_id,object_title,object_type,option_hash,ownership_type,package_object_id,package_option,preorder,price,product_identifier,product_title,quality,renew_period_seconds,renewal_initial_period,renewal_price,trial,trial_validation_price,payment_options.currency-currency_symbol-discount_program_description-discount_program_finish_time-discount_program_id-personal_account_price-price-ps_display_name-ps_key-ps_method-purchase_params-user_price-user_renewal_price,payment_options.payment_system_account.bank_key-expires-expiring-id-last_successful_payment_time-ps_key-ps_title-ps_type-title,price_ranges.currency-discount_on_cheapest_price,price_ranges.price.max-min,price_ranges.user_price.max-min,upsale_from_purchases.id-object_id-object_title-status"
	}

	/**
	 * Starts at 1 and folds in each of the same 32 properties as hash = 31 * hash + part. Null
	 * objects, strings and arrays add 0. Example: affiliate_subscription null gives 31*1+0 = 31,
	 * then billing_purchase null gives 31*31+0 = 961. Int overflow wraps around, and the result
	 * still works as a hash.
	 */
	override	fun hashCode(value : BaseValue) : Int {
		val item = value as PurchaseOption
		var hashCode = 1
		hashCode = 31 * hashCode + ( if (item.affiliate_subscription == null) 0 else item.affiliate_subscription.hashCode())
		hashCode = 31 * hashCode + ( if (item.billing_purchase == null) 0 else item.billing_purchase.hashCode())
		hashCode = 31 * hashCode + (item.bonus_info?.hashCode() ?: 0)
		hashCode = 31 * hashCode + ( if (item.bundle_subscription == null) 0 else item.bundle_subscription.hashCode())
		hashCode = 31 * hashCode + (item.isChangeCard.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.currency?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.currency_symbol?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.downloadable.hashCode() ?: 0)
		hashCode = 31 * hashCode + item.packageOption.hashCode()
		hashCode = 31 * hashCode + item.packageOptionObjectId
		hashCode = 31 * hashCode + (item.duration ?: 0)
		hashCode = 31 * hashCode + (item.introductory_offer.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.isLongSubscription.hashCode() ?: 0)
		// Arrays.hashCode hashes by content, matching the Arrays.equals check, so arrays that
		// compare equal also hash alike.
		hashCode = 31 * hashCode + (if (item.objectChildIds == null) 0 else Arrays.hashCode(item.objectChildIds))
		hashCode = 31 * hashCode + (item.object_id ?: 0)
		hashCode = 31 * hashCode + (item.object_title?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.object_type?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.option_hash?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.ownership_type?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (if (item.payment_options == null) 0 else Arrays.hashCode(item.payment_options))
		hashCode = 31 * hashCode + (item.preorder.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.price?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.price_ranges?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.product_identifier?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.product_title?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.quality?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.renew_period_seconds ?: 0)
		hashCode = 31 * hashCode + (item.renewal_initial_period ?: 0)
		hashCode = 31 * hashCode + (item.renewal_price?.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.trial.hashCode() ?: 0)
		hashCode = 31 * hashCode + (item.trial_validation_price ?: 0)
		hashCode = 31 * hashCode + (if (item.upsale_purchases == null) 0 else Arrays.hashCode(item.upsale_purchases))
		return hashCode
	}



	/**
	 * Writes the 32 properties in exactly the order read(obj, parcel) reads them. The cast on the
	 * first line smart-casts obj for every later line.
	 */
	override	fun write(obj : Any?, parcel : Parcel) {
		parcel.writeBoolean((obj as PurchaseOption).affiliate_subscription)
		// Nested objects and arrays are written along with their class, which the Serializer.read
		// and readArray calls at the same positions in read also receive.
		Serializer.write(parcel, obj.billing_purchase, BillingPurchase::class.java)
		parcel.writeString(obj.bonus_info)
		parcel.writeBoolean(obj.bundle_subscription)
		parcel.writeBoolean(obj.isChangeCard)
		parcel.writeString(obj.currency)
		parcel.writeString(obj.currency_symbol)
		parcel.writeBoolean(obj.downloadable)
		parcel.writeBoolean(obj.packageOption)
		parcel.writeInt(obj.packageOptionObjectId)
		parcel.writeInt(obj.duration)
		parcel.writeBoolean(obj.introductory_offer)
		parcel.writeBoolean(obj.isLongSubscription)
		Serializer.writeIntArray(parcel, obj.objectChildIds)
		parcel.writeInt(obj.object_id)
		parcel.writeString(obj.object_title)
		Serializer.writeEnum(parcel, obj.object_type)
		parcel.writeString(obj.option_hash)
		Serializer.writeEnum(parcel, obj.ownership_type)
		Serializer.writeArray(parcel, obj.payment_options, PaymentOption::class.java)
		parcel.writeBoolean(obj.preorder)
		parcel.writeString(obj.price)
		Serializer.write(parcel, obj.price_ranges, PriceRanges::class.java)
		parcel.writeString(obj.product_identifier)
		parcel.writeString(obj.product_title)
		Serializer.writeEnum(parcel, obj.quality)
		parcel.writeInt(obj.renew_period_seconds)
		parcel.writeInt(obj.renewal_initial_period)
		parcel.writeString(obj.renewal_price)
		parcel.writeBoolean(obj.trial)
		parcel.writeInt(obj.trial_validation_price)
		// upsale_purchases is the last value written. A property added after it must also be read
		// after it in read(obj, parcel).
		Serializer.writeArray(parcel, obj.upsale_purchases, UpsalePurchase::class.java)
	}
}
