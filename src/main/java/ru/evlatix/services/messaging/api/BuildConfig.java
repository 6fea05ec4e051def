package ru.evlatix.services.messaging.api;

public final class BuildConfig {
}
