package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a program as a user would: its Application (built by Robolectric from the manifest), its
 * launcher activity, the activities those start; performs actions and prints what the user sees:
 * the visible activity and its buttons, each toast, each dialog, the SDK's log lines.
 * <p>
 * Actions (separated by ';'): {@code click:<view id name>}, {@code tap:<text on a button>},
 * {@code input:<view id name>=<text>}, {@code sms:<view id name>=<mobile>} (types the code the server texted),
 * {@code back}, {@code wait:<ms of app time>}, {@code restart} (the user leaves and opens the program again),
 * {@code msg:<what>:<json or text>} (a message to the game's NativeHandle), {@code web:<text or id of a button on the web page shown>},
 * {@code drag:<view id or text>=<dx>,<dy>} (a finger pressed on the view, moved by dx,dy and lifted; 0,0 is a touch tap;
 * a drag prints where the view's window is then),
 * {@code device:wifi|mobile|offline} (the phone's network is Wi-Fi, mobile data (Robolectric's default) or off).
 * <p>
 * Web pages the app loads are fetched from their server and printed; a page that has not answered within
 * {@link #PAGE_LIMIT_MS} is still loading: its view hears neither finish nor error.
 */
public class Runner {

    public static final String[] QUIET_TAGS = {"Choreographer", "ActivityThread", "Looper", "NetworkSecurityConfig",
            "ResourcesManager", "CompatChangeReporter", "WindowManager", "ViewRootImpl", "ActivityTaskManager",
            "AndroidRuntime", "InputEventReceiver", "EGL_emulation", "Configuration", "View", "ApplicationLoaders",
            "Robolectric", "LifecycleMonitor", "WindowOnBackDispatcher", "AppCompatDelegate", "InsetsController", "LoadedApk", "DisplayManager", "ContextImpl"};

    /** How long (real ms) the browser reads a page before it counts as still loading. */
    static final int PAGE_LIMIT_MS = 2000;

    public final List<String> lines = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<View, String> seenWindows = new HashMap<>();
    /** web view -> the page it shows */
    private final Map<WebView, String> pages = new HashMap<>();
    private Class<? extends Activity> launcher;
    private int toastsSeen;
    private int logsSeen;
    private String lastScreen = "";

    /** The local torvato and SY server, started once for the JVM, pointed at by system properties. */
    public static LocalServer server() {
        return LocalServer.startOnce();
    }

    public static Runner start(Class<? extends Activity> launcher) {
        server();
        Runner r = new Runner();
        grantPermissions();
        // a phone has its shared storage mounted (Robolectric's default is none)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        r.launcher = launcher;
        r.open(new Intent(RuntimeEnvironment.getApplication(), launcher));
        r.settle();
        return r;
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
            case "sms":
                String mobile = arg.substring(arg.indexOf('=') + 1);
                ((EditText) findById(arg.substring(0, arg.indexOf('=')))).setText(server().torvato.lastCode(mobile));
                break;
            case "back":
                back();
                break;
            case "restart":
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
                open(new Intent(RuntimeEnvironment.getApplication(), launcher));
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(arg), TimeUnit.MILLISECONDS);
                break;
            case "web":
                web(arg);
                break;
            case "msg":
                sendToGame(Integer.parseInt(arg.substring(0, arg.indexOf(':'))), arg.substring(arg.indexOf(':') + 1));
                break;
            case "drag":
                String[] by = arg.substring(arg.indexOf('=') + 1).split(",");
                drag(arg.substring(0, arg.indexOf('=')), Float.parseFloat(by[0]), Float.parseFloat(by[1]));
                break;
            case "device":
                device(arg);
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

    /**
     * The user presses a button of the web page shown (by its text or id): the page is fetched from the URL its
     * WebView loaded, and the button's onclick {@code bhWebUtils.<method>(<'text' | this.dataset.result>, ...)}
     * is run on the interface the app gave the page.
     */
    private void web(String button) {
        WebView view = null;
        for (View root : roots()) {
            for (WebView v : webViews(root, new ArrayList<>())) {
                view = view == null && v.isShown() && pages.containsKey(v) ? v : view;
            }
        }
        if (view == null) {
            throw new IllegalStateException("no web page shown");
        }
        try (InputStream in = fetch(pages.get(view))) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher b = Pattern.compile("<button([^>]*)>([^<]*)</button>").matcher(html);
            while (b.find()) {
                Matcher call = Pattern.compile("onclick=\"bhWebUtils\\.(\\w+)\\((.*?)\\)\"").matcher(b.group(1));
                if ((b.group(2).trim().equals(button) || b.group(1).contains("id=\"" + button + "\"")) && call.find()) {
                    List<Object> args = new ArrayList<>();
                    Matcher a = Pattern.compile("'([^']*)'|this\\.dataset\\.result").matcher(call.group(2));
                    Matcher data = Pattern.compile("data-result='([^']*)'").matcher(b.group(1));
                    while (a.find()) {
                        args.add(a.group(1) != null ? a.group(1) : data.find() ? data.group(1) : "");
                    }
                    Object js = shadowOf(view).getJavascriptInterface("bhWebUtils");
                    for (Method m : js.getClass().getMethods()) {
                        if (m.getName().equals(call.group(1)) && m.getParameterCount() == args.size()) {
                            m.setAccessible(true);
                            m.invoke(js, args.toArray());
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no button " + button + " on the page");
    }

    /** Touch events as a finger makes them: down on the view (found by id, else by its text), moves in 5 steps, up (20 ms apart). */
    private void drag(String target, float dx, float dy) {
        Application app = RuntimeEnvironment.getApplication();
        View v = app.getResources().getIdentifier(target, "id", app.getPackageName()) != 0 ? findById(target) : findByText(target);
        if (v == null) {
            throw new IllegalStateException("no visible view " + target);
        }
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 5) / 5f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, x + dx * step, y + dy * step, 0));
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        settle();
        if ((dx != 0 || dy != 0) && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams w = (WindowManager.LayoutParams) root.getLayoutParams();
            print("WINDOW of " + target + " at " + w.x + "," + w.y);
        }
    }

    /** The phone's network: wifi, mobile (4G data) or offline. */
    private static void device(String setting) {
        if (setting.equals("wifi") || setting.equals("mobile") || setting.equals("offline")) {
            boolean wifi = setting.equals("wifi");
            boolean on = !setting.equals("offline");
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                            wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE,
                            wifi ? 0 : TelephonyManager.NETWORK_TYPE_LTE, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        } else {
            throw new IllegalArgumentException("unknown device setting " + setting);
        }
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
            if (follow() | browse() | report()) {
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

    /**
     * Plays the browser for the app's web views: a page the app asked for is fetched from its server, the view's
     * client hears that it started and finished (or failed), and the page's text is printed.
     */
    private boolean browse() {
        boolean changed = false;
        for (View root : roots()) {
            for (WebView view : webViews(root, new ArrayList<>())) {
                String url = shadowOf(view).getLastLoadedUrl();
                if (url == null) {
                    continue;
                }
                ReflectionHelpers.setField(shadowOf(view), "lastUrl", null);
                pages.put(view, url);
                WebViewClient client = shadowOf(view).getWebViewClient();
                if (client != null) {
                    client.onPageStarted(view, url, null);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                try (InputStream in = fetch(url)) {
                    String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    print("PAGE " + url + " " + html.replaceAll("(?s)<head>.*?</head>", "")
                            .replaceAll("<button[^>]*>([^<]*)</button>", "[$1]").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
                    if (client != null) {
                        client.onPageFinished(view, url);
                    }
                } catch (SocketTimeoutException e) {
                    print("PAGE " + url + " still loading: no answer in " + PAGE_LIMIT_MS + " ms");
                } catch (IOException e) {
                    print("PAGE " + url + " failed: " + e);
                    if (client != null) {
                        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, String.valueOf(e), url);
                    }
                }
                changed = true;
            }
        }
        return changed;
    }

    /** Fetches a page as a browser does: characters a URL can't carry (e.g. Chinese role names) sent percent-encoded. */
    private static InputStream fetch(String url) throws IOException {
        URLConnection page = new URL(URI.create(url).toASCIIString()).openConnection();
        page.setReadTimeout(PAGE_LIMIT_MS);
        return page.getInputStream();
    }

    private static List<WebView> webViews(View v, List<WebView> out) {
        if (v instanceof WebView) {
            out.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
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
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (!quiet(item.tag)) {
                print("LOG " + item.tag + ": " + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
            }
        }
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
