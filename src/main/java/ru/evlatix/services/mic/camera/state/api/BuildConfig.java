package ru.evlatix.services.mic.camera.state.api;

public final class BuildConfig {
}
