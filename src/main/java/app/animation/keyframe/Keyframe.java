/*
 * Represents one animation segment from a start value to an end value over a frame span, with
 * either one interpolator or separate x and y interpolators. getStartProgress and getEndProgress
 * turn that span into fractions of the owning composition's frame range and cache the results in
 * the linear progress fields. getEndProgress calls getStartProgress, so computing the end also
 * fills the start cache. The two single-value constructors leave composition null, so such
 * keyframes always report progress 0 to 1 and hold no interpolator.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import timeline.Composition;

import shape.ShapeData;

public class Keyframe {

   /**
    * Public and non-final, so it can be set after construction. A null value means the segment
    * runs to the end of the composition, which gives an end progress of 1.
    */
   public Float endFrame;

   public float endFrameValue = -3987645.8F;

   public float startFrameValue = -3987645.8F;

   public PointF endPoint;

   public final Interpolator interpolator;

   /**
    * Float.MIN_VALUE marks the cache as not yet computed, so the first getEndProgress call
    * computes it. Because the field is public, writing it directly changes what later calls
    * return.
    */
   public float linearEndProgress = Float.MIN_VALUE;

   public float linearStartProgress = Float.MIN_VALUE;

   public final Interpolator xInterpolator;

   public final Interpolator yInterpolator;

   public int endColor = 784923401;

   public int startColor = 784923401;

   public PointF startPoint = null;

   public final float startFrame;

   public final Composition composition;

   /**
    * Non-final, unlike startValue, so the end value can be replaced after construction.
    */
   public Object endValue;

   public final Object startValue;

   public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public final float getEndProgress() {
      // With no composition there is no frame range to scale against, so the keyframe covers the
      // whole timeline.
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.linearEndProgress == Float.MIN_VALUE) {
            Float end = this.endFrame;
            if (end == null) {
               this.linearEndProgress = 1.0F;
            } else {
               float start = this.startFrame;
               float compositionEnd = this.composition.endFrame;
               float compositionStart = this.composition.startFrame;
               float startProgress = this.getStartProgress();
               // The start progress is added to the span's length as a fraction of the
               // composition. For example, a composition from 0 to 100 with startFrame 20 and
               // endFrame 50 gives 0.2 + 30/100 = 0.5. The division is done in double and the
               // result is narrowed to float.
               this.linearEndProgress = (float)((double)(end - start) / (double)(compositionEnd - compositionStart) + (double)startProgress);
            }
         }

         return this.linearEndProgress;
      }
   }

   public final float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         if (this.linearStartProgress == Float.MIN_VALUE) {
            float start = this.startFrame;
            float compositionStart = this.composition.startFrame;
            // For example, a composition from 10 to 110 with startFrame 35 gives (35 - 10) / 100 =
            // 0.25.
            this.linearStartProgress = (start - compositionStart) / (this.composition.endFrame - compositionStart);
         }

         return this.linearStartProgress;
      }
   }

   /**
    * This is true only when all three interpolators are null, as set by the two single-value
    * constructors.
    */
   public final boolean hasNoInterpolator() {
      return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }

   /**
    * This form splits interpolation into x and y. It leaves endFrame null, so getEndProgress
    * returns 1 unless endFrame is assigned before its first call.
    */
   public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Holds one constant value with no composition. The frame span runs from Float.MIN_VALUE to
    * Float.MAX_VALUE, so the keyframe covers any frame, and the progress getters return 0 and 1.
    */
   public Keyframe(Object value) {
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * Same open-ended setup as the single-value constructor, except that start and end hold two
    * separate shapes.
    */
   public Keyframe(ShapeData startValue, ShapeData endValue) {
      this.composition = null;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }
}
