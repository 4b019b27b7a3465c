// Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library is not served by
// Maven Central). The app only shows a full-size image in it, so it is a plain image view, which
// fits the whole picture inside its bounds as PhotoView does before any zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
