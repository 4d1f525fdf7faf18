/*
 * Checks WTImagePix directly on small pictures built from RGB arrays. It covers a Haar step worked
 * by hand with and without rescaling, energy and flat-picture behaviour of both Daubechies bases,
 * and the stop once the band cannot split. The rescale flag is static, so it is set back to on
 * after every test.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.Random;

import org.junit.After;
import org.junit.Test;

/* The transform's rules on pictures made here. */
public class WTImagePixTest {
  @After public void rescaleBackOn(){
    new WTImagePix(2, 2, 0).rescalePlan(true);
  }

  static BufferedImage picture(int w, int h, int[] rgb){
    BufferedImage pic = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    pic.setRGB(0, 0, w, h, rgb, 0, w);
    return pic;
  }

  static WTImagePix made(int w, int h, int base, int[] rgb){
    WTImagePix p = new WTImagePix(w, h, base);
    p.getpixel(picture(w, h, rgb));
    return p;
  }

  static int[] greys(int... v){
    int[] p = new int[v.length];
    for (int i = 0; i < v.length; i++) p[i] = JavaWaveletImageMainTest.grey(v[i]);
    return p;
  }

  /**
   * Sum of squares; orthonormal filters with periodic wrapping keep it unchanged at every level.
   */
  static double energy(double[] c){
    double e = 0;
    for (double v : c) e += v * v;
    return e;
  }

  // 4 x 2; the first pixel's grey is the mean (250+200+150)/3.
  static final int[] PIC = {0xfac896, 100 * 0x010101, 120 * 0x010101, 40 * 0x010101,
                            60 * 0x010101, 20 * 0x010101, 80 * 0x010101, 0};

  @Test public void haarStepByHandRescaleOffAndOn(){
    WTImagePix p = new WTImagePix(4, 2, 0);
    p.rescalePlan(false);
    p.getpixel(picture(4, 2, PIC));
    assertArrayEquals(greys(200, 100, 120, 40, 60, 20, 80, 0), p.wltpix);
    p.WT_next();
    // Pixel 0: the rows give (200+100)/√2 and (60+20)/√2, then the columns give (300+80)/2 = 190
    // and (300−80)/2 = 110.
    assertArrayEquals(greys(190, 120, 70, 80, 110, 40, 30, 0), p.wltpix);
    p.rescalePlan(true);
    p.wltclear();
    p.getpixel(picture(4, 2, PIC));
    assertArrayEquals(greys(200, 100, 120, 40, 60, 20, 80, 0), p.wltpix);
    // Approximation values 190 and 120 stretch to 255 and 0; the top-right band's 70 and 80
    // stretch to 0 and 255.
    p.WT_next();
    // each sub-band stretched on its own: approximation 2 x 1, then the three detail bands
    assertArrayEquals(greys(255, 0, 0, 255, 255, 0, 255, 0), p.wltpix);
  }

  @Test public void daubechiesKeepEnergyAndLeaveFlatDetailsZero(){
    Random r = new Random(5);
    int[] noise = new int[256], flat = new int[256];
    for (int i = 0; i < 256; i++){
      noise[i] = r.nextInt(0x1000000);
      flat[i] = 90 * 0x010101;
    }
    for (int base = 1; base <= 2; base++){
      WTImagePix p = made(16, 16, base, noise);
      double e = energy(p.coef);
      p.WT_next();
      p.WT_next();
      // Two levels on 16 x 16 (to 8 x 8, then 4 x 4) keep the energy within a relative 1e-9.
      assertEquals(e, energy(p.coef), e * 1e-9);
      WTImagePix f = made(16, 16, base, flat);
      f.WT_next();
      // A flat 90 gives 90 * (√2)² = 180 in the 8 x 8 approximation corner and 0 in every detail
      // band.
      for (int i = 0; i < 256; i++)
        assertEquals(i % 16 < 8 && i / 16 < 8 ? 180 : 0, f.coef[i], 1e-9);
    }
  }

  @Test public void noStepOnceBandCannotSplit(){
    WTImagePix p = made(4, 2, 0, PIC); // band 2 x 1 after one step
    // The 2 x 1 band has a side under 2, so the second call must leave every coefficient exactly
    // unchanged.
    p.WT_next();
    double[] once = p.coef.clone();
    p.WT_next();
    assertArrayEquals(once, p.coef, 0);
    p = made(6, 4, 1, new Random(2).ints(24, 0, 0x1000000).toArray()); // band 3 x 2: odd
    p.WT_next();
    once = p.coef.clone();
    p.WT_next();
    assertArrayEquals(once, p.coef, 0);
  }
}
