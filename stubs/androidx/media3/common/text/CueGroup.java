// Stand-in for media3's CueGroup (subtitles); the stand-in engine reports none.
package androidx.media3.common.text;

public final class CueGroup {
}
