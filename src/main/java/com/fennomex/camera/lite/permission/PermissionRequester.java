/*
 * Collects permission names from one or more PermissionItems and asks for them. On a plain
 * Activity the request is sent directly; on a FragmentActivity it goes through a RequestFragment.
 * The fragment sends the request in onCreate, forwards the answer to the Callback and then removes
 * itself.
 */
package com.fennomex.camera.lite.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the system for runtime permissions through a headless fragment and reports when the user
 * has answered.
 */
public class PermissionRequester {
    public interface Callback {
        void onResult(String[] permissions);
    }

    /**
     * Flattens every item's permissions in list order, keeping duplicates. A null list sends an
     * empty array.
     */
    public static void request(String from, Activity activity, List<PermissionItem> items, Callback callback) {
        List<String> list = new ArrayList<>();
        if (items != null) {
            for (PermissionItem item : items) {
                Collections.addAll(list, item.permissions);
            }
        }
        request(activity, list.toArray(new String[0]), callback);
    }

    public static void request(String from, Activity activity, PermissionItem item, Callback callback) {
        request(activity, item.permissions, callback);
    }

    private static void request(Activity activity, String[] permissions, Callback callback) {
        // Without a FragmentActivity there is no fragment to receive the answer. The callback
        // therefore runs right after the request is sent, with the permissions asked for.
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, 9002);
            callback.onResult(permissions);
            return;
        }
        // The fragment's fields are set before it is added, since onCreate reads them.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost these plain fields, so it removes itself
            // instead of asking for nothing.
            if (permissions == null) {
                remove();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] result, @NonNull int[] grants) {
            if (callback != null) {
                // The answer's permission names go to the callback; the grant array is not passed
                // on.
                callback.onResult(result);
            }
            remove();
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
