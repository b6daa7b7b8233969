/*
 * Feeds a RecyclerView from the MessageDatabase singleton and keeps an in-memory list that mirrors
 * the stored messages. refresh, markAllAsRead, deleteAll, deleteItem and undoDelete each update
 * the database and the list, then notify the RecyclerView. An optional OnNumberItemChangedListener
 * is told when the list becomes empty or gains items. Each row shows read messages in plain text
 * and unread ones in bold. Tapping a row marks it read, records first-open analytics, and opens a
 * video dialog, the detail activity or a detail dialog, depending on the deep link and the body.
 */
package com.dalrezo.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private final String TAG = MessageAdapter.class.getSimpleName();
    private Context context;
    /**
     * Holder positions index into this list, which refresh replaces as a whole.
     */
    private List<Message> messages;
    /**
     * May be null, in which case icons are not loaded.
     */
    private MessageImageLoader imageLoader;
    private OnNumberItemChangedListener onNumberItemChangedListener;

    MessageAdapter(Context context) {
        this.context = context;
        this.messages = MessageDatabase.getInstance().getAllMessage();
        imageLoader = MessageCenter.get(this.context).getImageLoader();
    }

    public void setOnNumberItemChangedListener(OnNumberItemChangedListener onNumberItemChangedListener) {
        this.onNumberItemChangedListener = onNumberItemChangedListener;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Util.getLayout(context, "mes_center_item_message"), parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bindView(position);
    }

    /**
     * Reloads everything from the database and rebinds all rows. The listener hears empty for a
     * null or empty list and fill otherwise.
     */
    void refresh() {
        this.messages = MessageDatabase.getInstance().getAllMessage();
        notifyDataSetChanged();
        if (onNumberItemChangedListener == null) {
            return;
        }
        if (messages == null || messages.isEmpty()) {
            onNumberItemChangedListener.empty();
        } else {
            onNumberItemChangedListener.fill();
        }
    }

    void markAllAsRead() {
        // Each message is updated in memory and in the database one at a time, followed by a
        // single full rebind.
        for (Message message : messages) {
            message.setRead(true);
            MessageDatabase.getInstance().updateStatusRead(message);
        }
        notifyDataSetChanged();
    }

    void deleteAll() {
        // The database is cleared before the in-memory list. The listener is told empty without
        // checking the count.
        MessageDatabase.getInstance().deleteAllMessage();
        this.messages.clear();
        notifyDataSetChanged();
        if (onNumberItemChangedListener != null) {
            onNumberItemChangedListener.empty();
        }
    }

    /**
     * A single-slot undo memory: a second delete overwrites the first, so only the latest deletion
     * can be restored.
     */
    private Message recentDeletedItem;
    private int recentDeletedPosition;

    void deleteItem(final int position, final View view) {
        recentDeletedItem = messages.get(position);
        recentDeletedPosition = position;
        MessageDatabase.getInstance().deleteMessage(recentDeletedItem);
        this.messages.remove(position);
        // Only this row is animated out, and the rows after it shift up by one. The listener hears
        // only empty, never fill, from here.
        notifyItemRemoved(position);
        if (onNumberItemChangedListener != null) {
            if (this.messages.isEmpty()) {
                onNumberItemChangedListener.empty();
            }
        }
    }

    private void undoDelete() {
        // The restored message gets the new id issued by the database. For example, an item
        // deleted at position 2 of 5 goes back in at 2 of the remaining 4, which restores the
        // original order.
        int id = MessageDatabase.getInstance().addMessage(recentDeletedItem);
        recentDeletedItem.setId(id);
        messages.add(recentDeletedPosition, recentDeletedItem);
        notifyItemInserted(recentDeletedPosition);
        if (onNumberItemChangedListener != null) {
            onNumberItemChangedListener.fill();
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvTitle, tvTime;
        private ImageView ivIcon;
        private TextView tvLabel;

        MessageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(Util.getViewId(context, "mes_center_item_tv_title"));
            tvTime = itemView.findViewById(Util.getViewId(context, "mes_center_item_tv_time"));
            ivIcon = itemView.findViewById(Util.getViewId(context, "mes_center_item_iv_icon"));
            tvLabel = itemView.findViewById(Util.getViewId(context, "mes_center_item_tv_label"));
        }

        private void bindView(final int position) {
            // The click listener asks the holder for its current position. Read state is
            // checked again when the item is clicked.
            final Message message = messages.get(position);
            final boolean isRead = message.isRead();
            tvLabel.setVisibility(message.isShowLabel() ? View.VISIBLE : View.GONE);
            tvTitle.setText(message.getTitle());
            tvTitle.setTextColor(Color.parseColor("#585959"));
            tvTitle.setTypeface(isRead ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            // Uses a 12-hour clock with an AM/PM marker in the device locale, and builds a new
            // formatter on every bind.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            tvTime.setText(simpleDateFormat.format(new Date(message.getTime())));
            tvTime.setTypeface(isRead ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            tvTime.setTextColor(Color.parseColor(isRead ? "#A3A3A3" : "#585959"));
            // The icon is loaded only when the message has an icon string and a loader is
            // configured.
            if (!TextUtils.isEmpty(message.getIcon()) && imageLoader != null) {
                imageLoader.inflateIcon(ivIcon, message.getIcon());
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!message.isRead()) {
                        message.setRead(true);
                        MessageDatabase.getInstance().updateStatusRead(message);
                        // The holder's current position is read at click time, because the bound
                        // position may be stale after removals. NO_POSITION means the holder is
                        // not attached to an adapter position.
                        int currentPosition = getAdapterPosition();
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(currentPosition);
                        }
                        MessageAnalytics messageAnalytics = MessageCenter.get(context).getMessageAnalytics();
                        if (messageAnalytics != null) {
                            // Fires only on the first open, since this block runs only while the
                            // message is unread.
                            messageAnalytics.trackMessageFirstOpened("MSC_FIRST_OPENED");
                        }
                    }
                    String deepLink = message.getDeepLink();
                    // A YouTube deep link takes priority over the body check.
                    if (!TextUtils.isEmpty(deepLink) && Util.isYoutubeLink(deepLink)) {
                        MessageVideoDialog messageVideoDialog = new MessageVideoDialog(context, message);
                        messageVideoDialog.show();
                    } else {
                        // A body that parses as a URL opens in the detail activity, any other body in a dialog
                        try {
                            URL url = new URL(message.getBody());
                            // The parsed URL only serves as a test; the activity receives only the
                            // title and id.
                            Intent intent = new Intent(context, MessageDetailActivity.class);
                            intent.putExtra("mes_center_title", message.getTitle());
                            intent.putExtra("mes_center_id", message.getId());
                            context.startActivity(intent);
                        } catch (MalformedURLException e) {
                            MessageDetailDialog messageDetailDialog = new MessageDetailDialog(context, message);
                            messageDetailDialog.show();
                        }
                    }
                }
            };
            itemView.setOnClickListener(onClickListener);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * fill signals that the list has items, and empty that it has none; MessageCenterActivity uses
     * these to switch its empty-state view.
     */
    interface OnNumberItemChangedListener {
        void fill();

        void empty();
    }

}
