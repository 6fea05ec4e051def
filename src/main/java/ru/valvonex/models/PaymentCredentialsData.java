/*
 * Mutable carrier of a session string together with a phone and an email.
 */
package ru.valvonex.models;

public final class PaymentCredentialsData {
    public String mSession;
    public String mPhone;
    public String mEmail;
}
