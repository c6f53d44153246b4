/*
 * Declares an empty class with no members and no behaviour.
 */
package com.news.fatafat.util.thefinestartist.wip;

public class EmailUtil {
}
