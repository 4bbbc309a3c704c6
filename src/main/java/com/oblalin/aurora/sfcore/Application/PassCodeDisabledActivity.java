/*
 * Screen built from the sf_activity_pass_code layout that hides the logo background and shows the
 * passcode text, title and warning views. It tints the status bar with the brand colour from
 * SharedPreferencesManager and logs its creation through BugFenderUtil. While alive it publishes
 * itself in the static passCode field so other code can reach the current instance. Pressing back
 * also finishes the activity held in Home_BaseActivity.home_baseActivity.
 */
package com.oblalin.aurora.sfcore.Application;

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

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import androidx.appcompat.app.AppCompatActivity;

public class PassCodeDisabledActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy when it still points at the instance being
     * destroyed, so it never keeps a destroyed instance.
     */
    public static PassCodeDisabledActivity passCode;
    private static final int CODE_AUTHENTICATION_VERIFICATION = 241;
    public RelativeLayout logobackground;
    public RelativeLayout passcodetext;
    public ImageView imgLogo;
    public Context activityContext;
    Window window;
    TextView passcodeTitle, passcodeWarning;

    @Override
    public void onBackPressed() {
        // Reads the static home instance into a local so the null check and the finish call see
        // the same object; when no home activity is registered, only this screen is closed by the
        // default back handling.
        Activity home = Home_BaseActivity.home_baseActivity;
        if (home != null) {
            home.finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_pass_code);
        passCode = this;
        logobackground = findViewById(R.id.passlogobackground);
        imgLogo = findViewById(R.id.passimage_logo);
        passcodetext = findViewById(R.id.passcodetext);

        passcodeTitle = findViewById(R.id.passcodetitle);
        passcodeWarning = findViewById(R.id.passcodewarning);

        logobackground.setVisibility(View.GONE);
        passcodetext.setVisibility(View.VISIBLE);
        passcodeTitle.setVisibility(View.VISIBLE);
        passcodeWarning.setVisibility(View.VISIBLE);
        activityContext = this;
        // draw the status bar background ourselves in the brand colour
        window = getWindow();
        // setStatusBarColor has no visible effect while FLAG_TRANSLUCENT_STATUS is set, and the
        // window must carry FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to paint the colour, so both flag
        // changes come before the colour is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Status bar colouring only exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getInstance().getBrandColor());
        }
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogin, "Passcode_logs Passcode onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's reference to the logo view after unscheduling drawable callbacks
        // on it, so the view is not held past destruction.
        if (imgLogo != null) {
            imgLogo.unscheduleDrawable(null);
            imgLogo = null;
        }
        window.clearFlags(0);
        window = null;
        if (passCode == this) {
            passCode = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
