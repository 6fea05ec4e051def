/*
 * Converts a DescriptionHintState to and from a Parcel and a JSON parser through a single handler
 * registered under the key descriptionHint, which copies, writes or reads that one String field.
 * create and createArray always produce DescriptionHintState values whatever type is requested,
 * and the handler casts its untyped arguments to that type.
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
import ru.valvonex.models.screen.state.DescriptionHintState;

public final class DescriptionHintStateObjectMap extends ObjectMap<String, IFieldInfo> {
  @Override
  public final <T> T create(Class<T> clz) {
    return (T)(new DescriptionHintState());
  }
  
  @Override
  public final <T> T[] createArray(int size) {
    return (T[])(new DescriptionHintState[size]);
  }
  
  @Override
  public final void fill(Map<String, IFieldInfo> map) {
    map.put("descriptionHint", new JacksonJsoner.FieldInfo() {
      
      @Override
      public final void clone(java.lang.Object out, java.lang.Object in) {
        ((DescriptionHintState)out).descriptionHint = ((DescriptionHintState)in).descriptionHint;
      }
      
      @Override
      public final void write(java.lang.Object object, Parcel dest) {
        dest.writeString(((DescriptionHintState)object).descriptionHint);
      }
      
      @Override
      public final void read(java.lang.Object object, Parcel source) {
        ((DescriptionHintState)object).descriptionHint = source.readString();
        // A non-null hint is interned so equal hints share one String instance; null stays null,
        // since intern on null would throw.
        if ((((DescriptionHintState)object).descriptionHint) != null) {
          (((DescriptionHintState)object).descriptionHint) = (((DescriptionHintState)object).descriptionHint).intern();
        }
      }
      
      // A JSON null, object or array gives null here; the node argument is not used.
      @Override
      public final void read(java.lang.Object dest, JsonParser in, JsonNode node) throws IOException {
        ((DescriptionHintState)dest).descriptionHint = (in.getValueAsString());
        if ((((DescriptionHintState)dest).descriptionHint) != null) {
          (((DescriptionHintState)dest).descriptionHint) = (((DescriptionHintState)dest).descriptionHint).intern();
        }
      }
    });
  }
  
  /**
   * Returns the same constant on every call.
   */
  @Override
  public final int getCurrentVersion() {
    return 1195259493;
  }
}
