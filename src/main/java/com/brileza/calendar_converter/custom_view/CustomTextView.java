/*
 * A TextView that takes its typeface from G.typeface, G.typeface_b or G.typeface_l, chosen by a
 * customFontStyle XML attribute or by a later setFontStyle call. It can also render HTML text.
 * Outside the layout editor, every constructor stores its arguments and then runs initialize.
 */
package com.brileza.calendar_converter.custom_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;

public class CustomTextView extends TextView {

    Context context;
    AttributeSet attrs;

    public CustomTextView(Context context) {
        super(context);
        // In the layout editor none of this runs, so context and attrs stay null and the default
        // typeface is kept.
        if (!isInEditMode()) {
            this.context = context;
            initialize();
        }

    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            this.context = context;
            this.attrs = attrs;
            initialize();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            this.context = context;
            this.attrs = attrs;
            initialize();
        }
    }

    @TargetApi(21)
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            this.context = context;
            this.attrs = attrs;
            initialize();
        }
    }

    private void initialize() {

        Typeface typeface = G.typeface;

        // Without XML attributes, as with the one-argument constructor, G.typeface is used.
        if (attrs != null) {
            TypedArray ta = G.context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            int fontStyle = ta.getInt(R.styleable.CustomTextView_customFontStyle, FontStyle.regular.getValue());

            // Maps 0, 1 and 2 to regular, bold and light; any other value keeps G.typeface.
            if (FontStyle.regular.getValue() == fontStyle) {
                typeface = G.typeface;
            } else if (FontStyle.bold.getValue() == fontStyle) {
                typeface = G.typeface_b;
            } else if (FontStyle.light.getValue() == fontStyle) {
                typeface = G.typeface_l;
            }
            ta.recycle();
        }

        setTypeface(typeface);
    }

    public void setFontStyle(FontStyle fontStyle) {

        Typeface typeface = G.typeface;

        // A null fontStyle matches no branch and falls back to G.typeface.
        if (fontStyle == FontStyle.regular) {
            typeface = G.typeface;
        } else if (fontStyle == FontStyle.bold) {
            typeface = G.typeface_b;
        } else if (fontStyle == FontStyle.light) {
            typeface = G.typeface_l;
        }

        setTypeface(typeface);
    }

    public void setHtmlText(String html) {
        // From API 24 the flag form is used, and FROM_HTML_MODE_LEGACY separates block elements
        // with two newlines, as the older one-argument call does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY));
        }else{
            setText(Html.fromHtml(html));
        }

    }

    /**
     * The values match the integers the customFontStyle attribute yields in initialize.
     */
    public enum FontStyle {

        regular(0),
        bold(1),
        light(2);

        public int value;

        FontStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

}
