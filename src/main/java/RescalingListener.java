/*
 * Sets the canvas helper's rescaling flag from the rescale dropdown.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RescalingListener implements ItemListener {
JavaWaveletImageMain jwi;
  public RescalingListener(JavaWaveletImageMain jwi_){
      jwi=jwi_;
  }
  public void itemStateChanged(ItemEvent e) {
    if(e.getStateChange() == ItemEvent.SELECTED){
     // The canvas is cleared before the flag changes, so transform steps made under the old
     // setting are dropped.
     if ((e.getItem()).equals("rescale:ON")){
         jwi.mycanv.wl_clear();
        jwi.mycanv.wtip.rescalePlan(true);
      } else if((e.getItem()).equals("rescale:OFF")){
        jwi.mycanv.wl_clear();
        jwi.mycanv.wtip.rescalePlan(false);
      }
    }
  }
}
