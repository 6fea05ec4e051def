/*
 * Maps AbProfile between JSON, a Parcel and in-memory copies, giving the mapping layer field-wise
 * reading, equality, hashing, cloning and creation. JSON input arrives one key at a time through
 * read(key, ...), which fills the matching field and reports whether the key was known. The parcel
 * pair write/read moves the same five fields in one fixed order. Equality, hashing and cloning
 * cover those five fields too, including the nested AbTest array, so profiles that compare equal
 * also hash alike.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.abtests.AbProfile;
import ru.valvonex.models.abtests.AbTest;

public final class AbProfileObjectMap implements ObjectMap<AbProfile> {
    @Override
    public boolean read(String key, Object o, JsonParser parser, JsonNode node) throws IOException {
        AbProfile object = (AbProfile) o;

        // Unknown keys go to the default branch and return false with the object untouched, so
        // only these five JSON names are consumed.
        switch (key) {
            case "actual_app_version":
                object.actual_app_version = JacksonJsoner.tryParseInteger(parser);
                break;
            case "uid":
                object.uid = JacksonJsoner.tryParseLong(parser);
                break;
            case "kind":
                object.kind = parser.getValueAsString();
                break;
            case "current":
                object.current = JacksonJsoner.tryParseBoolean(parser);
                break;
            case "user_ab_tests":
                // The nested tests are read as a whole array, and AbTest.class is passed so each
                // element is built as that type.
                object.user_ab_tests = (AbTest[]) JacksonJsoner.readArray(parser, node, AbTest.class);
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(BaseValue a, Object o) {
        AbProfile object1 = (AbProfile) a;
        AbProfile object2 = (AbProfile) o;

        return object1.actual_app_version == object2.actual_app_version
               && object1.current == object2.current
               && Objects.equals(object1.kind, object2.kind)
               && object1.uid == object2.uid
               && Arrays.equals(object1.user_ab_tests, object2.user_ab_tests);
        }

    @Override
    public int hashCode(BaseValue o) {
        AbProfile object = (AbProfile) o;

        int result = 1;

        result = 31 * result + object.actual_app_version;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (object.current ? 1231 : 1237);
        result = 31 * result + Objects.hashCode(object.kind);
        // The cast keeps only the low 32 bits of uid, so uids that differ only in their upper bits
        // hash alike, while equals still tells them apart.
        result = 31 * result + (int) object.uid;
        result = 31 * result + Arrays.hashCode(object.user_ab_tests);

        return result;
        }

    @Override
    public Object clone(Object o) {
        AbProfile object = (AbProfile) o;

        AbProfile clone = new AbProfile();
        clone.actual_app_version = object.actual_app_version;
        clone.current = object.current;
        clone.kind = object.kind;
        clone.uid = object.uid;
        // Only the array goes through Copier; the string and the primitives are assigned as is,
        // and strings are immutable.
        clone.user_ab_tests = (AbTest[]) Copier.cloneArray(object.user_ab_tests, AbTest.class);

        return clone;
        }

    @Override
    public void write(Object o, Parcel parcel) {
        AbProfile object = (AbProfile) o;

        // The field order here (int, boolean, string, long, array) is the order read below
        // consumes them, so a change to one needs the same change to the other.
        parcel.writeInt(object.actual_app_version);
        parcel.writeBoolean(object.current);
        parcel.writeString(object.kind);
        parcel.writeLong(object.uid);
        Serializer.writeArray(parcel, object.user_ab_tests, AbTest.class);
        }

    @Override
    public void read(Object o, Parcel parcel) {
        AbProfile object = (AbProfile) o;

        object.actual_app_version = parcel.readInt();
        object.current = parcel.readBoolean();
        object.kind = parcel.readString();
        object.uid = parcel.readLong();
        object.user_ab_tests = (AbTest[]) Serializer.readArray(parcel, AbTest.class);
        }

    @Override
    public Object create() {
        return new AbProfile();
    }

    @Override
    public int getCurrentVersion() {
        return 827618264;
    }

    @Override
    public Object[] createArray(int size) {
        return new AbProfile[size];
    }

    @Override
    public String getFieldsParameter() {
        // Nested fields are written as a dotted path with hyphens between sibling names, so the
        // AbTest entries contribute group_code, test_code and value.
        return "actual_app_version,current,kind,uid,user_ab_tests.group_code-test_code-value";
        }

}
