/*
 * A unit of work that runs its steps against a given Navigator.
 */
package ru.valvonex.client.appcore.entity;

public interface NavigatorTransaction {
    void doAll(Navigator navigator);
}
