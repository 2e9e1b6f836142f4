/*
 * Checks that CustomTextView takes G's shared typefaces: the regular one by default, the light one
 * from the customFontStyle attribute, and whichever one setFontStyle picks afterwards, and that
 * CustomEditText starts with the regular one. assertSame requires the very same Typeface objects,
 * not merely equal ones.
 */
package com.brileza.calendar_converter.custom_view;

import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertSame;

/**
 * The app's typefaces, which G loads from assets.
 */
public class CustomTextViewTest extends AppTestBase {

    @Test
    public void fontStyleAttributeAndSetterPickTheTypeface() {
        CustomTextView plain = new CustomTextView(G.context);
        assertSame(G.typeface, plain.getTypeface());

        CustomTextView light = new CustomTextView(G.context, Robolectric.buildAttributeSet().addAttribute(R.attr.customFontStyle, "light").build());
        assertSame(G.typeface_l, light.getTypeface());

        // The setter overrides the style that came from the attribute.
        light.setFontStyle(CustomTextView.FontStyle.bold);
        assertSame(G.typeface_b, light.getTypeface());
        light.setFontStyle(CustomTextView.FontStyle.regular);
        assertSame(G.typeface, light.getTypeface());

        assertSame(G.typeface, new CustomEditText(G.context).getTypeface());
    }
}
