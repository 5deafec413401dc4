/*
 * About screen that shows a version label, opens the agreement and privacy URLs taken from string
 * resources, and counts taps on a third item. From the eleventh tap on, every tap clears a stored
 * organic flag in AdConfigStore and shows a toast.
 */
package com.module.other;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.briveto.baselibrary.base.BaseActivity;

import app.prefs.AdConfigStore;
import app.settings.FinishAboutClickListener;
import app.ui.util.IntentUtils;
import app.ui.util.ProcessUtils;
import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener{

    public TextView versionText;
    public Toolbar toolbar;
    /**
     * Kept only in this instance, so recreating the activity starts the count again at zero.
     */
    public int clickCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setStatusBarColor
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.main_color));


        //findview
        toolbar = findViewById(R.id.tool_bar);
        versionText = findViewById(R.id.version);


        //set title
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.about_title);
        }

        //setting left back button icon
        toolbar.setNavigationOnClickListener(new FinishAboutClickListener(this));

        showVersion();

        //policy
        findViewById(R.id.about_privacy).setOnClickListener(this);
        findViewById(R.id.about_agreement).setOnClickListener(this);
        findViewById(R.id.about_soft).setOnClickListener(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public final void showVersion(){
        String version_desc = getString(R.string.version_desc);
        String versionName = ProcessUtils.getVersionName(this);
        // Joins the label and the version name with one space between them.
        versionText.setText(String.format("%s %s",version_desc,versionName));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.about_agreement) {
            // The URL text comes from a string resource, and the opening is left to
            // IntentUtils.openUri.
            Uri uri=Uri.parse(ResourceUtils.getString(AboutActivity.this, R.string.user_url));
            IntentUtils.openUri(AboutActivity.this, uri);

        } else if (v.getId() == R.id.about_privacy) {
            Uri uri=Uri.parse(ResourceUtils.getString(AboutActivity.this, R.string.privacy_url));
            IntentUtils.openUri(AboutActivity.this, uri);

        }else if (v.getId() == R.id.about_soft) {
            clickCount++;
            // Strictly greater than 10: taps one to ten do nothing, and tap eleven and each one
            // after it write the flag again and show the toast again.
            if (clickCount>10){
                AdConfigStore.setCommOrganic(false);
                Toast.makeText(this, "非org", Toast.LENGTH_LONG).show();
            }

        }
    }
}
