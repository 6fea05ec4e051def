/*
 * A generic interface with no members; implementing it adds no methods or obligations to a class.
 */
package ru.valvonex.client.utils.developer.datasources.interfaces

internal interface DataSource<T>
