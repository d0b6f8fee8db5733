/*
 * Holds two public, mutable strings together as one simple value.
 */
package app.util;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
