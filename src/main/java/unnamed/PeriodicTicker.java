package unnamed;

import android.os.SystemClock;

/**
 * The first tick runs 5000 ms after construction, and each later one 500 ms after the previous.
 */
public class PeriodicTicker {
    private final RefreshTarget host;
    private static long lastTickUptime;
    private boolean paused = false;

    PeriodicTicker(RefreshTarget host) {
        this.host = host;
        HandlerUtil.getHandler().postDelayed(tickRunnable, 5000L);
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Once paused, the runnable returns without reposting, which ends the chain until
            // resume posts it again.
            if (paused) return;

            host.refresh();
            // Static, so the last tick time is shared by every ticker instance.
            lastTickUptime = SystemClock.uptimeMillis();
            TickStats.tick();

            // schedule next periodic ticker
            HandlerUtil.getHandler().postDelayed(tickRunnable, 500L);
            TimingReporter.report(lastTickUptime);
        }
    };

    public void resume() {
        // Calling resume while the chain is still running does nothing, so only one runnable
        // is ever posted.
        if (!paused) return;
        paused = false;
        HandlerUtil.getHandler().removeCallbacks(tickRunnable);
        HandlerUtil.getHandler().postDelayed(tickRunnable, 5000L);
    }
}
