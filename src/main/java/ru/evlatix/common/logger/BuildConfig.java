package ru.evlatix.common.logger;

public final class BuildConfig {
}
