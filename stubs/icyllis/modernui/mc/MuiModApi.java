package icyllis.modernui.mc;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for Modern UI's MuiModApi: one UI thread. */
public class MuiModApi {
    private static final Executor UI_THREAD = Executors.newSingleThreadExecutor(Thread.ofPlatform().daemon().factory());

    public static void postToUiThread(Runnable runnable) {
        UI_THREAD.execute(runnable);
    }
}
