/*
 * Runs the app under Robolectric as a phone would. Runner starts the local server before each
 * test, and its URLs go into system properties for the app. step reads a line as an action
 * (launch, tap, type, item or longitem, back, pick, push, location, shot, paid). A Task stack
 * stands in for Android's back stack. follow turns the starts, permission requests and finishes
 * that Robolectric records into start and close calls, in Android's lifecycle order. settle idles
 * the main looper and waits for background threads. windows and find look for a view by id name or
 * text, searching dialogs before the activity window. In strict mode guard rethrows; otherwise it
 * prints.
 */
package freewill.runner;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.*;
import android.widget.*;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;

import freewill.server.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.junit.runners.model.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.*;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device: starts the local server, points the app at it, launches the manifest's launcher activity
 * and runs steps (see README), following every startActivity and finish like Android, results included.
 * AppRunner runs a steps file and prints after each step the activity, the visible views, a new toast, NIM
 * log lines and the server's log; tests run steps through {@link #steps} and read the screen.
 */
@RunWith(Device.Runner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceLocation.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class Device {
    /** Starts the server and sets the settings before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            // startServer is called on the bootstrapped class, the copy loaded in Robolectric's
            // sandbox, so the static server it sets is the one the test code reads. It runs before
            // super.beforeTest, so the properties already exist when the Application is created.
            bootstrapped.getDeclaringClass().getMethod("startServer").invoke(null);
            super.beforeTest(sandbox, method, bootstrapped);
        }
    }

    /**
     * These are ids of the framework's window and dialog frames. print skips them unless they
     * carry text.
     */
    private static final String DECOR_IDS = "action_bar_root|content|decor_content_parent|\\w*Panel|custom|scrollView"
            + "|title_template|textSpacer\\w*|spacer|titleDivider\\w*";
    /**
     * Matches the {sms:phone} placeholder, which expand replaces with the last code the server
     * sent to that phone.
     */
    private static final Pattern SMS = Pattern.compile("\\{sms:([^}]*)\\}");
    /**
     * This is static because startServer is static and is called reflectively by Runner, before
     * any instance exists.
     */
    static LocalServer server;
    /** Tests: a failing step or app error fails the test instead of being printed. */
    static boolean strict;

    /** One screen of the back stack: an activity of the app, or an outside app asked for a result. */
    private static final class Task {
        /**
         * For an outside app this is the intent it was asked with. pick reads EXTRA_OUTPUT, or the
         * wrapped EXTRA_INTENT, from it.
         */
        Intent intent;
        int requestCode;
        /**
         * The activity that receives the result when this task closes with a requestCode of 0 or
         * more.
         */
        Activity caller;
        /**
         * Null for an outside app. Tasks like that only wait on the stack for pick or back.
         */
        ActivityController<? extends Activity> controller;
        /**
         * A new task counts as resumed because setup takes it to onResume. The two flags keep
         * pause, stop and resume from being applied twice.
         */
        boolean resumed = true, stopped;

        Activity activity() {
            return controller == null ? null : controller.get();
        }
    }

    /**
     * The head is the top screen. It can be an outside app, which top skips.
     */
    private final Deque<Task> stack = new ArrayDeque<>();
    /**
     * The decor views of started activities. windows uses this set to tell activity windows apart
     * from dialogs and popups.
     */
    private final Set<View> activityWindows = new HashSet<>();
    /**
     * Robolectric keeps returning an activity's last permission request, so each request object is
     * answered only once.
     */
    private final Set<Object> askedPermissions = new HashSet<>();
    Application app;
    /**
     * toasts and nimLines count what has already been printed, so after prints only new toasts and
     * NIM lines. pushes numbers the notification ids.
     */
    private int toasts, nimLines, pushes;

    public static void startServer() throws Exception {
        server = LocalServer.start();
        System.setProperty("freewill.api", server.apiUrl());
        System.setProperty("freewill.oss", server.ossEndpoint());
    }

    interface Action {
        void run() throws Exception;
    }

    /** Runs the steps as a test: launch first, each step settled, nothing printed, failures thrown. */
    protected void steps(String... lines) throws Exception {
        // Set on every call, so a test that runs steps makes guard rethrow from then on.
        strict = true;
        int i = 0;
        // On the first call only: app is null until the device has launched.
        if (app == null) {
            app = RuntimeEnvironment.getApplication();
            // Leading "location" lines set the device's state before launch. They run without
            // expansion and without settling.
            for (; i < lines.length && lines[i].startsWith("location "); i++) {
                step(lines[i]); // the device's state, set before the app starts
            }
            step("launch");
            settle();
        }
        for (; i < lines.length; i++) {
            // Expanding right before each step lets {sms:...} use a code that an earlier, already
            // settled step asked for.
            step(expand(lines[i]));
            settle();
        }
    }

    /** Logs in by phone from the mine tab (a new phone lands on the profile screen, a known one on the main window). */
    protected void login(String phone) throws Exception {
        // gain_yanzm is settled before the next line is expanded, so the placeholder finds the
        // code the server just sent.
        steps("tap ly_mine", "tap rl_userinfo", "type phone_number " + phone, "tap gain_yanzm",
                "type yanzm_number {sms:" + phone + "}", "tap enter_commit");
    }

    protected LocalServer server() {
        return server;
    }

    protected Activity activity() {
        return top();
    }

    /** The view with that id name (or text), searched as tap does: dialogs and popups first. */
    protected View view(String id) {
        return find(id);
    }

    protected String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The rows of a RecyclerView or AdapterView. */
    protected int rows(String id) {
        View list = find(id);
        // Anything that is not a RecyclerView is cast to AdapterView, so other views throw
        // ClassCastException.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((AdapterView<?>) list).getCount();
    }

    protected String toast() {
        // This is the latest toast of the whole run, so it can be one left over from an earlier
        // step.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The holder showing row a is bound to row b, as a scroll that reuses it does. */
    @SuppressWarnings("unchecked")
    protected static void recycle(RecyclerView list, int a, int b) {
        // Throws if row a has no holder laid out. Afterwards the holder shows row b's data while
        // its listeners may still refer to row a.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(a), b);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A failure is printed with the app's frame; the run goes on. */
    static void guard(Action action) {
        try {
            action.run();
        } catch (Throwable t) {
            // In tests the throwable is wrapped in an AssertionError, so the step fails.
            if (strict) {
                throw new AssertionError(t);
            }
            // Unwraps reflection wrappers and plain RuntimeException wrappers to print the real
            // cause; subclasses of RuntimeException are kept as they are.
            while (t.getCause() != null && (t instanceof InvocationTargetException || t.getClass() == RuntimeException.class)) {
                t = t.getCause();
            }
            System.out.println("  ! " + t);
            // Prints only the first frame from the app's package, which points at the app line
            // that threw.
            Arrays.stream(t.getStackTrace()).filter(e -> e.getClassName().startsWith("com.example.")).limit(1)
                    .forEach(e -> System.out.println("    at " + e));
        }
    }

    String expand(String line) {
        Matcher m = SMS.matcher(line);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // When no code was sent, the placeholder becomes empty and the line runs anyway. "type
            // yanzm_number {sms:X}" becomes "type yanzm_number ", which clears the field.
            String code = server.lastSms(m.group(1));
            if (code == null) {
                System.out.println("  ! no SMS code was sent to " + m.group(1));
            }
            m.appendReplacement(out, code == null ? "" : code);
        }
        return m.appendTail(out).toString();
    }

    void step(String line) throws Exception {
        // Splits into at most three parts: verb, target, and the rest, which keeps its spaces. arg
        // is everything after the verb, so "tap" can take a text with spaces.
        String[] w = line.split("\\s+", 3);
        String arg = line.substring(w[0].length()).trim();
        if (w[0].equals("launch")) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Resolves the launcher activity from the manifest and takes the first match. A
            // requestCode of -1 means no result is expected.
            start(main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name), -1);
        } else if (w[0].equals("tap")) {
            tap(find(arg));
        } else if (w[0].equals("type")) {
            EditText field = (EditText) find(w[1]);
            field.requestFocus();
            // "type field" with no text clears the field. Moving the cursor to the end mirrors
            // typing.
            field.setText(w.length > 2 ? w[2] : "");
            field.setSelection(field.length());
        } else if (w[0].endsWith("item")) {
            item(find(w[1]), Integer.parseInt(w[2].trim()), w[0].equals("longitem"));
        } else if (w[0].equals("back")) {
            back();
        } else if (w[0].equals("pick")) {
            pick(new File(arg));
        } else if (w[0].equals("push")) {
            push(arg);
        } else if (w[0].equals("location")) {
            String[] p = arg.split("\\s+");
            // Takes two numbers followed by three words. Fewer than five parts throws.
            DeviceLocation.set(app, Double.parseDouble(p[0]), Double.parseDouble(p[1]), p[2], p[3], p[4]);
        } else if (w[0].equals("shot")) {
            shot(arg);
        } else if (w[0].equals("paid")) {
            System.out.println("  paid: " + server.markPaid());
        } else if (!w[0].matches("wait|screen")) { // every step ends with both
            throw new IllegalArgumentException("unknown step " + w[0]);
        }
    }

    private Activity top() {
        // Skips outside-app tasks, so the activity under a picker still counts as the top screen.
        return stack.stream().filter(t -> t.controller != null).findFirst().map(Task::activity).orElse(null);
    }

    private void start(Intent intent, int requestCode) throws Exception {
        Task task = new Task();
        task.intent = intent;
        task.requestCode = requestCode;
        // The caller is taken before the push, so it is the screen that asked.
        task.caller = top();
        ComponentName target = intent.getComponent();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The system permission dialog is not a screen of its own. follow answers it from the
            // activity's recorded request.
            return; // the system's permission dialog: answered in follow()
        } else if (target == null || !app.getPackageName().equals(target.getPackageName())) {
            System.out.println("  outside app: " + intent + (requestCode >= 0 ? " (waits for a result: pick or back)" : ""));
            // Only an outside app that waits for a result is kept, so that pick or back can answer
            // it; any other outside start is printed and dropped.
            if (requestCode >= 0) {
                pause(stack.peek());
                stack.push(task);
            }
            return;
        }
        // Loads through the test's class loader, so the class is the sandbox's instrumented copy.
        Class<? extends Activity> type = Class.forName(target.getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class);
        // Throws when the manifest does not declare the target, as a real start would fail.
        app.getPackageManager().getActivityInfo(target, 0); // Android starts only what the manifest names
        Task same = stack.stream().filter(t -> t.activity() != null && t.activity().getClass() == type).findFirst().orElse(null);
        // Example with the stack [C, B, A] and the target class of B: the loop destroys C, then B,
        // and stops once B is gone. A new B is then pushed on A.
        while (same != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.contains(same)) {
            destroy(stack.peek()); // CLEAR_TOP: that activity and all above it go, a new one comes
        }
        Task below = stack.peek();
        // The old top is paused before the new activity is built, and stopped only after the new
        // one is set up, the order Android uses.
        pause(below);
        task.controller = Robolectric.buildActivity(type, intent);
        stack.push(task);
        try {
            // setup takes the activity through create, start, resume and becoming visible.
            task.controller.setup();
        } catch (Throwable t) {
            System.out.println("  ! " + type.getSimpleName() + " crashed while starting");
            // On a crash the half-built task is removed and the screen below resumes before the
            // error goes on.
            guard(() -> destroy(task));
            resume(below);
            throw t;
        } finally {
            // The window is recorded even after a crash, so windows never mistakes it for a
            // dialog.
            activityWindows.add(task.activity().getWindow().peekDecorView());
        }
        stop(below);
    }

    private void pause(Task t) {
        if (t != null && t.controller != null && t.resumed) {
            t.resumed = false;
            // The controller's pause runs only on a change from resumed.
            t.controller.pause();
        }
    }

    private void stop(Task t) {
        // Pausing first keeps the pause-before-stop order when a resumed task is stopped directly.
        pause(t);
        if (t != null && t.controller != null && !t.stopped) {
            t.stopped = true;
            t.controller.stop();
        }
    }

    private void resume(Task t) {
        if (t != null && t.controller != null && !t.resumed) {
            if (t.stopped) {
                // onRestart runs only after a stop, as on Android, before the resume.
                t.controller.restart();
            }
            t.stopped = false;
            t.resumed = true;
            t.controller.resume();
        }
    }

    private void destroy(Task t) {
        // Removed first, so top and windows already skip it while it is being destroyed.
        stack.remove(t);
        if (t.controller != null) {
            stop(t);
            t.controller.destroy();
            View decor = t.activity().getWindow().peekDecorView();
            // Detaches a still-attached window, so its views stop counting as attached once the
            // activity is gone.
            if (decor != null && decor.isAttachedToWindow()) {
                t.activity().getWindowManager().removeViewImmediate(decor);
            }
        }
    }

    /** Takes t off the stack, hands its result to the caller, resumes the screen below, destroys t. */
    private void close(Task t, int resultCode, Intent data) {
        // Read before removal: only closing the top screen resumes the one below it.
        boolean wasTop = stack.peek() == t;
        pause(t);
        stack.remove(t);
        // The result is delivered only when a result was asked for and the caller still exists. It
        // arrives before the caller resumes, as onActivityResult comes before onResume.
        if (t.requestCode >= 0 && t.caller != null && !t.caller.isDestroyed()) {
            shadowOf(t.caller).internalCallDispatchActivityResult(null, t.requestCode, resultCode, data);
        }
        if (wasTop) {
            resume(stack.peek());
        }
        destroy(t);
    }

    /** Starts what the app asked for, answers permission dialogs, closes finished activities; true if any. */
    private boolean follow() throws Exception {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // Drains every start the app made since the last call, including plain startActivity
        // calls.
        while ((next = ReflectionHelpers.callInstanceMethod(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
                "getNextStartedActivityForResult")) != null) {
            // Takes the same start out of the application's list too, so it does not pile up
            // there.
            shadowOf(app).getNextStartedActivity(); // the same start, in Robolectric's other list
            changed = true;
            start(next.intent, next.requestCode);
        }
        // Works on a copy, because close changes the stack during the loop.
        for (Task t : new ArrayList<>(stack)) {
            Activity a = t.activity();
            ShadowActivity.PermissionsRequest asked = a == null ? null : shadowOf(a).getLastRequestedPermission();
            // add is false for a request object that has already been answered, so a repeated last
            // request is not answered twice.
            if (asked != null && askedPermissions.add(asked)) { // the user allows what the system dialog asks
                changed = true;
                System.out.println("  permission dialog: allowed " + Arrays.toString(asked.requestedPermissions));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // A zeroed int array means PERMISSION_GRANTED, which is 0, for every permission
                // asked.
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            if (a != null && (a.isFinishing() || a.isDestroyed())) {
                changed = true;
                // A finishing activity is closed with the result code and data it set.
                close(t, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
        }
        return changed;
    }

    /** Lets the main looper and background threads (OkHttp, Glide, OSS) finish: 300 ms quiet, 10 s at most. */
    private void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The loop ends after 300 ms with nothing to do, or after 10 s in total. A network answer
        // at 250 ms runs and starts the 300 ms over.
        long end = System.currentTimeMillis() + 10000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < end) {
            // Starts from whether the main looper has queued messages.
            boolean[] busy = {!main.isIdle()};
            guard(() -> {
                boolean ran = busy[0];
                // Set before idling, so an app exception that guard catches in print mode still
                // counts as activity and keeps the loop going.
                busy[0] = true; // also when the app throws
                main.idle();
                // The non-short-circuit | makes follow run even when the looper was busy.
                busy[0] = follow() | ran;
            });
            if (busy[0]) {
                quiet = System.currentTimeMillis();
            } else {
                // A short sleep lets background threads post their answers.
                guard(() -> Thread.sleep(20));
            }
        }
    }

    /** Topmost first: the dialogs and popups over the top activity, then its window. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        // These are the root views in the order they were added, so walking backwards visits the
        // newest window first.
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = all.size() - 1; i >= 0; i--) {
            Context c = all.get(i).getContext();
            // Unwraps theme and other context wrappers to reach the activity that owns a dialog's
            // window.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Keeps shown windows that are not activity windows and belong to the top activity or
            // to no activity. A dialog left by an activity underneath is skipped.
            if (!activityWindows.contains(all.get(i)) && all.get(i).isShown() && (!(c instanceof Activity) || c == top)) {
                out.add(all.get(i));
            }
        }
        if (top != null) {
            // The top activity's own window comes last, so dialogs and popups over it are searched
            // first.
            out.add(top.getWindow().getDecorView());
        }
        return out;
    }

    /** The view with that id name (the app's ids, then android's: button1...), or else with that text. */
    private View find(String name) {
        // getIdentifier returns 0 for an unknown name. When neither lookup finds one, the name is
        // matched as exact text instead.
        int own = app.getResources().getIdentifier(name, "id", app.getPackageName());
        int android = app.getResources().getIdentifier(name, "id", "android");
        int[] ids = own == 0 && android == 0 ? null : new int[] {own, android};
        // The first pass takes only views with a visible area on screen. The second also takes
        // views scrolled out of sight.
        for (boolean onScreenOnly : new boolean[] {true, false}) {
            for (View w : windows()) {
                View v = find(w, ids, name, onScreenOnly);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalStateException(ids == null ? "no id and no visible text " + name : "no visible view " + name);
    }

    private static View find(View v, int[] ids, String text, boolean onScreenOnly) {
        // A hidden or gone view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE || onScreenOnly && !v.getGlobalVisibleRect(new Rect())) {
            return null;
        } else if (ids != null ? v.getId() != View.NO_ID && (v.getId() == ids[0] || v.getId() == ids[1])
                : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first in child order: the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), ids, text, onScreenOnly);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(View v) {
        View target = v;
        // Walks up to the nearest clickable ancestor, such as the row or box around a label.
        while (target != null && !target.isClickable() && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        // A raw touch is tried only when nothing up the chain takes clicks.
        if (target == null && v.isEnabled() && touch(v)) {
            return; // a view that reads the touches itself (a PhotoView's tap)
        }
        if (target == null || !target.isEnabled()) {
            throw new IllegalStateException(name(v) + (target == null ? " is not clickable" : " is disabled"));
        }
        target.performClick(); // a view without a click of its own: the row or box around it
    }

    /** A tap as a touch down and up at the view's centre, then the double-tap wait that confirms it. */
    private static boolean touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // The coordinates are local to v, because the event is sent straight to it.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        boolean read = v.dispatchTouchEvent(down);
        if (read) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
            // Idling past the double-tap timeout lets a gesture detector confirm the single tap.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        }
        return read;
    }

    private void item(View list, int n, boolean longClick) {
        View row = null;
        boolean done = false;
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) list;
            // The scroll is clamped to the last row. An n past the end leaves row null, which ends
            // in the "shows no row" error.
            rv.scrollToPosition(Math.min(n, rv.getAdapter().getItemCount() - 1));
            shadowOf(Looper.getMainLooper()).idle(); // lays the list out again
            RecyclerView.ViewHolder holder = n < rv.getAdapter().getItemCount() ? rv.findViewHolderForAdapterPosition(n) : null;
            row = holder == null ? null : holder.itemView;
            // a long click counts when the row takes one, whatever its listener answers
            done = row != null && (longClick ? row.isLongClickable() && (row.performLongClick() || true)
                    : row.performClick() || clickChild(row));
        } else if (list instanceof AdapterView && ((AdapterView<?>) list).getAdapter() != null) {
            AdapterView<?> av = (AdapterView<?>) list;
            // The child index is n minus the first visible position, counted after setSelection
            // and a layout pass.
            av.setSelection(n);
            shadowOf(Looper.getMainLooper()).idle();
            row = n < av.getAdapter().getCount() ? av.getChildAt(n - av.getFirstVisiblePosition()) : null;
            AdapterView.OnItemLongClickListener l = av.getOnItemLongClickListener();
            // A long click counts only when the AdapterView has a listener and that listener
            // returns true.
            done = row != null && (longClick ? l != null && l.onItemLongClick(av, row, n, av.getItemIdAtPosition(n))
                    : av.performItemClick(row, n, av.getItemIdAtPosition(n)));
        }
        if (!done) {
            throw new IllegalStateException(name(list) + (row == null ? " shows no row " + n : " takes no click on row " + n));
        }
    }

    /** A row whose adapter listens on a view inside it: the first such view takes the click. */
    private static boolean clickChild(View v) {
        // The row's own listener goes first, then its children depth-first.
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickChild(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private void back() {
        List<View> windows = windows();
        Task t = stack.peek();
        // An outside app on top is left with RESULT_CANCELED.
        if (t != null && t.controller == null) {
            System.out.println("  (left the outside app: RESULT_CANCELED)");
            close(t, Activity.RESULT_CANCELED, null);
        } else if (windows.size() > 1 || top() == null && !windows.isEmpty()) { // a dialog or popup takes the key
            windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            // A finish from here is noticed by follow on the next settle.
            top().onBackPressed();
        }
    }

    /** Answers the waiting picker (get content, or capture into EXTRA_OUTPUT) with a copy of the file. */
    private void pick(File source) throws Exception {
        Task t = stack.peek();
        if (t == null || t.controller != null) {
            throw new IllegalStateException("no picker is waiting for a file");
        }
        // Chooser intents carry the real request in EXTRA_INTENT.
        Intent asked = t.intent.hasExtra(Intent.EXTRA_INTENT) ? t.intent.getParcelableExtra(Intent.EXTRA_INTENT) : t.intent;
        // A capture asks for a specific output URI. Otherwise a new file in cache/picked, named by
        // time and the source's name, is used.
        Uri picked = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (picked == null) {
            File dir = new File(app.getCacheDir(), "picked");
            dir.mkdirs();
            picked = Uri.fromFile(new File(dir, System.currentTimeMillis() + "_" + source.getName()));
        }
        // File URIs are written directly. Any other scheme goes through the ContentResolver.
        try (OutputStream out = "file".equals(picked.getScheme()) ? new FileOutputStream(picked.getPath())
                : app.getContentResolver().openOutputStream(picked)) {
            Files.copy(source.toPath(), out);
        }
        System.out.println("  picked " + picked);
        close(t, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A JPush broadcast (message, notification or opened) to the app's receiver; the json is the EXTRA. */
    private void push(String arg) throws Exception {
        // "push {json}" sends a message. "push opened {json}" opens a notification. Any other
        // first word, such as "push notification {json}", sends a received notification.
        String kind = arg.startsWith("{") ? "message" : arg.split("\\s+", 2)[0];
        String json = arg.substring(arg.startsWith("{") ? 0 : kind.length()).trim();
        app.sendBroadcast(new Intent(kind.equals("message") ? JPushInterface.ACTION_MESSAGE_RECEIVED
                : kind.equals("opened") ? JPushInterface.ACTION_NOTIFICATION_OPENED : JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, json)
                .putExtra(JPushInterface.EXTRA_MESSAGE, new JSONObject(json).optString("MessageContent", json))
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, ++pushes));
    }

    /** target/shots/name.png: the windows bottom up, placed and dimmed as the window manager does. */
    private void shot(String name) throws Exception {
        DisplayMetrics d = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(d.widthPixels, d.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> windows = windows();
        // windows lists the topmost first, so walking backwards paints from the bottom up.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            Rect frame = new Rect(0, 0, w.getWidth(), w.getHeight());
            if (w.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                // Places the window on the screen by its gravity and offsets. A gravity of 0 is
                // taken as top-start.
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, w.getWidth(), w.getHeight(),
                        new Rect(0, 0, d.widthPixels, d.heightPixels), lp.x, lp.y, frame, w.getLayoutDirection());
                // The dim darkens everything already painted under this window. Without
                // FLAG_DIM_BEHIND the colour is 0, which draws nothing.
                canvas.drawColor((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == 0 ? 0 : Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(frame.left, frame.top);
            w.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/shots", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  shot " + file.getPath());
    }

    void after() {
        settle();
        Task t = stack.peek();
        System.out.println("  activity: " + (top() == null ? "(none)" : top().getClass().getName())
                + (t != null && t.controller == null ? "  [behind an outside app: " + t.intent.getAction() + "]" : ""));
        guard(() -> {
            for (View w : windows()) {
                System.out.println(activityWindows.contains(w) ? "  [window]" : w.getClass().getSimpleName().startsWith("Popup") ? "  [popup]" : "  [dialog]");
                print(w, "  ");
            }
        });
        // A toast is printed only when the count has grown since the last step.
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // nimLines carries across steps, so each NIM log line is printed once.
        for (List<ShadowLog.LogItem> nim = ShadowLog.getLogsForTag("NIM"); nimLines < nim.size(); nimLines++) {
            System.out.println("  nim: " + nim.get(nimLines).msg);
        }
        server.takeLog().forEach(line -> System.out.println("  server: " + line));
    }

    /** A line per visible view with an id or a text: id, class, text or hint, rows; children indented. */
    private void print(View v, String indent) {
        // A view with width 0 has not been laid out, so only a laid-out view is dropped for
        // lacking a visible area.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // Frame ids without text are skipped. Their children are still printed at the same indent.
        boolean shown = text != null && text.length() > 0 || id != null && !id.matches(DECOR_IDS);
        if (shown) {
            StringBuilder line = new StringBuilder(indent + name(v));
            if (text != null && text.length() > 0) {
                line.append(" \"").append(clip(text)).append('"');
            } else if (v instanceof EditText && ((EditText) v).getHint() != null) {
                line.append(" hint \"").append(clip(((EditText) v).getHint())).append('"');
            }
            line.append(v instanceof ImageView && ((ImageView) v).getDrawable() == null ? " (no image)" : "");
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                line.append(" rows=").append(((RecyclerView) v).getAdapter().getItemCount());
            } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
                line.append(" rows=").append(((AdapterView<?>) v).getAdapter().getCount());
            }
            System.out.println(line);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), shown ? indent + "  " : indent);
        }
    }

    private String name(View v) {
        String id = idName(v);
        return (id == null ? "- " : id + " ") + v.getClass().getSimpleName();
    }

    private String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : app.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String clip(CharSequence s) {
        String t = s.toString().replace("\n", "⏎");
        // Longer text keeps 57 characters plus "...", so a line shows at most 60 characters. "⏎"
        // marks newlines.
        return t.length() > 60 ? t.substring(0, 57) + "..." : t;
    }
}
