/*
 * The answer to a phone registration request: the delivery method used, code length, counts of
 * tries, calls and SMS left, texts for the screen, and further methods to switch to.
 */
package ru.valvonex.models.phone;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RegisterPhoneResult as its object map (ru.valvonex.processor.RegisterPhoneResultObjectMap) reads and writes it.
 */
public class RegisterPhoneResult extends BaseValue {
    public AdditionalMethod[] additional_methods;
    public String auth_req_id;
    public int callsLeft;
    public int code_length;
    public String message;
    public DeliveryMethod name;
    public int show_next_time;
    public int smsLeft;
    public boolean success;
    public String text;
    public String title;
    public int tries_left;
    public String try_button;
    public int try_seconds;
}
