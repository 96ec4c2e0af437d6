/*
 * Shows a dialog over the given activity with two image buttons: one opens LearnActivity and the
 * other opens GameActivity, each with an int id under the same extra key, and then the dialog
 * closes. Callers set the ids with the setters before a tap; unset ids stay 0.
 */
package com.solrivia.katapertama;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class MenuDialog extends Dialog implements View.OnClickListener{
    /**
     * Both intents use this one extra key, so the receiving activities read it regardless of
     * button.
     */
    public static final String LEARN_SELECT="MESSAGE";
    int learnId;
    int playId;
    public Activity activity;

    public MenuDialog(Activity a){
        super(a);
        this.activity=a;
    }
    public ImageView learnBtn,playBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu_dialog);
        learnBtn=(ImageView) findViewById(R.id.btn_learn);
        playBtn=(ImageView) findViewById(R.id.btn_play);
        learnBtn.setOnClickListener(this);
        playBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_learn:
                Intent intent=new Intent(activity,LearnActivity.class);
                intent.putExtra(LEARN_SELECT,learnId);
                activity.startActivity(intent);
                break;
            case R.id.btn_play:
                Intent intent2=new Intent(activity,GameActivity.class);
                intent2.putExtra(LEARN_SELECT,playId);
                activity.startActivity(intent2);
                break;
        }
        // Runs after either branch, so a tap always closes the dialog.
        dismiss();
    }

    public void setLearnId(int id){
        this.learnId=id;
    }

    public void setPlayId(int id){
        this.playId=id;
    }
}
