/*
 * Gives the start and end of a release window as long timestamps.
 */
package ru.valvonex.models.content;

public interface IReleaseInfoWrapper {
    long getDateIntervalMin();

    long getDateIntervalMax();
}
