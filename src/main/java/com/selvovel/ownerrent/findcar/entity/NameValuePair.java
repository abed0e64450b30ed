/*
 * Holds a name and a value as one pair of plain strings.
 */
package com.selvovel.ownerrent.findcar.entity;

public class NameValuePair {
    public String name;
    public String value;
}
