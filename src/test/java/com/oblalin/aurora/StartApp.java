package com.oblalin.aurora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalin.aurora.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, then the app from the manifest's launcher,
 * follows the screens it opens, prints the one it reaches and saves a PNG of its window.
 * Run with: mvn -B test -Dtest=StartApp [-Dflavour=sfcore|zeus for a signed-in user of that flavour]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start(0);
        System.setProperty("aurora.server", server.baseUrl());
        try {
            String flavour = System.getProperty("flavour");
            if (flavour != null) SignedIn.as(flavour, server);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class,
                    RuntimeEnvironment.getApplication().getPackageManager()
                            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
            Activity screen = controller.get();
            for (int hop = 0; hop < 8; hop++) {
                settle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                if (next == null || next.getComponent() == null) break;
                controller = follow(controller);
                screen = controller.get();
            }
            settle();
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("SCREEN " + screen.getClass().getName());
            for (String text : texts) System.out.println("  " + text);
            System.out.println("PNG " + png(screen, "start-screen").getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Follows the activity the app started last, as the system would: to the running screen's onNewIntent when it is
     * the same screen and a singleTop one (its launch mode or the intent's flag), else to a new screen built with that
     * intent. Returns the screen that shows it.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> current) throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return current;
        if (next.getComponent().getClassName().equals(current.get().getClass().getName()) && singleTop(next)) return current.newIntent(next);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        if (current.get().isFinishing() && !current.get().isDestroyed()) current.pause().stop().destroy();
        return started;
    }

    private static boolean singleTop(Intent intent) throws ClassNotFoundException {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            return info.launchMode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            throw new ClassNotFoundException(intent.getComponent().getClassName(), e);
        }
    }

    /**
     * Taps a view as a user would: it fails, naming the view, unless the view is shown, laid out with a size, at least
     * partly inside the window, and it or a view inside it shows a text or an image.
     */
    public static void tap(View view) {
        String name = view.toString();
        // An id the code set (a poll's options) names no resource.
        if (view.getId() != View.NO_ID) try { name = view.getResources().getResourceEntryName(view.getId()); } catch (android.content.res.Resources.NotFoundException e) { }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0)
            throw new AssertionError(name + " is not shown (" + view.getWidth() + "x" + view.getHeight() + ")");
        if (!view.getGlobalVisibleRect(new Rect())) throw new AssertionError(name + " lies outside the window");
        if (!showsSomething(view)) throw new AssertionError(name + " shows no text or image");
        view.performClick();
    }

    /** The first view with this id that is shown, or null. */
    public static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText() != null && text.getText().length() > 0) return true;
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) if (d != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        // An image view whose picture is its background (a favourite star the code sets so).
        if (view instanceof ImageView && view.getBackground() != null && !(view.getBackground() instanceof android.graphics.drawable.ColorDrawable)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsSomething(group.getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Fails unless the screen added last to the activity's container (one drawn over another) takes the taps (its root
     * is clickable) and hides the screen below it: at each point of a 16 px grid over that screen, a view drawn above
     * is opaque.
     */
    public static void assertHidesScreenBelow(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.container_layout);
        View top = container.getChildAt(container.getChildCount() - 1), below = container.getChildAt(container.getChildCount() - 2);
        if (!top.isClickable()) throw new AssertionError(top + " lets the taps through to the screen below");
        Rect r = new Rect();
        below.getGlobalVisibleRect(r);
        for (int x = r.left + 4; x < r.right; x += 16) {
            for (int y = r.top + 4; y < r.bottom; y += 16) {
                if (over(below, x, y) == null) throw new AssertionError(below + " shows through at " + x + "," + y);
            }
        }
    }

    /** The opaque view drawn over the given one at the point, which hides it there, or null. */
    private static View over(View view, int x, int y) {
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View over = parent.getChildAt(i).getZ() < child.getZ() ? null : hit(parent.getChildAt(i), x, y);
                if (over != null) return over;
            }
        }
        return null;
    }

    private static View hit(View view, int x, int y) {
        Rect r = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (view.getBackground() != null && view.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View over = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (over != null) return over;
            }
        }
        return null;
    }

    /** Saves a picture of a screen's window as target/NAME.png (a test class with NATIVE graphics draws it). */
    public static File png(Activity screen, String name) throws java.io.IOException {
        View root = screen.getWindow().getDecorView();
        File png = new File("target/" + name + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Lets the main looper and the background calls to the stub server run for a while. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The texts a screen shows, once the given one is among them or after about nine seconds. */
    public static List<String> textsOnceShown(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            texts.clear();
            collectTexts(screen.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
