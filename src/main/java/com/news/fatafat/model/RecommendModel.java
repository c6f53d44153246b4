package com.news.fatafat.model;

/**
 * A recommended news row of the detail screen.
 */
public class RecommendModel extends Movie {
}
