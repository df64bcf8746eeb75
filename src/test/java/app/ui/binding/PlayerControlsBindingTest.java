/*
 * Checks PlayerControlsBinding against the inflated player_controls layout. bind is expected to
 * expose three views found by their IDs. When a required view is missing, it throws a
 * NullPointerException naming that view's resource name.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aksports.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsBindingTest {
    private View inflate() {
        // Inflated with no parent, so the returned root is the layout's own top view.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.player_controls, null);
    }

    @Test
    public void bindsTheControlsLayout() {
        View root = inflate();
        PlayerControlsBinding binding = PlayerControlsBinding.bind(root);
        assertEquals(root.findViewById(R.id.exo_volume), binding.volumeButton);
        assertEquals(root.findViewById(R.id.links_container), binding.rootFrame);
        assertEquals(root.findViewById(R.id.extra_controls), binding.contentGroup);
    }

    @Test
    public void namesTheFirstMissingView() {
        View root = inflate();
        View volume = root.findViewById(R.id.exo_volume);
        ((ViewGroup) volume.getParent()).removeView(volume);
        try {
            PlayerControlsBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: app.aksports.live:id/exo_volume", e.getMessage());
        }
    }
}
