/*
 * Reads app settings from the attributes of the first ProjectConfigs element in the config XML
 * resource. getInstance builds an instance and runs setup, which moves the parser to that element
 * and keeps the parser itself as the attribute set. The typed getters then read attributes from it
 * by the names in AttrName; boolean and int reads return the given default when the attribute is
 * absent.
 */
package com.brileza.calendar_converter.app;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import com.brileza.calendar_converter.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ProjectConfigs {
    private Context context;
    private AttributeSet attrs;

    public static ProjectConfigs getInstance(Context context){
        ProjectConfigs projectConfigs = new ProjectConfigs(context);
        projectConfigs.setup();
        return projectConfigs;
    }

    public ProjectConfigs(Context context){
        this.context = context;
    }

    public void setup(){
        try {
            XmlResourceParser parser = context.getResources().getXml(R.xml.config);

            while (true) {
                int eventType = parser.next();

                if (eventType == XmlPullParser.END_DOCUMENT) break;

                switch (eventType){
                    case XmlPullParser.START_DOCUMENT: break;
                    case XmlPullParser.START_TAG:
                        if("ProjectConfigs".equals(parser.getName())){
                            // The parser is an AttributeSet positioned on this tag. Returning here
                            // without calling next keeps it there, so later getAttr calls read
                            // this element's attributes.
                            setAttrs(parser);
                            return;
                        }
                        break;
                    case XmlPullParser.TEXT: break;
                    case XmlPullParser.END_TAG:
                        if("ProjectConfigs".equals(parser.getName())){

                        }
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            // On a parse or read error attrs stays null, and it also stays null if no
            // ProjectConfigs tag is found.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getString(ProjectConfigs.AttrName attrName){
        // The empty-string default only selects the string branch of getAttr, which returns the
        // raw attribute value.
        return getAttr(attrName.getValue(), "").toString();
    }

    public boolean getBool(ProjectConfigs.AttrName attrName){
        return (boolean)getAttr(attrName.getValue(), false);
    }

    public int getInt(ProjectConfigs.AttrName attrName){
        return (int)getAttr(attrName.getValue(), 0);
    }

    private Object getAttr(String strAttrName, Object defaultValue){
        // The runtime type of defaultValue chooses the reader: Boolean and Integer read typed
        // values and fall back to the default, String reads the raw value and ignores the default,
        // and any other type gives null.
        if(defaultValue instanceof Boolean){
            // A null namespace matches attributes written without a prefix.
            return attrs.getAttributeBooleanValue(null, strAttrName, (boolean)defaultValue);
        }
        else if(defaultValue instanceof Integer){
            return attrs.getAttributeIntValue(null, strAttrName, (int)defaultValue);
        }
        else if(defaultValue instanceof String){
            return attrs.getAttributeValue(null, strAttrName);
        }

        return null;
    }

    public void setAttrs(AttributeSet attrs){
        this.attrs = attrs;
    }


    /**
     * Each constant carries the XML attribute name it reads.
     */
    public enum AttrName{
        PACKAGE_NAME("packageName"),
        DEBUG_TAG("debugTag"),
        DEFAULT_LOG_MESSAGE("defaultLogMessage"),
        FINAL_DIRECTORY("finalDirectory"),
        VERSION_DIRECTORY("versionDirectory"),
        IMAGE_DIRECTORY("imageDirectory"),
        CAPTURE_DIRECTORY("captureDirectory"),
        DOWNLOAD_DIRECTORY("downloadDirectory"),
        GCM_SENDER_ID("gcmSenderId"),
        PREFERENCES_NAME("preferencesName"),
        ANALYTIC_IDS("analyticIds"),
        TYPEFACE("typeface"),
        TYPEFACE_BOLD("typeface_bold"),
        TYPEFACE_MEDIUM("typeface_medium"),
        TYPEFACE_LIGHT("typeface_light"),
        TYPEFACE_ULTRA_LIGHT("typeface_ultra_light"),
        TYPEFACE_DIGITAL("typeface_digital"),
        TYPEFACE_DORAN("typeface_doran"),
        DEBUG("debug");

        String value;
        AttrName(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    }
}
