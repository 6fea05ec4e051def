/*
 * Maps the init data for the subscription-invitation result screen between JSON, a Parcel and
 * copies. Of its six fields, hideNavigation and isPopup are public fields set directly, while
 * control, subtitle, title and type go through getters and setters. The nested Control is handled
 * by helpers typed with Control.class. type is an AcceptSubscriptionInvitationResultInitData.Type
 * enum: it is read from the JSON string value and goes through Serializer's enum helpers in a
 * parcel. Equality, hashing and cloning cover all six fields, and no fields parameter is given.
 */
package ru.valvonex.processor;

import androidx.compose.runtime.internal.StabilityInferred;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.util.Objects;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Control;
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData;

@StabilityInferred(parameters = 0)
public final class AcceptSubscriptionInvitationResultInitDataObjectMap implements ObjectMap<AcceptSubscriptionInvitationResultInitData> {
    @Override
    public boolean read(String key, Object o, JsonParser parser, JsonNode node) throws IOException {
        AcceptSubscriptionInvitationResultInitData object = (AcceptSubscriptionInvitationResultInitData) o;

        switch (key) {
            // Control is a nested object, so it is read whole with its class instead of from a
            // single scalar value.
            case "control":
                object.setControl((Control) JacksonJsoner.readObject(parser, node, Control.class));
                break;
            case "hideNavigation":
                object.hideNavigation = JacksonJsoner.tryParseBoolean(parser);
                break;
            case "isPopup":
                object.isPopup = JacksonJsoner.tryParseBoolean(parser);
                break;
            case "subtitle":
                object.setSubtitle(parser.getValueAsString());
                break;
            case "title":
                object.setTitle(parser.getValueAsString());
                break;
            case "type":
                // The JSON value is taken as a string and passed with the enum class to readEnum,
                // which yields the Type value.
                object.setType((AcceptSubscriptionInvitationResultInitData.Type) JacksonJsoner.readEnum(AcceptSubscriptionInvitationResultInitData.Type.class, parser.getValueAsString()));
                break;
            default:
                // Keys other than these six return false and leave the object unchanged.
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(BaseValue a, Object o) {
        AcceptSubscriptionInvitationResultInitData object1 = (AcceptSubscriptionInvitationResultInitData) a;
        AcceptSubscriptionInvitationResultInitData object2 = (AcceptSubscriptionInvitationResultInitData) o;

        // Each reference field uses Objects.equals, so a null on both sides counts as equal; the
        // two flags are compared with ==.
        return Objects.equals(object1.getControl(), object2.getControl())
               && object1.hideNavigation == object2.hideNavigation
               && object1.isPopup == object2.isPopup
               && Objects.equals(object1.getSubtitle(), object2.getSubtitle())
               && Objects.equals(object1.getTitle(), object2.getTitle())
               && Objects.equals(object1.getType(), object2.getType());
        }

    @Override
    public int hashCode(BaseValue o) {
        AcceptSubscriptionInvitationResultInitData object = (AcceptSubscriptionInvitationResultInitData) o;

        int result = 1;

        result = 31 * result + Objects.hashCode(object.getControl());
        // Each flag adds 1231 for true or 1237 for false, as Boolean.hashCode does. Because of the
        // multiplier 31, swapping the values of hideNavigation and isPopup still changes the hash.
        result = 31 * result + (object.hideNavigation ? 1231 : 1237);
        result = 31 * result + (object.isPopup ? 1231 : 1237);
        result = 31 * result + Objects.hashCode(object.getSubtitle());
        result = 31 * result + Objects.hashCode(object.getTitle());
        result = 31 * result + Objects.hashCode(object.getType());

        return result;
        }

    @Override
    public Object clone(Object o) {
        AcceptSubscriptionInvitationResultInitData object = (AcceptSubscriptionInvitationResultInitData) o;

        AcceptSubscriptionInvitationResultInitData clone = new AcceptSubscriptionInvitationResultInitData();
        // Control goes through Copier.cloneObject with its class, while the strings and the enum
        // constant are assigned as is.
        clone.setControl((Control) Copier.cloneObject(Control.class, object.getControl()));
        clone.hideNavigation = object.hideNavigation;
        clone.isPopup = object.isPopup;
        clone.setSubtitle(object.getSubtitle());
        clone.setTitle(object.getTitle());
        clone.setType(object.getType());

        return clone;
        }

    @Override
    public void write(Object o, Parcel parcel) {
        AcceptSubscriptionInvitationResultInitData object = (AcceptSubscriptionInvitationResultInitData) o;

        // The parcel order is control, the two booleans, subtitle, title, type, and read below
        // consumes them in this same order.
        Serializer.write(parcel, object.getControl(), Control.class);
        parcel.writeBoolean(object.hideNavigation);
        parcel.writeBoolean(object.isPopup);
        parcel.writeString(object.getSubtitle());
        parcel.writeString(object.getTitle());
        Serializer.writeEnum(parcel, object.getType());
        }

    @Override
    public void read(Object o, Parcel parcel) {
        AcceptSubscriptionInvitationResultInitData object = (AcceptSubscriptionInvitationResultInitData) o;

        object.setControl((Control) Serializer.read(parcel, Control.class));
        object.hideNavigation = parcel.readBoolean();
        object.isPopup = parcel.readBoolean();
        object.setSubtitle(parcel.readString());
        object.setTitle(parcel.readString());
        // The enum comes back through readEnum with its class, matching writeEnum in write above.
        object.setType((AcceptSubscriptionInvitationResultInitData.Type) Serializer.readEnum(parcel, AcceptSubscriptionInvitationResultInitData.Type.class));
        }

    @Override
    public Object create() {
        return new AcceptSubscriptionInvitationResultInitData();
    }

    @Override
    public int getCurrentVersion() {
        return 667658642;
    }

    @Override
    public Object[] createArray(int size) {
        return new AcceptSubscriptionInvitationResultInitData[size];
    }

    @Override
    public String getFieldsParameter() {
        // Returning null means this map gives no fields list, unlike the AB-test maps, which spell
        // theirs out.
        return null;
    }

}
