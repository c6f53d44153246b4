package com.news.fatafat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * The news servers' stand-in on a test's own data folder, up for the test; and a wait for answers on the main
 * looper.
 */
public class NewsServerRule extends ExternalResource {
    Path data;
    NewsServer server;
    /**
     * Robolectric's clock moves only when told to. This moves its elapsed real time (which Volley times network
     * answers with) along with real time, so that an answer from the network takes time and one from the cache none.
     */
    private final Thread networkClock = new Thread(() -> {
        try {
            while (true) {
                // This sleeps one real millisecond and then moves the clock one, so the clock can
                // only lag real time, never lead it.
                Thread.sleep(1);
                ShadowSystemClock.simulateDeepSleep(Duration.ofMillis(1));
            }
        } catch (InterruptedException e) {
            // the test is over
        }
    });

    NewsServerRule() {
    }

    /** On a data folder of one's own (the start command's sample data) instead of the test's. */
    NewsServerRule(Path data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        // A folder given to the constructor is kept. Otherwise each test gets a fresh temporary
        // folder.
        if (data == null) {
            data = Files.createTempDirectory("news");
        }
        up();
        // As a daemon, the thread cannot keep the JVM alive if it is never interrupted.
        networkClock.setDaemon(true);
        networkClock.start();
    }

    @Override
    protected void after() {
        // The interrupt ends the clock loop through its InterruptedException.
        networkClock.interrupt();
        down();
    }

    /** Writes a file of the data folder, e.g. "news/0.json". */
    NewsServerRule put(String path, String content) throws Exception {
        Path file = data.resolve(path);
        // Parent folders are created first, so a path like "news/0.json" works on an empty folder.
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    void up() throws Exception {
        // Each up() starts a new server with an empty request log on the same folder. Files put
        // while it was down are served afterwards.
        server = new NewsServer(data).start();
    }

    void down() {
        // Calling down() again while already down does nothing.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper, its clock moving a millisecond at a time, until the condition holds, or fails after ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The timeout uses wall time, because the looper clock moves only as this loop moves it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(1);
            // One millisecond of looper time per pass lets delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }
}
