package ru.evlatix.common.camera;

public final class BuildConfig {
}
