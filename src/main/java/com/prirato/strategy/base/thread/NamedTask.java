/*
 * Pairs a Runnable with a name; subclasses supply run, and TaskExecutor gives the worker thread
 * that name while the task runs.
 */
package com.prirato.strategy.base.thread;

/** A task with a name, which its thread carries while it runs. */
public abstract class NamedTask implements Runnable {

    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }
}
