/*
 * Turns a selection in the basis dropdown into a numeric basis id for the shared canvas.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class BaseChangeListener implements ItemListener {
    JavaWaveletImageMain jwi;
    public BaseChangeListener(JavaWaveletImageMain jwi_){
      jwi=jwi_;
    }

    public void itemStateChanged(ItemEvent e) {
      // Only SELECTED events act. Labels map in list order, so "Daubechies 3" gives id 1, and an
      // unmatched label changes nothing.
      if(e.getStateChange() == ItemEvent.SELECTED){
          if ((e.getItem()).equals("Haar")){
             jwi.mycanv.BaseChange(0); 
          } else if((e.getItem()).equals("Daubechies 3")){
             jwi.mycanv.BaseChange(1);               
          } else if((e.getItem()).equals("Daubechies 5")){
             jwi.mycanv.BaseChange(2);               
          }         
      }  
    }
}// end class BaseChangeListener
