import javax.swing.JApplet;

/*
Wavelet Application for Java 
This application can do Wavelet Transforms by only one button click.

Your can Change the Images by clicking the image Buttons.

*/

public class JavaWaveletImageApp extends JApplet
{
     JavaWaveletImageMain jwi;
public void init() {
                // Applet entry point; builds the same panel that main places in a frame.
                jwi = new JavaWaveletImageMain();
                getContentPane().add(jwi);
                }

}
