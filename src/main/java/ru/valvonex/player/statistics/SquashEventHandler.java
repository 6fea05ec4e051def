/*
 * An empty marker interface, implemented by DelayedFilterStatistics, declaring no methods.
 */
package ru.valvonex.player.statistics;

public interface SquashEventHandler {
}
