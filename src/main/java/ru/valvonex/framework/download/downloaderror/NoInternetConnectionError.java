package ru.valvonex.framework.download.downloaderror;

import ru.valvonex.models.response.ErrorObject;

/**
 * Пользователь в данный момент не подключен к Интернету.
 */
public final class NoInternetConnectionError extends ErrorObject {
}
