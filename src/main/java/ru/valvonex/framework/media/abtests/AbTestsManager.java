/*
 * Keeps the user's A/B bucket and test groups from a WhoAmI response. applyTestsIfNeeded persists
 * the bucket, caches it in memory under sUserAbBucketLock, records each test's group in
 * GrootManager and runs any handler registered for the test code. getUserAbBucket returns the
 * cached value, reading it from preferences once if applyTestsIfNeeded has not run yet.
 */
package ru.valvonex.framework.media.abtests;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.framework.model.GrootManager;
import ru.valvonex.models.abtests.AbTest;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.utils.ArrayUtils;

public class AbTestsManager {

    private static final Map<String, AbTestHandler> TEST_HANDLERS = new HashMap<String, AbTestHandler>() {
    };

    public static void applyTestsIfNeeded(WhoAmI whoAmI) {
        // When there is no bucket, the tests in the response are ignored as well.
        if (whoAmI.user_ab_bucket != null) {
            PreferencesManager.getInst().put("user_ab_bucket", whoAmI.user_ab_bucket);

            synchronized (sUserAbBucketLock) {
                sUserAbBucket = whoAmI.user_ab_bucket;
                sUserAbBucketDefined = true;
            }
            if (!ArrayUtils.isEmpty(whoAmI.user_ab_tests)) {
                for (AbTest abTest : whoAmI.user_ab_tests) {
                    if (abTest != null && !TextUtils.isEmpty(abTest.test_code)) {
                        GrootManager.getInstance().mGrootAbTests.put(abTest.test_code, abTest.group_code);
                        // Handlers are looked up by the lower-cased code, while GrootManager keeps
                        // the code as received, so handler keys must be lower case.
                        final AbTestHandler testHandler = TEST_HANDLERS.get(abTest.test_code.toLowerCase());
                        if (testHandler != null) {
                            testHandler.handleTest(abTest.value);
                        }
                    }
                }
            }
        }
    }

    private static final String AB_NEW_CONTENT = "ab_new_content";

    private static final String AB_VALUE_A = "0";
    private static final String AB_VALUE_B = "1";
    private static final String AB_VALUE_AA = "2";

    private interface AbTestHandler {
        void handleTest(String value);
    }

    private static final Object sUserAbBucketLock = new Object();
    private static volatile String sUserAbBucket = null;
    private static volatile boolean sUserAbBucketDefined = false;

    public static String getUserAbBucket() {
        // Once the value is marked defined it is never read again, even if preferences held null.
        if (!sUserAbBucketDefined) {
            synchronized (sUserAbBucketLock) {
                if (!sUserAbBucketDefined) { // double-checked locking on volatile fields
                    sUserAbBucket = PreferencesManager.getInst().get("user_ab_bucket", (String) null);
                    sUserAbBucketDefined = true;
                }
            }
        }
        return sUserAbBucket;
    }
}
