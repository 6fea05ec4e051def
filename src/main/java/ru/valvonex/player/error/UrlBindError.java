/*
 * Holds two shared URL-binding errors, UNKNOWN and SESSION, each built once at class load with its
 * own UrlBindErrorType, so bind errors carry a type distinct from other player error types.
 */
package ru.valvonex.player.error;

public class UrlBindError extends PlayerError {
    public static final UrlBindError UNKNOWN;
    public static final UrlBindError SESSION;

    static {
        UrlBindErrorType unknownProblem = new UrlBindErrorType("ERROR_BIND_UNKNOWN_PROBLEM");
        UrlBindErrorType sessionProblem = new UrlBindErrorType("ERROR_BIND_SESSION_PROBLEM");
        UNKNOWN = new UrlBindError(unknownProblem);
        SESSION = new UrlBindError(sessionProblem);
    }

    public UrlBindError(UrlBindErrorType type) {
        super(type);
    }

    public static class UrlBindErrorType extends ErrorType {

        public UrlBindErrorType(String name) {
            super(name);
        }
    }
}
