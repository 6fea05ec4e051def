package ru.valvonex.appcore.entity

/**
 * Declares no members, so implementing it only tags a type.
 */
interface IsDeviceWeakContract
