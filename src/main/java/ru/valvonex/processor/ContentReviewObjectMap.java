/*
 * Converts a ContentReview to and from two forms, a Parcel and a JSON parser, by registering one
 * field handler per JSON key in a map the caller supplies. fill puts 18 anonymous handlers into
 * that map: 11 for String fields, 4 for int fields and 3 for boolean fields. Each handler casts
 * its untyped arguments to ContentReview and either copies, writes or reads one field, while
 * create and createArray supply the fresh instances and arrays those handlers fill. Strings are
 * interned after every read, booleans travel as a single byte, and ints use writeInt, readInt or
 * tryParseInteger. The class holds no fields, so every call acts only on the objects passed to it.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.models.content.ContentReview;

/**
 * Has no instance state; one instance can be reused for any number of ContentReview objects
 * because each handler touches only its arguments.
 */
public final class ContentReviewObjectMap extends ObjectMap<String, IFieldInfo> {
  /**
   * Never looks at clz and always builds a new ContentReview. Because T is erased the cast is
   * unchecked, so a caller that asks for another class still gets a ContentReview and only hits
   * ClassCastException where it uses the result as that class.
   */
  @Override
  public final <T> T create(Class<T> clz) {
    return (T)(new ContentReview());
  }
  
  /**
   * The runtime array type is always ContentReview[] whatever T is. size goes straight into the
   * array creation, so 0 gives an empty array and a negative size throws
   * NegativeArraySizeException.
   */
  @Override
  public final <T> T[] createArray(int size) {
    return (T[])(new ContentReview[size]);
  }
  
  /**
   * Keys are the JSON property names. Map.put replaces any handler already stored under the same
   * key, so calling fill twice on one map still leaves one handler per key. Every handler casts
   * its Object arguments to ContentReview, so passing any other type throws ClassCastException.
   */
  @Override
  public final void fill(Map<String, IFieldInfo> map) {
    // Pattern shared by every String field in this map: clone copies the reference, which two
    // objects can share because String is immutable; write stores one string; both reads intern
    // any non-null result.
    map.put("added", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).added = ((ContentReview)in).added;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        // Writes exactly one string slot, and the Parcel read below takes exactly one string back,
        // so the two sides must change together or the data after this field falls out of step.
        dest.writeString(((ContentReview)object).added);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).added = source.readString();
        // intern maps equal strings to one shared instance, so the same value read into many
        // reviews is held once. The null check is needed because calling intern on null would
        // throw NullPointerException.
        if ((((ContentReview)object).added) != null) {
          (((ContentReview)object).added) = (((ContentReview)object).added).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).added = (in.getValueAsString());
        if ((((ContentReview)dest).added) != null) {
          (((ContentReview)dest).added) = (((ContentReview)dest).added).intern();
        }
      }
    });
    // This key, approved, differs from the field it copies, writes and parses, appreved; every
    // other key in this map matches its field name exactly.
    map.put("approved", new JacksonJsoner.FieldInfoInt() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).appreved = ((ContentReview)in).appreved;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        // Pattern shared by the int fields: one int slot is written here and one is taken back by
        // readInt, so the pair has no null case to handle.
        dest.writeInt(((ContentReview)object).appreved);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).appreved = source.readInt();
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).appreved = (JacksonJsoner.tryParseInteger(in));
      }
    });
    map.put("avatar", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).avatar = ((ContentReview)in).avatar;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).avatar);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).avatar = source.readString();
        if ((((ContentReview)object).avatar) != null) {
          (((ContentReview)object).avatar) = (((ContentReview)object).avatar).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).avatar = (in.getValueAsString());
        if ((((ContentReview)dest).avatar) != null) {
          (((ContentReview)dest).avatar) = (((ContentReview)dest).avatar).intern();
        }
      }
    });
    // Pattern shared by the boolean fields: one byte per value in the Parcel, and tryParseBoolean
    // for JSON input.
    map.put("canchange", new JacksonJsoner.FieldInfoBoolean() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).canchange = ((ContentReview)in).canchange;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        // Encodes true as 1 and false as 0.
        dest.writeByte((byte)(((ContentReview)object).canchange ? 1 : 0    ));
      }
      
      // Only a byte equal to 1 reads back as true. 0 or any other byte gives false, so a value
      // written above round-trips exactly.
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).canchange = (source.readByte() == 1);
      }
      
      // tryParseBoolean reads from the parser's current token; the node argument is not used.
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).canchange = (JacksonJsoner.tryParseBoolean(in));
      }
    });
    // Same byte encoding and decoding as canchange, applied to candislike.
    map.put("candislike", new JacksonJsoner.FieldInfoBoolean() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).candislike = ((ContentReview)in).candislike;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeByte((byte)(((ContentReview)object).candislike ? 1 : 0    ));
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).candislike = (source.readByte() == 1);
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).candislike = (JacksonJsoner.tryParseBoolean(in));
      }
    });
    // Same byte encoding and decoding as canchange, applied to canlike.
    map.put("canlike", new JacksonJsoner.FieldInfoBoolean() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).canlike = ((ContentReview)in).canlike;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeByte((byte)(((ContentReview)object).canlike ? 1 : 0    ));
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).canlike = (source.readByte() == 1);
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).canlike = (JacksonJsoner.tryParseBoolean(in));
      }
    });
    // Same int layout as approved, with the key matching the field name.
    map.put("comments_count", new JacksonJsoner.FieldInfoInt() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).comments_count = ((ContentReview)in).comments_count;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeInt(((ContentReview)object).comments_count);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).comments_count = source.readInt();
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).comments_count = (JacksonJsoner.tryParseInteger(in));
      }
    });
    // full_user_rate is a String field, so any scalar JSON value is stored as its text and
    // interned rather than parsed into a number.
    map.put("full_user_rate", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).full_user_rate = ((ContentReview)in).full_user_rate;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).full_user_rate);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).full_user_rate = source.readString();
        if ((((ContentReview)object).full_user_rate) != null) {
          (((ContentReview)object).full_user_rate) = (((ContentReview)object).full_user_rate).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).full_user_rate = (in.getValueAsString());
        if ((((ContentReview)dest).full_user_rate) != null) {
          (((ContentReview)dest).full_user_rate) = (((ContentReview)dest).full_user_rate).intern();
        }
      }
    });
    // id uses the int layout; on JSON input its value comes from tryParseInteger.
    map.put("id", new JacksonJsoner.FieldInfoInt() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).id = ((ContentReview)in).id;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeInt(((ContentReview)object).id);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).id = source.readInt();
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).id = (JacksonJsoner.tryParseInteger(in));
      }
    });
    // likes is a String field, unlike comments_count, so a JSON number such as 12 is stored as the
    // string "12" and interned.
    map.put("likes", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).likes = ((ContentReview)in).likes;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).likes);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).likes = source.readString();
        if ((((ContentReview)object).likes) != null) {
          (((ContentReview)object).likes) = (((ContentReview)object).likes).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).likes = (in.getValueAsString());
        if ((((ContentReview)dest).likes) != null) {
          (((ContentReview)dest).likes) = (((ContentReview)dest).likes).intern();
        }
      }
    });
    // moderate_preview and preview below are separate String fields with their own handlers;
    // writing or reading one never touches the other.
    map.put("moderate_preview", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).moderate_preview = ((ContentReview)in).moderate_preview;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).moderate_preview);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).moderate_preview = source.readString();
        if ((((ContentReview)object).moderate_preview) != null) {
          (((ContentReview)object).moderate_preview) = (((ContentReview)object).moderate_preview).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).moderate_preview = (in.getValueAsString());
        if ((((ContentReview)dest).moderate_preview) != null) {
          (((ContentReview)dest).moderate_preview) = (((ContentReview)dest).moderate_preview).intern();
        }
      }
    });
    map.put("preview", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).preview = ((ContentReview)in).preview;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).preview);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).preview = source.readString();
        if ((((ContentReview)object).preview) != null) {
          (((ContentReview)object).preview) = (((ContentReview)object).preview).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).preview = (in.getValueAsString());
        if ((((ContentReview)dest).preview) != null) {
          (((ContentReview)dest).preview) = (((ContentReview)dest).preview).intern();
        }
      }
    });
    // text follows the same String pattern; a null text stays null through both read paths because
    // intern is skipped.
    map.put("text", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).text = ((ContentReview)in).text;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).text);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).text = source.readString();
        if ((((ContentReview)object).text) != null) {
          (((ContentReview)object).text) = (((ContentReview)object).text).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).text = (in.getValueAsString());
        if ((((ContentReview)dest).text) != null) {
          (((ContentReview)dest).text) = (((ContentReview)dest).text).intern();
        }
      }
    });
    map.put("title", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).title = ((ContentReview)in).title;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).title);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).title = source.readString();
        if ((((ContentReview)object).title) != null) {
          (((ContentReview)object).title) = (((ContentReview)object).title).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).title = (in.getValueAsString());
        if ((((ContentReview)dest).title) != null) {
          (((ContentReview)dest).title) = (((ContentReview)dest).title).intern();
        }
      }
    });
    // url is stored as plain text; no URL parsing or checking happens in any of its handlers.
    map.put("url", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).url = ((ContentReview)in).url;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).url);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).url = source.readString();
        if ((((ContentReview)object).url) != null) {
          (((ContentReview)object).url) = (((ContentReview)object).url).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).url = (in.getValueAsString());
        if ((((ContentReview)dest).url) != null) {
          (((ContentReview)dest).url) = (((ContentReview)dest).url).intern();
        }
      }
    });
    // user_id uses the int layout; on JSON input its value comes from tryParseInteger.
    map.put("user_id", new JacksonJsoner.FieldInfoInt() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).user_id = ((ContentReview)in).user_id;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeInt(((ContentReview)object).user_id);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).user_id = source.readInt();
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).user_id = (JacksonJsoner.tryParseInteger(in));
      }
    });
    // user_rate is a String field like full_user_rate, so a JSON number such as 7 is stored as
    // "7".
    map.put("user_rate", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).user_rate = ((ContentReview)in).user_rate;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).user_rate);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).user_rate = source.readString();
        if ((((ContentReview)object).user_rate) != null) {
          (((ContentReview)object).user_rate) = (((ContentReview)object).user_rate).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).user_rate = (in.getValueAsString());
        if ((((ContentReview)dest).user_rate) != null) {
          (((ContentReview)dest).user_rate) = (((ContentReview)dest).user_rate).intern();
        }
      }
    });
    // After reading, every review with the same username points at one String instance, because
    // the value is interned when non-null.
    map.put("username", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((ContentReview)out).username = ((ContentReview)in).username;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((ContentReview)object).username);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((ContentReview)object).username = source.readString();
        if ((((ContentReview)object).username) != null) {
          (((ContentReview)object).username) = (((ContentReview)object).username).intern();
        }
      }
      
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((ContentReview)dest).username = (in.getValueAsString());
        if ((((ContentReview)dest).username) != null) {
          (((ContentReview)dest).username) = (((ContentReview)dest).username).intern();
        }
      }
    });
  }
  
  /**
   * Takes no input and returns the same constant on every call.
   */
  @Override
  public final int getCurrentVersion() {
    return 2059706375;
  }
}
