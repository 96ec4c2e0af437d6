/*
 * Inflates the exit_dialog layout in a window with no title bar and sends taps on both buttons to
 * one shared onClick. A tap on yes finishes the activity held in the activity field. A tap on
 * either button then closes the dialog.
 */
package com.solrivia.katapertama;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Asks whether to leave: yes finishes the activity that opened it, no only closes the dialog.
 */
public class ExitDialog extends Dialog implements View.OnClickListener{
    public Activity activity;

    public ExitDialog(Activity a){
        super(a);
        this.activity=a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        if (v.getId()==R.id.btn_yes){
            activity.finish();
        }
        dismiss();
    }
}
