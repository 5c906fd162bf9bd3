/*
 * Declares an empty public class with no members of its own.
 */
package com.jaltanix.ilo;

public class DataBindingInfo {

}
