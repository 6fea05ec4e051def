package ru.valvonex.modelrepository.exception;

/**
 * A checked exception, so callers must catch or declare it. Each constructor only forwards its
 * arguments to Exception.
 */
public class NeedToAddBankCardException extends Exception {
    // Default constructor
    public NeedToAddBankCardException() {
        super();
    }

    // Constructor that accepts a message
    public NeedToAddBankCardException(String message) {
        super(message);
    }

    // Constructor that accepts a message and a Throwable
    public NeedToAddBankCardException(String message, Throwable cause) {
        super(message, cause);
    }

    // Constructor that accepts a Throwable
    public NeedToAddBankCardException(Throwable cause) {
        super(cause);
    }
}
