/*
 * An empty module; build() creates one when none is supplied.
 */
package ru.valvonex.client.tv.di.welcomescreen;

public final class WelcomeScreenModule {
}
