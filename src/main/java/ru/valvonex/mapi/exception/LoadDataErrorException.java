/*
 * Unchecked exception type with no fields or state beyond RuntimeException.
 */
package ru.valvonex.mapi.exception;

public final class LoadDataErrorException extends RuntimeException {
}
