/*
 * Holds one A/B-test profile read from JSON: whether it is current, its kind, the user id and app
 * version it applies to, and its assigned tests.
 */
package ru.valvonex.models.abtests;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class AbProfile extends BaseValue {
    @Value(jsonKey = "current")
    public boolean current;
    @Value(jsonKey = "kind")
    public String kind;
    @Value(jsonKey = "uid")
    public long uid;
    @Value(jsonKey = "actual_app_version")
    public int actual_app_version;
    @Value(jsonKey = "user_ab_tests")
    public AbTest[] user_ab_tests;
}
