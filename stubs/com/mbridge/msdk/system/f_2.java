// Stand-in for a minified media event runnable: delivers the skip-silence change to the dispatcher's listener.
package com.mbridge.msdk.system;

import events.AudioEventDispatcher;

public final class f_2 implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final boolean enabled;

    /**
     * kind 1, the skip-silence event, is the only kind.
     */
    public f_2(int kind, AudioEventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.dispatcher.listener.onSkipSilence(this.enabled);
    }
}
