/*
 * Bundles the user's A/B bucket number with the profiles that getAbTestsForProfileUid searches.
 */
package ru.valvonex.models.abtests;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("UnusedDeclaration")
public final class AbTestsAndBucket extends BaseValue {
    @Value(jsonKey = "user_ab_bucket")
    public int user_ab_bucket;
    @Value(jsonKey = "profiles")
    public AbProfile[] profiles;


    /**
     * Returns the tests of the first profile whose app version equals appVersion and whose uid
     * equals targetUid, where a targetUid of 0 matches any uid; if none match it returns an empty
     * array, and profiles must not be null.
     */
    public final AbTest[] getAbTestsForProfileUid(int appVersion, long targetUid) {
        AbTest[] res = new AbTest[0];
        final boolean isForGuest = (targetUid == 0);
        for (AbProfile profile : profiles) {
            if (profile.actual_app_version == appVersion
                    && (isForGuest || profile.uid == targetUid)) {
                res = profile.user_ab_tests;
                break;
            }
        }
        return res;
    }
}
