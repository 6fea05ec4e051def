package ru.evlatix.services.mic.camera.state.impl;

public final class BuildConfig {
}
