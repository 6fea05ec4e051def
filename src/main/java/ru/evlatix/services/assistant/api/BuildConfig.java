package ru.evlatix.services.assistant.api;

public final class BuildConfig {
}
