package ru.valvonex.client.appcore.entity

/**
 * Has no members. ApkUpdater receives an implementation through injection.
 */
interface AppBuildConfiguration
