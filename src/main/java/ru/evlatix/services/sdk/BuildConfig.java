package ru.evlatix.services.sdk;

public final class BuildConfig {
}
