/*
 * An empty module; the purchases builder creates one when none is set.
 */
package ru.valvonex.client.tv.di.purchases;

public final class PurchasesModule {
}
