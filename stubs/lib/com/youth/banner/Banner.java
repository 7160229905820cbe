// Stand-in for Banner 1.x (com.youth.banner.Banner): a FrameLayout whose only child is a support
// ViewPager of ImageViews, one per item of setImages, filled by the ImageLoader at start().
// No auto-scroll and no indicator. A test reaches page i as ((ViewPager) banner.getChildAt(0)) after
// layout, or at once through getImageViews().get(i).
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one ImageView per item (displayImage called on each) and shows the first page. */
    public Banner start() {
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            ImageView iv = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            final int position = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(i), iv);
            imageViews.add(iv);
        }
        pager.setOffscreenPageLimit(Math.max(1, imageViews.size()));
        final List<ImageView> pages = new ArrayList<>(imageViews);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = pages.get(position);
                if (iv.getParent() != null) ((ViewGroup) iv.getParent()).removeView(iv);
                container.addView(iv, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /** The page views made by the last start(), in item order. */
    public List<ImageView> getImageViews() {
        return Collections.unmodifiableList(imageViews);
    }
}
