// Stand-in for the heads-up popup library: shows a notification's heads-up view at the top of the screen (when the app may draw overlays); a tap opens its content intent, an upward swipe dismisses it.
package org.headsup.popup.window;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

public class HeadsUpPopup {
    private final Context context;
    private final RemoteViews views;
    private final Notification notification;
    private OnDismissListener dismissListener;
    private StateDraggingListener draggingListener;
    private FrameLayout root;

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface StateDraggingListener {
        void onDragStart();

        void onDragEnd();
    }

    public HeadsUpPopup(Context context, RemoteViews views, Notification notification) {
        this.context = context.getApplicationContext();
        this.views = views;
        this.notification = notification;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setStateDraggingListener(StateDraggingListener listener) {
        draggingListener = listener;
    }

    public void show() {
        if (root != null || views == null || !Settings.canDrawOverlays(context)) {
            return;
        }
        root = new FrameLayout(context);
        root.addView(views.apply(context, root));
        root.setOnTouchListener(new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                float dy = e.getRawY() - downY;
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = e.getRawY();
                        if (draggingListener != null) {
                            draggingListener.onDragStart();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setTranslationY(Math.min(0f, dy));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (draggingListener != null) {
                            draggingListener.onDragEnd();
                        }
                        if (dy < -v.getHeight() / 3f) {
                            dismiss();
                        } else if (Math.abs(dy) < 10f && e.getActionMasked() == MotionEvent.ACTION_UP) {
                            open();
                        } else {
                            v.setTranslationY(0f);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(root, lp);
    }

    private void open() {
        PendingIntent intent = notification == null ? null : notification.contentIntent;
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        dismiss();
    }

    public void dismiss() {
        if (root == null) {
            return;
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(root);
        root = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
