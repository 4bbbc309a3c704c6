/*
 * Shows a passcode title and warning screen: onCreate inflates activity_pass_code, hides the logo
 * background, shows the passcode text views and tints the status bar with the stored brand colour.
 * The activity publishes itself through the static passCode field while it lives, and pressing
 * back also finishes the activity held in Home_BaseActivity.home_baseActivity.
 */
package com.oblalin.aurora.zeus.application;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

public class PassCodeDisabledActivity extends AppCompatActivity {
    public ImageView imgLogo;
    public Context activityContext;
    Window window;

    public RelativeLayout passcodetext;
    public RelativeLayout logobackground;
    TextView passcodeTitle;
    TextView passcodeWarning;

    /**
     * Holds the most recent instance, assigned in onCreate and cleared in onDestroy, so other code
     * can reach this screen while it lives.
     */
    public static PassCodeDisabledActivity passCode;
    private static final int CODE_AUTHENTICATION_VERIFICATION=241;

    @Override
    public void onBackPressed() {
        // Reads the static home activity reference and finishes it only when it is set; the
        // default back handling then finishes this screen, so backing out closes both.
        Activity activity = Home_BaseActivity.home_baseActivity;
        if (activity != null) {
            activity.finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        passCode = this;
        logobackground = findViewById(R.id.passlogobackground);
        imgLogo = findViewById(R.id.passimage_logo);

        passcodetext = findViewById(R.id.passcodetext);
        passcodeTitle = findViewById(R.id.passcodetitle);
        passcodeWarning = findViewById(R.id.passcodewarning);

        // The layout holds both a logo area and a passcode text area; this screen hides the logo
        // background and shows the text group with its title and warning.
        logobackground.setVisibility(View.GONE);
        passcodetext.setVisibility(View.VISIBLE);
        passcodeTitle.setVisibility(View.VISIBLE);
        passcodeWarning.setVisibility(View.VISIBLE);


        activityContext = this;

        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //this clear translucent status so it allow your application runs under the status bar
        // lets the app set the colour of the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getInstance().getBrandColor());
        }
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin,"Passcode_logs Passcode onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(imgLogo!=null){
            imgLogo.unscheduleDrawable(null);
            imgLogo=null;
        }
        window.clearFlags(0);
        window = null;
        // Clears the static reference only when it still points at this instance; if a newer
        // instance has already replaced it in its own onCreate, that one stays reachable.
        if (passCode == this) {
            passCode = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
