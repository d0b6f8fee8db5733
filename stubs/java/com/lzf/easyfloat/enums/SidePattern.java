// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves.
package com.lzf.easyfloat.enums;

/** Where a float goes after a drag. */
public enum SidePattern {
    /** To the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
