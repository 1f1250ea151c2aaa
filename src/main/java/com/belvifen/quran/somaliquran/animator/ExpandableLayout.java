/*
 * Shows a FrameLayout only partly along one axis. expansion, from 0 to 1, sets what fraction of
 * the measured width (orientation 0) or height (any other value) onMeasure keeps, and parallax
 * moves the children left or up by part of the cut. setExpansion updates expansion, state and
 * visibility and requests layout. setExpanded either calls setExpansion directly or runs a
 * ValueAnimator from the current expansion to 0 or 1, whose listeners get this layout. Saved state
 * keeps only whether the layout was expanding or expanded.
 */
package com.belvifen.quran.somaliquran.animator;

import kotlin.jvm.internal.Intrinsics;

import resources.Styleables;

import app.animation.ExpandAnimationListener;
import expand.ExpandStateListener;

import interpolation.PresetInterpolator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class ExpandableLayout extends FrameLayout {
   public static final int DEFAULT_STATE = 0;
   public ValueAnimator animator;
   /**
    * Animation length in milliseconds, 3000 unless the attribute sets it.
    */
   public int duration;
   public final PresetInterpolator interpolator;
   public float expansion;
   public int orientation;
   public float parallax;
   // 0 collapsed, 1 collapsing, 2 expanding, 3 expanded
   public int state;

   /**
    * Without attrs, orientation stays 0 (the width axis), and expansion, parallax and state all
    * stay 0; with attrs, an absent orientation or parallax reads as 1.
    */
   public ExpandableLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNull(context);
      this.duration = 3000;
      this.interpolator = new PresetInterpolator(1);
      if (attrs != null) {
         TypedArray ta = this.getContext().obtainStyledAttributes(attrs, Styleables.expandableLayout);
         Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
         // Attribute indexes: 0 orientation, 1 duration, 2 the initially expanded flag, 3
         // parallax.
         this.duration = ta.getInt(1, 3000);
         this.expansion = ta.getBoolean(2, false) ? 1.0F : 0.0F;
         this.orientation = ta.getInt(0, 1);
         this.parallax = ta.getFloat(3, 1.0F);
         ta.recycle();
         byte initialState;
         if (this.expansion != 0.0F) {
            initialState = 3;
         } else {
            initialState = 0;
         }

         this.state = initialState;
         this.setParallax(this.parallax);
      }

   }

   /**
    * Clamps into [0, 1]: 1.5 becomes 1, -0.2 becomes 0, and NaN becomes 0 because 0 < NaN is
    * false.
    */
   private final void setParallax(float parallax) {
      float clamped;
      if (0.0F < parallax) {
         clamped = parallax;
      } else {
         clamped = 0.0F;
      }

      if (1.0F <= clamped) {
         clamped = 1.0F;
      }

      this.parallax = clamped;
   }

   public final void setExpanded(boolean isExpanded, boolean withAnimation) {
      int currentState = this.state;
      // Expanding counts as expanded, so setExpanded(true) during an expand animation does
      // nothing, while setExpanded(false) reverses it.
      boolean expandedNow = currentState == 2 || currentState == 3;
      if (isExpanded != expandedNow) {
         if (!withAnimation) {
            this.setExpansion(isExpanded ? 1.0F : 0.0F);
         } else {
            ValueAnimator running = this.animator;
            if (running != null) {
               // The old animator stops before a new one is created, so only one drives the
               // layout.
               running.cancel();
               this.animator = null;
            }

            // Starting from the current expansion keeps a reversal continuous: collapsing from 0.4
            // animates 0.4 to 0, still over the full duration.
            float from = this.expansion;
            float target;
            if (isExpanded) {
               target = 1.0F;
            } else {
               target = 0.0F;
            }

            this.animator = ValueAnimator.ofFloat(from, target);
            ValueAnimator anim = this.animator;
            if (anim != null) {
               anim.setInterpolator(this.interpolator);
            }

            anim = this.animator;
            if (anim != null) {
               anim.setDuration((long)this.duration);
            }

            anim = this.animator;
            if (anim != null) {
               anim.addUpdateListener(new ExpandAnimationListener(0, this));
            }

            anim = this.animator;
            if (anim != null) {
               // The listener gets 1 for an expand and 0 for a collapse.
               anim.addListener(new ExpandStateListener(this, isExpanded ? 1 : 0));
            }

            anim = this.animator;
            if (anim != null) {
               anim.start();
            }
         }
      }

   }

   public final int getState() {
      return this.state;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      Intrinsics.checkNotNullParameter(newConfig, "newConfig");
      ValueAnimator running = this.animator;
      if (running != null) {
         Intrinsics.checkNotNull(running);
         // Cancelled before the superclass handles the change; the field still holds the cancelled
         // animator.
         running.cancel();
      }

      super.onConfigurationChanged(newConfig);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int measuredWidth = this.getMeasuredWidth();
      int measuredHeight = this.getMeasuredHeight();
      int orientation = this.orientation;
      int size;
      if (orientation == 0) {
         size = measuredWidth;
      } else {
         size = measuredHeight;
      }

      int visibility;
      // 8 is View.GONE and 0 is View.VISIBLE, so the layout hides itself only when it is fully
      // collapsed and its axis measured 0.
      if (this.expansion == 0.0F && size == 0) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      this.setVisibility(visibility);
      // For example, size 200 with expansion 0.25 gives scaled 50 and hidden 150. With parallax
      // 0.5, children shift by 75: left along X when horizontal, up along Y when vertical. The measured
      // size becomes 50.
      float scaled = (float)size * this.expansion;
      // Math.round would turn NaN into 0 silently, so a NaN expansion raises an exception instead.
      if (!Float.isNaN(scaled)) {
         // Part of the size that stays hidden at the current expansion.
         int hidden = size - Math.round(scaled);
         float parallax = this.parallax;
         if (parallax > 0.0F) {
            float translation = (float)hidden * parallax;
            int childCount = this.getChildCount();

            for (int i = 0; i < childCount; ++i) {
               View child = this.getChildAt(i);
               if (orientation == 0) {
                  child.setTranslationX(-translation);
               } else {
                  child.setTranslationY(-translation);
               }
            }
         }

         if (orientation == 0) {
            this.setMeasuredDimension(measuredWidth - hidden, measuredHeight);
         } else {
            this.setMeasuredDimension(measuredWidth, measuredHeight - hidden);
         }

      } else {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
   }

   @Override
   public void onRestoreInstanceState(Parcelable parcelable) {
      Intrinsics.checkNotNullParameter(parcelable, "parcelable");
      Bundle bundle = (Bundle)parcelable;
      // Expansion comes back as the 0 or 1 written on save; only exactly 1 restores as expanded
      // (3), and any other value restores as collapsed (0).
      this.expansion = bundle.getFloat("expansion");
      byte restoredState;
      if (this.expansion == 1.0F) {
         restoredState = 3;
      } else {
         restoredState = 0;
      }

      this.state = restoredState;
      // The superclass state is unwrapped from the bundle, since the bundle replaced it on save.
      super.onRestoreInstanceState(bundle.getParcelable("super_state"));
   }

   @Override
   public Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      Bundle bundle = new Bundle();
      int currentState = this.state;
      float savedExpansion;
      // Snaps to the end the layout is heading toward and also writes it into the field: expanding
      // at 0.4 saves 1, and collapsing at 0.6 saves 0.
      if (currentState != 2 && currentState != 3) {
         savedExpansion = 0.0F;
      } else {
         savedExpansion = 1.0F;
      }

      this.expansion = savedExpansion;
      bundle.putFloat("expansion", this.expansion);
      bundle.putParcelable("super_state", superState);
      return bundle;
   }

   public final void setExpanded(boolean expanded) {
      // The one-argument form always animates.
      this.setExpanded(expanded, true);
   }

   public final void setExpansion(float expansion) {
      // Does nothing when the value is unchanged. Values are not clamped, so going from 1 to 1.2
      // gives delta 0.2 and state 2.
      if (this.expansion != expansion) {
         float delta = expansion - this.expansion;
         if (expansion == 0.0F) {
            this.state = 0;
         } else if (expansion == 1.0F) {
            this.state = 3;
         } else if (delta < 0.0F) {
            this.state = 1;
         } else if (delta > 0.0F) {
            this.state = 2;
         }

         this.setVisibility(this.state == 0 ? GONE : VISIBLE);
         this.expansion = expansion;
         // onMeasure then recomputes the visible size and the child translation for the new
         // expansion.
         this.requestLayout();
      }
   }
}
