/*
 * Button listener that asks the main panel to load and show the image resource whose name was
 * fixed at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageChangeListener implements ActionListener {
    JavaWaveletImageMain jwi;
      String imageName;
      
      public ImageChangeListener(JavaWaveletImageMain jwi_,String imagename){
          jwi=jwi_;
        imageName=imagename;
      }
      
     public void actionPerformed(ActionEvent e){
       jwi.ImageChange(imageName);       
     }
} // end ImageChange Listener
