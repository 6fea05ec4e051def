/*
 * Decodes a Roll from JSON that is either a single URL string or an object of URLs keyed by name,
 * with an optional promo_url entry. For the object form, the URLs are ordered by lengthThenNatural
 * on their keys. Any other JSON type gives an empty Roll, and encoding writes nothing.
 */
package ru.valvoro.models

import kotlin.comparisons.compareValues
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.then
import kotlin.jvm.JvmField

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.StringKodable
import pro.sollarex.kodable.core.json.JsonEntity
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.json.JsonWriter

/** Define the data serializer (custom decoder) for entity class [Roll] */
public object RollKodable : IKodable<Roll> {

	public override fun readValue(reader: JsonReader): Roll {
		return when (reader.nextType()) {
			// A bare string becomes one com item with no promo URL.
			JsonEntity.string -> Roll(listOf(RollURLItem(reader.readString(), RollItemType.com)))
			JsonEntity.`object` -> {
				val instance = mutableMapOf<String, String>()
				instance.putAll(StringKodable.dictionary.readValue(reader))
				// promo_url is taken out before sorting so it is never turned into an item; it is
				// null when absent.
				val promoUrl = instance["promo_url"]
				instance.remove("promo_url")
				// Example: keys "10", "2" and "1" sort to "1", "2", "10", since shorter keys come
				// first, and then yield items in that order.
				Roll(instance.toSortedMap(lengthThenNatural).values.map { RollURLItem(it, RollItemType.com) }, promoUrl)
			}
			else -> Roll(emptyList())
		}
	}

	public override fun writeValue(writer: JsonWriter, instance: Roll) {}

	/**
	 * Orders by length first and then by natural String order among equal lengths.
	 */
	@JvmField
	public val lengthThenNatural: Comparator<String> =
		Comparator<String> { a, b -> compareValues(a.length, b.length) }.then(naturalOrder())

}
