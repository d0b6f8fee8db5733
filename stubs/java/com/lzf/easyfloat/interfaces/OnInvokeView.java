// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves.
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Handed the float's view once it is inflated, to bind its controls. */
public interface OnInvokeView {

    void invoke(View view);
}
