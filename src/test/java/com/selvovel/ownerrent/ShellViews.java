package com.selvovel.ownerrent;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import apiserver.ApiServer;

/** Finding and tapping views of the shell's screens in tests, and what the stand-in server was asked. */
public final class ShellViews {
    private ShellViews() {
    }

    /** Lays the activity's window out at 480 x 800 px (the lists make their rows). */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Taps the main screen's tab of that id, waits until the text shows, and gives the tab's fragment. */
    public static Fragment openTab(FragmentActivity main, int tabId, String text) throws Exception {
        main.findViewById(tabId).performClick();
        org.junit.Assert.assertTrue(shows(main, text));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId));
        org.junit.Assert.assertNotNull(tab);
        return tab;
    }

    /** The shown TextView under root with exactly this text and, unless id is 0, this id. */
    public static View text(View root, int id, String text) {
        return find(root, id, text, false);
    }

    /** The shown TextView under root whose text holds this one (and, unless id is 0, of this id). */
    public static View containing(View root, int id, String text) {
        return find(root, id, text, true);
    }

    private static View find(View root, int id, String text, boolean part) {
        if (root instanceof TextView && root.isShown() && (id == 0 || root.getId() == id)
                && (part ? ((TextView) root).getText().toString().contains(text)
                        : text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of that id under root. */
    public static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view or its nearest parent that reacts to a tap. */
    public static View tappable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the label shows, then taps the view (or its nearest tappable parent) with that text. */
    public static void tap(Activity activity, String label) throws Exception {
        org.junit.Assert.assertTrue(shows(activity, label));
        layout(activity);
        View v = text(activity.getWindow().getDecorView(), 0, label);
        org.junit.Assert.assertNotNull(label, v);
        tappable(v).performClick();
    }

    /** The row of a RecyclerView that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Scrolls the list down until a shown TextView (of id, 0: any) holds the text; at the end it
     * starts again from the top, as rows may still be arriving. Null after 30 s.
     */
    public static View scrollTo(Activity activity, RecyclerView list, int id, String text) throws Exception {
        View[] found = new View[1];
        return scrolling(activity, list, () -> (found[0] = containing(list, id, text)) != null) ? found[0] : null;
    }

    /** Scrolls the list as scrollTo does until done holds (a next page came); fails the test after 30 s. */
    public static void scrollUntil(Activity activity, RecyclerView list, java.util.concurrent.Callable<Boolean> done)
            throws Exception {
        org.junit.Assert.assertTrue("timed out", scrolling(activity, list, done));
    }

    private static boolean scrolling(Activity activity, RecyclerView list, java.util.concurrent.Callable<Boolean> done)
            throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            layout(activity);
            if (done.call()) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, 300);
            } else {
                list.scrollToPosition(0);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds, up to 30 s: the app sends its requests one
     * after another (one AsyncTask queue), so an answer may wait behind earlier ones.
     */
    public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        return AppTestSupport.waitFor(condition, 30000);
    }

    /** Waits (up to 30 s) until a shown text of the activity contains the given one. */
    public static boolean shows(final Activity activity, final String text) throws Exception {
        return waitFor(AppTestSupport.showing(activity, text));
    }

    /** Waits until the server got a request to path whose parameter key had the value. */
    public static boolean asked(String path, String key, String value) throws Exception {
        return waitFor(() -> {
            for (Map<String, String> p : ApiServer.posted(path)) {
                if (value.equals(p.get(key))) {
                    return true;
                }
            }
            return false;
        });
    }
}
