package ru.evlatix.common.asserts;

public final class BuildConfig {
}
