/*
 * Reads an int app version, taking the values it needs from an IAppVersionHolder.
 */
package ru.valvonex.tools;

public interface IAppVersionReader {
     int readAppVersion(IAppVersionHolder appVersionHolder);
}
