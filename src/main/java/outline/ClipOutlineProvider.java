/*
 * Supplies the outline Android uses to clip a view and draw its shadow, reading the view stored at
 * construction rather than the one passed to getOutline.
 */
package outline;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.belvifen.quran.somaliquran.uiClass.CircleImageView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

// Type 0 clips a CircleImageView to a circle; any other type uses the Chip's drawable outline.
public final class ClipOutlineProvider extends ViewOutlineProvider {
   public final int type;
   public final View view;

   /**
    * The stored view must be a CircleImageView for type 0 and a Chip for any other type, or the
    * casts in getOutline throw ClassCastException.
    */
   public ClipOutlineProvider(View view, int type) {
      super();
      this.type = type;
      this.view = view;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      switch (this.type) {
         case 0:
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(outline, "outline");
            ImageView.ScaleType scaleType = CircleImageView.SCALE_TYPE;
            CircleImageView circleView = (CircleImageView)this.view;
            Rect bounds = new Rect();
            // roundOut grows the float outlineRect to the smallest enclosing int Rect; the radius
            // is half its width, so a 100-wide square gets radius 50, a full circle.
            circleView.outlineRect.roundOut(bounds);
            outline.setRoundRect(bounds, (float)bounds.width() / 2.0F);
            break;
         default:
            ChipDrawable chipDrawable = (ChipDrawable)((Chip)this.view).getChipDrawable();
            if (chipDrawable != null) {
               chipDrawable.getOutline(outline);
            } else {
               // Without a chip drawable, only the outline alpha is set, to 0.
               outline.setAlpha(0.0F);
            }
            break;
      }
   }
}
