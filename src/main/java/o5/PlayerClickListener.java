/*
 * Handles the clickable controls of the player screen in one listener, with action selecting the
 * control: back, channel list, play or pause, lock, unlock, resize, track selection, mute,
 * options, opening the website, and sharing for any other value. The branches read or flip state
 * fields on the player activity, such as paused, needsReload, muted, savedVolume and the gesture
 * lock. Those fields must stay in step with the views this listener shows and hides.
 */
package o5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.aksports.live.activities.PlayerActivity;
import app.aksports.live.app.ProApplication;

import androidx.media3.exoplayer.ExoPlayerImpl;

import n5.DrawableIds;
import n5.StringIds;

import t5.TrackDialogs;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0: {
                playerActivity.handleBack();
                return;
            }
            case 1: {
                playerActivity.toggleChannelList();
                return;
            }
            case 2:
                PlayerActivity target = this.activity;
                androidx.media3.common.BasePlayer basePlayer = target.player;
                // With no player yet, the tap is ignored.
                if (basePlayer != null) {
                    if (target.paused) {
                        // When a reload is pending, resuming replays the stored stream through
                        // playStream rather than calling play, and clears needsReload; paused is
                        // not changed in this branch.
                        if (target.needsReload) {
                            target.playStream(target.streamUrl, target.streamTitle, target.streamInfo, target.streamExtra, null);
                            target.needsReload = false;
                        } else {
                            basePlayer.play();
                            target.paused = false;
                        }
                    } else {
                        basePlayer.pause();
                        target.paused = true;
                    }
                    return;
                }
                return;
            case 3:
                // Lock the screen: hide the controls and show only the unlock button
                playerActivity.gestureHandler.locked = true;
                // Case 4 reverses each of these visibility changes and the lock flag.
                playerActivity.controls.topBarLayout.setVisibility(View.GONE);
                playerActivity.controls.centerLayout.setVisibility(View.GONE);
                playerActivity.controls.bottomLayout.setVisibility(View.GONE);
                playerActivity.controls.unlockButton.setVisibility(View.VISIBLE);
                return;
            case 4:
                playerActivity.gestureHandler.locked = false;
                playerActivity.controls.topBarLayout.setVisibility(View.VISIBLE);
                playerActivity.controls.centerLayout.setVisibility(View.VISIBLE);
                playerActivity.controls.bottomLayout.setVisibility(View.VISIBLE);
                playerActivity.controls.unlockButton.setVisibility(View.GONE);
                return;
            case 5:
                // Resize mode cycles 0 to 3 to 4 and back to 0; a view in any other mode is left
                // unchanged, so taps do nothing until it holds one of these three.
                int resizeMode = playerActivity.playerView.getResizeMode();
                if (resizeMode == 0) {
                    playerActivity.playerView.setResizeMode(3);
                    return;
                } else if (resizeMode == 3) {
                    playerActivity.playerView.setResizeMode(4);
                    return;
                } else if (resizeMode == 4) {
                    playerActivity.playerView.setResizeMode(0);
                    return;
                } else {
                    return;
                }
            case 6:
                ExoPlayerImpl trackPlayer = playerActivity.player;
                // The track dialog opens only when a player exists and TrackDialogs.hasTracks
                // reports tracks for it; the dialog is kept in trackDialog.
                if (trackPlayer != null && TrackDialogs.hasTracks(trackPlayer)) {
                    playerActivity.trackDialog = TrackDialogs.create(playerActivity.player, new AdHost(playerActivity, 1));
                    playerActivity.trackDialog.show(playerActivity.getSupportFragmentManager(), null);
                    return;
                }
                return;
            case 7:
                // Unmuting restores savedVolume, the level read just before the last mute, rather
                // than a fixed level.
                if (playerActivity.muted) {
                    playerActivity.player.setVolume(playerActivity.savedVolume);
                    playerActivity.controls.volumeButton.setImageResource(DrawableIds.volume_up_24px);
                    playerActivity.muted = false;
                    return;
                }
                ExoPlayerImpl currentPlayer = playerActivity.player;
                // The calling thread is checked before the volume field is read directly, and the
                // level is saved before it is zeroed so unmuting can restore it.
                currentPlayer.verifyApplicationThread();
                playerActivity.savedVolume = currentPlayer.volume;
                playerActivity.player.setVolume(0.0f);
                playerActivity.controls.volumeButton.setImageResource(DrawableIds.volume_off_24px);
                playerActivity.muted = true;
                return;
            case 8: {
                playerActivity.showOptions();
                return;
            }
            case 9: {
                playerActivity.getClass();
                // Opens config.websiteUrl in any app that handles a view intent; if none exists,
                // the exception message appears in a short toast.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(playerActivity.config.websiteUrl));
                    playerActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(playerActivity, e.getMessage(), 0).show();
                    return;
                }
            }
            default: {
                playerActivity.getClass();
                try {
                    // Shares the app name as subject and a promotional text ending in the
                    // application's shareLink through a chooser; any exception is swallowed, so a
                    // failure shows nothing.
                    String string = playerActivity.getString(StringIds.app_name);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", string);
                    shareIntent.putExtra("android.intent.extra.TEXT", string + " is the world's Number 1 Sports app. You can watch free All Live Sports Events, Worldwide TV Channels and more....\n\nDownload Now! " + ProApplication.instance.shareLink);
                    playerActivity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
