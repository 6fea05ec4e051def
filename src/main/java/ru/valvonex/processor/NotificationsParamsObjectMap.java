/*
 * Maps the JSON field names of a notification's parameters to handlers that fill a
 * NotificationsParams object from a Jackson parser or a Parcel, and that write it back to a
 * Parcel. Each entry put by fill is an anonymous FieldInfo whose two read methods and one write
 * method all touch the same field, so the Parcel write and Parcel read of a field stay symmetric.
 * Boolean fields travel as one byte, int fields as a Parcel int, and string fields as Parcel
 * strings that are interned after being read from either source.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.models.notifications.NotificationsParams;

public final class NotificationsParamsObjectMap extends JacksonJsoner.ObjectMap<String, JacksonJsoner.IFieldInfo> {
    @Override
    public int getCurrentVersion() {
        // Returns a fixed constant whatever the map holds; reading or writing fields never changes
        // it.
        return -1242396377;
    }

    @Override
    public <T> T create(Class<T> type) {
        // The requested class is ignored. Each call builds a fresh NotificationsParams and casts
        // it to T without a check.
        return (T) new NotificationsParams();
    }

    @Override
    public <T> T[] createArray(int size) {
        // Returns a NotificationsParams array of the given size with every slot null; a negative
        // size throws NegativeArraySizeException.
        return (T[]) new NotificationsParams[size];
    }

    @Override
    public void fill(Map map)  {
        // Boolean field: JSON goes through tryParseBoolean, and the Parcel carries a single byte,
        // 1 for true and 0 for false.
        map.put("auto", new JacksonJsoner.FieldInfoBoolean<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.auto = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                // Only a byte of exactly 1 reads as true; any other byte, such as 0 or 2, gives
                // false.
                object.auto = parcel.readByte() == 1;
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                // Writes 1 or 0, so a value written here reads back as the same boolean through
                // the Parcel read above.
                parcel.writeByte((byte) (object.auto ? 1 : 0));
            }

            @Override
            public String getName() {
                // Returns the owner-qualified field name, which differs from the short key the
                // entry is stored under.
                return "ru.valvonex.models.notifications.NotificationsParams.auto";
            }
        });
        // buy uses the same one-byte boolean encoding as auto.
        map.put("buy", new JacksonJsoner.FieldInfoBoolean<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.buy = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.buy = parcel.readByte() == 1;
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeByte((byte) (object.buy ? 1 : 0));
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.buy";
            }
        });
        // String field: the JSON value is read with getValueAsString, which can give null, for
        // example for a JSON null or a non-scalar token.
        map.put("certificate_key", new JacksonJsoner.FieldInfo<NotificationsParams, String>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.certificate_key  = jp.getValueAsString();
                // Interning makes equal values share one String instance. The null check leaves a
                // missing value as null instead of throwing on intern.
                if (object.certificate_key  != null) {
                    object.certificate_key  = object.certificate_key .intern();
                }
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.certificate_key  = parcel.readString();
                // The same null-guarded interning applies to values read back from a Parcel, so
                // strings from both sources end up interned.
                if (object.certificate_key  != null) {
                    object.certificate_key  = object.certificate_key .intern();
                }
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                // The field is written as it is, null included, to match the null-tolerant reads
                // above.
                parcel.writeString(object.certificate_key );
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.certificate_key";
            }
        });
        // Int field: JSON goes through tryParseInteger, and the Parcel uses readInt and writeInt,
        // in the same shape as id and trailer_id.
        map.put("id", new JacksonJsoner.FieldInfoInt<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.id = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.id = parcel.readInt();
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeInt(object.id);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.id";
            }
        });
        // ownership_type is read and interned the same way as certificate_key: null stays null,
        // and other values are interned from JSON or Parcel.
        map.put("ownership_type", new JacksonJsoner.FieldInfo<NotificationsParams, String>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.ownership_type  = jp.getValueAsString();
                if (object.ownership_type  != null) {
                    object.ownership_type  = object.ownership_type .intern();
                }
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.ownership_type  = parcel.readString();
                if (object.ownership_type  != null) {
                    object.ownership_type  = object.ownership_type .intern();
                }
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeString(object.ownership_type );
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.ownership_type";
            }
        });
        // play is a one-byte boolean like auto, so only a stored byte of 1 restores it as true.
        map.put("play", new JacksonJsoner.FieldInfoBoolean<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.play = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.play = parcel.readByte() == 1;
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeByte((byte) (object.play ? 1 : 0));
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.play";
            }
        });
        // purchase_options uses the same one-byte boolean encoding, and write emits exactly 1 or
        // 0.
        map.put("purchase_options", new JacksonJsoner.FieldInfoBoolean<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.purchase_options = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.purchase_options = parcel.readByte() == 1;
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeByte((byte) (object.purchase_options ? 1 : 0));
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.purchase_options";
            }
        });
        // quality is an interned string field that follows the same null-guarded pattern as
        // certificate_key.
        map.put("quality", new JacksonJsoner.FieldInfo<NotificationsParams, String>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.quality  = jp.getValueAsString();
                if (object.quality  != null) {
                    object.quality  = object.quality .intern();
                }
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.quality  = parcel.readString();
                if (object.quality  != null) {
                    object.quality  = object.quality .intern();
                }
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeString(object.quality );
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.quality";
            }
        });
        // rate is another one-byte boolean, parsed from JSON by tryParseBoolean.
        map.put("rate", new JacksonJsoner.FieldInfoBoolean<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.rate = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.rate = parcel.readByte() == 1;
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeByte((byte) (object.rate ? 1 : 0));
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.rate";
            }
        });
        // season is an int field parsed with tryParseInteger and stored in the Parcel as an int.
        map.put("season", new JacksonJsoner.FieldInfoInt<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.season = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.season = parcel.readInt();
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeInt(object.season);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.season";
            }
        });
        // trailer is a one-byte boolean; a Parcel byte other than 1 gives false.
        map.put("trailer", new JacksonJsoner.FieldInfoBoolean<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.trailer = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.trailer = parcel.readByte() == 1;
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeByte((byte) (object.trailer ? 1 : 0));
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.trailer";
            }
        });
        // trailer_id is an int field handled exactly like season and id.
        map.put("trailer_id", new JacksonJsoner.FieldInfoInt<NotificationsParams>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.trailer_id = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.trailer_id = parcel.readInt();
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeInt(object.trailer_id);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.trailer_id";
            }
        });
        // url is the last entry fill adds and is an interned string, null-guarded on both JSON and
        // Parcel reads.
        map.put("url", new JacksonJsoner.FieldInfo<NotificationsParams, String>() {
            @Override
            public void read(NotificationsParams object, JsonParser jp, JsonNode node) throws IOException {
                object.url  = jp.getValueAsString();
                if (object.url  != null) {
                    object.url  = object.url .intern();
                }
            }

            @Override
            public void read(NotificationsParams object, Parcel parcel) {
                object.url  = parcel.readString();
                if (object.url  != null) {
                    object.url  = object.url .intern();
                }
            }

            @Override
            public void write(NotificationsParams object, Parcel parcel) {
                parcel.writeString(object.url );
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.notifications.NotificationsParams.url";
            }
        });
    }
}
