/*
 * Drives the main window as a user would: find looks up a button or choice by its label, press
 * sends it the matching AWT event, and the results are read from wltpix of the canvas's wtip. Each
 * test starts from a new window painted once, because wtip does not exist before that paint. step
 * runs one level on a fixed ramp picture, so two objects with the same base can be compared pixel
 * for pixel. Several tests rely on the rescale flag being shared by all WTImagePix objects.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/* The window's jobs, through its buttons and choices. Placeholders: lenna grey 100, cameraman 60. */
public class JavaWaveletImageMainTest {
  JavaWaveletImageMain app;

  @Before public void open(){
    app = new JavaWaveletImageMain();
    shown(app);
  }

  // The canvas's first paint creates wtip; the rescale setting is shared, so back to the choice's ON.
  static void shown(JavaWaveletImageMain jwi){
    jwi.mycanv.paint(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
    jwi.mycanv.wtip.rescalePlan(true);
  }

  /**
   * Depth-first search of the component tree, returning the first Button with that label or the
   * first Choice holding an item with that text, or null when nothing matches.
   */
  static Component find(Container c, String label){
    for (Component k : c.getComponents()){
      if (k instanceof Button && ((Button) k).getLabel().equals(label)) return k;
      if (k instanceof Choice)
        for (int i = 0; i < ((Choice) k).getItemCount(); i++)
          if (((Choice) k).getItem(i).equals(label)) return k;
      Component f = k instanceof Container ? find((Container) k, label) : null;
      if (f != null) return f;
    }
    return null;
  }

  /**
   * A label that matches nothing gives null here, and the cast below then ends in a
   * NullPointerException.
   */
  static void press(Container app, String label){
    Component k = find(app, label);
    if (k instanceof Button){
      k.dispatchEvent(new ActionEvent(k, ActionEvent.ACTION_PERFORMED, label));
    } else {
      ((Choice) k).select(label);
      // Choice.select does not notify item listeners, so the change event is dispatched by hand.
      k.dispatchEvent(new ItemEvent((Choice) k, ItemEvent.ITEM_STATE_CHANGED, label, ItemEvent.SELECTED));
    }
  }

  /**
   * Multiplying by 0x010101 copies v into the red, green and blue bytes; for example, 100 gives
   * 0xff646464.
   */
  static int grey(int v){
    return 0xff000000 | v * 0x010101;
  }

  int[] right(){
    return app.mycanv.wtip.wltpix;
  }

  void assertAll(int want){
    // Compares hex strings so that a failure prints readable colours.
    for (int p : right()) assertEquals(Integer.toHexString(want), Integer.toHexString(p));
  }

  // One step, with the given WTImagePix's base, on a ramp picture.
  static int[] step(WTImagePix p){
    BufferedImage pic = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 256; y++)
      for (int x = 0; x < 256; x++) pic.setRGB(x, y, grey((x * 7 + y * y) % 256));
    p.wltclear();
    p.getpixel(pic);
    p.WT_next();
    // Cloned so that later calls on the same object cannot change the returned result.
    return p.wltpix.clone();
  }

  @Test public void startShowsGreyOriginal(){
    assertEquals(65536, right().length);
    assertAll(grey(100));
  }

  @Test public void waveletTakesSteps(){
    press(app, "rescale:OFF");
    press(app, "Wavelet");
    // Haar on a flat 100 picture gives an approximation of 100 * 4 * (1/√2)² = 200; index 255 lies
    // in the top-right detail band, which is 0.
    assertEquals(grey(200), right()[0]);
    assertEquals(grey(0), right()[255]);
    press(app, "Wavelet");
    // The second level gives 400, which grey clamps to 255.
    assertEquals(grey(255), right()[0]);
  }

  @Test public void clearGoesBack(){
    press(app, "Wavelet");
    press(app, "Clear");
    assertAll(grey(100));
  }

  @Test public void imageButtonsLoadAndKeepBase(){
    press(app, "Daubechies 3");
    press(app, "Cameraman");
    assertAll(grey(60));
    press(app, "Lenna");
    assertAll(grey(100));
    // The Daubechies 3 choice survives loading a picture: the window's transform matches a new
    // base-1 object.
    assertArrayEquals(step(new WTImagePix(256, 256, 1)), step(app.mycanv.wtip));
  }

  @Test public void baseChoiceStartsFreshTransform(){
    press(app, "Wavelet");
    press(app, "Daubechies 5");
    assertAll(grey(100));
    int[] d5 = step(app.mycanv.wtip);
    assertArrayEquals(step(new WTImagePix(256, 256, 2)), d5);
    assertFalse(java.util.Arrays.equals(step(new WTImagePix(256, 256, 0)), d5));
  }

  @Test public void rescaleChoiceClearsAndIsKeptAcrossBaseChange(){
    press(app, "Wavelet");
    assertAll(grey(0)); // ON: a flat band stretches to 0
    press(app, "rescale:OFF");
    // Changing rescale also resets the transform to level 0, so the original greys show again.
    assertAll(grey(100));
    press(app, "Daubechies 3");
    press(app, "Wavelet");
    // Still OFF after the base change; Daubechies 3 filter taps also sum to √2, so the corner is
    // 200.
    assertEquals(grey(200), right()[0]);
    press(app, "rescale:ON");
    assertAll(grey(100));
    press(app, "Wavelet");
    assertAll(grey(0));
  }

  @Test public void appletInitPutsWorkingPanel(){
    JavaWaveletImageApp applet = new JavaWaveletImageApp();
    applet.init();
    JavaWaveletImageMain jwi = (JavaWaveletImageMain) applet.getContentPane().getComponent(0);
    shown(jwi);
    press(jwi, "Wavelet");
    // Rescale is ON and the band is flat, so the corner stretches to 0.
    assertEquals(grey(0), jwi.mycanv.wtip.wltpix[0]);
  }
}
