/*
 * Holds typed references to the child views of a player-controls layout. bind looks up each
 * required child by resource id in a fixed order and builds the binding through the second
 * constructor. It throws NullPointerException naming the first id that is not found. The position
 * text, duration text and progress bar must be present for bind to succeed, but no field keeps
 * them. contentGroup is declared as ViewGroup so that the FrameLayout of the first constructor and
 * the LinearLayout of the second can both be stored.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;

import views.ViewBindings;

import media.MediaResourceIds;

import resources.ResourceIds;

public final class PlayerControlsBinding {
   /**
    * In bind, this receives the view found under the links container id.
    */
   public final FrameLayout rootFrame;

   public final View controlsBackground;

   /**
    * In bind, this receives the extra-controls layout.
    */
   public final ViewGroup contentGroup;

   public final TextView titleText;

   public final LinearLayout topBarLayout;

   public final LinearLayout bottomLayout;

   public final LinearLayout centerLayout;

   public final ImageButton adjustButton;

   public final ImageButton closeButton;

   public final ImageButton fullscreenButton;

   public final ImageButton lockButton;

   public final ImageButton playPauseButton;

   public final ImageButton settingsButton;

   public final ImageButton unlockButton;

   public final ImageButton volumeButton;

   // the fourth button argument is accepted but not stored
   public PlayerControlsBinding(FrameLayout rootFrame, FrameLayout contentGroup, ImageButton closeButton, ImageButton unusedButton, LinearLayout bottomLayout, LinearLayout centerLayout, View controlsBackground, ImageButton adjustButton, ImageButton fullscreenButton, ImageButton lockButton, ImageButton playPauseButton, ImageButton settingsButton, LinearLayout topBarLayout, ImageButton unlockButton, ImageButton volumeButton, TextView titleText) {
      // This constructor stores a FrameLayout as contentGroup and is not called by bind.
      this.rootFrame = rootFrame;
      this.contentGroup = contentGroup;
      this.closeButton = closeButton;
      this.bottomLayout = bottomLayout;
      this.centerLayout = centerLayout;
      this.controlsBackground = controlsBackground;
      this.adjustButton = adjustButton;
      this.fullscreenButton = fullscreenButton;
      this.lockButton = lockButton;
      this.playPauseButton = playPauseButton;
      this.settingsButton = settingsButton;
      this.topBarLayout = topBarLayout;
      this.unlockButton = unlockButton;
      this.volumeButton = volumeButton;
      this.titleText = titleText;
   }

   /**
    * Arguments follow bind's lookup order, with the extra-controls layout as contentGroup and the
    * links container as rootFrame.
    */
   public PlayerControlsBinding(ImageButton closeButton, ImageButton adjustButton, LinearLayout bottomLayout, LinearLayout centerLayout, View controlsBackground, ImageButton fullscreenButton, ImageButton lockButton, ImageButton playPauseButton, ImageButton settingsButton, LinearLayout topBarLayout, ImageButton unlockButton, ImageButton volumeButton, LinearLayout contentGroup, FrameLayout rootFrame, TextView titleText) {
      this.closeButton = closeButton;
      this.adjustButton = adjustButton;
      this.bottomLayout = bottomLayout;
      this.centerLayout = centerLayout;
      this.controlsBackground = controlsBackground;
      this.fullscreenButton = fullscreenButton;
      this.lockButton = lockButton;
      this.playPauseButton = playPauseButton;
      this.settingsButton = settingsButton;
      this.topBarLayout = topBarLayout;
      this.unlockButton = unlockButton;
      this.volumeButton = volumeButton;
      this.contentGroup = contentGroup;
      this.rootFrame = rootFrame;
      this.titleText = titleText;
   }

   /**
    * Every lookup is a non-null check on a child of view. A view that exists with a different
    * class fails its cast with ClassCastException rather than the missing-view error.
    */
   public static PlayerControlsBinding bind(View view) {
      // id is reassigned before each lookup, so when a check fails it still holds the id that
      // failed, and the final exception reports that id.
      int id = ResourceIds.close_btn;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
      if (closeButton != null) {
         id = ResourceIds.exo_adjust;
         ImageButton adjustButton = (ImageButton) ViewBindings.findChildViewById(view, id);
         if (adjustButton != null) {
            id = ResourceIds.exo_bottom_ly;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout != null) {
               id = ResourceIds.exo_center_ly;
               LinearLayout centerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
               if (centerLayout != null) {
                  id = ResourceIds.exo_controls_background;
                  View controlsBackground = ViewBindings.findChildViewById(view, id);
                  if (controlsBackground != null) {
                     // The duration, position and progress ids come from the media library's
                     // resource set rather than the app's own ids.
                     id = MediaResourceIds.exo_duration;
                     TextView durationText = (TextView) ViewBindings.findChildViewById(view, id);
                     if (durationText != null) {
                        id = ResourceIds.exo_fullscreen_btn;
                        ImageButton fullscreenButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (fullscreenButton != null) {
                           id = ResourceIds.exo_lock;
                           ImageButton lockButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                           if (lockButton != null) {
                              id = ResourceIds.exo_play_pause;
                              ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                              if (playPauseButton != null) {
                                 id = MediaResourceIds.exo_position;
                                 TextView positionText = (TextView) ViewBindings.findChildViewById(view, id);
                                 if (positionText != null) {
                                    id = MediaResourceIds.exo_progress;
                                    // A view found under this id must be a DefaultTimeBar, or the
                                    // cast throws.
                                    DefaultTimeBar progressBar = (DefaultTimeBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                       id = ResourceIds.exo_settings_video;
                                       ImageButton settingsButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                       if (settingsButton != null) {
                                          id = ResourceIds.exo_top_bar;
                                          LinearLayout topBarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                          if (topBarLayout != null) {
                                             id = ResourceIds.exo_unlock;
                                             ImageButton unlockButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                             if (unlockButton != null) {
                                                id = ResourceIds.exo_volume;
                                                ImageButton volumeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (volumeButton != null) {
                                                   id = ResourceIds.extra_controls;
                                                   LinearLayout extraControls = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                   if (extraControls != null) {
                                                      id = ResourceIds.links_container;
                                                      FrameLayout linksContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                      if (linksContainer != null) {
                                                         FrameLayout root = (FrameLayout) view;
                                                         id = ResourceIds.title_text;
                                                         TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                         if (titleText != null) {
                                                            // The binding is built only when all sixteen lookups
                                                            // succeed.
                                                            return new PlayerControlsBinding(
                                                               closeButton, adjustButton, bottomLayout, centerLayout, controlsBackground, fullscreenButton, lockButton, playPauseButton, settingsButton, topBarLayout, unlockButton, volumeButton, extraControls, linksContainer, titleText
                                                            );
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message ends with the full resource name of the missing id. For example, if exo_lock
      // is absent, the name of that id is appended to the message.
      throw new NullPointerException(
         "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
      );
   }
}
