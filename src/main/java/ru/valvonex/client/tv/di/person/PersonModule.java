/*
 * An empty module; the person builder creates one when none is set.
 */
package ru.valvonex.client.tv.di.person;

public final class PersonModule {
}
