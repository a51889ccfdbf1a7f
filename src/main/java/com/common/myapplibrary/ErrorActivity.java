/*
 * Shows an error screen whose one button restarts the app from its launcher entry and closes this
 * screen, by filling in BaseActivity's layout, view-setup and listener hooks.
 */
package com.common.myapplibrary;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

public class ErrorActivity extends BaseActivity {
    private Button btnHome;

    @Override
    protected int findViewByLayout() {
        return R.layout.activity_error_404;
    }

    @Override
    protected void initView() {
        setImmerseLayout(true);
        btnHome = (Button) findViewById(R.id.btnHome);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        // Relies on initView having run first, since btnHome is only assigned there.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restart the app from its launch activity
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                // CLEAR_TOP removes any activities stacked above an existing instance of the
                // launch activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }
}
