package com.fennomex.camera.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a start, as Android does it: the manifest's Application is booted by the runner, then the launcher
 * activity (or the one named by -Dstart.activity, with -Dstart.extras=key=value,...) is started; the ids named by
 * -Dstart.taps=id1,id2 are tapped in order; the screen's view tree is printed and drawn to target/start.png.
 * -Dstart.grant grants the permissions the manifest asks for beforehand; with -Dstart.allow the user allows each
 * permission request the app makes, without it denies it. -Dstart.photos=folder copies its images into the device's
 * DCIM/Camera, whose photo library (MediaLibraryProvider) the app reads.
 * Run with: mvn -q test -Dtest=Start [-Dstart.grant] [-Dstart.allow] [-Dstart.photos=...] [-Dstart.activity=...]
 * [-Dstart.extras=...] [-Dstart.taps=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private Activity current;
    private final java.util.ArrayDeque<Activity> stack = new java.util.ArrayDeque<>();
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    private Object answered;

    @Test
    public void start() throws Exception {
        String photos = System.getProperty("start.photos");
        File[] images = photos == null ? null : new File(photos).listFiles();
        if (images != null) {
            File camera = new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            for (File image : images) {
                if (image.isFile()) java.nio.file.Files.copy(image.toPath(), new File(camera, image.getName()).toPath());
            }
        }
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        if (System.getProperty("start.grant") != null) {
            // A user who has granted the app's permissions before.
            android.app.Application app = RuntimeEnvironment.getApplication();
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.matches("-?\\d+L")) intent.putExtra(pair.substring(0, eq), Long.parseLong(value.substring(0, value.length() - 1)));
                else if (value.matches("-?\\d+")) intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                else intent.putExtra(pair.substring(0, eq), value);
            }
        }
        launch(intent.setClassName(RuntimeEnvironment.getApplication(), name));
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            int id = current.getResources().getIdentifier(tap, "id", current.getPackageName());
            View view = id == 0 ? null : topWindow().findViewById(id);
            System.out.println("tap " + tap + (view == null ? ": no such view on screen" : ""));
            if (view != null) {
                view.performClick();
                follow();
            }
        }
        View root = topWindow();
        System.out.println("screen: " + current.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start " + type.getName());
        // The screen below is covered: paused and stopped, as Android does.
        if (current != null && !current.isFinishing()) controllers.get(current).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        controllers.put(current, controller);
        stack.push(current);
        follow();
    }

    /**
     * Lets the main looper run a few seconds (the splash's delays), starts the activities that were asked for, in
     * order, and goes back to the screen below when the top one finishes.
     */
    private void follow() throws Exception {
        waitAndIdle();
        answerPermissionRequest();
        java.util.ArrayList<Intent> started = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent next : started) {
            if (next.getComponent() != null) launch(next);
            else System.out.println("intent sent: " + next);
        }
        while (current.isFinishing() && stack.size() > 1) {
            Activity done = stack.pop();
            current = stack.peek();
            try {
                // What the finished screen returns goes to the one that asked for it.
                shadowOf(current).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // It was started without asking for a result.
            }
            if (!current.isFinishing()) controllers.get(current).restart().resume();
            System.out.println("back to " + current.getClass().getName());
        }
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
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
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
