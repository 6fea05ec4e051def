/*
 * Value holder for the user's A/B test list and bucket, the actual app version as an int, and the
 * country name, each bound to its JSON key through @Value.
 */
package ru.valvonex.framework.model.value;

public class WhoAmIResult extends BaseValue {

    private static final String USER_AB_TESTS = "user_ab_tests";
    private static final String USER_AB_BUCKET = "user_ab_bucket";
    private static final String ACTUAL_APP_VERSION = "actual_app_version";
    private static final String COUNTRY_NAME = "country_name";

    @Value(jsonKey = USER_AB_TESTS)
    public AbTest[] user_ab_tests;

    @Value(jsonKey = USER_AB_BUCKET)
    public String user_ab_bucket;

    @Value(jsonKey = ACTUAL_APP_VERSION)
    public int actual_app_version;

    @Value(jsonKey = COUNTRY_NAME)
    public String country_name;
}
