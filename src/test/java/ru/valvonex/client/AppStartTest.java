package ru.valvonex.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.activity.MainActivity;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.player.service.IviPlayerService;

import stubs.backend.Backend;

/**
 * The app's first start as the start command runs it: IviApplication and the launcher activity
 * boot against the backend stand-in, the main component asks who the device is and the version
 * info, and the device's anonymous user is signed in at the stand-in: the session the app holds
 * is one the stand-in issued; the main screen then asks the stand-in for the main page and its
 * blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = "http://127.0.0.1:" + Backend.start(0) + "/";
        System.setProperty("mapi.base.url", base);
    }

    @AfterClass
    public static void clearBackend() {
        System.clearProperty("mapi.base.url");
    }

    @Test
    public void firstStartSignsTheDeviceInAtTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, IviPlayerService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(IviPlayerService.class, bind).create().get().onBind(bind));
        // The stand-in's list of served calls lasts the whole run: only the calls of this start count.
        int from = Backend.served().size();
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();

        String session = null;
        for (int i = 0; i < 400 && session == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            MainComponent component = AppComponentHolder.getInstance().mMainComponent;
            UserController users = component == null ? null : component.userController();
            session = users == null || users.getCurrentUser() == null ? null : users.getCurrentUserSession();
        }

        assertNotNull("no user signed in", session);
        assertTrue(Backend.served().subList(from, Backend.served().size()).containsAll(java.util.Arrays.asList(
                "GET /geocheck/whoami/v6", "GET /appversioninfo/v5", "POST /user/verimatrix/login/v5")));
        try (InputStream in = new URL(base + "user/info/v5?session=" + session).openStream()) {
            String user = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertFalse(user, user.contains("\"error\""));
        }
        // The main screen's presenter, entered, asks for the main page and its first block.
        for (int i = 0; i < 300 && !Backend.served().subList(from, Backend.served().size()).contains("GET /collection/catalog/v7"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<String> served = Backend.served().subList(from, Backend.served().size());
        assertTrue(served.toString(), served.containsAll(java.util.Arrays.asList(
                "GET /pages/v5", "GET /collection/catalog/v7")));
        // The start's jobs (the activity's advertising id lookup) name services the manifest declares
        // as job services, as the platform's scheduler requires before it takes a job.
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertFalse("no job scheduled", jobs.isEmpty());
        for (JobInfo job : jobs) {
            ServiceInfo service = app.getPackageManager().getServiceInfo(job.getService(), 0);
            assertTrue(service.name, android.Manifest.permission.BIND_JOB_SERVICE.equals(service.permission));
        }
    }
}
