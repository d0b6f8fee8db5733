// Stand-in for Banner 1.4.x (com.youth.banner), which no registry here serves.
package com.youth.banner.listener;

/** Told the position (0-based, in the image list) of a tapped banner page. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
