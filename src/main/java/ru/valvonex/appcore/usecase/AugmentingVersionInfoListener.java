/*
 * Version-info callback that completes the response through the use case's augmentVersionInfo,
 * then stores it using the use case's app starter and cache.
 */
package ru.valvonex.appcore.usecase;

import androidx.annotation.NonNull;

import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public class AugmentingVersionInfoListener extends SimpleVersionInfoListener {
    private final UseCaseAppCheckVersionInfoAfterWhoAmI useCase;

    public AugmentingVersionInfoListener(UseCaseAppCheckVersionInfoAfterWhoAmI useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onVersionInfo(int request_id, @NonNull VersionInfo response) {
        Assert.assertNotNull(response);
        useCase.augmentVersionInfo(response);
        // Storing comes after augmentation, so the stored object already carries the player
        // settings built in place.
        useCase.mAppStarter.storeVersionInfo(request_id, response, useCase.mCache);
    }
}
