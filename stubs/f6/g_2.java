// Stand-in for Lottie's UserActionTaken enum.
package f6;

public enum g_2 {
    PLAY_OPTION
}
