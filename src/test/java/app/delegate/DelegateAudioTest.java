/*
 * Checks Delegate wrappers around audio objects: sink callbacks forwarded through an
 * AudioEventDispatcher, a renderer's ready and release state with its wakeup and capabilities
 * listeners, a recorder's active flag, and an attributes builder's usage mapping. The renderer
 * helper builds a renderer whose dispatcher listener is a dynamic proxy that records each call
 * into the shared events list. It then fires every sink callback and idles the main looper, so
 * queued deliveries happen before a test inspects events.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import audiorender.AudioRenderer;
import audiorender.AudioTrackConfig;
import events.AudioEventDispatcher;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import playback.WakeupListener;
import playback.WakeupOwner;
import recording.RecorderState;
import session.SessionHandle;

@RunWith(RobolectricTestRunner.class)
public class DelegateAudioTest {
    /**
     * Filled by the proxy listener; each entry is the method name followed by Arrays.toString of
     * its arguments.
     */
    private final List<String> events = new ArrayList<>();

    private AudioRenderer renderer(Handler handler) {
        AudioRenderer renderer = new AudioRenderer(new AudioEventDispatcher(handler, (AudioEventDispatcher.Listener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AudioEventDispatcher.Listener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + Arrays.toString(args));
                    return null;
                })));
        // The handle is set before the callbacks because the audio session id is expected to land
        // in it.
        renderer.sessionHandle = new SessionHandle();
        Delegate sink = new Delegate(renderer);
        AudioTrackConfig config = new AudioTrackConfig();
        sink.onAudioSessionId(7);
        sink.onSkipSilence(true);
        sink.onAudioPositionChanged(config);
        sink.onAudioUnderrunListener(config);
        sink.onAudioTimestamp(123L);
        sink.onAudioSinkError(new Exception("boom"));
        sink.onUnderrun(4096, 20L, 5L);
        // Nothing arrives synchronously: with a handler, deliveries wait for the looper, and with
        // a null handler they are dropped.
        assertTrue(events.isEmpty());
        // Runs queued main-looper work so dispatched calls reach the proxy. Both tests pass this
        // assertion, so the session id reaches the handle with or without a handler.
        ShadowLooper.idleMainLooper();
        assertEquals(7, renderer.sessionHandle.audioSessionId);
        return renderer;
    }

    @Test
    public void sinkEventsReachTheListenerOnTheDispatcherHandler() {
        renderer(new Handler(Looper.getMainLooper()));
        // Object arguments print with an identity suffix after '@', which is stripped so only
        // class names remain. The sink's onAudioUnderrunListener arrives at the listener as
        // onAudioUnderrun.
        assertEquals(List.of("onAudioSessionId[7]", "onSkipSilence[true]", "onAudioPositionChanged[" + AudioTrackConfig.class.getName(),
                "onAudioUnderrun[" + AudioTrackConfig.class.getName(), "onAudioTimestamp[123]",
                "onAudioSinkError[java.lang.Exception: boom]", "onUnderrun[4096, 20, 5]"),
                events.stream().map(event -> event.replaceAll("@.*", "")).toList());
    }

    @Test
    public void rendererStateFollowsSinkCallbacks() {
        AudioRenderer renderer = renderer(null);
        assertTrue("no handler: events dropped", events.isEmpty());
        Delegate sink = new Delegate(renderer);
        // No wakeup or capabilities listener yet.
        sink.release();
        // Ready and released callbacks fired before any listener is attached are expected to
        // complete without error.
        sink.onRendererReady();
        sink.onReleased();

        // The owner posts to the main looper, so its pending WAKEUP message can be checked after
        // release.
        WakeupOwner owner = new WakeupOwner(new Handler(Looper.getMainLooper()));
        renderer.wakeupListener = new WakeupListener(owner);
        // A one-element array lets the lambda count changes, since a captured local must be
        // effectively final.
        int[] capabilityChanges = {0};
        renderer.capabilitiesListener = () -> capabilityChanges[0]++;
        sink.onPlayerReady();
        sink.onPositionDiscontinuity();
        sink.onRendererReady();
        assertTrue(renderer.playerReady && renderer.positionDiscontinuity && owner.ready);

        // Release clears the owner's ready flag and leaves a WAKEUP message queued; the later
        // onReleased then triggers exactly one capabilities change.
        sink.release();
        assertFalse(owner.ready);
        assertTrue(owner.handler.hasMessages(WakeupOwner.WAKEUP));
        sink.onReleased();
        assertEquals(1, capabilityChanges[0]);
    }

    @Test
    public void isRecordingFollowsTheRecorderState() {
        RecorderState state = new RecorderState();
        // isRecording reports the recorder's active flag, false before it is set and true after.
        assertFalse(new Delegate(state).isRecording());
        state.active = true;
        assertTrue(new Delegate(state).isRecording());
    }

    @Test
    public void usage16BecomesUsage12AndOthersPassThrough() {
        // Both builders take 24. Usage 16 set through setUsageCompat comes out of
        // buildAudioAttributes as 12, while usage 1 set through applyUsage is kept as is.
        assertEquals(12, new Delegate(24).setUsageCompat(16).buildAudioAttributes().audioAttributes.getUsage());
        Delegate builder = new Delegate(24);
        builder.applyUsage(1);
        assertEquals(1, builder.buildAudioAttributes().audioAttributes.getUsage());
    }
}
