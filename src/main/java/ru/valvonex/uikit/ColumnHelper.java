package ru.valvonex.uikit;

/**
 * Deprecated and empty; holds no members to move off from.
 */
@Deprecated
public class ColumnHelper {
}
