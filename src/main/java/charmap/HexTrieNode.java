/*
 * Builds a lookup tree from text lines of the form "key value". loadFlat stores each key verbatim
 * as a direct child of this node. loadTrie walks the key one char at a time, names each step by
 * the char's uppercase hex code, and follows an entry's single child link down to the next level.
 * loadDefault feeds the file named by Config.cachePath into loadTrie. Both loaders close the
 * stream they are given.
 */
package charmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class HexTrieNode {
    /**
     * Entries of one level, keyed by uppercase hex char code in loadTrie or by the raw key in
     * loadFlat.
     */
    public Hashtable<String, HexTrieNode> children = new Hashtable<>();
    /**
     * Next level below this entry; loadTrie sets it only when a longer key continues past this
     * char.
     */
    public HexTrieNode child;
    public String value;

    public synchronized void loadFlat(InputStream in) throws IOException {
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            isr = new InputStreamReader(in);
            reader = new BufferedReader(isr);
            String line = null;
            while((line = reader.readLine()) != null) {
                String[] row = line.split(" ");
                // Lines that don't split into exactly two parts are skipped. Split drops trailing
                // empty strings, so "a " is skipped too. A repeated key replaces the earlier
                // entry.
                if(row.length != 2) continue;
                HexTrieNode node = new HexTrieNode();
                node.setValue(row[1]);
                putChild(row[0], node);
            }
        }finally {
            // Closing the reader chain also closes the caller's stream.
            if(isr != null) isr.close();
            if(reader != null) reader.close();
        }
    }

    public synchronized void loadTrie(InputStream in) throws IOException {
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            isr = new InputStreamReader(in);
            reader = new BufferedReader(isr);
            String line = null;
            while((line = reader.readLine()) != null) {
                String[] row = line.split(" ");
                // An empty key, as in " X", runs no loop step and stores nothing.
                if(row.length != 2) continue;
                String key = row[0];
                String value = row[1];
                char[] chars = key.toCharArray();
                HexTrieNode current_node = this;
                for(int i=0;i < chars.length;i++ ) {
                    // toHexString pads with no zeros: 'a' gives "61" and a newline gives "A".
                    // Chars are UTF-16 units.
                    String hex_char = Integer.toHexString(chars[i]).toUpperCase();
                    HexTrieNode _node = current_node.lookup(hex_char);
                    if(_node == null) {
                        current_node.putChild(hex_char, new HexTrieNode());
                        _node = current_node.lookup(hex_char);
                    }
                    current_node = _node;
                    if(current_node.getChild() != null) {
                        //get child
                        current_node = current_node.getChild();
                        if(chars.length - 1 == i) {
                            _node.setValue(value);
                            break;
                        }
                    }
                    else {
                        if(chars.length - 1 != i) {
                            // create child
                            HexTrieNode child_node = new HexTrieNode();
                            _node.setChild(child_node);
                            // For "ab X", entry "61" gets a new level that already holds an empty
                            // "62" entry, so the next pass finds it and stores X there. A reader
                            // then uses lookup("61").getChild().lookup("62").getValue().
                            child_node.putChild(Integer.toHexString(chars[i + 1]).toUpperCase(), new HexTrieNode());
                            current_node = child_node;
                        } else {
                            _node.setValue(value);
                            break;
                        }
                    }
                }
            }
        }finally {
            if(isr != null) isr.close();
            if(reader != null) reader.close();
        }
    }

    /**
     * A null path or an absent file leaves the tree unchanged; loadTrie closes the stream opened
     * here.
     */
    public void loadDefault() throws IOException {
        String path = Config.cachePath;
        if(path != null) {
            File file = new File(path);
            if(file.exists()) {
                loadTrie(new FileInputStream(file));
            }
        }
    }

    public HexTrieNode lookup(String key) {
        return children.get(key);
    }

    public HexTrieNode getChild() {
        return child;
    }

    public String getValue() {
        return value;
    }

    public void putChild(String key, HexTrieNode value) {
        children.put(key, value);
    }

    public void setChild(HexTrieNode child) {
        this.child = child;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
