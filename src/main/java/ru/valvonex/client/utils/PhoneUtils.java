/*
 * Reduces a phone number to its digits, or returns null when it cannot. Example: "+7 (912)
 * 345-67-89" has length 18, its leading '+' is skipped and its 11 digits give "79123456789".
 */
package ru.valvonex.client.utils;

public final class PhoneUtils {
    public static String getCorrectPhone(final String phone) {
        final String result;
        final int len = phone.length();
        // The raw length is checked before cleanup, and the digit count is checked separately
        // below against 11 to 15.
        if (len < 11 || len > 24) {
            result = null;
        } else {
            final StringBuilder correctPhoneBuilder = new StringBuilder();
            int counter = 0;
            for (int i = (phone.indexOf('+') == 0) ? 1 : 0; i < len; i++) {
                final Character charAt = phone.charAt(i);
                if (Character.isDigit(charAt)) {
                    correctPhoneBuilder.append(charAt);
                    counter++;
                } else if (!(charAt == '(' || charAt == ')' || charAt == '-' || charAt == ' ')) {
                    return null;
                }
            }
            if (counter < 11 || counter > 15) {
                result = null;
            } else {
                result = correctPhoneBuilder.toString();
            }
        }
        return result;
    }
}
