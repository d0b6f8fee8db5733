// Stand-in for Tiny (com.zxy.tiny), which no registry here serves.
package com.zxy.tiny.callback;

/** Told on the main thread whether compressing worked, with the output file or the error. */
public interface FileCallback {

    void callback(boolean isSuccess, String outfile, Throwable t);
}
