/*
 * Shows a swipeable image gallery for a list of URLs passed in the launching intent under
 * "images_urls". Each URL is wrapped in a Picasso-backed loader and handed to ScrollGalleryView,
 * which shows the images and manages the thumbnail strip.
 */
package com.selbevex.xec.ui.gallery;

import android.os.Bundle;

import com.annimon.stream.Stream;
import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.loader.PicassoImageLoader;

import java.util.ArrayList;

public class GalleryActivity extends ToolbarActivity {

    ScrollGalleryView scrollGalleryView;
    private ArrayList<String> imagesUrls;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(R.string.gallery_txt_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        scrollGalleryView = findViewById(R.id.scroll_gallery_view);

        // The caller must supply this extra; if it is absent the list is null and the size() call
        // below throws.
        imagesUrls = getIntent().getStringArrayListExtra("images_urls");

        // Capacity equals the URL count, and each URL maps to exactly one MediaInfo in the same
        // order.
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>(imagesUrls.size());

        Stream.of(imagesUrls)
                .map(url -> MediaInfo.mediaLoader(new PicassoImageLoader(url)))
                .forEach(mediaInfos::add);

        // Thumbnails use size 200, start visible, hide on tap and hide automatically after 5000
        // ms; the support fragment manager hosts the gallery's fragments.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .withHiddenThumbnails(false)
                .hideThumbnailsOnClick(true)
                .hideThumbnailsAfter(5000)
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(mediaInfos);
    }
}
