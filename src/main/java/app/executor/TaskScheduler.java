/*
 * Lazily created, process-wide singleton. getInstance first reads the volatile instance field
 * without locking, then checks again while holding the class lock, so that at most one thread
 * builds it.
 */
package app.executor;

import app.compat2.AppComponent;

import java.util.concurrent.Executors;

public final class TaskScheduler extends AppComponent {
    public static volatile TaskScheduler instance;
    public final Object lock;

    /**
     * Argument 1 builds a plain lock object and a fixed pool of 4 threads from TaskThreadFactory.
     * Any other value, such as the 0 that getInstance passes, makes lock a nested
     * TaskScheduler(1).
     */
    public TaskScheduler(int i) {
        super();
        switch (i) {
            case 1:
                this.lock = new Object();
                Executors.newFixedThreadPool(4, new TaskThreadFactory());
                break;
            default:
                this.lock = new TaskScheduler(1);
                break;
        }
    }

    public static TaskScheduler getInstance() {
        TaskScheduler taskScheduler = instance;
        if (taskScheduler != null) {
            return taskScheduler;
        }
        synchronized (TaskScheduler.class) {
            if (instance == null) {
                instance = new TaskScheduler(0);
            }
        }
        return instance;
    }
}
