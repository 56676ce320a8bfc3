/*
 * Sends NamedTasks to one shared pool of two threads. Each task is wrapped in an Entry that
 * carries its priority and renames the worker thread for the task's duration.
 */
package com.prirato.strategy.base.thread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs named tasks on background threads, the higher priority first when they queue. */
public final class TaskExecutor {

    /**
     * The comparator puts the larger priority first, e.g. 10 before 1, and casts to Entry, which
     * holds because submit wraps every task; the queue is unbounded, so the pool never grows past
     * two threads.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(11, (a, b) -> ((Entry) b).priority - ((Entry) a).priority),
            new PangleThreadFactory(Thread.NORM_PRIORITY, "task"));

    private TaskExecutor() {
    }

    private static final class Entry implements Runnable {
        final NamedTask task;
        final int priority;

        Entry(NamedTask task, int priority) {
            this.task = task;
            this.priority = priority;
        }

        @Override
        public void run() {
            Thread thread = Thread.currentThread();
            String old = thread.getName();
            thread.setName(task.name);
            try {
                task.run();
            } finally {
                // The old name comes back even when the task throws, so the pool thread does not
                // keep the task's name.
                thread.setName(old);
            }
        }
    }

    public static void submit(NamedTask task, int priority) {
        EXECUTOR.execute(new Entry(task, priority));
    }
}
