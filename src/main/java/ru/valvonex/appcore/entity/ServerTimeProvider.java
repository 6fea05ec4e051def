/*
 * Contract for recording a server time value and reading it back.
 */
package ru.valvonex.appcore.entity;

public interface ServerTimeProvider {
    void updateServerTime(long serverTime);

    long getServerTime();
}
