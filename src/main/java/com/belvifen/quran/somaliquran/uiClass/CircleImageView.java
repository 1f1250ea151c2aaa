/*
 * Crops an image to a circle. The constructor forces centre-crop scaling and clips the view to an
 * outline from ClipOutlineProvider type 0. Each size change recomputes outlineRect and then
 * invalidates the outline so it is queried again.
 */
package com.belvifen.quran.somaliquran.uiClass;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import outline.ClipOutlineProvider;

/**
 * An image cropped to the circle inside its padding; ClipOutlineProvider type 0 clips it.
 */
public class CircleImageView extends AppCompatImageView {
   public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
   // The circle's bounds: the largest square centred inside the padding.
   public final RectF outlineRect = new RectF();

   public CircleImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setScaleType(SCALE_TYPE);
      this.setOutlineProvider(new ClipOutlineProvider(this, 0));
      this.setClipToOutline(true);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      float width = w - this.getPaddingLeft() - this.getPaddingRight();
      float height = h - this.getPaddingTop() - this.getPaddingBottom();
      // The smaller padded side sets the diameter. For example, 100x60 with no padding gives side
      // 60, left 20, top 0.
      float side = Math.min(width, height);
      float left = this.getPaddingLeft() + (width - side) / 2.0F;
      float top = this.getPaddingTop() + (height - side) / 2.0F;
      this.outlineRect.set(left, top, left + side, top + side);
      this.invalidateOutline();
   }
}
