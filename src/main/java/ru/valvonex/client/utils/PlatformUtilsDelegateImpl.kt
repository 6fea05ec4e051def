/*
 * Supplies an empty implementation of the PlatformUtils delegate interface.
 */
package ru.valvonex.client.utils

class PlatformUtilsDelegateImpl : PlatformUtils.Delegate
