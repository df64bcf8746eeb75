/*
 * Runnable that, when run, calls onSkipSilence with the stored flag on the dispatcher's listener,
 * reading that listener at run time; the caller picks the thread it runs on.
 */
package audiorender;

import events.AudioEventDispatcher;

/**
 * Delivers the skip-silence change to the dispatcher's listener.
 */
public final class SkipSilenceTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final boolean enabled;

    public SkipSilenceTask(AudioEventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.dispatcher.listener.onSkipSilence(this.enabled);
    }
}
