/*
 * Button listener whose id picks the canvas action: 0 calls wl_show to advance the transform, and
 * any other id calls wl_clear.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageProcessListener implements ActionListener {
      JavaWaveletImageMain jwi;
      int EID;
      
    public ImageProcessListener(JavaWaveletImageMain jwi_,int eid) {
    jwi=jwi_;
        EID=eid;
    }
    public void actionPerformed(ActionEvent e){
        if(EID==0){
           jwi.mycanv.wl_show();     
        }else{
           jwi.mycanv.wl_clear();
        }
    }
} // end class ImageProcessListener
