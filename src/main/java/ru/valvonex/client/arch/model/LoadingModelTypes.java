/*
 * Empty final class with no fields, methods or constructors declared.
 */
package ru.valvonex.client.arch.model;

public final class LoadingModelTypes {
}
