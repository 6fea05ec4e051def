/*
 * Describes how each field of an IviCertificate2 is copied between instances, parsed from JSON and
 * moved through a Parcel, for use by the ru.valvonex.mapping helpers. fill puts one anonymous
 * handler per field into the caller's map, keyed by the JSON field name. Each handler casts the
 * untyped object it receives to IviCertificate2 and touches only its own field, so the handlers
 * hold no state of their own. Int, long and float fields use the typed FieldInfoInt, FieldInfoLong
 * and FieldInfoFloat bases. Strings are interned after every read, and enums, the nested Controls
 * and Discount objects and the text array go through JacksonJsoner, Serializer and Copier helpers.
 * create and createArray supply fresh instances and arrays, and getCurrentVersion reports a fixed
 * number.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.Controls;
import ru.valvonex.models.billing.CertificateType;
import ru.valvonex.models.billing.Discount;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.certificate.IviCertificate2;

public final class IviCertificate2ObjectMap extends ObjectMap<String, IFieldInfo> {

	/**
	 * Always returns a new, empty IviCertificate2 whatever clazz is. The generic cast is
	 * unchecked, so nothing is checked here: a caller expecting another type gets a
	 * ClassCastException only where it uses the result as that type.
	 */
	@Override
	public final  <T> T create(Class<T> clazz) {
		return (T)(new IviCertificate2());
	}

	/**
	 * Allocates an IviCertificate2 array of the given length with every slot null. A negative size
	 * throws NegativeArraySizeException. The runtime type is IviCertificate2[], so the result fits
	 * only variables of that type or a supertype.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final  <T> T[] createArray(int size) {
		return (T[])(new IviCertificate2[size]);
	}

	/**
	 * Registers fifteen handlers, one per serialized field, each under the key used in JSON. Every
	 * handler's four methods must agree on the field's format; for example, price is written with
	 * writeFloat and read back with readFloat. Putting the same key twice would silently replace
	 * the earlier handler, because Map.put overwrites.
	 */
	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public final void fill(Map map) {
		// Enum fields are shared on clone because enum constants are singletons. JSON supplies the
		// value as text for JacksonJsoner.readEnum, while the Parcel form goes through
		// Serializer.readEnum and writeEnum.
		map.put("certificate_type", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.certificate_type = from.certificate_type;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				// getValueAsString yields null for a JSON null or a non-scalar token, so readEnum
				// can receive null here.
				final String val = jp.getValueAsString();
				object.certificate_type = JacksonJsoner.readEnum(val, CertificateType.class);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.certificate_type = Serializer.readEnum(parcel, CertificateType.class);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				Serializer.writeEnum(parcel, object.certificate_type);
			}
		});
		// Nested Controls object. clone goes through Copier.cloneObject instead of assigning the
		// reference, unlike the string and enum fields. JSON reading passes both the parser and
		// the tree node to readObject.
		map.put("controls", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.controls = Copier.cloneObject(from.controls, Controls.class);
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.controls = JacksonJsoner.readObject(jp, jobj, Controls.class);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.controls = Serializer.read(parcel, Controls.class);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				Serializer.write(parcel, object.controls, Controls.class);
			}
		});
		// credit_cash is read from JSON by tryParseFloat and travels on the Parcel as a float,
		// with writeFloat paired with readFloat.
		map.put("credit_cash", new JacksonJsoner.FieldInfoFloat() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.credit_cash = from.credit_cash;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.credit_cash = JacksonJsoner.tryParseFloat(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.credit_cash = (float)parcel.readFloat();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeFloat((float)object.credit_cash);
			}
		});
		// Plain string field: clone shares the reference, which is enough because String is
		// immutable.
		map.put("currency", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.currency = from.currency;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				final String val = jp.getValueAsString();
				object.currency = (java.lang.String)val;
				// Interning makes every currency read with the same text share one pooled String
				// instance. The null guard keeps an absent or JSON-null value as null, because
				// calling intern on null would throw NullPointerException.
				if (object.currency != null) object.currency = object.currency.intern();
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.currency = (java.lang.String)parcel.readString();
				if (object.currency != null) object.currency = object.currency.intern();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeString(object.currency);
			}
		});
		// Same string pattern as currency: the reference is shared on clone, the value is interned
		// after each read, and it is written with writeString.
		map.put("currency_symbol", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.currency_symbol = from.currency_symbol;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				final String val = jp.getValueAsString();
				object.currency_symbol = (java.lang.String)val;
				if (object.currency_symbol != null) object.currency_symbol = object.currency_symbol.intern();
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.currency_symbol = (java.lang.String)parcel.readString();
				if (object.currency_symbol != null) object.currency_symbol = object.currency_symbol.intern();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeString(object.currency_symbol);
			}
		});
		// Nested Discount, handled like controls: Copier.cloneObject for copies, readObject for
		// JSON, and Serializer.read and write with Discount.class for the Parcel.
		map.put("discount_program", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.discount_program = Copier.cloneObject(from.discount_program, Discount.class);
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.discount_program = JacksonJsoner.readObject(jp, jobj, Discount.class);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.discount_program = Serializer.read(parcel, Discount.class);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				Serializer.write(parcel, object.discount_program, Discount.class);
			}
		});
		// Int field. JSON is read with tryParseInteger, and on the Parcel writeInt on write is
		// matched by readInt on read.
		map.put("duration_days", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.duration_days = from.duration_days;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.duration_days = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.duration_days = (int)parcel.readInt();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeInt((int)object.duration_days);
			}
		});
		// finish_time is a long both ways: tryParseLong from JSON, and writeLong paired with
		// readLong on the Parcel.
		map.put("finish_time", new JacksonJsoner.FieldInfoLong() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.finish_time = from.finish_time;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.finish_time = JacksonJsoner.tryParseLong(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.finish_time = (long)parcel.readLong();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeLong((long)object.finish_time);
			}
		});
		// key is another interned string field whose reference is shared on clone.
		map.put("key", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.key = from.key;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				final String val = jp.getValueAsString();
				object.key = (java.lang.String)val;
				if (object.key != null) object.key = object.key.intern();
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.key = (java.lang.String)parcel.readString();
				if (object.key != null) object.key = object.key.intern();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeString(object.key);
			}
		});
		// object_id follows the same int pattern as duration_days.
		map.put("object_id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.object_id = from.object_id;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.object_id = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.object_id = (int)parcel.readInt();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeInt((int)object.object_id);
			}
		});
		// object_type, and ownership_type below, follow the certificate_type enum pattern, each
		// with its own enum class passed to the read helpers.
		map.put("object_type", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.object_type = from.object_type;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				final String val = jp.getValueAsString();
				object.object_type = JacksonJsoner.readEnum(val, ObjectType.class);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.object_type = Serializer.readEnum(parcel, ObjectType.class);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				Serializer.writeEnum(parcel, object.object_type);
			}
		});
		map.put("ownership_type", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.ownership_type = from.ownership_type;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				final String val = jp.getValueAsString();
				object.ownership_type = JacksonJsoner.readEnum(val, OwnershipType.class);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.ownership_type = Serializer.readEnum(parcel, OwnershipType.class);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				Serializer.writeEnum(parcel, object.ownership_type);
			}
		});
		// price mirrors credit_cash: tryParseFloat from JSON, and writeFloat paired with readFloat
		// on the Parcel.
		map.put("price", new JacksonJsoner.FieldInfoFloat() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.price = from.price;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.price = JacksonJsoner.tryParseFloat(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.price = (float)parcel.readFloat();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeFloat((float)object.price);
			}
		});
		// subtitle is an interned string field like currency.
		map.put("subtitle", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.subtitle = from.subtitle;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				final String val = jp.getValueAsString();
				object.subtitle = (java.lang.String)val;
				if (object.subtitle != null) object.subtitle = object.subtitle.intern();
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				object.subtitle = (java.lang.String)parcel.readString();
				if (object.subtitle != null) object.subtitle = object.subtitle.intern();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				parcel.writeString(object.subtitle);
			}
		});
		// The only array field. clone passes it through Copier.cloneArray rather than assigning
		// the reference. The Parcel form uses Serializer's string-array helpers instead of writing
		// each element.
		map.put("text", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final IviCertificate2 from = (IviCertificate2)objFrom;
				final IviCertificate2 to = (IviCertificate2)objTo;
				to.text = Copier.cloneArray(from.text, java.lang.String.class);
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final IviCertificate2 object = (IviCertificate2)obj;
				// toArray with a zero-length template allocates a String[] sized to readArray's
				// result; three JSON elements give a new String[3]. An empty JSON array returns
				// the template itself.
				object.text = JacksonJsoner.readArray(jp, jobj, java.lang.String.class).toArray(new java.lang.String[0]);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				// The cast only narrows the static type. It succeeds whenever readStringArray
				// returns a String[] or null.
				object.text = (java.lang.String[])Serializer.readStringArray(parcel);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final IviCertificate2 object = (IviCertificate2)obj;
				Serializer.writeStringArray(parcel, object.text);
			}
		});
	}

	/**
	 * Returns a constant that does not depend on the handlers registered in fill, so editing fill
	 * leaves it unchanged.
	 */
	@Override
	public final int getCurrentVersion() {
		return -1820127080;
	}
}
