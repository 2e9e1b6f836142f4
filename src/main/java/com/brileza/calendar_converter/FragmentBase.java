/*
 * Base class for the app's fragments. It records itself as G.currentFragment when created, keeps
 * the host activity and context from attach, and calls the subclass's setOnClicks once the view
 * exists. setToolbar sets a toolbar's menu, navigation icon, click handling and title, then stores
 * the toolbar and calls the notificationBadgeChanged hook. On destroy it hides the soft keyboard
 * for the stored view, then drops the view and empties the shared image memory cache.
 */
package com.brileza.calendar_converter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.enums.ConnectionType;
import com.brileza.calendar_converter.enums.ToolbarMode;
import com.brileza.calendar_converter.helper.HelperScreen;
import com.brileza.calendar_converter.webservice.NetworkUtil;

public abstract class FragmentBase extends Fragment {

    protected Activity activity;
    protected Context context;
    protected View view;
    protected Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each newly created fragment overwrites this shared reference, so it points to the one
        // created most recently.
        G.currentFragment = this;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isNetworkConnected reads this field, so it can only be called after the fragment is
        // attached.
        this.context = context;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // This runs after the subclass has built its view, so setOnClicks can look up child views.
        setOnClicks();
    }

    public boolean isNetworkConnected() {
        // Any status string other than NOT_CONNECT counts as connected.
        return !NetworkUtil.getConnectivityStatusString(context).equals(ConnectionType.NOT_CONNECT);
    }

    /**
     * Mode NONE hides the navigation icon, BACK shows back and makes it call handleBack,
     * NAVIGATION shows the menu icon with no click action; other modes leave the icon unchanged.
     */
    public void setToolbar(Toolbar toolbar, String title, final int mode) {

        // setup title and menu
        toolbar.setTitle("");
        // Menu items come from menu_main; the listener below handles none of them.
        toolbar.inflateMenu(R.menu.menu_main);

        // set menu click listener
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false reports the item as not handled.
                return false;
            }
        });

        // setup navigation (up or back button)
        if (mode == ToolbarMode.NONE) {
            toolbar.setNavigationIcon(null);
        } else if (mode == ToolbarMode.BACK) {
            toolbar.setNavigationIcon(R.drawable.ic_back_18dp);
        } else if (mode == ToolbarMode.NAVIGATION) {
            toolbar.setNavigationIcon(R.drawable.ic_menu_18dp);
        }

        // set navigation click listener
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode is captured as a final parameter, so this check uses the mode given when
                // the listener was set.
                if (mode == ToolbarMode.BACK)
                    handleBack();
            }
        });

        setToolbarTitle(toolbar, title);

        // The toolbar is stored before the hook runs so that an override of
        // notificationBadgeChanged can use this.toolbar.
        this.toolbar = toolbar;
        notificationBadgeChanged();
    }

    /**
     * The built-in title is cleared in setToolbar, so this TextView with id txtTitle, which must
     * exist inside the toolbar, is the only visible title.
     */
    public void setToolbarTitle(Toolbar toolbar, String title) {
        ((TextView) toolbar.findViewById(R.id.txtTitle)).setText(title);
    }

    public void handleBack() {
        // backPressed is static, so no activity instance is passed.
        ActivityMain.backPressed();
    }

    /**
     * Empty here; setToolbar calls it last, so an override runs each time a toolbar is set.
     */
    public void notificationBadgeChanged() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs before freeMemory because freeMemory sets view to null.
        HelperScreen.hideSoftKeyboard(view);
        freeMemory();
    }

    // called from onDestroy
    public void freeMemory() {
        view = null;
        // This is the app-wide Picasso memory cache set up in G, so destroying any one fragment
        // empties it for every screen.
        G.lruCache.clear();
    }

    // called from onViewCreated
    public abstract void setOnClicks();

}
