/*
 * Shows a full-screen dialog with a transparent background that cannot be cancelled. Its layout,
 * two buttons and message text are found by resource name. Clicks on the grant and later buttons
 * are forwarded to a RentaRixDialogListener. setListener returns the dialog for chaining.
 * setTextMessage and setGrantButtonMessage need the views bound in onCreate, which runs on the
 * first show, so they must be called after show.
 */
package com.dalrezo.ads.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class RentaRixDialog extends Dialog implements View.OnClickListener {

    private RentaRixDialogListener listener;
    private Button mGrantButton;
    private TextView mTextMessage;
    /**
     * Resolved in onCreate and compared in onClick to tell the two buttons apart.
     */
    private int viewLaterId, viewGrantId;

    public RentaRixDialog(Context context) {
        super(context);
    }

    public RentaRixDialog setListener(RentaRixDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContext().getResources().getIdentifier("appmix_dialog", "layout", getContext().getPackageName()));

        viewGrantId = getContext().getResources().getIdentifier("grant_button", "id", getContext().getPackageName());
        viewLaterId = getContext().getResources().getIdentifier("later_button", "id", getContext().getPackageName());
        findViewById(viewGrantId).setOnClickListener(this);
        mGrantButton = (Button) findViewById(viewGrantId);
        mGrantButton.setOnClickListener(this);
        findViewById(viewLaterId).setOnClickListener(this);
        mTextMessage = findViewById(getContext().getResources().getIdentifier("text_message", "id", getContext().getPackageName()));
        // Back presses and outside taps do nothing, so only the listener callbacks can close the
        // dialog.
        setCancelable(false);
    }

    public RentaRixDialog setTextMessage(String message){
        mTextMessage.setText(message);
        return this;
    }

    public RentaRixDialog setGrantButtonMessage(String message){
        mGrantButton.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == viewGrantId){
            // Without a listener, a click does nothing and the dialog stays on screen.
            if(listener != null){
                listener.onGrant(this);
            }
        }
        else if(v.getId() == viewLaterId){
            if(listener != null){
                listener.onLater(this);
            }
        }
    }

    @Override
    public void show() {
        try {
            // The transparent window background lets the layout's own background show. Failures
            // are only logged, and the dialog is still shown.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();
        try {
            // Applied after super.show so that the shown window is stretched to fill the screen.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
