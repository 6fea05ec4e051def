/*
 * Converts a FutureFakeState to and from a Parcel and a JSON parser through two handlers, one for
 * the String futureReleaseDate and one for the boolean isFutureFake. fill registers both under
 * keys equal to the field names. create and createArray always build FutureFakeState values
 * whatever type is requested. The handlers hold no state and act only on the objects passed to
 * them, casting them to FutureFakeState.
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
import ru.valvonex.models.screen.state.FutureFakeState;

public final class FutureFakeStateObjectMap extends ObjectMap<String, IFieldInfo> {
  @Override
  public final <T> T create(Class<T> clz) {
    return (T)(new FutureFakeState());
  }
  
  @Override
  public final <T> T[] createArray(int size) {
    return (T[])(new FutureFakeState[size]);
  }
  
  @Override
  public final void fill(Map<String, IFieldInfo> map) {
    // The release date is kept as text. A JSON number is stored as its digits and interned, and no
    // date parsing happens in any of these handlers.
    map.put("futureReleaseDate", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((FutureFakeState)out).futureReleaseDate = ((FutureFakeState)in).futureReleaseDate;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((FutureFakeState)object).futureReleaseDate);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((FutureFakeState)object).futureReleaseDate = source.readString();
        if ((((FutureFakeState)object).futureReleaseDate) != null) {
          (((FutureFakeState)object).futureReleaseDate) = (((FutureFakeState)object).futureReleaseDate).intern();
        }
      }
      
      // A JSON null, object or array leaves the date null; the node argument is not used.
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((FutureFakeState)dest).futureReleaseDate = (in.getValueAsString());
        if ((((FutureFakeState)dest).futureReleaseDate) != null) {
          (((FutureFakeState)dest).futureReleaseDate) = (((FutureFakeState)dest).futureReleaseDate).intern();
        }
      }
    });
    map.put("isFutureFake", new JacksonJsoner.FieldInfoBoolean() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((FutureFakeState)out).isFutureFake = ((FutureFakeState)in).isFutureFake;
      }
      
      // Encodes true as 1 and false as 0 in one byte.
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeByte((byte)(((FutureFakeState)object).isFutureFake ? 1 : 0    ));
      }
      
      // Only a byte equal to 1 reads back as true, so a stream byte of 2 would give false.
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((FutureFakeState)object).isFutureFake = (source.readByte() == 1);
      }
      
      // tryParseBoolean reads from the parser's current token; the node argument is not used.
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((FutureFakeState)dest).isFutureFake = (JacksonJsoner.tryParseBoolean(in));
      }
    });
  }
  
  /**
   * Returns the same constant on every call.
   */
  @Override
  public final int getCurrentVersion() {
    return 908798499;
  }
}
