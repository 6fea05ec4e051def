package ru.valvonex.logging;

import ru.valvonex.logging.applog.ExceptionHandler;

/**
 * Declares no members of its own, so subclasses implement every ExceptionHandler method.
 */
public abstract class BaseExceptionHandler implements ExceptionHandler {
}
