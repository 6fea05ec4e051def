/*
 * Rewrites a phone number written without a leading plus into plus-prefixed digits, turning an
 * 11-digit number that starts with 8 into one starting with 7.
 */
package ru.valvonex.utils;

import androidx.annotation.NonNull;

public class PhoneUtils {

    @NonNull
    public static String getCorrectRussianPhoneNumber(@NonNull String phoneNumber) {
        if (!phoneNumber.isEmpty() && phoneNumber.charAt(0) != '+') {

            int symbolsCount = phoneNumber.length();

            // The length includes separators, so it must be 11 to 24 characters.
            if (symbolsCount >= 11 && symbolsCount <= 24) {
                int digit = 0;

                int startPos = 0;
                if (phoneNumber.indexOf('+') == 0) {
                    startPos = 1;
                }

                String result = "";
                char currentSymbol;
                for (int i = startPos, len = symbolsCount; i < len; ++i) {
                    currentSymbol = phoneNumber.charAt(i);
                    if (Character.isDigit(currentSymbol)) {
                        ++digit;
                        result += currentSymbol;
                    } else if (!(currentSymbol == '(' || currentSymbol == ')' || currentSymbol == '-' || currentSymbol == ' ')) {
                        return phoneNumber;
                    }
                }
                // Worked case: "8 (912) 345-67-89" collects 89123456789, whose leading 8 becomes
                // 7, giving "+79123456789". Other digit counts return the input.
                if (digit >= 11 && digit <= 15) {
                    if (result.length() == 11 && result.charAt(0) == '8') {
                        result = "7" + result.substring(1);
                    }

                    return "+" + result;
                }
            }
        }
        return phoneNumber;
    }
}
