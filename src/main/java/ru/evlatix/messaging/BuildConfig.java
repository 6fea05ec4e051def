package ru.evlatix.messaging;

public final class BuildConfig {
}
