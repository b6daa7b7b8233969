package com.fennomex.camera.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennomex.camera.lite.media.MediaLibraryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a start, as Android does it: the manifest's Application is booted by the runner, then the launcher
 * activity (or the one named by -Dstart.activity, with -Dstart.extras=key=value,...) is started; the ids named by
 * -Dstart.taps=id1,id2 are tapped in order; the screen's view tree is printed and drawn to target/start.png.
 * -Dstart.data=<link> opens a link as a browser would (ACTION_VIEW, BROWSABLE).
 * An extra in single quotes ('2') is a string; a number is an int (a trailing L: a long), true/false a boolean.
 * -Dstart.grant grants the permissions the manifest asks for beforehand; with -Dstart.allow the user allows each
 * permission request the app makes, without it denies it. -Dstart.photos=folder copies its images into the device's
 * DCIM/Camera (a subfolder's to Pictures/<its name>), whose photo library (MediaLibraryProvider) the app reads.
 * A screen that finishes hands its result to the one below if it asked for one; the services the app starts are
 * started.
 * -Dstart.apps=pkg1,pkg2 puts other apps on the device that take shared images and text. -Dstart.action sets the
 * intent's action; an extra true/false is a boolean. -Dstart.service=class starts that service alone, with no screen
 * of the app open, instead of an activity. -Dstart.later=folder: after the taps -Dstart.wait minutes pass,
 * then another app saves the folder's images to Pictures/<its name>. The device then runs on until nothing more
 * happens (no message due, no screen or service started); the notifications posted are printed.
 * Run with: mvn -q test -Dtest=Start [-Dstart.grant] [-Dstart.allow] [-Dstart.photos=...] [-Dstart.activity=...] [-Dstart.data=...]
 * [-Dstart.extras=...] [-Dstart.taps=...] (the tap "back" presses the back key, a name
 * that is no id taps the view its text labels, id=text types the text into that field or slides a seek bar there,
 * id:N taps the Nth view of that id, e.g. a list's item, long:id long-presses; a tap is a touch at the view's centre:
 * it reaches a view lying over it, or the view under it that takes it)
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private Activity current;
    private final java.util.ArrayDeque<Activity> stack = new java.util.ArrayDeque<>();
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    private Object answered;
    private Activity resultShown;
    private final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services =
            new java.util.HashMap<>();

    @Test
    public void start() throws Exception {
        String photos = System.getProperty("start.photos");
        File[] images = photos == null ? null : new File(photos).listFiles();
        if (images != null) {
            File camera = new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            for (File image : images) {
                if (image.isFile()) java.nio.file.Files.copy(image.toPath(), new File(camera, image.getName()).toPath(), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
                File[] inner = image.listFiles();
                // A subfolder's images go to the folder of that name under Pictures.
                File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                        android.os.Environment.DIRECTORY_PICTURES), image.getName());
                for (int i = 0; inner != null && i < inner.length; i++) {
                    folder.mkdirs();
                    java.nio.file.Files.copy(inner[i].toPath(), new File(folder, inner[i].getName()).toPath(), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        // The content providers that the manifest declares are created as the app's process starts.
        android.app.Application device = RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : device.getPackageManager().getPackageInfo(
                device.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        for (String app : System.getProperty("start.apps", "").split(",")) {
            if (app.isEmpty()) continue;
            // Another app on the device whose screen takes shared images and text.
            android.content.ComponentName send = new android.content.ComponentName(app, app + ".Send");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(send);
            android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            filter.addDataType("text/plain");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(send, filter);
        }
        if (System.getProperty("start.grant") != null) {
            // A user who has granted the app's permissions before.
            android.app.Application app = RuntimeEnvironment.getApplication();
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        }
        // The device: a back and a front camera (frames from -Dcamera.frame, sensors mounted at 90 degrees) and free storage.
        for (int facing = 0; facing < 2; facing++) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(facing, info);
        }
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        String name = System.getProperty("start.activity", "");
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String link = System.getProperty("start.data", "");
        if (!link.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        if (name.isEmpty() && !link.isEmpty()) {
            name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        }
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.matches("'.*'")) intent.putExtra(pair.substring(0, eq), value.substring(1, value.length() - 1));
                else if (value.matches("-?\\d+L")) intent.putExtra(pair.substring(0, eq), Long.parseLong(value.substring(0, value.length() - 1)));
                else if (value.matches("-?\\d+")) intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                else if (value.matches("true|false")) intent.putExtra(pair.substring(0, eq), Boolean.parseBoolean(value));
                else intent.putExtra(pair.substring(0, eq), value);
            }
        }
        String service = System.getProperty("start.service");
        if (service != null) {
            // No screen of the app is open: its process runs only the service.
            android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo();
            process.processName = RuntimeEnvironment.getApplication().getPackageName();
            process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
            shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(
                    android.content.Context.ACTIVITY_SERVICE)).setProcesses(java.util.List.of(process));
            startService(new Intent().setClassName(RuntimeEnvironment.getApplication(), service));
        } else {
            launch(intent.setClassName(RuntimeEnvironment.getApplication(), name));
        }
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty() || current == null) continue;
            if (tap.equals("back")) {
                // The back key, to the dialog on top or else the screen.
                Dialog dialog = topDialog();
                System.out.println("back");
                if (dialog != null) dialog.onBackPressed();
                else current.onBackPressed();
                follow();
                continue;
            }
            boolean press = tap.startsWith("long:");
            if (press) tap = tap.substring(5);
            String typed = tap.contains("=") ? tap.substring(tap.indexOf('=') + 1) : null;
            if (typed != null) tap = tap.substring(0, tap.indexOf('='));
            int nth = tap.contains(":") ? Integer.parseInt(tap.substring(tap.indexOf(':') + 1)) : 1;
            if (tap.contains(":")) tap = tap.substring(0, tap.indexOf(':'));
            int id = current.getResources().getIdentifier(tap, "id", current.getPackageName());
            java.util.List<View> all = new java.util.ArrayList<>();
            if (id != 0) shown(topWindow(), id, all);
            View view = id == 0 ? labelled(topWindow(), tap) : all.size() >= nth ? all.get(nth - 1) : null;
            // A popup (a menu over a view) is a window of its own; its rows are found by their id or their text.
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (view == null && popup != null && popup.isShowing()) view = id == 0 ? labelled(popup.getContentView(), tap) : shown(popup.getContentView(), id);
            if (view == null && id == 0) view = scrolledTo(topWindow(), tap);
            if (typed != null && view instanceof android.widget.SeekBar) {
                // Sliding a seek bar to a value.
                ((android.widget.SeekBar) view).setProgress(Integer.parseInt(typed));
                System.out.println("slide " + tap + ": " + typed);
                follow();
                continue;
            }
            if (typed != null && view instanceof TextView) {
                // Typing into a field.
                ((TextView) view).setText(typed);
                System.out.println("type " + tap + ": " + typed);
                continue;
            }
            System.out.println((press ? "long-press " : "tap ") + tap + (view == null ? ": no such view on screen" : ""));
            if (view != null) {
                // A finger at the view's centre of the window as drawn (a pager's scroll ends as it draws): the window's
                // root hands the touch to what takes it there, on top (a view lying over it) or under it (a grid cell's
                // image: the cell; a list's row: the list).
                View root = view.getRootView();
                // A view below the fold: the user scrolls it into sight first, and the list settles.
                view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                waitAndIdle();
                frame(root, Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
                long down = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(press ? 1000 : 50));
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
                follow();
            }
        }
        String later = System.getProperty("start.later");
        if (later != null) {
            // -Dstart.wait minutes pass (the app idle); then another app saves the folder's images to Pictures/<its
            // name>, and the media scanner records them in the library.
            for (long until = System.currentTimeMillis() + Long.getLong("start.wait", 0) * 60000; System.currentTimeMillis() < until; ) {
                waitAndIdle();
            }
            File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_PICTURES), new File(later).getName());
            folder.mkdirs();
            for (File image : new File(later).listFiles()) {
                File saved = new File(folder, image.getName());
                java.nio.file.Files.copy(image.toPath(), saved.toPath());
                android.content.ContentValues row = new android.content.ContentValues();
                row.put(android.provider.MediaStore.MediaColumns.DATA, saved.getPath());
                RuntimeEnvironment.getApplication().getContentResolver().insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            }
            follow();
        }
        untilQuiet();
        for (android.app.Notification posted : shadowOf((android.app.NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("notification: " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / "
                    + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + (posted.contentIntent == null
                    ? "" : ", tap: " + shadowOf(posted.contentIntent).getSavedIntent().getComponent()));
        }
        if (current == null) return;
        View root = topWindow();
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
        System.out.println("screen: " + current.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // A screen draws frame after frame: a first frame starts the cross-fades (thumbnails), the last shows them done.
        frame(root, bitmap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bitmap.eraseColor(Color.WHITE);
        frame(root, bitmap);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** A frame drawn at its time, as the device's window sets it: a view's animation (a fade) is drawn where it is then. */
    private static void frame(View root, Bitmap bitmap) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start " + type.getName());
        Activity below = null;
        for (Activity a : stack) if (below == null && a.getClass() == type) below = a;
        if (below != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Clear-top: the screens above it finish, and it gets the intent and resumes.
            while (stack.peek() != below) {
                Activity above = stack.pop();
                if (!above.isFinishing()) controllers.get(above).pause().stop();
                above.finish();
            }
            current = below;
            controllers.get(below).newIntent(intent).restart().resume();
            follow();
            return;
        }
        // The screen below is covered: paused and stopped, as Android does.
        if (current != null && !current.isFinishing()) controllers.get(current).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        controllers.put(current, controller);
        stack.push(current);
        follow();
    }

    private void startService(Intent service) throws Exception {
        System.out.println("service " + service.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Service> type =
                (Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName());
        // A running service is not created again; it is only given the command.
        org.robolectric.android.controller.ServiceController<?> running = services.get(type);
        if (running == null) services.put(type, running = Robolectric.buildService(type, service).create());
        running.withIntent(service).startCommand(0, 1);
        follow();
    }

    /**
     * Lets the main looper run a few seconds (the splash's delays), starts the activities that were asked for, in
     * order, and goes back to the screen below when the top one finishes.
     */
    private void follow() throws Exception {
        waitAndIdle();
        // What the app still does in the background (a save: its file, its library entry, the scan it asks for, then the
        // next screen; the photo library's albums, loaded on a looper of its own) runs to its end before the scanner
        // answers and the next screen is looked for, as on a device.
        java.util.concurrent.ThreadPoolExecutor background = (java.util.concurrent.ThreadPoolExecutor) bolts.Task.BACKGROUND_EXECUTOR;
        int busy = 0;
        for (; busy < 300 && (background.getActiveCount() > 0 || !workersIdle()); busy++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (busy > 0) waitAndIdle();
        if (!org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().isEmpty()) {
            // The media scanner: the library records the files the app asked it to scan, and its observers hear of it.
            org.robolectric.shadows.ShadowMediaScannerConnection.reset();
            RuntimeEnvironment.getApplication().getContentResolver().query(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).close();
            waitAndIdle();
        }
        answerPermissionRequest();
        java.util.ArrayList<Intent> started = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent next : started) {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app)) launch(next);
            else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("intent sent: " + next + " " + next.getExtras());
            }
        }
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            startService(service);
        }
        while (current != null && current.isFinishing() && current != resultShown) {
            Activity done = resultShown = current;
            int code = shadowOf(done).getResultCode();
            Intent data = shadowOf(done).getResultIntent();
            System.out.println("result " + code + (data == null ? "" : ": " + data + " " + data.getExtras()));
            if (stack.size() == 1) break;
            stack.pop();
            current = stack.peek();
            System.out.println("back to " + current.getClass().getName());
            // As on a device, the screen below gets the result before it resumes.
            if (!current.isFinishing()) controllers.get(current).restart();
            try {
                // Only a screen that started it for a result (request code >= 0) gets one.
                if (ReflectionHelpers.<Integer>getField(ReflectionHelpers.callInstanceMethod(shadowOf(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()),
                        "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, done.getIntent())), "requestCode") >= 0) {
                    shadowOf(current).receiveResult(done.getIntent(), code, data);
                }
            } catch (RuntimeException notForResult) {
                // Started without asking for a result.
            }
            if (!current.isFinishing()) controllers.get(current).resume();
            waitAndIdle();
            // Then the finished screen is destroyed (a reward video's close is told on its destroy).
            controllers.get(done).destroy();
            waitAndIdle();
        }
        // What the screens asked for while they finished or took a result.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) follow();
    }

    /**
     * The device runs on until nothing more happens: no message due on a looper of the app (the main one or a
     * worker's, still handling one), no other thread running the app's code (a pool's task, such as a notification
     * being built), no screen or service started (two minutes of the device's time at most).
     */
    private void untilQuiet() throws Exception {
        for (int round = 0; round < 24; round++) {
            boolean quiet = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null;
            for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) quiet &= shadowOf(looper).isIdle();
            for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE) continue;
                for (StackTraceElement frame : thread.getValue()) {
                    quiet &= frame.getClassName().matches("(java|javax|jdk|sun|com\\.sun|org\\.junit|org\\.apache\\.maven|org\\.robolectric)\\..*");
                }
            }
            if (quiet) return;
            follow();
        }
    }

    /** No looper of the app but the main one has a message due or is still handling one. */
    private static boolean workersIdle() {
        for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && !shadowOf(looper).isIdle()) return false;
        }
        return true;
    }

    /** Five seconds of the main looper, while the app's background threads (photo queries, decoding) run. */
    private static void waitAndIdle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(150);
        }
    }

    /** The system's permission dialog: the user allows (-Dstart.allow) or denies what the screen asks for. */
    private void answerPermissionRequest() throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                current == null ? null : shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        boolean allow = System.getProperty("start.allow") != null;
        System.out.println((allow ? "allow " : "deny ") + String.join(", ", request.requestedPermissions));
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        waitAndIdle();
    }

    private View topWindow() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The latest dialog showing over the current screen (a dialog of a screen covered by another lies under it). */
    private Dialog topDialog() {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.content.Context context = dialogs.get(i).getContext();
            while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == current) return dialogs.get(i);
        }
        return null;
    }

    /** The first view with the id that is on screen (a list's hidden cells share their ids). */
    public static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown views of that id, in the order of the view tree. */
    private static void shown(View view, int id, java.util.List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The shown view whose text labels a tab, a button without an id or a row. */
    private static View labelled(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A label in a list's item that is off screen: the list scrolls until the item shows. */
    private static View scrolledTo(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View found = labelled(list, text);
                if (found != null) return found;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrolledTo(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
