/*
 * Makes a Runnable that calls RunHandler.execute with the index fixed at construction each time it
 * runs, so one handler can back several indexed tasks.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

public final class IndexedRunnable implements Runnable {

    public interface RunHandler {
        void execute(int index);
    }

    final RunHandler handler;
    final int index;

    public IndexedRunnable(RunHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void run() {
        handler.execute(index);
    }
}
