package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a program as a user would: its Application (built by Robolectric from the manifest), its
 * launcher activity, the activities those start; performs actions and prints what the user sees:
 * the visible activity and its buttons, each toast, each dialog, the SDK's log lines.
 * <p>
 * Actions (separated by ';'): {@code click:<view id name>}, {@code tap:<text on a button>},
 * {@code input:<view id name>=<text>}, {@code back}, {@code wait:<ms of app time>},
 * {@code msg:<what>:<json or text>} (a message to the game's NativeHandle), and one call of the QuickSDK API each,
 * made as QuickMSDK makes it: {@code quick:login}, {@code quick:logout}, {@code quick:switch} (logout, then login),
 * {@code quick:pay:<json>} (OrderInfo and GameRoleInfo fields by their setters' names, e.g. cpOrderID, amount,
 * serverName), {@code quick:role:<json>} (GameRoleInfo fields and the create flag), {@code quick:exit},
 * {@code quick:extend:<function type>}, {@code quick:pause|resume|stop|restart} (the lifecycle calls).
 */
public class Runner {

    public static final String[] QUIET_TAGS = {"Choreographer", "ActivityThread", "Looper", "NetworkSecurityConfig",
            "ResourcesManager", "CompatChangeReporter", "WindowManager", "ViewRootImpl", "ActivityTaskManager",
            "AndroidRuntime", "InputEventReceiver", "EGL_emulation", "Configuration", "View", "ApplicationLoaders",
            "Robolectric", "LifecycleMonitor", "WindowOnBackDispatcher", "AppCompatDelegate", "InsetsController", "LoadedApk", "DisplayManager", "ContextImpl"};

    public final List<String> lines = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<View, String> seenWindows = new HashMap<>();
    private int toastsSeen;
    private int logsSeen;
    private String lastScreen = "";

    /** The local SY server, started once for the JVM, pointed at by system properties. */
    public static LocalServer server() {
        return LocalServer.startOnce();
    }

    public static Runner start(Class<? extends Activity> launcher) {
        server();
        Runner r = new Runner();
        grantPermissions();
        r.open(new Intent(RuntimeEnvironment.getApplication(), launcher));
        r.settle();
        return r;
    }

    /**
     * A game's part against QuickSDK: a plain Activity, QuickSDK's notifiers (each result printed as one line,
     * e.g. {@code QUICK login <token>}), then Sdk.onCreate and Sdk.init with a product code and key.
     */
    public static Runner startQuick() {
        final Runner r = start(Activity.class);
        QuickSDK q = QuickSDK.getInstance();
        q.setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                r.quickResult("init");
            }

            public void onFailed(String message, String trace) {
                r.quickResult("init failed " + message);
            }
        });
        q.setLoginNotifier(r.quickLogin("login"));
        q.setSwitchAccountNotifier(r.quickLogin("switch"));
        q.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                r.quickResult("logout");
            }

            public void onFailed(String message, String trace) {
                r.quickResult("logout failed " + message);
            }
        });
        q.setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                r.quickResult("paid " + cpOrderId + " " + sdkOrderId);
            }

            public void onFailed(String cpOrderId, String message, String trace) {
                r.quickResult("pay failed " + cpOrderId + " " + message);
            }

            public void onCancel(String cpOrderId) {
                r.quickResult("pay cancelled " + cpOrderId);
            }
        });
        q.setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                r.quickResult("exit");
            }

            public void onFailed(String message, String trace) {
                r.quickResult("exit failed " + message);
            }
        });
        Sdk.getInstance().onCreate(r.activity());
        Sdk.getInstance().init(r.activity(), "10010001", "quick_product_key");
        return r.settle();
    }

    private SwitchAccountNotifier quickLogin(final String name) {
        return new SwitchAccountNotifier() {
            public void onSuccess(UserInfo user) {
                quickResult(name + " " + user.getToken());
            }

            public void onFailed(String message, String trace) {
                quickResult(name + " failed " + message);
            }

            public void onCancel() {
                quickResult(name + " cancelled");
            }
        };
    }

    /** The controller of the visible activity, to drive its lifecycle. */
    public ActivityController<? extends Activity> top() {
        return stack.peek();
    }

    /** The user allows the permissions the app asks for. */
    private static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Performs the actions of a ';'-separated list, settling after each. */
    public Runner perform(String actions) {
        if (actions == null) {
            return this;
        }
        for (String a : actions.split(";")) {
            a = a.trim();
            if (!a.isEmpty()) {
                act(a);
            }
        }
        return this;
    }

    public Runner act(String action) {
        print("> " + action);
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        switch (verb) {
            case "click":
                click(findById(arg));
                break;
            case "tap":
                tap(arg);
                break;
            case "input":
                ((EditText) findById(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                back();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(arg), TimeUnit.MILLISECONDS);
                break;
            case "quick":
                quick(arg);
                break;
            case "msg":
                sendToGame(Integer.parseInt(arg.substring(0, arg.indexOf(':'))), arg.substring(arg.indexOf(':') + 1));
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        settle();
        return this;
    }

    private void click(View v) {
        if (v instanceof CompoundButton && !(v instanceof Button && v.hasOnClickListeners())) {
            ((CompoundButton) v).setChecked(!((CompoundButton) v).isChecked());
        }
        for (View item = v; !v.hasOnClickListeners() && item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    private void back() {
        Dialog d = topDialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (d != null) {
            d.dispatchKeyEvent(down);
            d.dispatchKeyEvent(up);
        } else {
            activity().dispatchKeyEvent(down);
            activity().dispatchKeyEvent(up);
        }
    }

    private void quick(String call) {
        Activity a = activity();
        String name = call.contains(":") ? call.substring(0, call.indexOf(':')) : call;
        String arg = call.substring(name.length()).replaceFirst("^:", "");
        try {
            switch (name) {
                case "login":
                    User.getInstance().login(a);
                    break;
                case "logout":
                    User.getInstance().logout(a);
                    break;
                case "switch":
                    if (User.getInstance().isLogin(a)) {
                        User.getInstance().logout(a);
                    }
                    User.getInstance().login(a);
                    break;
                case "pay": {
                    JSONObject fields = new JSONObject(arg);
                    Payment.getInstance().pay(a, fill(new OrderInfo(), fields), fill(new GameRoleInfo(), fields));
                    break;
                }
                case "role": {
                    JSONObject fields = new JSONObject(arg);
                    User.getInstance().setGameRoleInfo(a, fill(new GameRoleInfo(), fields), fields.optBoolean("create"));
                    break;
                }
                case "exit":
                    Sdk.getInstance().exit(a);
                    break;
                case "extend":
                    final int type = Integer.parseInt(arg);
                    if (!Extend.getInstance().isFunctionSupported(type)) {
                        quickResult("extend " + type + " not supported");
                        break;
                    }
                    Extend.getInstance().callFunctionWithParamsCallBack(a, type, new BaseCallBack() {
                        public void onSuccess(Object result) {
                            quickResult("extend " + type + " " + result);
                        }
                    });
                    break;
                case "pause":
                    Sdk.getInstance().onPause(a);
                    break;
                case "resume":
                    Sdk.getInstance().onResume(a);
                    break;
                case "stop":
                    Sdk.getInstance().onStop(a);
                    break;
                case "restart":
                    Sdk.getInstance().onRestart(a);
                    break;
                default:
                    throw new IllegalArgumentException("unknown QuickSDK call " + call);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException(call, e);
        }
    }

    /** The QuickSDK entity with each field of the JSON that it has a setter for (setCpOrderID: cpOrderID). */
    private static <T> T fill(T entity, JSONObject fields) throws ReflectiveOperationException {
        for (Method m : entity.getClass().getMethods()) {
            String key = m.getName().length() > 3 ? Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4) : "";
            if (m.getName().startsWith("set") && m.getParameterCount() == 1 && fields.has(key)) {
                Class<?> t = m.getParameterTypes()[0];
                m.invoke(entity, t == double.class ? fields.optDouble(key) : t == int.class ? fields.optInt(key) : fields.optString(key));
            }
        }
        return entity;
    }

    private void sendToGame(int what, String data) {
        Object obj = data;
        if (data.trim().startsWith("{")) {
            try {
                obj = new JSONObject(data);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        for (Field f : activity().getClass().getDeclaredFields()) {
            if (Handler.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                try {
                    ((Handler) f.get(activity())).obtainMessage(what, obj).sendToTarget();
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no message handler in " + activity());
    }

    /** The topmost showing dialog, if any. */
    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The windows the user sees, top first: popups and dialogs, then the visible activity. */
    private List<View> roots() {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        Set<View> behind = new HashSet<>();
        for (ActivityController<? extends Activity> c : stack) {
            behind.add(c.get().getWindow().getDecorView());
        }
        List<View> roots = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (w.isShown() && !behind.contains(w)) {
                roots.add(w);
            }
        }
        if (activity() != null) {
            roots.add(activity().getWindow().getDecorView());
        }
        return roots;
    }

    private View findById(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        for (View root : roots()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new IllegalStateException("no visible view with id " + name);
    }

    /** The visible view showing the text, top window first, or null. */
    private View findByText(String text) {
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            collect(root, found);
            for (View v : found) {
                if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the link with that text inside a line. */
    private void tap(String text) {
        View shown = findByText(text);
        if (shown != null) {
            click(shown);
            return;
        }
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            collect(root, found);
            for (View v : found) {
                CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
                if (t instanceof Spanned) {
                    for (ClickableSpan link : ((Spanned) t).getSpans(0, t.length(), ClickableSpan.class)) {
                        if (t.subSequence(((Spanned) t).getSpanStart(link), ((Spanned) t).getSpanEnd(link)).toString().equals(text)) {
                            link.onClick(v);
                            return;
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("no visible view with text " + text);
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * Lets the app run until it is quiet: runs what it has queued, lets app time pass (50 ms a step) and its
     * HTTP threads answer, follows the activities it starts.
     */
    public Runner settle() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (follow() | report()) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                print("INTENT " + next);
                continue;
            }
            open(next);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> prev = stack.peek();
            if (prev != null && !prev.get().isFinishing()) {
                prev.pause();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            if (prev != null && !prev.get().isFinishing()) {
                prev.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean report() {
        boolean changed = false;
        reportLogs();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            print("TOAST " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
            changed = true;
        }
        Set<View> dialogs = new HashSet<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            dialogs.add(d.getWindow().getDecorView());
        }
        List<View> windows = roots();
        for (View w : windows.subList(0, windows.size() - (activity() != null ? 1 : 0))) {
            String text = describe(w);
            if (!text.equals(seenWindows.put(w, text))) {
                print((dialogs.contains(w) ? "DIALOG " : "POPUP ") + text);
                changed = true;
            }
        }
        Activity a = activity();
        String screen = a == null ? "" : "SCREEN " + a.getClass().getName() + " " + describe(a.getWindow().getDecorView());
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            print(screen);
            changed = true;
        }
        return changed;
    }

    private void reportLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (!quiet(item.tag)) {
                print("LOG " + item.tag + ": " + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
            }
        }
    }

    /** A QuickSDK notifier's result, after the log lines that led to it. */
    private void quickResult(String result) {
        reportLogs();
        print("QUICK " + result);
    }

    private static boolean quiet(String tag) {
        for (String q : QUIET_TAGS) {
            if (q.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of a view tree: plain texts as they are, buttons in brackets with their id name. */
    public static String describe(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        StringBuilder sb = new StringBuilder();
        for (View v : views) {
            if (!(v instanceof TextView)) {
                continue;
            }
            String text = String.valueOf(((TextView) v).getText()).trim();
            boolean button = v instanceof Button || v.hasOnClickListeners();
            if (v instanceof EditText) {
                sb.append(" <").append(idName(v)).append('=').append(text).append('>');
            } else if (button) {
                String id = idName(v);
                sb.append(" [").append(id.isEmpty() ? "" : id + " ").append(text).append(']');
            } else if (!text.isEmpty()) {
                sb.append(" \"").append(text).append('"');
            }
        }
        return sb.toString().trim();
    }

    private static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void print(String line) {
        lines.add(line);
        System.out.println(line);
    }

    /** How many printed lines contain the text. */
    public int count(String text) {
        int n = 0;
        for (String l : lines) {
            n += l.contains(text) ? 1 : 0;
        }
        return n;
    }

    /** Performs the actions, which must end the process with System.exit(0); the exit is refused, so the run goes on. */
    public Runner exits(String actions) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            perform(actions);
        } catch (SecurityException e) {
            if ("exit 0".equals(e.getMessage())) {
                return this;
            }
            throw e;
        } finally {
            System.setSecurityManager(before);
        }
        throw new AssertionError("the program goes on after " + actions);
    }

    /** Whether a printed line contains the text. */
    public boolean saw(String text) {
        return count(text) > 0;
    }
}
