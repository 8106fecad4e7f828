// The app's host under Robolectric, as Android would run it: the application, then activities started by intent,
// following each started activity and delivering results back when one finishes. It drives the screens through
// their views (tap, type, item, back) and shows them as text. Used by the start command (Start) and by the tests.
package com.valmevex.diamond.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.widget.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    /** one started activity, and who asked for its result */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Activity requester;
        int requestCode = -1;
        boolean stopped;
    }

    final List<Entry> stack = new ArrayList<>();
    /** the activities opened so far, in order */
    public final List<String> opened = new ArrayList<>();
    int toastsSeen;

    public Host() throws Exception {
        BackendProcess.start();
        toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    /** Opens an activity as `am start` does, then settles. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        push(intent, null, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void push(Intent intent, Activity requester, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.pause();
        }
        Entry entry = new Entry();
        entry.requester = requester;
        entry.requestCode = requestCode;
        entry.controller = Robolectric.buildActivity(type, intent);
        opened.add(type.getSimpleName());
        stack.add(entry);
        setup(entry.controller);
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.stop();
            top.stopped = true;
        }
    }

    /** As on a device, a new screen is laid out before answers from the network come in: while it starts,
     *  other threads wait to post to the main thread. */
    static void setup(ActivityController<? extends Activity> controller) {
        synchronized (Looper.getMainLooper().getQueue()) {
            controller.setup();
        }
    }

    /** Runs the main looper, follows started and finished activities and waits for backend calls in flight. */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 3000; i++) {
            looper.idle();
            if (follow()) {
                continue;
            }
            Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && looper.isIdle() && !loadingPictures()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** whether Glide still loads a picture: its engine keeps each load's job until the main thread has it */
    static boolean loadingPictures() {
        Glide glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
        return glide != null && !ReflectionHelpers.<Map<?, ?>>getField(
                ReflectionHelpers.callInstanceMethod(glide, "getEngine"), "jobs").isEmpty();
    }

    /** @return whether anything changed */
    boolean follow() {
        Activity top = current();
        // the instrumentation records each start in two lists: the intents, and the intents with request codes
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            ShadowActivity.IntentForResult started = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            int requestCode = started == null ? -1 : started.requestCode;
            if (intent.getComponent() == null) {
                System.out.println("(outside the app: " + intent + ")");
            } else {
                push(intent, requestCode >= 0 ? top : null, requestCode);
            }
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.controller.get().isFinishing()) {
                finish(i);
                return true;
            }
        }
        return false;
    }

    void finish(int index) {
        Entry entry = stack.remove(index);
        Activity finished = entry.controller.get();
        boolean wasTop = index == stack.size();
        if (!entry.stopped) {
            entry.controller.pause().stop();
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (wasTop && below != null && below.stopped && !below.controller.get().isFinishing()) {
            below.controller.restart();
            below.stopped = false;
        }
        if (entry.requester != null && !entry.requester.isDestroyed()) {
            shadowOf(entry.requester).callOnActivityResult(entry.requestCode,
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        entry.controller.destroy();
        if (wasTop && below != null && !below.controller.get().isFinishing()) {
            below.controller.resume();
        }
    }

    /** the roots to search and show, topmost first: a showing popup, a showing dialog, the activity */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView().findViewById(android.R.id.content));
        }
        return roots;
    }

    /** the visible view of that id, topmost first; ID#k: the k-th of them (from 1) */
    public View find(String idName) {
        String[] parts = idName.split("#");
        idName = parts[0];
        int k = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            findShown(root, id, found);
        }
        if (found.size() < k) {
            throw new IllegalArgumentException("no visible view " + idName + (k > 1 ? " #" + k : ""));
        }
        return found.get(k - 1);
    }

    static void findShown(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findShown(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** A finger's tap: a disabled view takes none; on a text with a link, the link takes it; else the nearest
     *  view that takes clicks, itself or a parent (a row) */
    public void tap(String idName) {
        View view = find(idName);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        ClickableSpan[] links = text instanceof Spanned && !view.hasOnClickListeners()
                ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
        if (!view.isEnabled()) {
            System.out.println("(" + idName + " is disabled)");
        } else if (links.length > 0) {
            links[0].onClick(view);
        } else {
            tappable(view).performClick();
        }
        settle();
    }

    /** the view that takes a finger's tap on view: itself, or the nearest parent that takes clicks (a row) */
    public static View tappable(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** Taps row n of a list, entry n of a wheel, star n of a rating bar (0: left of the first), or else the n-th
     *  visible entry that takes clicks (from 0). */
    public void item(String idName, int n) {
        View list = find(idName);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(row, n, adapterView.getItemIdAtPosition(n));
        } else if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View row = recycler.getChildAt(i);
                if (recycler.getChildAdapterPosition(row) == n) {
                    row.performClick();
                }
            }
        } else if (list instanceof WheelView) {
            // a finger's tap on the entry n rows below (or above) the middle one
            int rows = n - ReflectionHelpers.<Integer>getField(list, "selected");
            tapAt(list, list.getWidth() / 2f, list.getHeight() / 2f + rows * ReflectionHelpers.<Integer>getField(list, "itemHeight"));
        } else if (list instanceof RatingBar) {
            // a finger's tap on the right half of star n
            float star = (list.getWidth() - list.getPaddingLeft() - list.getPaddingRight()) / (float) ((RatingBar) list).getNumStars();
            tapAt(list, list.getPaddingLeft() + (n - 0.25f) * star, list.getHeight() / 2f);
        } else {
            List<View> entries = new ArrayList<>();
            clickable(list, entries);
            entries.get(n).performClick();
        }
        settle();
    }

    /** a finger's tap at (x, y) on the view */
    static void tapAt(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** the visible views under view that take clicks, in order (not those inside one) */
    static void clickable(View view, List<View> entries) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child.hasOnClickListeners() || child.isClickable()) {
                entries.add(child);
            } else {
                clickable(child, entries);
            }
        }
    }

    /** The keyboard's action key (search, done...) on a text field. */
    public void enter(String idName) {
        TextView field = (TextView) find(idName);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** A finger's drag across a view: down (pull to refresh) when dy > 0, else up (load more, scroll on). */
    public void drag(String idName, int dy) {
        View view = find(idName);
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /** Puts a copy of a picture file in the device's Pictures folder, where the gallery takes pictures from. */
    public void picture(File file) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** A chat message from that sender, as the IM server would deliver it. */
    public void message(String from, String text) {
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createReceiveMessage(text, from));
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** Lets seconds pass, on the app's clock and in real time (the app's own timer threads, pictures loading),
     *  running what falls due (timers, the splash delay). */
    public void waitSeconds(long seconds) throws InterruptedException {
        for (long s = 0; s < seconds; s++) {
            long end = System.currentTimeMillis() + 1000;
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            settle();
            Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
            settle();
        }
    }

    /** the toasts shown since the last call */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (int i = toastsSeen; i < shown.size(); i++) {
            texts.add(ReflectionHelpers.<String>getField(shadowOf(shown.get(i)), "text"));
        }
        toastsSeen = shown.size();
        return texts;
    }

    /** The current screen: its activity or dialog and each visible view with an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append(current() == null ? "(no activity)" : current().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            dump(root, 1, out);
        }
        return out.toString();
    }

    void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0xffffff && view.getId() != android.R.id.content
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            text = tv.getText().length() > 0 ? tv.getText().toString()
                    : tv.getHint() != null ? "hint: " + tv.getHint() : null;
        }
        if (view instanceof WebView) {
            text = "url: " + shadowOf((WebView) view).getLastLoadedUrl();
        } else if (view instanceof WheelView) {
            List<String> items = new ArrayList<>(ReflectionHelpers.<List<String>>getField(view, "items"));
            int selected = ReflectionHelpers.getField(view, "selected");
            if (!items.isEmpty()) {
                items.set(selected, "[" + items.get(selected) + "]");
            }
            text = android.text.TextUtils.join(" | ", items);
        } else if (view instanceof RatingBar) {
            text = "stars: " + ((RatingBar) view).getRating() + " of " + ((RatingBar) view).getNumStars();
        }
        boolean shown = id != null || text != null || view.hasOnClickListeners();
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            Class<?> type = view.getClass().isAnonymousClass() ? view.getClass().getSuperclass() : view.getClass();
            line.append(id != null ? id : "-").append(" ").append(type.getSimpleName());
            if (text != null) {
                line.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (view instanceof Checkable) {
                line.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            if (!view.isEnabled()) {
                line.append(" (disabled)");
            }
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), shown ? depth + 1 : depth, out);
            }
        }
    }
}
