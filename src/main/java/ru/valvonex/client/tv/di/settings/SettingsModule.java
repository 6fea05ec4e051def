/*
 * Module with no members; the settings builder creates one itself when none is supplied.
 */
package ru.valvonex.client.tv.di.settings;

public final class SettingsModule {

}
