/*
 * Supplies Dagger with ChatScreen objects and builds a new one on each get call, since the screen
 * takes no constructor arguments.
 */
package ru.valvonex.client.screensimpl.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatScreen_Factory implements Factory<ChatScreen> {
    public static final class InstanceHolder {
        static {
            new ChatScreen_Factory();
        }

        private InstanceHolder() {}
    }

    @Override
    public ChatScreen get() {
        // Nothing is cached, so two calls never return the same screen.
        return new ChatScreen();
    }
}
