/*
 * Empty final subclass of ScreenInitData that adds no members of its own.
 */
package ru.valvonex.models.screen;

public final class CatalogScreenInitData extends ScreenInitData {
}
