/*
 * Plain mutable holder for an email, a password and a subscribe flag.
 */
package ru.valvonex.client.model;

public class Registration {
    public String email;
    public String password;
    public boolean subscribe;
}
