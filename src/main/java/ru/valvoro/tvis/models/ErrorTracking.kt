package ru.valvoro.tvis.models

/**
 * Errors while fetching, reading or playing a VAST answer, each with its VAST error code (sent to
 * the answer's error URLs by ErrorTracker).
 */
abstract class ErrorTracking : Throwable() {
    abstract val code: Int
    abstract override val message: String
}
