package androidx.cardview;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    /**
     * Background color for CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardBackgroundColor</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_cardBackgroundColor
     */
    public static final int cardBackgroundColor = 0x7f0400e6;
    /**
     * Corner radius for CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardCornerRadius</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_cardCornerRadius
     */
    public static final int cardCornerRadius = 0x7f0400e7;
    /**
     * Elevation for CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardElevation</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_cardElevation
     */
    public static final int cardElevation = 0x7f0400e8;
    /**
     * Maximum Elevation for CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardMaxElevation</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_cardMaxElevation
     */
    public static final int cardMaxElevation = 0x7f0400ea;
    /**
     * Will CardView add padding to non-rectangular Cards?
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardPreventCornerOverlap</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_cardPreventCornerOverlap
     */
    public static final int cardPreventCornerOverlap = 0x7f0400eb;
    /**
     * True if CardView should add inner padding to avoid intersections between
     * the background area with the shadow.
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardUseCompatPadding</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_cardUseCompatPadding
     */
    public static final int cardUseCompatPadding = 0x7f0400ec;
    /**
     * Default CardView style given by the theme.
     *
     * <p>This corresponds to the global attribute resource symbol <code>cardViewStyle</code>.
     */
    public static final int cardViewStyle = 0x7f0400ed;
    /**
     * Inner padding between the edges of the Card and children of the
     * CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>contentPadding</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_contentPadding
     */
    public static final int contentPadding = 0x7f040192;
    /**
     * Inner padding between the bottom edge of the Card and children of the
     * CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>contentPaddingBottom</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingBottom
     */
    public static final int contentPaddingBottom = 0x7f040193;
    /**
     * Inner padding between the left edge of the Card and children of the
     * CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>contentPaddingLeft</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingLeft
     */
    public static final int contentPaddingLeft = 0x7f040195;
    /**
     * Inner padding between the right edge of the Card and children of the
     * CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>contentPaddingRight</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingRight
     */
    public static final int contentPaddingRight = 0x7f040196;
    /**
     * Inner padding between the top edge of the Card and children of the
     * CardView.
     *
     * <p>This corresponds to the global attribute resource symbol <code>contentPaddingTop</code>.
     *
     * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingTop
     */
    public static final int contentPaddingTop = 0x7f040198;

    private attr() {}
  }

  public static final class color {
    /**
     * The background color used by CardView.
     */
    public static final int cardview_dark_background = 0x7f060042;
    /**
     * The background color used by CardView.
     */
    public static final int cardview_light_background = 0x7f060043;
    /**
     * End color of the CardView shadow.
     */
    public static final int cardview_shadow_end_color = 0x7f060044;
    /**
     * Start color of the CardView shadow.
     */
    public static final int cardview_shadow_start_color = 0x7f060045;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f0702ec;
    /**
     * Default CardView elevation.
     */
    public static final int cardview_default_elevation = 0x7f0702ed;
    /**
     * Default CardView radius.
     */
    public static final int cardview_default_radius = 0x7f0702ee;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f140019;
    public static final int CardView = 0x7f140128;
    public static final int CardView_Dark = 0x7f140129;
    public static final int CardView_Light = 0x7f14012a;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that are read when parsing a CardView tag.
     * <p>Includes the following attribute declarations.
     * <ul>
     * <li>{@link #CardView_android_minWidth androidx.cardview:android_minWidth}</li>
     * <li>{@link #CardView_android_minHeight androidx.cardview:android_minHeight}</li>
     * <li>{@link #CardView_cardBackgroundColor androidx.cardview:cardBackgroundColor}</li>
     * <li>{@link #CardView_cardCornerRadius androidx.cardview:cardCornerRadius}</li>
     * <li>{@link #CardView_cardElevation androidx.cardview:cardElevation}</li>
     * <li>{@link #CardView_cardMaxElevation androidx.cardview:cardMaxElevation}</li>
     * <li>{@link #CardView_cardPreventCornerOverlap androidx.cardview:cardPreventCornerOverlap}</li>
     * <li>{@link #CardView_cardUseCompatPadding androidx.cardview:cardUseCompatPadding}</li>
     * <li>{@link #CardView_contentPadding androidx.cardview:contentPadding}</li>
     * <li>{@link #CardView_contentPaddingBottom androidx.cardview:contentPaddingBottom}</li>
     * <li>{@link #CardView_contentPaddingLeft androidx.cardview:contentPaddingLeft}</li>
     * <li>{@link #CardView_contentPaddingRight androidx.cardview:contentPaddingRight}</li>
     * <li>{@link #CardView_contentPaddingTop androidx.cardview:contentPaddingTop}</li>
     * </ul>
     * </p>
     *
     * @see #CardView_android_minWidth
     * @see #CardView_android_minHeight
     * @see #CardView_cardBackgroundColor
     * @see #CardView_cardCornerRadius
     * @see #CardView_cardElevation
     * @see #CardView_cardMaxElevation
     * @see #CardView_cardPreventCornerOverlap
     * @see #CardView_cardUseCompatPadding
     * @see #CardView_contentPadding
     * @see #CardView_contentPaddingBottom
     * @see #CardView_contentPaddingLeft
     * @see #CardView_contentPaddingRight
     * @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f0400e6, 0x7f0400e7,
      0x7f0400e8, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec,
      0x7f040192, 0x7f040193, 0x7f040195, 0x7f040196,
      0x7f040198
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardElevation
     */
    public static final int CardView_cardElevation = 4;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPadding
     */
    public static final int CardView_contentPadding = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
