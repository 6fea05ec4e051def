/*
 * Names the call to action that the purchases header offers: none, registration or subscription.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

public enum MotivationType {
    NONE,
    REGISTRATION,
    SUBSCRIPTION,
}
