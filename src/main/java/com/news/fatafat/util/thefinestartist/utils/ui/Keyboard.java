/*
 * Declares no members of its own, so it offers only what KeyboardUtil provides.
 */
package com.news.fatafat.util.thefinestartist.utils.ui;

public class Keyboard extends KeyboardUtil {
}
