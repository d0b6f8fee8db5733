/*
 * Payload-free event; only its type carries meaning to subscribers.
 */
package com.hp.chinastoreapp.ui.main.event;

public class GotoCategoryEvent {
    public GotoCategoryEvent(){}
}
