package ru.valvonex.mapi

/**
 * Declares no members. Referencing it only initializes the object.
 */
object ListParamsUtils
