/*
 * Dagger module binding ReportController to ReportControllerImpl. The @Singleton scope gives every
 * injection point in the component the same instance.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.ReportController;
import ru.valvonex.client.appcore.entity.ReportControllerImpl;

@dagger.Module
public interface ReportControllerModule {

    @Singleton
    @Binds
    ReportController provideReportController(ReportControllerImpl reportController);

}
