/*
 * Creates non-daemon threads in their own thread group, named from a fixed prefix, the given name
 * and a counter that starts at 1. The requested priority is either applied as the minimum or
 * replaced by a value chosen from what the new thread inherits.
 */
package com.prirato.strategy.base.thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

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
        // The atomic counter keeps concurrent calls from handing out the same suffix; for name
        // "io" the first two threads are tt_pangle_thread_io_1 and tt_pangle_thread_io_2.
        Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + "_" + this.threadCounter.getAndIncrement());
        if (thread.isDaemon()) {
            // A new thread inherits daemon status from the thread that creates it; forcing false
            // means these threads keep the JVM alive while they run.
            thread.setDaemon(false);
        }

        // Any requested value but the minimum gives 3, unless the inherited priority is already
        // the normal one.
        if (this.priority == Thread.MIN_PRIORITY) {
            thread.setPriority(Thread.MIN_PRIORITY);
        } else {
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(3);
            } else {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }

        return thread;
    }
}
