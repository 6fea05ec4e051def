/*
 * A checked exception that carries no message, cause or fields of its own.
 */
package ru.valvonex.modelrepository.exception;

public class AttemptsExceededException extends Exception {
}
