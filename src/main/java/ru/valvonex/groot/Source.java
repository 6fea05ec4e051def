/*
 * Lists five named start sources; the enum holds no data or behavior.
 */
package ru.valvonex.groot;

public enum Source {
    DEFAULT,
    URL,
    PUSH,
    NOTIFICATION,
    NON_ORGANIC
}
