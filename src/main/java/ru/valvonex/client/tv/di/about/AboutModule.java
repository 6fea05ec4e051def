/*
 * Empty module object, which the About component builder creates itself when none is supplied.
 */
package ru.valvonex.client.tv.di.about;

public final class AboutModule {
}
