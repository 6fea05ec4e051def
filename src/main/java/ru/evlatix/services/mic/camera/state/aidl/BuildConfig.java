package ru.evlatix.services.mic.camera.state.aidl;

public final class BuildConfig {
}
