/*
 * Declares a public singleton object with no members in this factory package.
 */
package ru.rustore.sdk.appupdate.manager.factory

public object RuStoreAppUpdateManagerFactory
