/*
 * ThreadFactory that gives every new thread the priority fixed at construction.
 */
package app.wallpapers;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the loading threads with the given priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // The priority must lie between Thread.MIN_PRIORITY (1) and MAX_PRIORITY (10), or
        // setPriority throws IllegalArgumentException.
        thread.setPriority(priority);
        return thread;
    }
}
