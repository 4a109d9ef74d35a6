/*
 * Repeats a callback on the main thread. The first run is posted at once, each run reposts itself
 * one interval later, and stop removes the pending run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Ticks on the main looper, at once and then every interval, until stop(). */
public class CountDownHelper {

    public interface TickListener {
        /** @param elapsedMs time since start() */
        void onTick(long elapsedMs);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(final long intervalMs, final TickListener listener) {
        // Cancels any earlier sequence so only one runs at a time.
        stop();
        // uptimeMillis does not count deep sleep, so the elapsed time passed to onTick leaves that
        // out.
        final long startedAt = SystemClock.uptimeMillis();
        tick = new Runnable() {
            @Override
            public void run() {
                // Reposting before calling the listener lets onTick call stop and cancel the run
                // just queued.
                handler.postDelayed(this, intervalMs);
                listener.onTick(SystemClock.uptimeMillis() - startedAt);
            }
        };
        handler.post(tick);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
