package ru.valvonex.client.appcore.wiring;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UseCases {

    @Inject
    public UseCases() {
    }

}
