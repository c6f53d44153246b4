package com.news.fatafat.model;

/**
 * A news row of the detail screen's "more of this category" list.
 */
public class MoreOfCategory extends Movie {
}
