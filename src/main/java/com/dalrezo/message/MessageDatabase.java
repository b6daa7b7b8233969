/*
 * Keeps pushed messages in one SQLite table and turns rows into Message objects and back. init
 * must run before getInstance returns anything but null. After that, a single instance tied to the
 * application context serves every caller. Reads all go through query, which sorts by time, newest
 * first. Writes go straight to the writable database.
 */
package com.dalrezo.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored messages, newest first. Opened by MessageCenter.get, which gives it the context.
 */
public class MessageDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "message";
    /**
     * Null until init has run; set once and never replaced.
     */
    private static MessageDatabase instance;

    private MessageDatabase(Context context) {
        super(context, "mes_center.db", null, 1);
    }

    /**
     * Synchronized so two first calls cannot create two helpers. Only the first context given is
     * used, and only its application context.
     */
    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new MessageDatabase(context.getApplicationContext());
        }
    }

    public static MessageDatabase getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, icon TEXT,"
                + " deep_link TEXT, button TEXT, time INTEGER, read INTEGER, show_label INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Message> getAllMessage() {
        return query(null, null);
    }

    /** The message with that id, or an empty message when there is none. */
    public Message getMessageById(int id) {
        List<Message> list = query("id = ?", new String[]{String.valueOf(id)});
        // A missing id gives a fresh Message rather than null, so callers cannot tell "not found"
        // from the returned value alone.
        return list.isEmpty() ? new Message() : list.get(0);
    }

    /**
     * The message's own id is not written; the table assigns one, and that row id is returned
     * (cast to int), or -1 when the insert fails.
     */
    public int addMessage(Message message) {
        ContentValues values = new ContentValues();
        values.put("title", message.getTitle());
        values.put("body", message.getBody());
        values.put("icon", message.getIcon());
        values.put("deep_link", message.getDeepLink());
        values.put("button", message.getButton());
        values.put("time", message.getTime());
        // Booleans are stored as 1 or 0 and read back as "non-zero is true".
        values.put("read", message.isRead() ? 1 : 0);
        values.put("show_label", message.isShowLabel() ? 1 : 0);
        return (int) getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Writes only the read column, matched by the message's id; other fields of the message are
     * ignored.
     */
    public void updateStatusRead(Message message) {
        ContentValues values = new ContentValues();
        values.put("read", message.isRead() ? 1 : 0);
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public void deleteMessage(Message message) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public void deleteAllMessage() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private List<Message> query(String selection, String[] args) {
        List<Message> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws;
        // getColumnIndexOrThrow fails if the table lacks a column.
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "time DESC")) {
            while (c.moveToNext()) {
                Message m = new Message();
                m.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                m.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                m.setBody(c.getString(c.getColumnIndexOrThrow("body")));
                m.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
                m.setDeepLink(c.getString(c.getColumnIndexOrThrow("deep_link")));
                m.setButton(c.getString(c.getColumnIndexOrThrow("button")));
                m.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                m.setRead(c.getInt(c.getColumnIndexOrThrow("read")) != 0);
                m.setShowLabel(c.getInt(c.getColumnIndexOrThrow("show_label")) != 0);
                list.add(m);
            }
        }
        return list;
    }
}
