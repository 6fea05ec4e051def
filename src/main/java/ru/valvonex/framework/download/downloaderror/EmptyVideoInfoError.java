/*
 * A marker ErrorObject subtype that declares no fields or methods of its own.
 */
package ru.valvonex.framework.download.downloaderror;

import ru.valvonex.models.response.ErrorObject;

public final class EmptyVideoInfoError extends ErrorObject {
}
