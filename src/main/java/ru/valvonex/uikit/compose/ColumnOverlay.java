/*
 * Declares no fields or methods; the class body is empty.
 */
package ru.valvonex.uikit.compose;

public class ColumnOverlay {
}
