package com.dorvanor.simple;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.queue.DTaskQueue;

import java.time.Duration;
import java.util.List;

/** Aria keeps its tasks and queues across tests, and its scheduler hands each task's end to the main looper from
 *  Aria's own threads: one handed over after a test has ended runs in the next test's start, where it fails. */
public final class AriaTasks {
    /** Waits until Aria holds no task: no record, none cached or running, so that each one's end has been handled. */
    public static void awaitNone(Context c) throws InterruptedException {
        for (int i = 0; i < 500 && !none(c); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("Aria still holds tasks", none(c));
    }

    private static boolean none(Context c) {
        List<DownloadEntity> tasks = Aria.download(c).getTaskList();
        DTaskQueue queue = DTaskQueue.getInstance();
        return (tasks == null || tasks.isEmpty()) && queue.getCurrentCachePoolNum() == 0 && queue.getCurrentExePoolNum() == 0;
    }
}
