/*
 * Declares an empty final class with no fields or methods.
 */
package ru.valvonex.client.view.widget;

public final class ToolTip {
}
