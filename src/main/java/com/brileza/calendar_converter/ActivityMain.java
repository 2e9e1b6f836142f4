package com.brileza.calendar_converter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.app.PermissionControl;
import com.brileza.calendar_converter.fragment.FragmentHome;

/**
 * The launcher activity; it shows FragmentHome and hands permission and activity results on.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G.currentActivity = this;
        setContentView(R.layout.activity_main);

        // A restored state brings FragmentHome back by itself; adding it again would stack a
        // second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new FragmentHome()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, so backPressed acts on the activity that came to the front last.
        G.currentActivity = this;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so callers need no reference to the activity; it acts on whatever G.currentActivity
     * holds.
     */
    public static void backPressed() {
        G.currentActivity.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragments get the result through super before PermissionControl sees it.
        PermissionControl.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by a fragment come back to that fragment through super;
        // those started from this activity (MediaPicker's camera) are handed on to the fragments.
        if (requestCode >> 16 == 0) {
            // Every fragment gets the result, so each must check requestCode itself.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
