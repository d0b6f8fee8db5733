/*
 * Field-free signal; OrderListFragment's @Subscribe handler answers it by refreshing the list.
 */
package com.hp.chinastoreapp.ui.order.event;

public class OrderRefreshEvent {
}
