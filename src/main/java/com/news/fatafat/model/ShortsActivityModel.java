package com.news.fatafat.model;

/**
 * An entry of the shorts votes endpoint's answer; the app only logs it.
 */
public class ShortsActivityModel {
}
