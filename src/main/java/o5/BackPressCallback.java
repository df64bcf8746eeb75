/*
 * Routes the system back press to the activity it was built for, chosen by kind: 0 and 1 call the
 * main and player activities' own handleBack, 2 unwinds the TV screen one layer per press, and any
 * other value steps back through the web view's history. On the TV screen the checks run from the
 * topmost layer down: drawer, search box, playback overlay, sub, detail and favourites panels,
 * open channel lists, then section buttons. Each press closes only the first layer found, and
 * finishing the activity comes last.
 */
package o5;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.aksports.live.activities.MainActivity;
import app.aksports.live.activities.PlayerActivity;
import app.aksports.live.activities.TvActivity;
import app.aksports.live.activities.WebActivity;

import n7.Transactions;

import fragments.DetailFragment;

import v5.PlaybackController;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; the activity must be of the type that branch
     * casts to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public BackPressCallback(AppCompatActivity activity, int kind) {
        // Registers as enabled, so the callback intercepts back presses as soon as it is added to
        // a dispatcher.
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        boolean drawerOpen;
        switch (this.kind) {
            case 0:
                ((MainActivity) this.activity).handleBack();
                return;
            case 1:
                ((PlayerActivity) this.activity).handleBack();
                return;
            case 2:
                TvActivity tvActivity = (TvActivity) this.activity;
                int searchMode = tvActivity.searchMode;
                // Any search mode other than -1 is reset to 0 on every TV back press, whichever
                // layer is then closed; -1 is left as is.
                if (searchMode != -1) {
                    tvActivity.searchMode = 0;
                }
                DrawerLayout drawerLayout = (DrawerLayout) tvActivity.rootBinding.drawer;
                // A missing start drawer counts as closed, so the search and panel checks still
                // run.
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawerView != null) {
                    drawerOpen = DrawerLayout.isDrawerOpen(drawerView);
                } else {
                    drawerOpen = false;
                }
                if (drawerOpen) {
                    tvActivity.rootBinding.drawer.closeDrawers();
                } else if (tvActivity.header.searchInput.getVisibility() == View.VISIBLE) {
                    tvActivity.header.searchInput.setText("");
                    tvActivity.header.searchClose.setVisibility(View.GONE);
                    tvActivity.header.searchInput.setVisibility(View.GONE);
                    tvActivity.header.searchInput.clearFocus();
                    ((InputMethodManager) tvActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvActivity.header.searchInput.getWindowToken(), 0);
                } else {
                    PlaybackController playbackController = tvActivity.playbackController;
                    if (playbackController != null) {
                        // The playback overlay is removed only at depth 0 or below; at positive
                        // depth this press does nothing more and the controller stays attached.
                        if (playbackController.depth <= 0) {
                            FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                            FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                            transaction.remove(tvActivity.playbackController);
                            transaction.commit();
                            tvActivity.playbackController = null;
                        }
                    } else if (tvActivity.subFragment != null) {
                        tvActivity.closeSubFragment();
                        tvActivity.header.title.setText(tvActivity.currentTitle);
                    } else {
                        DetailFragment detailFragment = tvActivity.detailFragment;
                        if (detailFragment != null) {
                            // The detail fragment gets the first chance to consume the press; only
                            // when its handleBack returns false is it closed and the section title
                            // restored from currentTitle.
                            if (!detailFragment.handleBack()) {
                                tvActivity.closeDetailFragment();
                                tvActivity.header.title.setText(tvActivity.currentTitle);
                            }
                        } else if (tvActivity.favouritesFragment != null) {
                            FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                            FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                            transaction.remove(tvActivity.favouritesFragment);
                            transaction.commit();
                            tvActivity.favouritesFragment = null;
                            tvActivity.containers.favourites.setVisibility(View.GONE);
                            tvActivity.header.title.setText(tvActivity.currentTitle);
                        } else if (tvActivity.categoryOpen) {
                            // Dereferencing categoryChannels makes a null list fail with
                            // NullPointerException before any flag changes.
                            tvActivity.categoryChannels.getClass();
                            tvActivity.categoryOpen = false;
                            tvActivity.categorySelected = false;
                            tvActivity.categoryChannels = null;
                            tvActivity.clearSelection();
                            // categoryOpen and categorySelected are cleared before the click, so a
                            // handler that checks them, as TvClickListener case 2 does, takes the
                            // branch that shows the category list instead of reopening channels.
                            tvActivity.header.categoriesButton.callOnClick();
                            tvActivity.header.categoriesButton.requestFocus();
                        } else if (tvActivity.sportOpen) {
                            tvActivity.sportChannels.getClass();
                            tvActivity.sportOpen = false;
                            tvActivity.sportSelected = false;
                            tvActivity.sportChannels = null;
                            tvActivity.clearSelection();
                            tvActivity.header.sportsButton.callOnClick();
                            tvActivity.header.sportsButton.requestFocus();
                        } else if (tvActivity.sportsShown) {
                            if (!tvActivity.homeShown) {
                                tvActivity.clearSelection();
                                tvActivity.header.categoriesButton.callOnClick();
                                tvActivity.header.categoriesButton.requestFocus();
                            } else {
                                tvActivity.clearSelection();
                                tvActivity.header.homeButton.callOnClick();
                                tvActivity.header.homeButton.requestFocus();
                            }
                        } else if (!tvActivity.homeShown) {
                            tvActivity.clearSelection();
                            tvActivity.header.homeButton.callOnClick();
                            tvActivity.header.homeButton.requestFocus();
                        } else {
                            tvActivity.finish();
                        }
                    }
                }
                return;
            default:
                WebActivity webActivity = (WebActivity) this.activity;
                // Back walks the web view's history and finishes the activity only when there is
                // no earlier page.
                if (webActivity.binding.webView.canGoBack()) {
                    webActivity.binding.webView.goBack();
                    return;
                } else {
                    webActivity.finish();
                    return;
                }
        }
    }
}
