/*
 * Holds fixed int arrays, one per widget kind, as public static constants with no behavior of
 * their own; the class is abstract, so it cannot be instantiated. Each array lists its values in
 * ascending order, and several arrays share values, so changing a value that appears in more than
 * one array means changing each copy.
 */
package attrs;

public abstract class StyleableAttrs {
   /**
    * All six values also appear, in the same order, inside imageViewAttrs and shapeableImageAttrs.
    */
   public static final int[] roundedAttrs = new int[]{16843247, 16843248, 16843249, 2130968984, 2130969711, 2130969712};
   public static final int[] materialAttrs = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968977, 2130968978,
         2130968979, 2130968983, 2130969485, 2130969539};
   public static final int[] chipAttrs = new int[]{2130969907};
   public static final int[] cardAttrs = new int[]{16842930, 16843256, 2130969042, 2130969043, 2130969907};
   /**
    * Same as cardAttrs without its last value, which is also the single value of chipAttrs.
    */
   public static final int[] cardViewAttrs = new int[]{16842930, 16843256, 2130969042, 2130969043};
   public static final int[] toolbarAttrs = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
         16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968628, 2130968630,
         2130968971, 2130968974, 2130969028, 2130969030, 2130969140, 2130969179, 2130969184, 2130969213, 2130969244,
         2130969255, 2130969499, 2130969527, 2130969601, 2130969619, 2130969640, 2130969710, 2130969849, 2130969926};
   public static final int[] tabAttrs = new int[]{16843239, 2130969207, 2130969500};
   public static final int[] searchAttrs = new int[]{16843039, 16843040, 2130969409, 2130969414};
   public static final int[] switchAttrs = new int[]{16842994, 16843062, 2130968623, 2130969420, 2130969598, 2130969628, 2130969903};
   public static final int[] imageViewAttrs = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968984, 2130969711, 2130969712,
         2130969720, 2130969721};
   /**
    * Holds the same ten values, in the same order, as imageViewAttrs.
    */
   public static final int[] shapeableImageAttrs = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968984, 2130969711, 2130969712,
         2130969720, 2130969721};
}
