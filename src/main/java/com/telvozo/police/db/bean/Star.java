/*
 * Subclass of Record that adds no fields or methods of its own.
 */
package com.telvozo.police.db.bean;

public class Star  extends Record {
}
