/*
 * Mutable carrier of a session, a Period and an integer app version.
 */
package ru.valvonex.models;

public final class RequestBillingStatementData {
    public String mSession;
    public Period mPeriod;
    public int mAppVersion;
}
