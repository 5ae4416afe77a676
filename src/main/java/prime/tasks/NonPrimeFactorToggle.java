/*
 * Shows or hides the non-prime factors label and text to match the factorization screen's switch;
 * ActivityPrime hides both at start and registers this listener, so they stay out of sight until
 * the switch is turned on.
 */
package prime.tasks;

import android.view.View;
import android.widget.CompoundButton;

import com.melrerex.primenumbersapp.ActivityPrime;
import com.melrerex.primenumbersapp.R;

public class NonPrimeFactorToggle implements CompoundButton.OnCheckedChangeListener{
    public final ActivityPrime activity;
    public NonPrimeFactorToggle(ActivityPrime a){
        activity = a;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked==true){
            activity.findViewById(R.id.tv_nonPrimeFactorLabel).setVisibility(View.VISIBLE);
            activity.nonPrimeFactorsText.setVisibility(View.VISIBLE);
        }
        else{
            activity.findViewById(R.id.tv_nonPrimeFactorLabel).setVisibility(View.GONE);
            activity.nonPrimeFactorsText.setVisibility(View.GONE);
        }
    }
}
