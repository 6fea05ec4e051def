/*
 * Checked exception that keeps a message and an error-string array in public mErrors.
 */
package ru.valvonex.adv;

public final class VastEmptyWithErrorsException extends Exception {

    public String[] mErrors;

    public VastEmptyWithErrorsException(String s, String[] errors) {
        super(s);
        mErrors = errors;
    }
}
