/*
 * Lets a caller test whether a given list item is the current row.
 */
package ru.valvonex.client.tv.presentation.model;

@Deprecated
public interface CurrentRowChecker {
    boolean isCurrentRow(Object item);
}
