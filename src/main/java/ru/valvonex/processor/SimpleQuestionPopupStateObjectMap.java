/*
 * Maps each field of SimpleQuestionPopupState to a handler, keyed by the field's JSON name, in a
 * map that the caller supplies. Each handler copies its field from one instance to another, reads
 * it from the current Jackson token, and reads or writes it on a Parcel. The handlers fall into
 * five kinds: strings, booleans, ints, enums, and arrays of nested state objects. Each kind uses
 * one read/write pair, so a Parcel read gets back exactly what the matching write stored.
 * Instances of the target type come from create and createArray, and getCurrentVersion reports a
 * fixed constant.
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
import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.models.screen.state.SimpleQuestionPopupState;
import ru.valvonex.models.screen.state.SingleIconDetailItemState;

/**
 * Field table for SimpleQuestionPopupState: every handler here casts its Object arguments to that
 * type, so passing any other object raises ClassCastException at the cast. The class keeps no
 * fields of its own; all state lives in the map that fill is given and in the objects the handlers
 * touch.
 */
public final class SimpleQuestionPopupStateObjectMap extends ObjectMap<String, IFieldInfo> { 

   /**
    * Puts 35 handlers into toFill, one per field, keyed by the plain field name as it appears in
    * JSON. The keys are all distinct, so no entry in this call overwrites another. Under Map.put
    * rules, an entry that toFill already holds under one of these keys is replaced. Nothing here
    * depends on the order of the puts, because each handler touches only its own field.
    */
   public final void fill(Map<String, IFieldInfo> toFill){
      // String field handler, the template for the other nine string fields: shallow clone, JSON
      // read via getValueAsString, Parcel read via readString, and interning on both read paths.
      toFill.put("accentButtonTitle", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            // getName returns the owning class's full name plus the field name, which differs from
            // the short map key ("accentButtonTitle"). Every handler follows this pattern.
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.accentButtonTitle";
         }

         @Override
         public final void clone(Object to, Object from) {
            // clone reads from "from" and assigns into "to", so the argument order is target
            // first. Swapping the two would overwrite the source. Since strings are immutable,
            // sharing the reference is enough for a copy.
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.accentButtonTitle = fromCasted.accentButtonTitle;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // getValueAsString reads the token the parser is on now, so the caller must already
            // have moved to this field's value. A JSON string comes back as-is, and another scalar
            // comes back as its text: a number 5 becomes "5" and true becomes "true". JSON null,
            // objects and arrays give null. The JsonNode argument goes unused here.
            result.accentButtonTitle = jp.getValueAsString();
            // intern makes equal titles read from many payloads share one String instance. The
            // null check is needed because calling intern on a null from a JSON null or non-scalar
            // token would throw NullPointerException. In that case the field simply stays null.
            if (result.accentButtonTitle != null) result.accentButtonTitle = result.accentButtonTitle.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Reads back the value that write stored with writeString. The Parcel is consumed in
            // sequence, so this read must stay paired with the writeString below and nothing else.
            // The null guard below covers a null string coming back.
            newInstance.accentButtonTitle = in.readString();
            if (newInstance.accentButtonTitle != null) newInstance.accentButtonTitle = newInstance.accentButtonTitle.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            // Mirror of the Parcel read above. Changing this to another write method without
            // changing readString in step would misalign every later read from the same Parcel.
            dest.writeString(objectTyped.accentButtonTitle);
         }
      });
      // Boolean field handler: the same shape as the string one, but the flag travels through a
      // Parcel as a single byte.
      toFill.put("accentButtonVisible", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.accentButtonVisible";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.accentButtonVisible = fromCasted.accentButtonVisible;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // Conversion of the JSON token to a boolean is left to JacksonJsoner.tryParseBoolean.
            // That makes this field's JSON form whatever that helper accepts, not only true and
            // false literals.
            result.accentButtonVisible = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Only a byte equal to 1 reads as true; 0, 2 or -1 all read as false. A Parcel written
            // by the method below only ever holds 0 or 1 here.
            newInstance.accentButtonVisible = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            // Encodes the flag as 1 for true and 0 for false, the only two values the read above
            // tells apart.
            dest.writeByte(objectTyped.accentButtonVisible ? (byte)1 : (byte)0);
         }
      });
      // Enum field handler. The enum reference is shared on clone, which is enough because enum
      // constants are singletons.
      toFill.put("actionIconAlign", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.actionIconAlign";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.actionIconAlign = fromCasted.actionIconAlign;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // The enum name comes from the current token as text, so a numeric token is passed
            // along as its digits. A JSON null reaches readEnum as null. How unknown names or null
            // are mapped is up to JacksonJsoner.readEnum.
            result.actionIconAlign = JacksonJsoner.readEnum(jp.getValueAsString(), ActionIconAlign.class);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Paired with Serializer.writeEnum below. The encoding of the constant on the Parcel
            // belongs to Serializer, so both sides must go through it.
            newInstance.actionIconAlign = Serializer.readEnum(in, ActionIconAlign.class);
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            // Delegates to Serializer so that the form written here matches what
            // Serializer.readEnum consumes above.
            Serializer.writeEnum(dest, objectTyped.actionIconAlign);
         }
      });
      // Int field handler: a primitive copy on clone, with JSON parsing left to tryParseInteger
      // and a plain int on the Parcel.
      toFill.put("actionIconId", new JacksonJsoner.FieldInfoInt() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.actionIconId";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.actionIconId = fromCasted.actionIconId;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // Turning the token into an int is left to JacksonJsoner.tryParseInteger. The field is
            // a primitive, so whatever that helper returns must be a non-null int.
            result.actionIconId = JacksonJsoner.tryParseInteger(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Consumes one int, matching the single writeInt in write. No tag or length precedes
            // it, so both sides must agree on the field sequence.
            newInstance.actionIconId = in.readInt();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            // Writes the raw int with no marker, so a zero value looks the same on the Parcel as
            // any other number.
            dest.writeInt(objectTyped.actionIconId);
         }
      });
      // String handler for actionIconResPrefix, the same pattern as accentButtonTitle: shallow
      // copy, intern on read, writeString on write.
      toFill.put("actionIconResPrefix", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.actionIconResPrefix";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.actionIconResPrefix = fromCasted.actionIconResPrefix;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.actionIconResPrefix = jp.getValueAsString();
            // Interning applies here as well; without the null check, a JSON null for this field
            // would throw instead of leaving it null.
            if (result.actionIconResPrefix != null) result.actionIconResPrefix = result.actionIconResPrefix.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.actionIconResPrefix = in.readString();
            if (newInstance.actionIconResPrefix != null) newInstance.actionIconResPrefix = newInstance.actionIconResPrefix.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.actionIconResPrefix);
         }
      });
      // String handler for actionIconResSuffix; its JSON and Parcel behaviour matches
      // actionIconResPrefix exactly.
      toFill.put("actionIconResSuffix", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.actionIconResSuffix";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.actionIconResSuffix = fromCasted.actionIconResSuffix;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.actionIconResSuffix = jp.getValueAsString();
            // A non-string scalar such as 12 is stored as the text "12" and then interned.
            if (result.actionIconResSuffix != null) result.actionIconResSuffix = result.actionIconResSuffix.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.actionIconResSuffix = in.readString();
            if (newInstance.actionIconResSuffix != null) newInstance.actionIconResSuffix = newInstance.actionIconResSuffix.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.actionIconResSuffix);
         }
      });
      // Int handler for backgroundColor: one int on the Parcel, with JSON parsing through
      // tryParseInteger.
      toFill.put("backgroundColor", new JacksonJsoner.FieldInfoInt() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.backgroundColor";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.backgroundColor = fromCasted.backgroundColor;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // The colour is kept as a plain int, so however the JSON value is expressed,
            // tryParseInteger decides the stored number.
            result.backgroundColor = JacksonJsoner.tryParseInteger(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.backgroundColor = in.readInt();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeInt(objectTyped.backgroundColor);
         }
      });
      // Int handler for backgroundImage: despite the name, the field is held and transferred as an
      // int, not a string or object.
      toFill.put("backgroundImage", new JacksonJsoner.FieldInfoInt() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.backgroundImage";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.backgroundImage = fromCasted.backgroundImage;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.backgroundImage = JacksonJsoner.tryParseInteger(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Read and write each move one int, so this field takes the same Parcel space as
            // backgroundColor.
            newInstance.backgroundImage = in.readInt();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeInt(objectTyped.backgroundImage);
         }
      });
      // Enum handler for buttonsBlockType, built the same way as actionIconAlign but over the
      // ButtonsBlockType constants.
      toFill.put("buttonsBlockType", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.buttonsBlockType";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.buttonsBlockType = fromCasted.buttonsBlockType;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // The token's text goes to readEnum together with ButtonsBlockType.class, so the
            // lookup happens against that enum's constants only.
            result.buttonsBlockType = JacksonJsoner.readEnum(jp.getValueAsString(), ButtonsBlockType.class);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.buttonsBlockType = Serializer.readEnum(in, ButtonsBlockType.class);
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            Serializer.writeEnum(dest, objectTyped.buttonsBlockType);
         }
      });
      // Boolean handler for defaultButtonShadow, using the 1/0 byte encoding on the Parcel.
      toFill.put("defaultButtonShadow", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.defaultButtonShadow";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.defaultButtonShadow = fromCasted.defaultButtonShadow;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.defaultButtonShadow = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // As with the other flags, any byte other than 1 reads as false.
            newInstance.defaultButtonShadow = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.defaultButtonShadow ? (byte)1 : (byte)0);
         }
      });
      // String handler for defaultButtonTitle, parallel to accentButtonTitle.
      toFill.put("defaultButtonTitle", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.defaultButtonTitle";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.defaultButtonTitle = fromCasted.defaultButtonTitle;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.defaultButtonTitle = jp.getValueAsString();
            // Interned for the same reason as the other strings; a JSON null leaves the field
            // null.
            if (result.defaultButtonTitle != null) result.defaultButtonTitle = result.defaultButtonTitle.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.defaultButtonTitle = in.readString();
            if (newInstance.defaultButtonTitle != null) newInstance.defaultButtonTitle = newInstance.defaultButtonTitle.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.defaultButtonTitle);
         }
      });
      // Boolean handler for defaultButtonVisible: tryParseBoolean on JSON, a single byte on the
      // Parcel.
      toFill.put("defaultButtonVisible", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.defaultButtonVisible";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.defaultButtonVisible = fromCasted.defaultButtonVisible;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.defaultButtonVisible = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // The equality test against 1 is what turns the raw byte back into a boolean.
            newInstance.defaultButtonVisible = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.defaultButtonVisible ? (byte)1 : (byte)0);
         }
      });
      // String handler for description; the JsonNode parameter is unused, as in every scalar
      // reader here.
      toFill.put("description", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.description";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.description = fromCasted.description;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.description = jp.getValueAsString();
            // An object or array given as the description in JSON yields null from
            // getValueAsString, so the field ends up null.
            if (result.description != null) result.description = result.description.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.description = in.readString();
            if (newInstance.description != null) newInstance.description = newInstance.description.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.description);
         }
      });
      // String handler for detailTitle, with the same null and intern handling as the other
      // strings.
      toFill.put("detailTitle", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.detailTitle";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.detailTitle = fromCasted.detailTitle;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.detailTitle = jp.getValueAsString();
            if (result.detailTitle != null) result.detailTitle = result.detailTitle.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.detailTitle = in.readString();
            if (newInstance.detailTitle != null) newInstance.detailTitle = newInstance.detailTitle.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.detailTitle);
         }
      });
      // String handler for footer; clone copies the reference only.
      toFill.put("footer", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.footer";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.footer = fromCasted.footer;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.footer = jp.getValueAsString();
            // The null guard lets a JSON null pass through as a null footer.
            if (result.footer != null) result.footer = result.footer.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.footer = in.readString();
            if (newInstance.footer != null) newInstance.footer = newInstance.footer.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.footer);
         }
      });
      // String handler for formattedText. It is stored exactly as received; this handler applies
      // no formatting.
      toFill.put("formattedText", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.formattedText";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.formattedText = fromCasted.formattedText;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.formattedText = jp.getValueAsString();
            // Only the intern call changes the stored instance; the characters stay as they were
            // received.
            if (result.formattedText != null) result.formattedText = result.formattedText.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.formattedText = in.readString();
            if (newInstance.formattedText != null) newInstance.formattedText = newInstance.formattedText.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.formattedText);
         }
      });
      // Int handler for formattedTextColor, laid out like backgroundColor.
      toFill.put("formattedTextColor", new JacksonJsoner.FieldInfoInt() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.formattedTextColor";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.formattedTextColor = fromCasted.formattedTextColor;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.formattedTextColor = JacksonJsoner.tryParseInteger(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Paired with writeInt in write; the two must change together.
            newInstance.formattedTextColor = in.readInt();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeInt(objectTyped.formattedTextColor);
         }
      });
      // Boolean handler for hasAccentSubtitle. In this class it is independent of subtitle: no
      // handler reads or sets one from the other.
      toFill.put("hasAccentSubtitle", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasAccentSubtitle";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasAccentSubtitle = fromCasted.hasAccentSubtitle;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasAccentSubtitle = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasAccentSubtitle = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasAccentSubtitle ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasActionIcon. Here it is not linked to actionIconId or the icon
      // prefix and suffix; each field is read and written on its own.
      toFill.put("hasActionIcon", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasActionIcon";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasActionIcon = fromCasted.hasActionIcon;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasActionIcon = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasActionIcon = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasActionIcon ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasBackButton, using the same byte encoding.
      toFill.put("hasBackButton", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasBackButton";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasBackButton = fromCasted.hasBackButton;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasBackButton = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasBackButton = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasBackButton ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasBackgroundColor. Reading it does not touch backgroundColor, so a
      // Parcel or JSON source may set either one alone.
      toFill.put("hasBackgroundColor", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasBackgroundColor";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasBackgroundColor = fromCasted.hasBackgroundColor;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasBackgroundColor = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasBackgroundColor = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasBackgroundColor ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasBackgroundImage, independent of the backgroundImage int in this
      // class.
      toFill.put("hasBackgroundImage", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasBackgroundImage";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasBackgroundImage = fromCasted.hasBackgroundImage;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasBackgroundImage = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasBackgroundImage = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasBackgroundImage ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasDefaultSubtitle.
      toFill.put("hasDefaultSubtitle", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasDefaultSubtitle";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasDefaultSubtitle = fromCasted.hasDefaultSubtitle;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasDefaultSubtitle = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasDefaultSubtitle = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasDefaultSubtitle ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasDescription. The description string is handled separately, so the
      // flag and the text are not kept in step here.
      toFill.put("hasDescription", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasDescription";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasDescription = fromCasted.hasDescription;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasDescription = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasDescription = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasDescription ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasDetail.
      toFill.put("hasDetail", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasDetail";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasDetail = fromCasted.hasDetail;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasDetail = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasDetail = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasDetail ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasFooter, independent of the footer string handler.
      toFill.put("hasFooter", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasFooter";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasFooter = fromCasted.hasFooter;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasFooter = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasFooter = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasFooter ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasFormattedText.
      toFill.put("hasFormattedText", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasFormattedText";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasFormattedText = fromCasted.hasFormattedText;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasFormattedText = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasFormattedText = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasFormattedText ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasIconsDetail.
      toFill.put("hasIconsDetail", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasIconsDetail";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasIconsDetail = fromCasted.hasIconsDetail;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasIconsDetail = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasIconsDetail = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasIconsDetail ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for hasNotCloseButton; the field holds the value exactly as named, with no
      // inversion on read or write.
      toFill.put("hasNotCloseButton", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.hasNotCloseButton";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.hasNotCloseButton = fromCasted.hasNotCloseButton;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.hasNotCloseButton = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.hasNotCloseButton = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.hasNotCloseButton ? (byte)1 : (byte)0);
         }
      });
      // Boolean handler for isPlayerGrid, the last of the byte-encoded flags.
      toFill.put("isPlayerGrid", new JacksonJsoner.FieldInfoBoolean() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.isPlayerGrid";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.isPlayerGrid = fromCasted.isPlayerGrid;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.isPlayerGrid = JacksonJsoner.tryParseBoolean(jp);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.isPlayerGrid = in.readByte() == 1;
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeByte(objectTyped.isPlayerGrid ? (byte)1 : (byte)0);
         }
      });
      // Array handler for items, holding DetailItemState elements. Unlike the scalar handlers, all
      // three transfer paths go through helper classes that are told the element type.
      toFill.put("items", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.items";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            // Instead of assigning the source reference as the scalar handlers do, the array is
            // passed through Copier.cloneArray with the element class. That helper decides how the
            // copy is built.
            toCasted.items = Copier.cloneArray(fromCasted.items, DetailItemState.class);
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // This is one of only two readers that use the JsonNode, passing it to
            // JacksonJsoner.readArray. The resulting collection becomes a typed array through
            // toArray(new DetailItemState[0]), which allocates an array of exactly the right
            // length. For example, three parsed elements give a DetailItemState[3].
            result.items = JacksonJsoner.readArray(jp, node, DetailItemState.class).toArray(new DetailItemState[0]);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Serializer.readArray takes the element class so that it can build DetailItemState
            // elements. It must stay paired with Serializer.writeArray below.
            newInstance.items = Serializer.readArray(in, DetailItemState.class);
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            // Hands the whole array and its element class to Serializer, which owns the layout of
            // the length and elements on the Parcel.
            Serializer.writeArray(dest, objectTyped.items, DetailItemState.class);
         }
      });
      // Array handler for singleIconDetailItems, identical in shape to items but typed to
      // SingleIconDetailItemState.
      toFill.put("singleIconDetailItems", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.singleIconDetailItems";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            // Copies through Copier.cloneArray with SingleIconDetailItemState.class, so the helper
            // builds an array of that element type.
            toCasted.singleIconDetailItems = Copier.cloneArray(fromCasted.singleIconDetailItems, SingleIconDetailItemState.class);
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // JSON array read through JacksonJsoner.readArray with the current node, then
            // converted to a SingleIconDetailItemState[] of matching length.
            result.singleIconDetailItems = JacksonJsoner.readArray(jp, node, SingleIconDetailItemState.class).toArray(new SingleIconDetailItemState[0]);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Must stay the mirror of Serializer.writeArray in write, with the same element class
            // on both sides.
            newInstance.singleIconDetailItems = Serializer.readArray(in, SingleIconDetailItemState.class);
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            // Writes the array through Serializer with its element class, matching the readArray
            // call above.
            Serializer.writeArray(dest, objectTyped.singleIconDetailItems, SingleIconDetailItemState.class);
         }
      });
      // String handler for subtitle, with interning on both read paths.
      toFill.put("subtitle", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.subtitle";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.subtitle = fromCasted.subtitle;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.subtitle = jp.getValueAsString();
            // A JSON true here would be stored as the string "true", since getValueAsString
            // renders any scalar as text.
            if (result.subtitle != null) result.subtitle = result.subtitle.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.subtitle = in.readString();
            if (newInstance.subtitle != null) newInstance.subtitle = newInstance.subtitle.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.subtitle);
         }
      });
      // Enum handler whose field is named textAlign but whose type is ContentTextAlign. Both JSON
      // and Parcel reads pass that class explicitly.
      toFill.put("textAlign", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.textAlign";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.textAlign = fromCasted.textAlign;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            // The JSON text is looked up among the ContentTextAlign constants; mapping of absent
            // or unknown names is left to readEnum.
            result.textAlign = JacksonJsoner.readEnum(jp.getValueAsString(), ContentTextAlign.class);
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            // Paired with Serializer.writeEnum below, so the Parcel form stays consistent for this
            // field.
            newInstance.textAlign = Serializer.readEnum(in, ContentTextAlign.class);
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            Serializer.writeEnum(dest, objectTyped.textAlign);
         }
      });
      // String handler for title, the last entry that fill adds.
      toFill.put("title", new JacksonJsoner.FieldInfo() {
         @Override
         public final String getName() {
            return "ru.valvonex.models.screen.state.SimpleQuestionPopupState.title";
         }

         @Override
         public final void clone(Object to, Object from) {
            SimpleQuestionPopupState fromCasted = (SimpleQuestionPopupState)from;
            SimpleQuestionPopupState toCasted = (SimpleQuestionPopupState)to;
            toCasted.title = fromCasted.title;
         }

         @Override
         public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
            SimpleQuestionPopupState result = (SimpleQuestionPopupState)object;
            result.title = jp.getValueAsString();
            // Interned like every other string field; a JSON null skips the intern call and leaves
            // title null.
            if (result.title != null) result.title = result.title.intern();
         }

         @Override
         public final void read(Object object, Parcel in) {
            SimpleQuestionPopupState newInstance = (SimpleQuestionPopupState)object;
            newInstance.title = in.readString();
            if (newInstance.title != null) newInstance.title = newInstance.title.intern();
         }

         @Override
         public final void write(Object object, Parcel dest) {
            SimpleQuestionPopupState objectTyped = (SimpleQuestionPopupState)object;
            dest.writeString(objectTyped.title);
         }
      });
   }

   /**
    * Returns a hard-coded int that is the same on every call. Any code comparing stored data
    * against this version sees only this value, so editing it changes what this mapping reports.
    */
   public final int getCurrentVersion() {
      return -431729217;
   }

   /**
    * Builds an empty SimpleQuestionPopupState whatever class is passed; the Class argument is
    * ignored. Because of erasure, the cast to T is unchecked: asking for an unrelated type
    * compiles and fails only where the caller uses the result.
    */
   public final <T> T create(Class<T> classInstance) {
      return (T)new SimpleQuestionPopupState();
   }

   /**
    * Allocates a SimpleQuestionPopupState array of the given size with every slot null. A negative
    * size throws NegativeArraySizeException, and zero gives an empty array.
    */
   public final <T> T[] createArray(int size) {
      // The unchecked cast means the runtime array type is always SimpleQuestionPopupState[].
      // Storing any other kind of element in it throws ArrayStoreException.
      return (T[])new SimpleQuestionPopupState[size];
   }
}
