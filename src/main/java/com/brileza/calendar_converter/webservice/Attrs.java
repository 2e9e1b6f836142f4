/*
 * Declares an empty public class with no fields or methods.
 */
package com.brileza.calendar_converter.webservice;

public class Attrs {

}
