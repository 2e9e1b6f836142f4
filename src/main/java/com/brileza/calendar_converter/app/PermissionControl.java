/*
 * Runtime permission helper. requestPermission calls the callback's onAllowed at once when the
 * permission is already granted; otherwise it queues the callback under its request code and asks
 * G.currentActivity to show the system request. The activity must forward its result to
 * onRequestPermissionsResult, which calls onAllowed or onDenied on each queued callback with that
 * code and then removes them from the queue.
 */
package com.brileza.calendar_converter.app;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionControl {

    private static ArrayList<PendingCallback> pendingCallbacks = new ArrayList<>();

    /* ********************************
    *  check and call request modules
    * ********************************/
    public static boolean grantPermission(int code, String permission){
        return grantPermission(code, new String[]{permission});
    }

    public static boolean grantPermission(int code, String[] permissions){
        // Only the first permission is checked and code is unused, so permissions needs at least
        // one entry, and the result says nothing about the others.
        int permissionChecker = ContextCompat.checkSelfPermission(G.context, permissions[0]);
        return permissionChecker == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(int code, String[] permissions, OnRequestPermissionsCallback onRequestPermissionsCallback){
        if(grantPermission(code, permissions)){
            if(onRequestPermissionsCallback != null){
                // grantResults is empty here, since no system request was made.
                onRequestPermissionsCallback.onAllowed(code, permissions, new int[]{});
            }
        }
        else{
            PendingCallback pendingCallback = new PendingCallback();
            pendingCallback.code = code;
            pendingCallback.onRequestPermissionsCallback = onRequestPermissionsCallback;
            // The callback is queued before the request is sent, so it is in the list when the
            // result arrives.
            pendingCallbacks.add(pendingCallback);
            G.currentActivity.requestPermissions(permissions, code);
        }
    }

    public static void requestPermission(int code, String permission, OnRequestPermissionsCallback onRequestPermissionsCallback){
        requestPermission(code, new String[]{permission}, onRequestPermissionsCallback);
    }

    /* **** onRequestPermissionsResult Management *************
    /* all pending methods whith code will be nullified
    /* *************************************************** */
    public static void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults){
        ArrayList<Integer> removePendingCallbacks = new ArrayList<Integer>();
        // Walks a copy: a callback may ask for another permission, which adds to the list.
        for(PendingCallback pendingCallback : new ArrayList<>(pendingCallbacks)){
            if(code == pendingCallback.code){
                removePendingCallbacks.add(pendingCallbacks.indexOf(pendingCallback));
                // Only the first result decides, and an empty array counts as denied. Example:
                // with two callbacks queued under 5 and one under 7, a result for 5 with {GRANTED}
                // calls onAllowed on both 5s and removes them, while the 7 stays queued.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(pendingCallback.onRequestPermissionsCallback != null) pendingCallback.onRequestPermissionsCallback.onAllowed(code, permissions, grantResults);
                }
                else{
                    if(pendingCallback.onRequestPermissionsCallback != null) pendingCallback.onRequestPermissionsCallback.onDenied(code, permissions, grantResults);
                }
            }
        }

        // remove from the highest index down so earlier removals don't shift later ones
        for(int j = removePendingCallbacks.size() - 1; j >= 0; j--){
            // i is an int, so remove deletes by position rather than searching for an Integer
            // object.
            int i = removePendingCallbacks.get(j);
            if(pendingCallbacks.size() > i) pendingCallbacks.remove(i);
        }
    }


    /* **** onRequestPermissions Interface Definition ********** */
    public interface OnRequestPermissionsCallback{
        void onAllowed(int code, String[] permissions, int[] grantResults);
        void onDenied(int code, String[] permissions, int[] grantResults);
    }

    /**
     * One queued request: the code to match against the result, and a callback that may be null.
     */
    private static class PendingCallback{
        int code;
        PermissionControl.OnRequestPermissionsCallback onRequestPermissionsCallback;
    }
}
