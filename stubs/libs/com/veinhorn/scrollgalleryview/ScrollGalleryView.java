/*
 * Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview), which no registry serves: a pager
 * of pictures over a strip of thumbnails, each loaded through its MediaLoader; a thumbnail shows its
 * picture, and the strip can hide on a tap or after a while.
 */
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {
    private final List<MediaInfo> mMedia = new ArrayList<>();
    private final ViewPager mPager;
    private final HorizontalScrollView mThumbnailStrip;
    private final LinearLayout mThumbnails;
    private int mThumbnailSize = 100;
    private boolean mHideThumbnailsOnClick;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mThumbnailStrip = new HorizontalScrollView(context);
        mThumbnails = new LinearLayout(context);
        mThumbnailStrip.addView(mThumbnails);
        addView(mThumbnailStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mMedia.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> {
                    if (mHideThumbnailsOnClick) toggleThumbnails();
                });
                mMedia.get(position).getLoader().loadMedia(getContext(), image, () -> { });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public ScrollGalleryView setThumbnailSize(int size) {
        mThumbnailSize = size;
        return this;
    }

    /**
     * The zoom flag is ignored in this stub, while the library's setZoom turns pinch zoom on or
     * off for the pictures.
     */
    public ScrollGalleryView setZoom(boolean zoom) {
        return this;
    }

    public ScrollGalleryView withHiddenThumbnails(boolean hidden) {
        mThumbnailStrip.setVisibility(hidden ? GONE : VISIBLE);
        return this;
    }

    public ScrollGalleryView hideThumbnailsOnClick(boolean hide) {
        mHideThumbnailsOnClick = hide;
        return this;
    }

    public ScrollGalleryView hideThumbnailsAfter(int millis) {
        postDelayed(() -> mThumbnailStrip.setVisibility(GONE), millis);
        return this;
    }

    /**
     * The fragment manager is ignored in this stub, which fills the pager with plain image views;
     * the library builds its pages as fragments through this manager.
     */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        return this;
    }

    public ScrollGalleryView addMedia(List<MediaInfo> media) {
        for (MediaInfo info : media) {
            final int position = mMedia.size();
            mMedia.add(info);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setOnClickListener(v -> mPager.setCurrentItem(position, true));
            info.getLoader().loadThumbnail(getContext(), thumbnail, () -> { });
            mThumbnails.addView(thumbnail, new LayoutParams(mThumbnailSize, mThumbnailSize));
        }
        mPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    private void toggleThumbnails() {
        mThumbnailStrip.setVisibility(mThumbnailStrip.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
