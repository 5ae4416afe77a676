/*
 * Shows or hides the composite list label and its scroll view to match the range screen's switch;
 * ActivityPrime hides both at start and registers this listener on switch1, so the list stays out
 * of sight until the switch is turned on.
 */
package prime.tasks;

import android.view.View;
import android.widget.CompoundButton;

import com.melrerex.primenumbersapp.ActivityPrime;
import com.melrerex.primenumbersapp.R;

public class CompositeListToggle implements CompoundButton.OnCheckedChangeListener{
    public final ActivityPrime activity;
    public CompositeListToggle(ActivityPrime a){
        activity = a;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked==true){
            activity.findViewById(R.id.tv_compositeListLabel).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.scrollView3).setVisibility(View.VISIBLE);
        }
        else{
            activity.findViewById(R.id.tv_compositeListLabel).setVisibility(View.GONE);
            activity.findViewById(R.id.scrollView3).setVisibility(View.GONE);
        }
    }
}
