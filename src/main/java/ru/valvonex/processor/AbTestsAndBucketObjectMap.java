/*
 * Maps AbTestsAndBucket, a bucket number plus an array of AbProfile, between JSON, a Parcel and
 * copies. The profiles array is passed to helpers typed with AbProfile.class, so each element is
 * built as a profile. Every method covers both fields, and the parcel write/read pair handles
 * profiles first and the bucket second.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.util.Arrays;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.abtests.AbProfile;
import ru.valvonex.models.abtests.AbTestsAndBucket;

public final class AbTestsAndBucketObjectMap implements ObjectMap<AbTestsAndBucket> {
    @Override
    public boolean read(String key, Object o, JsonParser parser, JsonNode node) throws IOException {
        AbTestsAndBucket object = (AbTestsAndBucket) o;

        // An if/else chain over the two keys does the job of the switch used in the other maps;
        // putting the constant first means equals is never called on a null key.
        if ("profiles".equals(key)) {
            object.profiles = (AbProfile[]) JacksonJsoner.readArray(parser, node, AbProfile.class);
        } else if ("user_ab_bucket".equals(key)) {
            object.user_ab_bucket = JacksonJsoner.tryParseInteger(parser);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(BaseValue a, Object o) {
        AbTestsAndBucket object1 = (AbTestsAndBucket) a;
        AbTestsAndBucket object2 = (AbTestsAndBucket) o;

        return Arrays.equals(object1.profiles, object2.profiles)
               && object1.user_ab_bucket == object2.user_ab_bucket;
        }

    @Override
    public int hashCode(BaseValue o) {
        AbTestsAndBucket object = (AbTestsAndBucket) o;

        int result = 1;

        result = 31 * result + Arrays.hashCode(object.profiles);
        // Example with an empty profiles array and bucket 5: Arrays.hashCode gives 1, so the
        // result is 31 + 1 = 32, then 31 * 32 + 5 = 997.
        result = 31 * result + object.user_ab_bucket;

        return result;
        }

    @Override
    public Object clone(Object o) {
        AbTestsAndBucket object = (AbTestsAndBucket) o;

        AbTestsAndBucket clone = new AbTestsAndBucket();
        // The profiles array is copied through Copier with its element type, while the int bucket
        // is copied by value.
        clone.profiles = (AbProfile[]) Copier.cloneArray(object.profiles, AbProfile.class);
        clone.user_ab_bucket = object.user_ab_bucket;

        return clone;
        }

    @Override
    public void write(Object o, Parcel parcel) {
        AbTestsAndBucket object = (AbTestsAndBucket) o;

        // read below must take the array first and the int second, as they are written here.
        Serializer.writeArray(parcel, object.profiles, AbProfile.class);
        parcel.writeInt(object.user_ab_bucket);
        }

    @Override
    public void read(Object o, Parcel parcel) {
        AbTestsAndBucket object = (AbTestsAndBucket) o;

        object.profiles = (AbProfile[]) Serializer.readArray(parcel, AbProfile.class);
        object.user_ab_bucket = parcel.readInt();
        }

    @Override
    public Object create() {
        return new AbTestsAndBucket();
    }

    @Override
    public int getCurrentVersion() {
        return -104300599;
    }

    @Override
    public Object[] createArray(int size) {
        return new AbTestsAndBucket[size];
    }

    @Override
    public String getFieldsParameter() {
        // Lists the bucket, then the profile fields and the nested test fields as dotted paths,
        // with each group's sibling names joined by hyphens; the nested part repeats what
        // AbProfileObjectMap lists for its own fields.
        return "user_ab_bucket,profiles.actual_app_version-current-kind-uid,profiles.user_ab_tests.group_code-test_code-value";
        }

}
