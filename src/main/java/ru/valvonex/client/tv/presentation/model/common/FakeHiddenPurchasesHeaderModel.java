/*
 * Empty final class with no fields, methods or state.
 */
package ru.valvonex.client.tv.presentation.model.common;

public final class FakeHiddenPurchasesHeaderModel {
}
