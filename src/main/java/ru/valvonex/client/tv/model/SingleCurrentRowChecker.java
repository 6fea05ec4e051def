/*
 * Treats every object as the current row, including null.
 */
package ru.valvonex.client.tv.model;

public class SingleCurrentRowChecker implements CurrentRowChecker {
    @Override
    public boolean isCurrentRow(Object row) {
        return true;
    }
}
