/*
 * Closed set of kinds tagged onto each LocalPaymentModel.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.billing;

public enum LocalPaymentType {

    NEW_CARD,
    CARD,
    SMS,
    ANDROID,
    MY_IVI
}
