import java.awt.Image;
import java.awt.image.PixelGrabber;

/*
Grey pixels of an image and their 2-D discrete wavelet transform, one level a step.
*/

public class WTImagePix
{
  // Low-pass filters, by base id: 0 Haar, 1 Daubechies 3, 2 Daubechies 5.
  private static final double[][] BASES = {
    {0.7071067811865476, 0.7071067811865476},
    {0.3326705529500826, 0.8068915093110925, 0.4598775021184915, -0.1350110200102546,
     -0.0854412738820267, 0.0352262918857095},
    {0.1601023979741929, 0.6038292697971896, 0.7243085284377729, 0.1384281459013207,
     -0.2422948870663820, -0.0322448695846384, 0.0775714938400457, -0.0062414902127983,
     -0.0125807519990820, 0.0033357252854738}};

  // Held for all, so a fresh transform after a base change keeps the user's choice.
  private static boolean rescale = true;

  public int[] wltpix;
  double[] coef;
  private int width, height;
  private int level = 0;
  private double[] h;

  public WTImagePix(Image img, int width, int height){
    this(width, height, 0);
    getpixel(img);
  }

  public WTImagePix(int width, int height, int baseid){
    this.width = width;
    this.height = height;
    this.h = BASES[baseid];
    wltpix = new int[width * height];
    coef = new double[width * height];
  }

  public void rescalePlan(boolean on){
    rescale = on;
  }

  public void wltclear(){
    level = 0;
  }

  // Grey level (mean of red, green and blue) of each pixel, row by row.
  public void getpixel(Image img){
    int[] pix = new int[width * height];
    PixelGrabber pg = new PixelGrabber(img, 0, 0, width, height, pix, 0, width);
    try {
      pg.grabPixels();
    } catch (InterruptedException e) {}
    for (int i = 0; i < pix.length; i++){
      int p = pix[i];
      coef[i] = (((p >> 16) & 255) + ((p >> 8) & 255) + (p & 255)) / 3.0;
    }
    show();
  }

  // One more level on the approximation band; a side under 2 or odd takes no more steps.
  public void WT_next(){
    int w = width >> level, hb = height >> level;
    if (w >= 2 && hb >= 2 && w % 2 == 0 && hb % 2 == 0){
      for (int y = 0; y < hb; y++) split(y * width, 1, w);
      for (int x = 0; x < w; x++) split(x, width, hb);
      level++;
    }
    show();
  }

  // Splits the n values at coef[off + i*step] into low-pass then high-pass halves, periodically.
  private void split(int off, int step, int n){
    double[] x = new double[n];
    for (int i = 0; i < n; i++) x[i] = coef[off + i * step];
    int len = h.length;
    for (int i = 0; i < n / 2; i++){
      double a = 0, d = 0;
      for (int k = 0; k < len; k++){
        double v = x[(2 * i + k) % n];
        a += h[k] * v;
        d += (k % 2 == 0 ? 1 : -1) * h[len - 1 - k] * v;
      }
      coef[off + i * step] = a;
      coef[off + (i + n / 2) * step] = d;
    }
  }

  // The sub-bands cover every pixel once a step is taken.
  private void show(){
    if (rescale && level > 0){
      stretch(0, 0, width >> level, height >> level);
      for (int j = 1; j <= level; j++){
        int w = width >> j, hb = height >> j;
        stretch(w, 0, w, hb);
        stretch(0, hb, w, hb);
        stretch(w, hb, w, hb);
      }
    } else {
      for (int i = 0; i < coef.length; i++) wltpix[i] = grey(coef[i]);
    }
  }

  // Maps one sub-band from its own minimum..maximum onto 0..255.
  private void stretch(int x0, int y0, int w, int hb){
    double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
    for (int y = y0; y < y0 + hb; y++)
      for (int x = x0; x < x0 + w; x++){
        min = Math.min(min, coef[y * width + x]);
        max = Math.max(max, coef[y * width + x]);
      }
    for (int y = y0; y < y0 + hb; y++)
      for (int x = x0; x < x0 + w; x++)
        wltpix[y * width + x] = grey(max > min ? (coef[y * width + x] - min) * 255 / (max - min) : 0);
  }

  private static int grey(double c){
    int v = (int) Math.max(0, Math.min(255, Math.round(c)));
    return 0xff000000 | (v << 16) | (v << 8) | v;
  }
}// end class WTImagePix
