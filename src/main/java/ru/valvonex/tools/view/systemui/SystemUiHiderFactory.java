/*
 * Empty class with no members or behavior of its own here.
 */
package ru.valvonex.tools.view.systemui;

public class SystemUiHiderFactory {
}
