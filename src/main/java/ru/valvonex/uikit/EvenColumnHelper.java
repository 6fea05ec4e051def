package ru.valvonex.uikit;

/**
 * Deprecated and empty; it has no members to use.
 */
@Deprecated
public class EvenColumnHelper {

}
