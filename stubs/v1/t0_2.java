// Stand-in for media3's Player.Listener: the engine's events, each ignored unless overridden.
package v1;

import java.util.List;

public interface t0_2 {
    default void A(int reason, f0_2 item) {
    }

    default void C(c_2 event) {
    }

    default void D(k0_2 state) {
    }

    default void F(x1.c_2 cues) {
    }

    default void G(int first, int second) {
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
    default void i(o0 error) {
    }

    default void j(o0 error) {
    }

    default void k(int value, boolean enabled) {
    }

    default void l(float value) {
    }

    default void m(int value, u0_2 from, u0_2 to) {
    }

    /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void n(int state) {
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
