package ru.valvonex.client;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.activity.MainActivity;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.player.FilmPlaybackTest;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.player.service.IviPlayerService;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.pages.adapter.PagesAdapter;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState;

import ru.valvonex.client.screensimpl.AppScreens;

import stubs.backend.Backend;

/**
 * The start command (README, "Start"): boots the app's Application and its launcher activity under
 * Robolectric, with the backend stand-in serving on this machine, writes the first screen to
 * target/start.png and prints the texts it shows. -Dstart.uri hands the launch intent a link to open
 * (the input a job needs). Where that screen is the player, it prints the player's state and position as the
 * film plays on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FilmPlaybackTest.WindowSurfaceView.class)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        int port = Backend.start(0);
        System.setProperty("mapi.base.url", "http://127.0.0.1:" + port + "/");
    }

    /** The screen's size: a phone's 1080x1920 portrait, a TV's 1920x1080 landscape (-Dstart.tv=true). */
    private static final int WIDTH = Boolean.getBoolean("start.tv") ? 1920 : 1080;
    private static final int HEIGHT = Boolean.getBoolean("start.tv") ? 1080 : 1920;

    @Test
    public void start() throws Exception {
        // -Dstart.tv=true starts the app as the TV launcher does (its category picks the TV interface), on a TV's
        // landscape screen (xhdpi, television)
        if (Boolean.getBoolean("start.tv")) {
            RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television-xhdpi");
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Boolean.getBoolean("start.tv")
                ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER);
        String uri = System.getProperty("start.uri");
        if (uri != null && !uri.isEmpty()) {
            intent.setData(Uri.parse(uri));
        }
        // Robolectric hands a bound connection no component name or binder unless told
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IviPlayerService.class), new Binder());
        AppScreens.INSTANCE.avcDecoder();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The first start signs the device in at the backend before a screen opens: wait for the
        // navigator's first fragment, at most 30 s.
        for (int i = 0; i < 300 && controller.get().getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The player service, as the system creates it for the activity's binding (Robolectric creates none): its
        // playback flow takes its parts from the app's component, there by now.
        IviPlayerService player = Robolectric.buildService(IviPlayerService.class).create().get();
        View root = controller.get().getWindow().getDecorView();
        if (intent.getData() == null) {
            // Then the main page asks the stand-in for its blocks: wait (at most 30 s) until its list draws the first one.
            for (int i = 0; i < 300 && !firstBlockDrawn(root); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
        } else {
            // A link opens its screen once the main page has loaded: wait (at most 30 s) until the app has
            // followed it, then until that screen shows texts that stay the same for 3 s (at most 30 s).
            BehaviorSubject<?> redirected = AppComponentHolder.getInstance().mMainComponent.appStatesGraph()
                    .getStateEventBehaviorSubject(AppStatesGraph.Type.REDIRECTED);
            for (int i = 0; i < 300 && !redirected.hasValue(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            List<String> shown = new ArrayList<>();
            for (int i = 0, same = 0; i < 300 && same < 30 && !(shownFragment() instanceof PlayerFragment); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                // A link may open an activity of its own (help/chat: the support desk's TicketActivity), which
                // Robolectric only records: start it as the system would, and show it.
                Intent started = Shadows.shadowOf(controller.get()).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    root = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                            started).setup().get().getWindow().getDecorView();
                }
                List<String> now = new ArrayList<>();
                collect(root, now, now);
                same = !now.isEmpty() && now.equals(shown) ? same + 1 : 0;
                shown = now;
            }
            if (shownFragment() instanceof PlayerFragment) {
                printPlayback(player);
            }
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        // lists bind the rows this size brings on screen in the next frame (data binding's rebind): let it run, lay out anew
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        List<String> hidden = new ArrayList<>();
        collect(root, texts, hidden);
        System.out.println("start: " + png.getAbsolutePath());
        System.out.println("start: the screen shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if (!hidden.isEmpty()) {
            System.out.println("start: not drawn (no size, off the screen or a clear colour):");
            for (String text : hidden) {
                System.out.println("  " + text);
            }
        }
    }

    /** The screen the app's navigator shows. */
    private static Object shownFragment() {
        return AppComponentHolder.getInstance().mMainComponent.navigator().getCurrentFragment();
    }

    /**
     * The player's state, then its position twice, 1 s apart, while the device's clock runs on: first until the
     * film has started (at most 60 s: its files asked for, the stream prepared, the splash hidden).
     */
    private static void printPlayback(IviPlayerService player) throws InterruptedException {
        for (int i = 0; i < 600 && state(player) != PlaybackState.STARTED; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        BasePlaybackFlowController<?> flow = (BasePlaybackFlowController<?>) player.mPlaybackFlowController;
        MediaAdapterController adapter = flow == null ? null : flow.mMediaAdapterController;
        if (adapter == null) {
            System.out.println("start: the player: not prepared");
        } else {
            for (int time = 0; time < 2; time++) {
                // the adapter answers the position it last read from the player, and reads it anew
                adapter.getCurrentPositionMs();
                Thread.sleep(200);
                ShadowLooper.idleMainLooper();
                System.out.println("start: the player: " + state(player) + " at " + adapter.getCurrentPositionMs() + " ms");
                for (int i = 0; i < 10 && time == 0; i++) {
                    Thread.sleep(100);
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            }
        }
    }

    private static PlaybackState state(IviPlayerService player) {
        BasePlaybackFlowController<?> flow = (BasePlaybackFlowController<?>) player.mPlaybackFlowController;
        return flow == null || flow.mMediaAdapterController == null ? null : flow.mMediaAdapterController.mPlaybackState;
    }

    /** Whether the main page's list (its PagesAdapter's) has laid out its first block, loaded. */
    private static boolean firstBlockDrawn(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PagesAdapter) {
            RecyclerView list = (RecyclerView) view;
            ScreenState[] blocks = ((PagesAdapter) list.getAdapter()).mItems;
            return blocks != null && blocks.length > 0 && !((BlockState) blocks[0]).isLoading
                    && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (firstBlockDrawn(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of [view]'s tree into [drawn], or into [hidden] with why where one can't be seen. */
    private static void collect(View view, List<String> drawn, List<String> hidden) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            sort(((TextView) view).getText().toString(), at[0], at[1], view.getWidth(), view.getHeight(),
                    ((TextView) view).getCurrentTextColor(), drawn, hidden);
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), drawn, hidden);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), drawn, hidden);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> drawn, List<String> hidden) {
        Object text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text instanceof List && !((List<?>) text).isEmpty()) {
            androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
            sort(String.valueOf(((List<?>) text).get(0)), (int) bounds.getLeft(), (int) bounds.getTop(),
                    (int) bounds.getWidth(), (int) bounds.getHeight(), composeTextColor(node), drawn, hidden);
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, drawn, hidden);
        }
    }

    /** A text is drawn where it has a size, stands on the screen (WIDTH x HEIGHT) and its colour is not clear. */
    private static void sort(String text, int x, int y, int width, int height, int color, List<String> drawn,
                             List<String> hidden) {
        if (width > 0 && height > 0 && x < WIDTH && y < HEIGHT && x + width > 0 && y + height > 0 && color >>> 24 != 0) {
            drawn.add(text);
        } else {
            hidden.add(text + "  (" + width + "x" + height + " at " + x + "," + y + ", colour "
                    + Integer.toHexString(color) + ")");
        }
    }

    /** The colour a Compose text is laid out with (its text layout's style), opaque where it can't be read. */
    private static int composeTextColor(SemanticsNode node) {
        androidx.compose.ui.semantics.AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getGetTextLayoutResult());
        List<androidx.compose.ui.text.TextLayoutResult> results = new ArrayList<>();
        try {
            if (action != null && Boolean.TRUE.equals(((kotlin.jvm.functions.Function1<Object, Object>) (Object) action.getAction()).invoke(results))
                    && !results.isEmpty()) {
                Object style = results.get(0).getLayoutInput().getStyle();
                long color = (long) style.getClass().getMethod("getColor-0d7_KjU").invoke(style);
                return (int) androidx.compose.ui.graphics.ColorKt.class.getMethod("toArgb-8_81llA", long.class).invoke(null, color);
            }
        } catch (ReflectiveOperationException e) {
            // an unknown colour counts as drawn
        }
        return 0xff000000;
    }
}
