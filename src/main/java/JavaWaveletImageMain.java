/*
 * Builds the wavelet viewer panel. It loads the first image and hands it to a WTCanvas. It then
 * wires the image buttons, the basis and rescale dropdowns, and the Wavelet and Clear buttons to
 * small listener objects. Those listeners reach the canvas through the public mycanv field, while
 * the image buttons call ImageChange here, which reloads a resource and passes it on. main shows
 * the panel in a JFrame, and JavaWaveletImageApp embeds the same panel as an applet.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class JavaWaveletImageMain extends Panel {
  /**
   * Resource names are resolved by getResource relative to this class's location.
   */
  final private static String image1="lenna.jpg";
  final private static String image2="cameraman.jpg";
  final private static String image3="airplane.jpg";

  private Image myimage;
  private MediaTracker tracker;

  private Panel pnl1,pnl2;
  private Button lenna,cameraman,airplane;
  private Button wlt,clr;
  private Choice basechoice,rescalechoice;
  /**
   * Public so that the listener classes can drive the canvas directly.
   */
  public WTCanvas mycanv;

  public static void main(String[] args) { //Application Test
    JavaWaveletImageMain app= new JavaWaveletImageMain();
    // After pack this preferred size sets the frame's size.
    app.setPreferredSize(new Dimension(542,340)); 
    JFrame f= new JFrame("Java Wavelet Image");
    f.getContentPane().add(app);
    f.addWindowListener(new WindowAdapter(){
    public void windowClosing(WindowEvent e){
      System.exit(0);}
    });
    f.pack();
    f.setVisible(true);
  }

  public JavaWaveletImageMain() {
    // Panel１コンストラクタ。設定用パネルのレイアウト/部品配置等を行う。

    tracker = new MediaTracker(this);
    // waitForID blocks until the image has loaded, so the canvas can later read a real width and
    // height. An interrupt is swallowed and construction carries on.
    myimage=Toolkit.getDefaultToolkit().getImage(getClass().getResource(image1));
    tracker.addImage(myimage, 0);
    try {
      tracker.waitForID(0);
    } catch (InterruptedException e) {}


    setLayout(new BorderLayout());
    setBackground(new Color(192,192,192));
    pnl1 = new Panel();
    pnl1.setLayout(new GridLayout(1,2));
    pnl2= new Panel();
    pnl2.setLayout(new GridLayout(1,2));

    lenna =new Button("Lenna");
    cameraman =new Button("Cameraman");
    airplane =new Button("Airplane");
    wlt =new Button("Wavelet");
    clr =new Button("Clear");
    basechoice =new Choice();
    basechoice.addItem("Haar");
    basechoice.addItem("Daubechies 3");
    basechoice.addItem("Daubechies 5");
    rescalechoice =new Choice();
    rescalechoice.addItem("rescale:ON");
    rescalechoice.addItem("rescale:OFF");

    mycanv=new WTCanvas(myimage);

    pnl1.add(lenna);
    pnl1.add(cameraman);
    pnl1.add(airplane);
    pnl1.add(basechoice);
    pnl1.add(rescalechoice);

    pnl2.add(wlt);
    pnl2.add(clr);

    //パネルの階層構造設定
    add("North",pnl1);
    // The canvas fills the center between the control row above and the Wavelet/Clear row below.
    add("Center",mycanv);
    add("South",pnl2);


    lenna.addActionListener(new ImageChangeListener(this,image1));
    cameraman.addActionListener(new ImageChangeListener(this,image2));
    airplane.addActionListener(new ImageChangeListener(this,image3));
    wlt.addActionListener(new ImageProcessListener(this,0));
    clr.addActionListener(new ImageProcessListener(this,1));
    basechoice.addItemListener(new BaseChangeListener(this));
    rescalechoice.addItemListener(new RescalingListener(this));

  }//end Constructor

  public void paint(Graphics g){
  }

  public void start(){

    repaint();
  }
  /**
   * Replaces the tracker and the image and waits for the new resource as the constructor does. It
   * then hands the image to the canvas, which keeps the width and height it read at first paint.
   */
  public void ImageChange(String s){
    tracker = null;
    myimage  = null;
    tracker = new MediaTracker(this);
    myimage=Toolkit.getDefaultToolkit().getImage(getClass().getResource(s));
    tracker.addImage(myimage, 0);
    try {
      tracker.waitForID(0);
    } catch (InterruptedException e) {}

    mycanv.ImageChange(myimage);

  } //end ImageChange
}
