/*
 * Activity that only inflates the auth_activity layout. Its base context is wrapped by
 * LocaleHelper before attachment, so resources loaded here and in its fragments follow the
 * language that helper picks.
 */
package com.jaltanix.ilo.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.helpers.LocaleHelper;

public class AuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
