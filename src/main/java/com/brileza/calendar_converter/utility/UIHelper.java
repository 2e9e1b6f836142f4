/*
 * Binds views to fields by reflection: each public field of the runtime class, subclass fields
 * included, receives the view whose resource id name equals the field name.
 */
package com.brileza.calendar_converter.utility;

import android.content.Context;
import android.view.View;

import com.brileza.calendar_converter.app.G;

import java.lang.reflect.Field;

public class UIHelper {

    public static UIHelper getInstance(View view) {
        return new UIHelper(view);
    }

    public UIHelper() {
    }

    public UIHelper(View view) {
        parseUI(G.context, view);
    }

    private void parseUI(Context context, View view) {
        int id;
        Field[] allFields = this.getClass().getFields();
        for (Field field : allFields) {
            // An unknown name yields id 0. A missing view sets the field to null, while a view of
            // the wrong type leaves it unchanged and only prints the exception.
            id = context.getResources().getIdentifier(field.getName(),
                    "id", context.getPackageName());
            try {
                Object componentType = field.getType().cast(
                        view.findViewById(id));
                field.set(this, componentType);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
