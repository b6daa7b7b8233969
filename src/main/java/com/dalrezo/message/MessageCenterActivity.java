/*
 * Shows the message list screen with an ad slot, an empty-state view and buttons to mark all
 * messages read or delete them all. onCreate sets things up in order: ad, views and adapter,
 * delete-confirm dialog, local broadcast receiver, then handling of a notification launch, which
 * relies on the adapter already existing. The receiver refreshes the adapter on each broadcast
 * whose action is MessageCenterService's simple class name, and it is unregistered in onDestroy.
 * Open dialogs are dismissed in onPause.
 */
package com.dalrezo.message;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageCenterActivity extends BaseActivity {

    private final String TAG = MessageCenterActivity.class.getSimpleName();
    private MessageAdapter messageAdapter;
    private RecyclerView rvMessage;
    private View layoutEmpty;
    /**
     * The dialogs are held in fields so that onPause can dismiss whichever one is open.
     */
    private AlertDialog confirmDeleteDialog;
    private MessageDetailDialog messageDetailDialog;
    private MessageVideoDialog messageVideoDialog;

    @Override
    protected String toolbarTitle() {
        return getString(Util.getString(this, "mes_center_center_toolbar_title"));
    }

    @Override
    protected int layoutId() {
        return Util.getLayout(this, "mes_center_activity_message_center");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAd();
        initViews();
        initConfirmDialog();
        // handleFromNoti comes last because it calls messageAdapter.refresh, which needs initViews
        // to have run.
        registeBroadcastReceiver();
        handleFromNoti();
    }

    @Override
    protected void onPause() {
        // Dismissing here means no dialog is left showing once the activity leaves the foreground.
        if (confirmDeleteDialog != null && confirmDeleteDialog.isShowing()) {
            confirmDeleteDialog.dismiss();
        }
        if (messageDetailDialog != null) {
            messageDetailDialog.dimiss();
        }
        if (messageVideoDialog != null) {
            messageVideoDialog.dimiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    private void initViews() {
        rvMessage = findViewById(Util.getViewId(this, "mes_center_center_rv_message"));
        layoutEmpty = findViewById(Util.getViewId(this, "mes_center_center_layout_empty"));
        View removeView = findViewById(Util.getViewId(this, "mes_center_remove_all"));
        View markView = findViewById(Util.getViewId(this, "mes_center_read_all"));
        // Clicks go to onClick below, which tells the buttons apart by ids resolved from their
        // names.
        markView.setOnClickListener(this);
        markView.setVisibility(View.VISIBLE);
        removeView.setOnClickListener(this);
        removeView.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        messageAdapter = new MessageAdapter(this);
        // Keeps the empty-state view in step with later list changes made through the adapter.
        messageAdapter.setOnNumberItemChangedListener(new MessageAdapter.OnNumberItemChangedListener() {
            @Override
            public void fill() {
                hideEmptyLayout();
            }

            @Override
            public void empty() {
                showEmptyLayout();
            }
        });
        // Tells the RecyclerView that item changes do not change its own size, so it can skip a
        // relayout.
        rvMessage.setHasFixedSize(true);
        rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(messageAdapter);
        rvMessage.setNestedScrollingEnabled(false);
        // Sets the initial state, because the adapter listener fires only on later changes.
        checkShowEmptyLayout();
    }

    private void initAd() {
        ViewGroup layoutAd = findViewById(Util.getViewId(this, "mes_center_center_layout_ad"));
        AdLoader adLoader = MessageCenter.get(this).getAdLoader();
        // Ads are optional; without a loader the slot stays as laid out.
        if (adLoader != null) {
            adLoader.load(layoutAd);
        }
    }

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (messageAdapter != null) {
                messageAdapter.refresh();
            }
        }
    };

    private void registeBroadcastReceiver() {
        // Senders must use MessageCenterService's simple class name as the action for the refresh
        // to happen.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(MessageCenterService.class.getSimpleName()));
    }

    private void initConfirmDialog() {
        confirmDeleteDialog = new AlertDialog.Builder(this)
                .setTitle(Util.getString(this, "mes_center_delete_dialog_title"))
                .setMessage(Util.getString(this, "mes_center_delete_dialog_message"))
                .setNegativeButton(Util.getString(this, "mes_center_delete_dialog_negative"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDeleteDialog.dismiss();
                    }
                }).setPositiveButton(Util.getString(this, "mes_center_delete_dialog_positive"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes; it relies on the AlertDialog closing
                        // itself after the click.
                        messageAdapter.deleteAll();
                    }
                }).create();
    }

    private void checkShowEmptyLayout() {
        if (messageAdapter.getItemCount() > 0) {
            hideEmptyLayout();
        } else {
            showEmptyLayout();
        }
        invalidateOptionsMenu();
    }

    private void showEmptyLayout() {
        layoutEmpty.setVisibility(View.VISIBLE);
        rvMessage.setVisibility(View.GONE);
        // Asks for the options menu to be rebuilt so it can reflect the new empty or filled state.
        invalidateOptionsMenu();
    }

    private void hideEmptyLayout() {
        layoutEmpty.setVisibility(View.GONE);
        rvMessage.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    private void handleFromNoti() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Only launches flagged by fromNoti get the analytics, read marking and dialog below.
        if (!fromNoti) {
            return;
        }
        MessageAnalytics messageAnalytics = MessageCenter.get(this).getMessageAnalytics();
        if (messageAnalytics != null) {
            messageAnalytics.trackNotificationOpened("MSC_NOTI_OPENED");
            messageAnalytics.trackMessageFirstOpened("MSC_FIRST_OPENED");
        }
        // The id defaults to 0 when the extra is missing.
        int messageId = intent.getIntExtra("mes_center_id", 0);
        MessageDatabase messageDatabase = MessageDatabase.getInstance();
        final Message message = messageDatabase.getMessageById(messageId);
        // An empty body stops here, after analytics are tracked but before the message is marked
        // read.
        if (TextUtils.isEmpty(message.getBody())) {
            return;
        }
        message.setRead(true);
        messageDatabase.updateStatusRead(message);
        messageAdapter.refresh();
        // Showing a dialog over a finishing or destroyed activity would fail, so the flow stops
        // after the data update.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String deepLink = message.getDeepLink();
        // Unlike the adapter's tap handling, a non-YouTube message always opens the detail dialog
        // here, whatever its body.
        if (!TextUtils.isEmpty(deepLink) && Util.isYoutubeLink(deepLink)) {
            messageVideoDialog = new MessageVideoDialog(this, message);
            messageVideoDialog.show();
        } else {
            messageDetailDialog = new MessageDetailDialog(this, message);
            messageDetailDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the ids below are resolved by name on each
        // click.
        super.onClick(v);
        if (v.getId() == Util.getViewId(this, "mes_center_read_all")) {
            messageAdapter.markAllAsRead();
        }
        if (v.getId() == Util.getViewId(this, "mes_center_remove_all")) {
            // Only asks for confirmation; the deletion itself happens in the dialog's positive
            // button.
            confirmDeleteDialog.show();
        }
    }
}
