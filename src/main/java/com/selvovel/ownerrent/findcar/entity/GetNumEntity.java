/*
 * Carries a single count, kept as the string field num.
 */
package com.selvovel.ownerrent.findcar.entity;

public class GetNumEntity {

    public String num;
}
