/*
 * Holds the sms_left count and success flag read from JSON.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public class RegisterPhoneResult extends BaseValue {
	
	@Value(jsonKey = "sms_left") public int smsLeft;
	@Value(jsonKey = "success") public boolean success;

}
