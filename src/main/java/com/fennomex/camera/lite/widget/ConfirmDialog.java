/*
 * Keeps the title, texts, id and button flags in the fragment arguments, so they survive the
 * fragment being recreated. onCreateDialog builds an AlertDialog from those arguments. The
 * positive button marks the dialog answered and calls onConfirm; every dismissal not preceded by a
 * confirm calls onCancel once. The listener is a plain field, so it is not restored with the
 * arguments. The Listener's default onConfirm and onCancel fan out to the alias callbacks.
 */
package com.fennomex.camera.lite.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Title, message and up to two buttons. Confirm reports the dialog id through
 * {@link Listener#onConfirm}; cancel, Back or a tap outside report it through {@link Listener#onCancel}.
 */
public class ConfirmDialog extends DialogFragment {
    private Listener listener;
    /**
     * Set by a confirm so that the dismissal following the click does not also report a cancel.
     */
    private boolean answered;

    /**
     * Receives the dialog id. Callers name the two callbacks in several ways; each name below is
     * called with the same id, so an implementation overrides the pair it uses.
     */
    public interface Listener {
        /**
         * An implementation that overrides onConfirm itself replaces this fan-out, and none of the
         * aliases are called.
         */
        default void onConfirm(int dialogId) {
            onDialogConfirm(dialogId);
            onDialogConfirmed(dialogId);
            onDialogButtonClick(dialogId);
            onDialogResult(dialogId);
            onDialogAction(dialogId);
            onDialogChoice(dialogId);
            onConfirmAction(dialogId);
            onDeleteStart(dialogId);
        }

        /**
         * Back, a tap outside and the cancel button all end up here through onDismiss.
         */
        default void onCancel(int dialogId) {
            onDialogCancel(dialogId);
            onDialogCancelled(dialogId);
            onDialogDismissed(dialogId);
            onDialogDismiss(dialogId);
        }

        default void onDialogConfirm(int dialogId) {
        }

        default void onDialogConfirmed(int dialogId) {
        }

        default void onDialogButtonClick(int dialogId) {
        }

        default void onDialogResult(int dialogId) {
        }

        default void onDialogAction(int dialogId) {
        }

        default void onDialogChoice(int dialogId) {
        }

        default void onConfirmAction(int dialogId) {
        }

        /** The viewer's name for a confirmed delete. */
        default void onDeleteStart(int dialogId) {
        }

        default void onDialogCancel(int dialogId) {
        }

        default void onDialogCancelled(int dialogId) {
        }

        default void onDialogDismissed(int dialogId) {
        }

        default void onDialogDismiss(int dialogId) {
        }
    }

    /**
     * The keys used here must match the ones onCreateDialog and onDismiss read back.
     */
    public static ConfirmDialog newInstance(Context context, String title, String message, int dialogId,
                                            String cancelText, String confirmText, boolean showCancel, boolean showConfirm) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("id", dialogId);
        args.putString("cancel", cancelText);
        args.putString("confirm", confirmText);
        args.putBoolean("show_cancel", showCancel);
        args.putBoolean("show_confirm", showConfirm);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static ConfirmDialog create(Context context, String title, String message, int dialogId,
                                       String cancelText, String confirmText, boolean showCancel, boolean showConfirm) {
        // Builds exactly the same dialog as newInstance.
        return newInstance(context, title, message, dialogId, cancelText, confirmText, showCancel, showConfirm);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnActionListener(Listener listener) {
        // The same as setListener.
        setListener(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the id is 0, the title and message are null, and both buttons are
        // shown.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final int id = args.getInt("id");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        // The flag defaults to true when the key is missing, so the button is shown.
        if (args.getBoolean("show_confirm", true)) {
            builder.setPositiveButton(args.getString("confirm"), (d, which) -> {
                answered = true;
                if (listener != null) listener.onConfirm(id);
            });
        }
        if (args.getBoolean("show_cancel", true)) {
            // The null listener lets the button simply close the dialog, and onDismiss then
            // reports the cancel.
            builder.setNegativeButton(args.getString("cancel"), null);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // For example, Back leaves answered false, so onCancel(id) runs once, while after a
        // confirm click answered is already true and nothing more is reported.
        if (!answered && listener != null) {
            answered = true;
            Bundle args = getArguments();
            listener.onCancel(args == null ? 0 : args.getInt("id"));
        }
    }
}
