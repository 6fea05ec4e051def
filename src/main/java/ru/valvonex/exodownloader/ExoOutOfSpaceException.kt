package ru.valvonex.exodownloader

import java.io.IOException

/**
 * A download failed because the storage ran out of space (or the cache could not be written).
 */
class ExoOutOfSpaceException(cause: Throwable?) : IOException(cause)
