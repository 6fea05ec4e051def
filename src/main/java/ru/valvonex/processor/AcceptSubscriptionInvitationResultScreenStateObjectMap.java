/*
 * Maps the state of the subscription-invitation result screen between JSON, a Parcel and copies
 * for the mapping layer. It holds four strings and a type that reuses the
 * AcceptSubscriptionInvitationResultInitData.Type enum, so this map and the init-data map read and
 * write the same enum class. All fields go through getters and setters. equals, hashCode, clone
 * and the parcel pair all use the order buttonCaption, buttonStyle, subtitle, title, type. The
 * JSON read picks its branch by key alone, so it does not depend on key order.
 */
package ru.valvonex.processor;

import androidx.compose.runtime.internal.StabilityInferred;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.util.Objects;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData;
import ru.valvonex.models.screen.state.AcceptSubscriptionInvitationResultScreenState;

@StabilityInferred(parameters = 0)
public final class AcceptSubscriptionInvitationResultScreenStateObjectMap implements ObjectMap<AcceptSubscriptionInvitationResultScreenState> {
    @Override
    public boolean read(String key, Object o, JsonParser parser, JsonNode node) throws IOException {
        AcceptSubscriptionInvitationResultScreenState object = (AcceptSubscriptionInvitationResultScreenState) o;

        // The cases here are in a different order from the other methods, which does not matter
        // because only the key chooses the branch.
        switch (key) {
            case "subtitle":
                object.setSubtitle(parser.getValueAsString());
                break;
            case "buttonStyle":
                // buttonStyle is kept as a plain string rather than an enum, so whatever string
                // the JSON holds is stored as is.
                object.setButtonStyle(parser.getValueAsString());
                break;
            case "type":
                // readEnum turns the type string into the shared init-data Type enum, using the
                // same call as the init-data map.
                object.setType((AcceptSubscriptionInvitationResultInitData.Type) JacksonJsoner.readEnum(AcceptSubscriptionInvitationResultInitData.Type.class, parser.getValueAsString()));
                break;
            case "title":
                object.setTitle(parser.getValueAsString());
                break;
            case "buttonCaption":
                object.setButtonCaption(parser.getValueAsString());
                break;
            default:
                // Unrecognised keys return false and leave the state untouched.
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(BaseValue a, Object o) {
        AcceptSubscriptionInvitationResultScreenState object1 = (AcceptSubscriptionInvitationResultScreenState) a;
        AcceptSubscriptionInvitationResultScreenState object2 = (AcceptSubscriptionInvitationResultScreenState) o;

        // Every field is a reference compared with Objects.equals, so a null on both sides matches
        // and a null on only one side does not.
        return Objects.equals(object1.getButtonCaption(), object2.getButtonCaption())
               && Objects.equals(object1.getButtonStyle(), object2.getButtonStyle())
               && Objects.equals(object1.getSubtitle(), object2.getSubtitle())
               && Objects.equals(object1.getTitle(), object2.getTitle())
               && Objects.equals(object1.getType(), object2.getType());
        }

    @Override
    public int hashCode(BaseValue o) {
        AcceptSubscriptionInvitationResultScreenState object = (AcceptSubscriptionInvitationResultScreenState) o;

        int result = 1;

        // With every field null, the result runs 1, 31, 961, 29791, 923521, 28629151, since
        // Objects.hashCode(null) is 0.
        result = 31 * result + Objects.hashCode(object.getButtonCaption());
        result = 31 * result + Objects.hashCode(object.getButtonStyle());
        result = 31 * result + Objects.hashCode(object.getSubtitle());
        result = 31 * result + Objects.hashCode(object.getTitle());
        result = 31 * result + Objects.hashCode(object.getType());

        return result;
        }

    @Override
    public Object clone(Object o) {
        AcceptSubscriptionInvitationResultScreenState object = (AcceptSubscriptionInvitationResultScreenState) o;

        // The strings and the enum constant are assigned as is; no field here needs Copier, unlike
        // the Control in the init data.
        AcceptSubscriptionInvitationResultScreenState clone = new AcceptSubscriptionInvitationResultScreenState();
        clone.setButtonCaption(object.getButtonCaption());
        clone.setButtonStyle(object.getButtonStyle());
        clone.setSubtitle(object.getSubtitle());
        clone.setTitle(object.getTitle());
        clone.setType(object.getType());

        return clone;
        }

    @Override
    public void write(Object o, Parcel parcel) {
        AcceptSubscriptionInvitationResultScreenState object = (AcceptSubscriptionInvitationResultScreenState) o;

        // read below consumes the same four strings and the enum in exactly this order.
        parcel.writeString(object.getButtonCaption());
        parcel.writeString(object.getButtonStyle());
        parcel.writeString(object.getSubtitle());
        parcel.writeString(object.getTitle());
        Serializer.writeEnum(parcel, object.getType());
        }

    @Override
    public void read(Object o, Parcel parcel) {
        AcceptSubscriptionInvitationResultScreenState object = (AcceptSubscriptionInvitationResultScreenState) o;

        object.setButtonCaption(parcel.readString());
        object.setButtonStyle(parcel.readString());
        object.setSubtitle(parcel.readString());
        object.setTitle(parcel.readString());
        // The type is read with the init-data Type class, matching what write stored through
        // writeEnum.
        object.setType((AcceptSubscriptionInvitationResultInitData.Type) Serializer.readEnum(parcel, AcceptSubscriptionInvitationResultInitData.Type.class));
        }

    @Override
    public Object create() {
        return new AcceptSubscriptionInvitationResultScreenState();
    }

    @Override
    public int getCurrentVersion() {
        return 1281936122;
    }

    @Override
    public Object[] createArray(int size) {
        return new AcceptSubscriptionInvitationResultScreenState[size];
    }

    @Override
    public String getFieldsParameter() {
        // As with the init data, no fields list is provided.
        return null;
    }

}
