/*
 * Holds a static, mutable path that HexTrieNode.loadDefault reads to find its data file.
 */
package charmap;

public final class Config {
    public static String cachePath;
}
