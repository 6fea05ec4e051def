/*
 * Describes the three fields of PurchasesRecyclerState to shared mapping code: an array of item
 * states, one nested motivation state and a stub flag. fill maps each JSON name to a handler that
 * clones, parses JSON, reads a Parcel or writes a Parcel for that one field. Nested values go
 * through Copier, JacksonJsoner and Serializer, each given the element or object class so it can
 * build instances. create and createArray supply new PurchasesRecyclerState objects and arrays for
 * that code.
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
import ru.valvonex.models.screen.state.PurchaseItemState;
import ru.valvonex.models.screen.state.PurchasesRecyclerState;
import ru.valvonex.models.screen.state.UserlistMotivationState;

public final class PurchasesRecyclerStateObjectMap extends ObjectMap<String, IFieldInfo> {

    @Override
    public final <T> T create(Class<T> clazz) {
        return (T) new PurchasesRecyclerState();
    }

    @Override
    public final <T> T[] createArray(int length) {
        return (T[]) new PurchasesRecyclerState[length];
    }

    @Override
    public final int getCurrentVersion() {
        return 1302140007;
    }

    @Override
    public final void fill(Map infos) {
        // The JSON read converts readArray's result with toArray(new PurchaseItemState[0]); the
        // empty typed array only sets the element type, and a new array is sized to the element
        // count, so three parsed items give a length-3 PurchaseItemState[].
        infos.put("itemStates", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((PurchasesRecyclerState) objectTo).itemStates = Copier.<PurchaseItemState>cloneArray(((PurchasesRecyclerState) objectFrom).itemStates, PurchaseItemState.class);
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((PurchasesRecyclerState) object).itemStates = JacksonJsoner.readArray(parser, node, PurchaseItemState.class).toArray(new PurchaseItemState[0]);
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((PurchasesRecyclerState) object).itemStates = Serializer.readArray(in, PurchaseItemState.class);
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                // The element class passed here is the same one the Parcel read gives
                // Serializer.readArray, so both directions agree on what each element is.
                Serializer.writeArray(out, ((PurchasesRecyclerState) object).itemStates, PurchaseItemState.class);
            }
        });
        // motivationState is a single nested UserlistMotivationState, handled by the object
        // variants of Copier, JacksonJsoner and Serializer rather than the array ones used for
        // itemStates.
        infos.put("motivationState", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((PurchasesRecyclerState) objectTo).motivationState = Copier.cloneObject(((PurchasesRecyclerState) objectFrom).motivationState, UserlistMotivationState.class);
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((PurchasesRecyclerState) object).motivationState = JacksonJsoner.readObject(parser, node, UserlistMotivationState.class);
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((PurchasesRecyclerState) object).motivationState = Serializer.read(in, UserlistMotivationState.class);
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                Serializer.write(out, ((PurchasesRecyclerState) object).motivationState, UserlistMotivationState.class);
            }
        });
        // showStub is a primitive boolean, so it uses the boolean variant of the handler, and
        // tryParseBoolean reads the JSON token.
        infos.put("showStub", new JacksonJsoner.FieldInfoBoolean() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((PurchasesRecyclerState) objectTo).showStub = ((PurchasesRecyclerState) objectFrom).showStub;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((PurchasesRecyclerState) object).showStub = JacksonJsoner.tryParseBoolean(parser);
            }
        
            // The flag travels as one byte: write stores 1 for true and 0 for false, and this read
            // tests for exactly 1, so any other byte, say 2, comes back as false.
            @Override
            public final void read(Object object, Parcel in) {
                ((PurchasesRecyclerState) object).showStub = in.readByte() == 1;
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                out.writeByte((byte) (((PurchasesRecyclerState) object).showStub ? 1 : 0));
            }
        });
    }
}
