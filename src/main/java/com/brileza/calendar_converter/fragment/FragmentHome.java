/*
 * Shows one date in several calendar systems at once. The user types day, month and year into
 * three fields that belong to a chosen source calendar, and a list converts that date into each
 * row's calendar. The calendar field holds the source date. Text watchers write typed numbers into
 * it, and each change calls notifyDataSetChanged so that onBindViewHolder redoes every conversion.
 * A drop-down switches the source calendar and carries the date over by conversion, a today button
 * rebuilds the same calendar type, a second drop-down opens an about dialog, and a banner ad is
 * requested at start.
 */
package com.brileza.calendar_converter.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melvito.cal.date.Almanac;
import com.melvito.cal.date.FrenchRepublicanCalendar;
import com.melvito.cal.date.GregorianCalendar;
import com.melvito.cal.date.HebrewCalendar;
import com.melvito.cal.date.IndianCivilCalendar;
import com.melvito.cal.date.IslamicCalendar;
import com.melvito.cal.date.JulianCalendar;
import com.melvito.cal.date.MayaCalendar;
import com.melvito.cal.date.PersianCalendar;
import com.brileza.calendar_converter.ActivityMain;
import com.brileza.calendar_converter.FragmentBase;
import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.app.Logger;
import com.brileza.calendar_converter.custom_view.CustomEditText;
import com.brileza.calendar_converter.custom_view.CustomTextView;
import com.brileza.calendar_converter.dialog.DialogMessage;
import com.brileza.calendar_converter.enums.ToolbarMode;
import com.brileza.calendar_converter.model.KeyValueItem;
import com.brileza.calendar_converter.utility.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentHome extends FragmentBase {

    /**
     * Bound view references, built in onCreateView before init runs, so every method that reads ui
     * relies on onCreateView having run first.
     */
    private UI ui;
    /**
     * Assigned in init; the click handlers and text watchers call notifyDataSetChanged on it so
     * that every row reconverts the current source date.
     */
    private ItemAdapter adapter;

    /**
     * Rows of the overflow menu, each a map with an Integer under "id", which the item click
     * handler checks, and a label under "text" that SimpleAdapter shows.
     */
    List<HashMap<String, Object>> moreList = new ArrayList<>();
    /**
     * Rows of the calendar picker, built from items in the same order; each maps "calendar" to the
     * item's Almanac and "text" to its label, and the label is what the picker matches back
     * against the keys in items.
     */
    List<HashMap<String, Object>> calendarList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept in the inherited view field, and the overflow popup later
        // takes half of its width.
        view = inflater.inflate(R.layout.fragment_home, container, false);

        ui = new UI(view);
        setToolbar(ui.toolbar, "Calendar Converter", ToolbarMode.NONE);

        // init reads the ui fields, including the ad view, so it has to follow the UI construction
        // above.
        init();

        return view;
    }

    @Override
    public void setOnClicks() {
        // Rebuilds the source date with the no-argument constructor of the calendar's own class,
        // so the calendar type and the picker label stay as they are.
        ui.txtToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first instanceof that matches wins; if calendar were of a class not listed,
                // it would stay the same object and the fields below would just be rewritten with
                // its current values.
                if (calendar instanceof GregorianCalendar)
                    calendar = new GregorianCalendar();
                else if (calendar instanceof JulianCalendar)
                    calendar = new JulianCalendar();
                else if (calendar instanceof FrenchRepublicanCalendar)
                    calendar = new FrenchRepublicanCalendar();
                else if (calendar instanceof MayaCalendar)
                    calendar = new MayaCalendar();
                else if (calendar instanceof IslamicCalendar)
                    calendar = new IslamicCalendar();
                else if (calendar instanceof HebrewCalendar)
                    calendar = new HebrewCalendar();
                else if (calendar instanceof PersianCalendar)
                    calendar = new PersianCalendar();
                else if (calendar instanceof IndianCivilCalendar)
                    calendar = new IndianCivilCalendar();

                Logger.Log("DAY: " + calendar.getDay());
                Logger.Log("MONTH: " + calendar.getMonth());
                Logger.Log("YEAR: " + calendar.getYear());

                // Each setText fires the matching watcher added in init, which parses the text and
                // passes the same number to the setter on the new calendar, so the date ends up as
                // shown; notifyDataSetChanged then redraws all rows.
                ui.edtDay.setText(calendar.getDay() + "");
                ui.edtMonth.setText(calendar.getMonth() + "");
                ui.edtYear.setText(calendar.getYear() + "");

                adapter.notifyDataSetChanged();
            }
        });

        // Opens a drop-down under the overflow icon that lists moreList; only the entry with id 1
        // has an action.
        ui.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ///// MAKE DROP-DOWN LIST
                SimpleAdapter simpleAdapter = new SimpleAdapter(G.context, moreList,
                        R.layout.layout_item_popup_menu_window, new String[]{"text"}, new int[]{R.id.txtTitle});

                // Inflated with a null parent because a PopupWindow has no parent view; the
                // constructor next gives its size.
                View popupView = G.inflater.inflate(R.layout.layout_popup_menu_window, null);
                // Half the fragment root's width, for example 540 pixels when the root is 1080
                // wide, and as tall as the list needs.
                final PopupWindow popupWindow = new PopupWindow(popupView, view.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

                /*
                 * SET ON-ITEM CLICK LISTENER
                 */
                final ListView listView = popupView.findViewById(R.id.listView);
                listView.setAdapter(simpleAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Rows with any other id do nothing except close the popup below.
                        if ((int) moreList.get(position).get("id") == 1) {

                            // If getDialogMessage returns a dialog, it is dismissed before the new
                            // one is shown, so two message dialogs do not stack.
                            DialogMessage currentDialog = DialogMessage.getDialogMessage();
                            if (currentDialog != null) {
                                currentDialog.dismiss();
                            }

                            final DialogMessage dialogMessage = new DialogMessage();
                            Bundle bundle = new Bundle();

                            // The dialog reads its title, body and button label from these
                            // argument keys; the body joins two lines with the system line
                            // separator.
                            bundle.putSerializable("title", "About Us");
                            bundle.putSerializable("description", "This software is produced and supplied by Example Software Ltd" + System.getProperty("line.separator") + "Turkey");
                            bundle.putSerializable("submit", "Close");

                            dialogMessage.setArguments(bundle);
                            // The dialog is dismissed only when the result is true; a false result
                            // leaves it open.
                            dialogMessage.setOnResultListener(new DialogMessage.OnResultListener() {
                                @Override
                                public void onResult(boolean condition) {
                                    if (condition) {
                                        dialogMessage.dismiss();
                                    }
                                }
                            });
                            // The cast needs the hosting activity to be ActivityMain, the same
                            // need as the showToast call in the calendar picker.
                            dialogMessage.show(((ActivityMain) activity).getSupportFragmentManager(), "dialogMessage");
                        }

                        // Runs for every row, so any selection closes the drop-down.
                        popupWindow.dismiss();
                    }
                });

                /*
                 * SET FOCUSING AND TOUCHING PROPERTIES
                 */
                popupWindow.setFocusable(true);
                // Focusable plus outside-touchable lets touches outside the popup reach it, so the
                // interceptor below can close it.
                popupWindow.setOutsideTouchable(true);

                //Background to dismiss popup window when touching outside
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Closes the popup on a press outside its content. Coordinates are relative to the
                // popup view, so a press is outside when x or y is below zero or at least the
                // view's width or height. For a popup 540 wide, a press at x 600 closes it and one
                // at x 300 does not. Returning false lets touches inside reach the list.
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= popupView.getWidth() || y < 0 || y >= popupView.getHeight())) {
                            popupWindow.dismiss();
                            return true;
                        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                //Set elevation of popup window
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setElevation exists only from API 21, hence the version check.
                    popupWindow.setElevation(0.5f);
                }

                /*
                 * SHOW THE POPUP WINDOW
                 */
                popupWindow.showAsDropDown(ui.imgMore);
            }
        });

        // Switches the source calendar. The current date is converted into the chosen type, the
        // fields show the converted numbers, and calendar becomes a new instance of that type
        // built from them.
        ui.txtCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ///// MAKE DROP-DOWN LIST
                SimpleAdapter simpleAdapter = new SimpleAdapter(G.context, calendarList,
                        R.layout.layout_item_popup_menu_window, new String[]{"text"}, new int[]{R.id.txtTitle});

                View popupView = G.inflater.inflate(R.layout.layout_popup_menu_window, null);
                // The popup is as wide as the calendar label it drops from.
                final PopupWindow popupWindow = new PopupWindow(popupView, ui.txtCalendar.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

                /*
                 * SET ON-ITEM CLICK LISTENER
                 */
                final ListView listView = popupView.findViewById(R.id.listView);
                listView.setAdapter(simpleAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Used only for its runtime class, which picks the constructor below; its
                        // stored date is not read here.
                        Almanac chosenCalendar = (Almanac) calendarList.get(position).get("calendar");

                        // These zeros are what the constructors below receive when no item key
                        // matches the selected label.
                        int day = 0;
                        int month = 0;
                        int year = 0;

                        // Day, month and year come from the date as it stands, converted now into
                        // the matching item's calendar, whether or not its row was bound since.
                        // A date that does not exist is told and nothing switches. If no key
                        // matches, all three stay 0.
                        for (KeyValueItem item : items) {
                            // calendarList was built from items with the same labels, so each
                            // picker row matches exactly one item; all the labels differ,
                            // including the Julian one with its double space.
                            if (item.getKey().equals(calendarList.get(position).get("text"))) {
                                try {
                                    item.getCalendar().set(calendar);
                                } catch (Exception ex) {
                                    ((ActivityMain) activity).showToast("Wrong Input Date!");
                                    popupWindow.dismiss();
                                    return;
                                }
                                // After set, the values read from this item's calendar are taken
                                // as the converted date.
                                day = item.getCalendar().getDay();
                                month = item.getCalendar().getMonth();
                                year = item.getCalendar().getYear();
                            }
                        }

                        // The chain branches on the runtime class of the chosen row's calendar.
                        // The Maya branch leaves calendar as it is, but addCalendars adds no Maya
                        // row, so the picker never offers it.
                        if (chosenCalendar instanceof GregorianCalendar) {
                            calendar = new GregorianCalendar(day, month, year);
                        } else if (chosenCalendar instanceof JulianCalendar) {
                            calendar = new JulianCalendar(day, month, year);
                        } else if (chosenCalendar instanceof FrenchRepublicanCalendar) {
                            calendar = new FrenchRepublicanCalendar(day, month, year);
                        } else if (chosenCalendar instanceof MayaCalendar) {
                            // Maya calendar keeps the current calendar unchanged
                        } else if (chosenCalendar instanceof IslamicCalendar) {
                            calendar = new IslamicCalendar(day, month, year);
                        } else if (chosenCalendar instanceof HebrewCalendar) {
                            calendar = new HebrewCalendar(day, month, year);
                        } else if (chosenCalendar instanceof PersianCalendar) {
                            calendar = new PersianCalendar(day, month, year);
                            Logger.Log("PERSIAN");
                        } else if (chosenCalendar instanceof IndianCivilCalendar) {
                            calendar = new IndianCivilCalendar(day, month, year);
                        }

                        // The fields are written after calendar is replaced, so their watchers
                        // push these same numbers into the new object rather than into the old
                        // type.
                        ui.edtDay.setText(day + "");
                        ui.edtMonth.setText(month + "");
                        ui.edtYear.setText(year + "");
                        // The label names the calendar that the typed numbers belong to; the today
                        // button goes by calendar's class, not by this label.
                        ui.txtCalendar.setText((String) calendarList.get(position).get("text"));

                        // Rows reconvert from the new source; the row of the chosen type shows the
                        // same date back.
                        adapter.notifyDataSetChanged();

                        popupWindow.dismiss();
                    }
                });

                /*
                 * SET FOCUSING AND TOUCHING PROPERTIES
                 */
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);

                //Background to dismiss popup window when touching outside
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= popupView.getWidth() || y < 0 || y >= popupView.getHeight())) {
                            popupWindow.dismiss();
                            return true;
                        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                //Set elevation of popup window
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupWindow.setElevation(0.5f);
                }

                /*
                 * SHOW THE POPUP WINDOW
                 */
                popupWindow.showAsDropDown(ui.txtCalendar);
            }
        });
    }

    /**
     * Sets up the ad, both menus and the list, then seeds the source date from the first item. The
     * text watchers are attached only afterwards, so the initial setText calls do not write back
     * into calendar.
     */
    private void init() {

        getAd();
        addMores();
        addCalendars();

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        ui.recyclerItem.setHasFixedSize(true);

        // use a linear layout manager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ui.recyclerItem.setLayoutManager(layoutManager);

        // specify an adapter
        adapter = new ItemAdapter(items);
        ui.recyclerItem.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // set initial date and calendar type
        calendar = items.get(0).getCalendar();
        ui.txtCalendar.setText(items.get(0).getKey());

        ui.edtDay.setText(calendar.getDay() + "");
        ui.edtMonth.setText(calendar.getMonth() + "");
        ui.edtYear.setText(calendar.getYear() + "");

        adapter.notifyDataSetChanged();

        // Each watcher parses its field after every edit and passes the number to the matching
        // setter of calendar. An empty field is skipped, so deleting every digit keeps the last
        // value; text that does not parse, such as a lone minus sign, becomes 0 through getValue.
        ui.edtDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    // Typing 1 and then 5 calls setDay(1) and then setDay(15), each followed by a
                    // redraw of all rows.
                    calendar.setDay(getValue(ui.edtDay));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        ui.edtMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    calendar.setMonth(getValue(ui.edtMonth));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        ui.edtYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    calendar.setYear(getValue(ui.edtYear));
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Parses the field as a decimal int and returns 0 when parsing throws. For example "12a" or
     * "3000000000", which is beyond the int range, both give 0, while "007" gives 7.
     */
    private int getValue(final EditText edt) {
        int date = 0;

        try {
            date = Integer.parseInt(edt.getText().toString());
        } catch (Exception ex) {

        }

        return date;
    }

    /**
     * One KeyValueItem per calendar row, in display order; the adapter, the picker and init all
     * read this same list.
     */
    private ArrayList<KeyValueItem> items = new ArrayList<>();
    /**
     * The source date being edited. Its runtime class says which calendar the three fields belong
     * to, and every row is converted from it.
     */
    private Almanac calendar;

    /**
     * Rebuilds items and calendarList together, clearing both first so that a repeated call does
     * not duplicate rows. The two lists stay aligned by index and by label.
     */
    private void addCalendars() {

        items.clear();

        KeyValueItem gregorianCalendar = new KeyValueItem(new GregorianCalendar(), "Gregorian Calendar");
        KeyValueItem julianCalendar = new KeyValueItem(new JulianCalendar(), "Julian  Calendar");
        KeyValueItem frenchRepublicanCalendar = new KeyValueItem(new FrenchRepublicanCalendar(), "French Republican Calendar");
        KeyValueItem islamicCalendar = new KeyValueItem(new IslamicCalendar(), "Islamic Calendar");
        KeyValueItem hebrewCalendar = new KeyValueItem(new HebrewCalendar(), "Hebrew Calendar");
        KeyValueItem persianCalendar = new KeyValueItem(new PersianCalendar(), "Persian Calendar");
        KeyValueItem indianCalendar = new KeyValueItem(new IndianCivilCalendar(), "Indian Civil Calendar");

        items.add(gregorianCalendar);
        items.add(julianCalendar);
        items.add(frenchRepublicanCalendar);
        items.add(islamicCalendar);
        items.add(hebrewCalendar);
        items.add(persianCalendar);
        items.add(indianCalendar);

        calendarList.clear();
        for (KeyValueItem item : items) {
            final HashMap<String, Object> map = new HashMap<>();

            map.put("calendar", item.getCalendar());
            map.put("text", item.getKey());

            calendarList.add(map);
        }
    }

    private void addMores() {

        moreList.clear();

        HashMap<String, Object> map = new HashMap<>();

        // 1 is the id the overflow click handler checks before it opens the about dialog.
        map.put("id", 1);
        map.put("text", "About Us");

        moreList.add(map);
    }

    /**
     * Starts the Mobile Ads SDK, attaches a listener that only logs ad events, and loads a banner
     * into the ad view. The initialization callback is empty, and the load request is sent without
     * waiting for it.
     */
    private void getAd() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(G.context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ui.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Logger.Log("onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Logger.Log("onAdFailedToLoad : " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Logger.Log("onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Logger.Log("onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Logger.Log("onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Logger.Log("onAdClosed");
            }
        });

        // A default request with no options set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        ui.adView.loadAd(adRequest);
    }

    /**
     * Turns each KeyValueItem into a row that shows its label and the current source date
     * converted into that row's calendar. The conversion is redone on every bind, so
     * notifyDataSetChanged is what refreshes the rows.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        /**
         * The list passed in is stored as is, not copied; init passes items, so the adapter reads
         * the fragment's own list.
         */
        private ArrayList<KeyValueItem> data;

        public ItemAdapter(ArrayList<KeyValueItem> data) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_calendar, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final KeyValueItem item = data.get(position);

            // The label plus a colon, for example "Persian Calendar:".
            holder.txtCalendar.setText(item.getKey() + ":");
            try {

                // Each branch passes the fragment's calendar to the copy constructor of the row's
                // calendar class to convert it. The row shows getDate, and the numeric day, month
                // and year are saved on the item with setDate. If the conversion throws, a toast
                // appears and the holder keeps its earlier date text.
                if (item.getCalendar() instanceof GregorianCalendar) {
                    // The local variable calendar hides the field, so the source date is reached
                    // as FragmentHome.this.calendar.
                    final GregorianCalendar calendar = new GregorianCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});


                } else if (item.getCalendar() instanceof JulianCalendar) {
                    final JulianCalendar calendar = new JulianCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                } else if (item.getCalendar() instanceof FrenchRepublicanCalendar) {
                    final FrenchRepublicanCalendar calendar = new FrenchRepublicanCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                } else if (item.getCalendar() instanceof MayaCalendar) {
                    final MayaCalendar calendar = new MayaCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                } else if (item.getCalendar() instanceof IslamicCalendar) {
                    final IslamicCalendar calendar = new IslamicCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                } else if (item.getCalendar() instanceof HebrewCalendar) {
                    final HebrewCalendar calendar = new HebrewCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                } else if (item.getCalendar() instanceof PersianCalendar) {
                    final PersianCalendar calendar = new PersianCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                } else if (item.getCalendar() instanceof IndianCivilCalendar) {
                    final IndianCivilCalendar calendar = new IndianCivilCalendar(FragmentHome.this.calendar);
                    holder.txtDate.setText(calendar.getDate());
                    item.setDate(new int[]{calendar.getDay(), calendar.getMonth(), calendar.getYear()});
                }
            } catch (Exception ex) {
                ((ActivityMain) activity).showToast("Wrong Input Date!");
            }
        }

        @Override
        public int getItemCount() {
            // Seven rows once addCalendars has run.
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public CustomTextView txtCalendar;
            public CustomTextView txtDate;

            public ViewHolder(View v) {
                super(v);
                // Both views are looked up in layout_item_calendar, the layout inflated in
                // onCreateViewHolder.
                txtCalendar = v.findViewById(R.id.txtCalendar);
                txtDate = v.findViewById(R.id.txtDate);
            }
        }
    }

    // Views are bound by UIHelper using the field names
    public class UI extends UIHelper {

        public Toolbar toolbar;
        public RecyclerView recyclerItem;
        public CustomEditText edtDay;
        public CustomEditText edtMonth;
        public CustomEditText edtYear;
        public CustomTextView txtCalendar;
        public CustomTextView txtToday;
        public ImageView imgMore;

        /**
         * The banner that getAd sets a listener on and loads.
         */
        public AdView adView;

        /**
         * Passes the root view to UIHelper, which fills the public view fields above.
         */
        public UI(View view) {
            super(view);
        }
    }

}
