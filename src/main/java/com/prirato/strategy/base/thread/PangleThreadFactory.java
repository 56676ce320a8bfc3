package com.prirato.strategy.base.thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds non-daemon threads in a group owned by this factory, each named with the prefix plus a
 * counter starting at 1, e.g. "tt_pangle_thread_io_1".
 */
public class PangleThreadFactory implements ThreadFactory {
    public final ThreadGroup threadGroup;
    public final String namePrefix;
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final int priority;

    public PangleThreadFactory(int priority, @NonNull String name) {
        this.priority = priority;
        this.threadGroup = new ThreadGroup("tt_pangle_group_" + name);
        this.namePrefix = "tt_pangle_thread_" + name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + "_" + this.threadCounter.getAndIncrement());
        // A new thread inherits daemon status from the caller, so it is cleared explicitly.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        // 1 is Thread.MIN_PRIORITY and 5 is NORM_PRIORITY. Any other requested value gives 3
        // unless the inherited priority is already 5.
        if (this.priority == 1) {
            thread.setPriority(1);
        } else {
            if (thread.getPriority() != 5) {
                thread.setPriority(3);
            } else {
                thread.setPriority(5);
            }
        }

        return thread;
    }
}
