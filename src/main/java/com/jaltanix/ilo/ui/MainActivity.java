package com.jaltanix.ilo.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.helpers.LocaleHelper;

/**
 * Hosts the home screen and the screens it opens, given in the main_activity layout.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Resources here already use the saved language, because attachBaseContext runs before
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // As in AuthActivity: the saved language applies before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
