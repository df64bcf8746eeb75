// Stand-in for media3's CueGroup (subtitles); the stand-in engine reports none.
package x1;

public final class c_2 {
}
