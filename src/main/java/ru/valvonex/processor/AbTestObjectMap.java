/*
 * Maps AbTest, a record of three strings, between JSON, a Parcel and copies for the mapping layer.
 * read(key, ...) sets one string for each recognised key. equals, hashCode, clone and the parcel
 * write/read pair all go through the same three fields in the same order.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.util.Objects;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.abtests.AbTest;

public final class AbTestObjectMap implements ObjectMap<AbTest> {
    @Override
    public boolean read(String key, Object o, JsonParser parser, JsonNode node) throws IOException {
        AbTest object = (AbTest) o;

        switch (key) {
            case "group_code":
                object.group_code = parser.getValueAsString();
                break;
            case "test_code":
                object.test_code = parser.getValueAsString();
                break;
            case "value":
                object.value = parser.getValueAsString();
                break;
            // Any other key returns false and leaves the object unchanged.
            default:
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(BaseValue a, Object o) {
        AbTest object1 = (AbTest) a;
        AbTest object2 = (AbTest) o;

        // Objects.equals handles null, so two tests with the same fields missing still compare
        // equal.
        return Objects.equals(object1.group_code, object2.group_code)
               && Objects.equals(object1.test_code, object2.test_code)
               && Objects.equals(object1.value, object2.value);
        }

    @Override
    public int hashCode(BaseValue o) {
        AbTest object = (AbTest) o;

        int result = 1;

        // With all three fields null, each step adds 0, so the result goes from 1 to 31, then 961,
        // then 29791.
        result = 31 * result + Objects.hashCode(object.group_code);
        result = 31 * result + Objects.hashCode(object.test_code);
        result = 31 * result + Objects.hashCode(object.value);

        return result;
        }

    @Override
    public Object clone(Object o) {
        AbTest object = (AbTest) o;

        AbTest clone = new AbTest();
        // Copying references is enough here because every field is an immutable String.
        clone.group_code = object.group_code;
        clone.test_code = object.test_code;
        clone.value = object.value;

        return clone;
        }

    @Override
    public void write(Object o, Parcel parcel) {
        AbTest object = (AbTest) o;

        // read below takes the strings back in this same order: group_code, test_code, value.
        parcel.writeString(object.group_code);
        parcel.writeString(object.test_code);
        parcel.writeString(object.value);
        }

    @Override
    public void read(Object o, Parcel parcel) {
        AbTest object = (AbTest) o;

        object.group_code = parcel.readString();
        object.test_code = parcel.readString();
        object.value = parcel.readString();
        }

    @Override
    public Object create() {
        return new AbTest();
    }

    @Override
    public int getCurrentVersion() {
        return -1764861954;
    }

    @Override
    public Object[] createArray(int size) {
        return new AbTest[size];
    }

    @Override
    public String getFieldsParameter() {
        // These are the same three names that AbProfileObjectMap's fields parameter lists for
        // user_ab_tests.
        return "group_code,test_code,value";
        }

}
