/*
 * Declares an empty class with no members, state or behaviour.
 */
package ru.valvonex.client.arch.model

class LocalFakeModel
