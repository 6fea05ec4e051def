/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.rocket;

public final class BillingRocketHelper {
}
