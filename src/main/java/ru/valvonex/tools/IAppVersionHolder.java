/*
 * Supplies app versions: kids and developer versions as Integer, which may be null, plus an int
 * actual version.
 */
package ru.valvonex.tools;

public interface IAppVersionHolder {
    Integer getKidsAppVersion();
    Integer getDeveloperAppVersion();
    int getActualAppVersion();
}
