// Stand-in for the ad network's full-screen ad activity; the stand-in handlers open no screen, so only a caller (a run, a test) starts it.
package com.mbridge.msdk.reward.player;

import android.app.Activity;

public class MBRewardVideoActivity extends Activity {
}
