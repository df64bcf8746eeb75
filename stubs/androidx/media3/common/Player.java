// Stand-in for media3's Player, with its Listener: the engine's events, each ignored unless overridden.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;

import java.util.List;

import v1.c_2;
import v1.e1;
import v1.f0_2;
import v1.i0_2;
import v1.k0_2;
import v1.k1_2;
import v1.m1_2;
import v1.p0_2;
import v1.q1_2;
import v1.r0_2;
import v1.s0_2;
import v1.u0_2;

/**
 * Unlike media3's Player, which also declares the playback calls such as play, pause and seekTo,
 * this stub holds only the Listener interface.
 */
public interface Player {
    interface Listener {
        default void A(int reason, f0_2 item) {
        }

        default void C(c_2 event) {
        }

        default void D(k0_2 state) {
        }

        default void onCues(CueGroup cues) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void J(boolean enabled) {
        }

        default void a(q1_2 device) {
        }

        default void b(e1 timeline, int reason) {
        }

        default void c(int value) {
        }

        default void d(int value) {
        }

        default void e(boolean enabled) {
        }

        default void f(i0_2 info) {
        }

        default void g(i0_2 info) {
        }

        default void h(boolean enabled) {
        }

        /** A playback error. */
        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerErrorChanged(PlaybackException error) {
        }

        default void k(int value, boolean enabled) {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onPositionDiscontinuity(int reason, u0_2 oldPosition, u0_2 newPosition) {
        }

        /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int state) {
        }

        default void o(p0_2 metadata) {
        }

        default void onCues(List list) {
        }

        default void onLoadingChanged(boolean enabled) {
        }

        default void onPlayerStateChanged(boolean enabled, int state) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onRepeatModeChanged(int mode) {
        }

        default void onShuffleModeEnabledChanged(boolean enabled) {
        }

        default void t(m1_2 parameters) {
        }

        default void w(r0_2 source) {
        }

        default void y(s0_2 info) {
        }

        default void z(k1_2 format) {
        }
    }
}
