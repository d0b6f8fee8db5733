/*
 * Declares two actions for an implementer: stopping every request and exiting login.
 */
package com.hp.chinastoreapp.net;

public interface IGlobalManager {

    void stopAllRequest();

    void exitLogin();
}
