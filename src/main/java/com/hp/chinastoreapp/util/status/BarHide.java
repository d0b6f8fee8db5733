/*
 * Choices for which system bars to hide, or whether to show them.
 */
package com.hp.chinastoreapp.util.status;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR,
}
