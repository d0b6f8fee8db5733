/*
 * Has no fields, so an instance carries only its type.
 */
package com.hp.chinastoreapp.ui.order.event;

public class LocationAddressEvent {
}
