/*
 * Mutable float width and height pair that defaults to 1 by 1 and prints as width, then "x", then
 * height, for example 2.0x3.5.
 */
package app.animation.keyframe;

public final class SizeF {

   public float height;

   public float width;

   public SizeF() {
      this(1.0F, 1.0F);
   }

   public SizeF(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final String toString() {
      String widthText = Float.toString(this.width);
      String heightText = Float.toString(this.height);
      StringBuilder builder = new StringBuilder();
      builder.append(widthText);
      builder.append("x");
      builder.append(heightText);
      return builder.toString();
   }
}
