/*
 * Predicate that decides whether a given row object counts as the current row.
 */
package ru.valvonex.client.tv.model;

public interface CurrentRowChecker {
    boolean isCurrentRow(Object row);
}
