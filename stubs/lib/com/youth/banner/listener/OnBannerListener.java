// Stand-in for Banner 1.x (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the tapped item in the list given to setImages, from 0. */
    void OnBannerClick(int position);
}
