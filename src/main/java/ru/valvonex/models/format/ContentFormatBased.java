/*
 * Contract for objects that can report their ContentFormat.
 */
package ru.valvonex.models.format;

public interface ContentFormatBased {

    ContentFormat getContentFormat();

}
