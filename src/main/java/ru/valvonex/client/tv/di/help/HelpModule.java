/*
 * Empty module that build() instantiates when none is given.
 */
package ru.valvonex.client.tv.di.help;

public final class HelpModule {
}
