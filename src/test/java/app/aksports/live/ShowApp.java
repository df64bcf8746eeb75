package app.aksports.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toolbar;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the stub backend and the app's launcher activity in a Robolectric sandbox, follows the
 * activities it opens, prints their views and saves screenshots to target/show-N.png.
 * -Dshow.clicks=a,b,... taps, in order: a view by id name, "text:Label" (the first view showing
 * that text), "menu:id" (an options menu item) or "back". -Dshow.tv=true runs as a TV;
 * -Dshow.backend=off leaves the backend stopped. Not a test (no *Test suffix);
 * run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {
  private static final String CLICKS = "show.clicks";
  private Activity activity;
  private int shot;

  public static void main(String[] args) {
    if (args.length > 0) {
      System.setProperty(CLICKS, String.join(",", args));
    }
    Result result = new JUnitCore().run(ShowApp.class);
    for (Failure f : result.getFailures()) {
      System.err.println(f.getTrace());
    }
    // Robolectric leaves a non-daemon main thread running; exit() ends the JVM.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void show() throws Exception {
    if (!"off".equals(System.getProperty("show.backend"))) {
      TestSupport.backendUp();
    }
    if (Boolean.getBoolean("show.tv")) {
      TestSupport.tv();
    } else {
      TestSupport.phone();
    }
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    start(launch);
    for (String name : System.getProperty(CLICKS, "").split(",")) {
      if (name.isEmpty()) continue;
      if (name.equals("back")) {
        activity.onBackPressed();
      } else if (name.startsWith("menu:")) {
        // With a Toolbar as the action bar the menu is the toolbar's.
        View toolbar = activity.findViewById(activity.getResources().getIdentifier("toolbar", "id", activity.getPackageName()));
        Menu menu = toolbar instanceof Toolbar ? ((Toolbar) toolbar).getMenu() : shadowOf(activity).getOptionsMenu();
        if (menu != null) menu.performIdentifierAction(id(name.substring(5)), 0);
        else shadowOf(activity).clickMenuItem(id(name.substring(5)));
      } else {
        View v = name.startsWith("text:")
            ? find(activity.getWindow().getDecorView(), name.substring(5))
            : activity.findViewById(id(name));
        if (v == null) throw new IllegalArgumentException("no view " + name);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
          v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
          AdapterView<?> list = (AdapterView<?>) v.getParent();
          list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
          v.performClick();
        }
      }
      settle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        report("after " + name + ", " + activity.getClass().getSimpleName() + " opened:");
        start(next);
      } else {
        report("after " + name + (activity.isFinishing() ? " (finishing)" : ""));
      }
    }
  }

  private int id(String name) {
    int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    if (id == 0) throw new IllegalArgumentException("no id " + name);
    return id;
  }

  /** Starts an activity and follows the ones it opens on its own (the splash opens Main or Tv). */
  private void start(Intent intent) throws Exception {
    while (true) {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(cls, intent).setup().get();
      settle();
      report("launched " + cls.getName());
      intent = shadowOf(activity).getNextStartedActivity();
      if (intent == null || intent.getComponent() == null) return;
    }
  }

  /** Lets background requests answer and delayed steps run: 1.5 s of the main looper's time. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 30; i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
  }

  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = find(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private void report(String what) throws Exception {
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File png = new File("target/show-" + shot++ + ".png");
    try (OutputStream os = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("== " + what + " -> " + png.getAbsolutePath());
    dump(decor, "  ");
  }

  private static void dump(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = v.getId() == View.NO_ID || v.getId() < 0x7f000000 ? ""
        : " #" + v.getResources().getResourceEntryName(v.getId());
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
