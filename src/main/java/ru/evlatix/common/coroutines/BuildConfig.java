package ru.evlatix.common.coroutines;

public final class BuildConfig {
}
