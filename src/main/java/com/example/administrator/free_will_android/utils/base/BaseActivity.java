package com.example.administrator.free_will_android.utils.base;

import android.support.v7.app.AppCompatActivity;

import com.example.administrator.free_will_android.utils.ActivityCollector;

/**
 * Base of the app's screens: an AppCompatActivity (so a FragmentActivity with
 * getSupportFragmentManager). A screen that joined ActivityCollector leaves it when destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
