/*
 * Draws the source image at (10,10) and the transformed image to its right. On the first paint it
 * reads the image size and creates the WTImagePix helper. After each later change it rebuilds the
 * right-hand image from the helper's wltpix array.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class WTCanvas extends Canvas
{
  private Image orgimage=null;
  private Image wltimage=null;
  private int height, width;
  private int pixelnum;
  private boolean isFirst = true;

  public WTImagePix wtip;

  public WTCanvas(Image orgImage)
  {
  this.orgimage = orgImage;

  }

  public void paint(Graphics g){

    // Width and height are read once here and reused by every later rebuild.
    if (isFirst){
      this.width = orgimage.getWidth(this);
      this.height = orgimage.getHeight(this);
      this.pixelnum = width * height;

      g.drawImage(orgimage, 10, 10, this);
      this.wtip = new WTImagePix(orgimage,width,height);
      wltimage = null;
      // The scan width equals the image width, so wltpix is read row by row and must hold
      // width*height pixels.
      wltimage = createImage( new MemoryImageSource(width, height, wtip.wltpix, 0, width));
      g.drawImage(this.wltimage, width + 20, 10, this);

      isFirst=false;
      }else{

      g.drawImage(orgimage, 10, 10, this);
      g.drawImage(this.wltimage, width + 20, 10, this);
      }
  }

  /**
   * Skips the default background clear and paints straight over the previous frame.
   */
  public void update(Graphics g){
  paint(g);
  }

  public void repaint(Graphics g){
    update(g);
  }

  public void ImageChange(Image newimage){
    this.orgimage = null;
    this.orgimage = newimage;

    wtip.wltclear();
    wtip.getpixel(orgimage);

    wltimage = null;
    wltimage = createImage( new MemoryImageSource(width, height, wtip.wltpix, 0, width));
    repaint();

  }

  public int wl_show(){
    wtip.WT_next();
    wltimage = null;
    wltimage = createImage( new MemoryImageSource(width, height, wtip.wltpix, 0, width));

    repaint();
    return 1;
  }

  public int wl_clear(){
    ImageChange(this.orgimage);
    return 1;
  }
  
/**
 * Makes a fresh helper for the basis id with the stored size and reloads the current image's
 * pixels. Steps taken under the old basis are discarded.
 */
public void BaseChange(int baseid){
  wtip=null;
  wtip=new WTImagePix(width,height,baseid);
  wtip.getpixel(orgimage);
  wltimage=null;
  wltimage = createImage( new MemoryImageSource(width, height, wtip.wltpix, 0, width));
   repaint();
  
}

  }// end class WTCanvas
