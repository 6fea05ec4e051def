/*
 * Enumerates guide types; it declares one constant, IMAGE_WITH_TITLE.
 */
package ru.valvonex.constants;

public enum GuideTypes {
    IMAGE_WITH_TITLE,
}
